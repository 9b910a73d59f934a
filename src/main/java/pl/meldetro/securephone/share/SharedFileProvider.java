package pl.meldetro.securephone.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import pl.meldetro.securephone.android.MLog;

/**
 * A simple content provider which provides access to shared files.
 *
 */
public class SharedFileProvider extends ContentProvider {

    private UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("pl.meldetro.securephone.sharefileprovider", "#/*", 1);
        return true;
    }

    /**
     * Opens file to share.
     * Each uri is valid for provider access only if it keeps shared file name in last position and
     * HMAC of this file name in position before!
     *
     * To get access to required shared file, example uri:
     * content://pl.meldetro.securephone.sharefileprovider/HMAC_9999/file_name
     * is required.
     *
     * {@inheritDoc}
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {

        if (MLog.recordFlag) {
            MLog.verbose(MLog.tagFor(this), "Called with uri: " + uri);
        }
        switch (uriMatcher.match(uri)) {
            case 1:
                if (!ShareUtils.isValidShareUri(getContext(), uri)) {
                    throw new FileNotFoundException("Access denied: " + uri.toString());
                }

                File fileLocation = ShareUtils.getShareFile(getContext(), uri);
                return ParcelFileDescriptor.open(fileLocation, ParcelFileDescriptor.MODE_READ_ONLY);

            default:
                if (MLog.recordFlag) {
                    MLog.verbose(MLog.tagFor(this), "Unsupported uri: '" + uri + "'.");
                }
                throw new FileNotFoundException("Unsupported uri: " + uri.toString());
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }
}
