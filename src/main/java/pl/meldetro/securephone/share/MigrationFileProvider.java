/*
 * Serves files from the app's data directory to other apps as read-only descriptors through
 * content URIs. openFile resolves the URI path against the directory that the package manager
 * reports, and every other provider operation throws UnsupportedOperationException.
 */
package pl.meldetro.securephone.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import pl.meldetro.securephone.android.MLog;

/**
 * Provider which allows read access to files in the application data directory, used during migration.
 */
public class MigrationFileProvider extends ContentProvider {

    private static final String TAG = "MigrationFileProvider";

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Looks up the data directory on each call and returns null, after logging, if the package
     * lookup fails.
     */
    private String getDataDir() {
        String dataDir = null;
        try {
            final Context context = getContext();
            dataDir = context.getPackageManager()
                             .getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error(TAG, e.getMessage(), e);
        }
        return dataDir;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The leading slash of the URI path is dropped so the rest is taken relative to the data
        // directory, e.g. "/databases/x.db" becomes dataDir/databases/x.db.
        File file = new File(getDataDir(), uri.getPath().substring(1));
        if (!file.exists()) {
            // A missing file is logged before the exception so the failed absolute path shows in
            // the log.
            MLog.error(TAG, "file not exist: " + file.getAbsolutePath());
            throw new FileNotFoundException("file not exist: " + file.getAbsolutePath());
        }
        // The requested mode is ignored; the descriptor is always opened read-only.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
