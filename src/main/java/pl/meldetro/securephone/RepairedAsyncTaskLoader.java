package pl.meldetro.securephone;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public abstract class RepairedAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

    // Last delivered result, delivered again when loading starts
    private D loadedData;

    /**
     * Stores data only when isReset() is false, so onStartLoading() redelivers exactly what was last passed up.
     */
    @Override
    public void deliverResult(D data) {
        if (!isReset()) {
            loadedData = data;
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (loadedData != null) {
            deliverResult(loadedData);
        }

        if (takeContentChanged() || loadedData == null)
            forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();

        onStopLoading();
        // Cleared after onStopLoading(), so a later onStartLoading() has no cached result.
        loadedData = null;
    }

    protected RepairedAsyncTaskLoader(Context context) {
        super(context);
    }
}
