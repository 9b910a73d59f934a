/*
 * Keeps lib.org.bouncycastle.cert.b objects in an ObjectTable keyed by phone string; get casts the
 * stored object back to b, and getSnapshot returns the table's values().
 */
package pl.meldetro.smimelib.core;

import lib.javame.util.ObjectTable;
import lib.javame.util.TableValues;

public class CertificateRepository {

    private ObjectTable store = new ObjectTable();

    public void put(String phone, lib.org.bouncycastle.cert.b cert){
        store.put(phone, cert);
    }

    public lib.org.bouncycastle.cert.b get(String phone){
        return (lib.org.bouncycastle.cert.b) store.get(phone);
    }

    public TableValues getSnapshot(){
        return store.values();
    }
}
