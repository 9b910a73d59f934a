/*
 * Carries no fields, so its parcel is only FilterInfo's type int 0.
 */
package pl.meldetro.securephone.remote.filter;

/**
 * Matches every certificate.
 */
public class MatchAllFilterInfo extends FilterInfo {

    public MatchAllFilterInfo() {
    }

    @Override
    public int getType() {
        return 0;
    }
}
