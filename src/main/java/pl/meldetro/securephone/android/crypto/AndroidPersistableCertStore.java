/*
 * Keeps a certificate store in a private app file and loads it once, in the constructor. Each
 * certificate maps to an array of extra values, and subclasses read and write them by index. load
 * and save use one format: a count, then for each entry the encoded bytes and the array, written
 * as Java serialized objects. Subclasses learn how loading went through onLoaded or onReset and
 * call save after changes.
 */
package pl.meldetro.securephone.android.crypto;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.AbstractCertificateStore;

/**
 * Certificate store kept in a file of the app's private storage under the given name. Each
 * certificate carries a small array of additional data (slot 0: its S/MIME settings).
 */
public abstract class AndroidPersistableCertStore extends AbstractCertificateStore {

    /**
     * A Hashtable, so each single get, put or remove is synchronized; the arrays it holds are
     * replaced when they grow.
     */
    protected final Hashtable<b, Object[]> entries = new Hashtable<b, Object[]>();

    private final String fileName;

    protected AndroidPersistableCertStore(String name) {
        fileName = name;
        // Runs from the superclass constructor, so a subclass's onLoaded or onReset runs before
        // the subclass's own fields are initialized.
        load();
    }

    private static Context context() {
        return AndroidConfigurationProvider.getInstance().getContext();
    }

    /**
     * A missing or unreadable file leaves the store empty and calls onReset instead of onLoaded.
     */
    private void load() {
        entries.clear();
        try {
            FileInputStream fileIn = context().openFileInput(fileName);
            ObjectInputStream in;
            // If the object stream cannot be opened, the raw file stream is closed here, since the
            // finally below only closes the object stream.
            try {
                in = new ObjectInputStream(fileIn);
            } catch (IOException e) {
                fileIn.close();
                throw e;
            }
            try {
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    b cert = new b((byte[]) in.readObject());
                    entries.put(cert, (Object[]) in.readObject());
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Entries read before the failure are dropped, so a half-read file leaves an empty
            // store.
            entries.clear();
            onReset();
            return;
        }
        onLoaded();
    }

    protected void save() {
        try {
            // MODE_PRIVATE overwrites the whole file each time.
            ObjectOutputStream out = new ObjectOutputStream(context().openFileOutput(fileName, Context.MODE_PRIVATE));
            try {
                out.writeInt(entries.size());
                for (Map.Entry<b, Object[]> entry : entries.entrySet()) {
                    out.writeObject(entry.getKey().l());
                    out.writeObject(entry.getValue());
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A write failure is only logged, not thrown, and the timestamp is still updated after
            // it.
            MLog.error(MLog.tagFor(this), "Cannot save " + fileName, e);
        }
        updateTimestamp();
    }

    protected void onLoaded() {
    }

    protected void onReset() {
    }

    /**
     * Takes the certificate in unless it is already held; true when it was added.
     */
    @Override
    protected boolean acceptsCertificate(b cert) {
        if (entries.containsKey(cert)) {
            return false;
        }
        // One slot, so index 0 is ready for the S/MIME settings.
        entries.put(cert, new Object[1]);
        return true;
    }

    protected Object getAdditionalData(b cert, int index) {
        Object[] data = entries.get(cert);
        // An unknown certificate or an index past the array gives null.
        return data == null || index >= data.length ? null : data[index];
    }

    protected void setAdditionalData(b cert, int index, Object value) {
        // The certificate must already be held; the array grows on demand.
        Object[] data = entries.get(cert);
        if (index >= data.length) {
            // E.g. an array of length 1 and index 3 give a copy of length 4 with slots 1 and 2
            // null; the copy replaces the old array in the table.
            data = Arrays.copyOf(data, index + 1);
            entries.put(cert, data);
        }
        data[index] = value;
    }

    @Override
    public boolean containsCertificate(b cert) {
        return entries.containsKey(cert);
    }

    @Override
    public void removeCertificate(b cert) {
        // The file is rewritten only when something was actually removed.
        if (entries.remove(cert) != null) {
            save();
        }
    }

    @Override
    public b[] getAllCertificates() {
        // A snapshot, so callers can iterate while the table changes.
        return entries.keySet().toArray(new b[entries.size()]);
    }

    @Override
    public lib.javame.b.h a(lib.org.bouncycastle.util.f selector) {
        lib.javame.b.h result = new lib.javame.b.g();
        // Iterates over that snapshot and adds each entry for which the selector's a returns true.
        for (b cert : getAllCertificates()) {
            if (selector.a(cert)) {
                result.b(cert);
            }
        }
        return result;
    }
}
