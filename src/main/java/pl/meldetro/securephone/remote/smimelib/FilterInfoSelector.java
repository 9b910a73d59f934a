package pl.meldetro.securephone.remote.smimelib;

import lib.org.bouncycastle.util.Selector;

import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * {@link Selector} interface implementation wrapping
 * service {@link pl.meldetro.securephone.remote.filter.FilterInfo}.
 */
public class FilterInfoSelector implements Selector {
    /**
     * Only the wrapped filter is used. RemoteCertStoreWrapper.a passes it to the
     * service and does not call match.
     */
    private FilterInfo filterInfo;

    public FilterInfoSelector(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean match(Object obj) {
        throw new UnsupportedOperationException();
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    @Override
    public Object clone() {
        return new FilterInfoSelector(filterInfo);
    }
}
