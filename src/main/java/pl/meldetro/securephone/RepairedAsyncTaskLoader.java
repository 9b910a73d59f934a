package pl.meldetro.securephone;

import android.support.v4.content.a;

public abstract class RepairedAsyncTaskLoader<D> extends a<D> {

    // Last delivered result, delivered again when loading starts
    private D loadedData;

    /**
     * Stores data only when i() is false, so k() redelivers exactly what was last passed up.
     */
    @Override
    public void b(D data) {
        if (!i()) {
            loadedData = data;
            super.b(data);
        }
    }

    @Override
    protected void k() {
        if (loadedData != null) {
            b(loadedData);
        }

        if (s() || loadedData == null)
            l();
    }

    @Override
    protected void n() {
        b();
    }

    @Override
    protected void r() {
        super.r();

        n();
        // Cleared after n(), so a later k() has no cached result.
        loadedData = null;
    }

    protected RepairedAsyncTaskLoader() {
        super(null);
    }
}
