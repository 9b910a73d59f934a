package pl.meldetro.securephone.inapp.googleplay_v2;

/**
 * Product kinds; unlike the sibling enums, there is no lookup by int here.
 */
public enum Consts$Managed {
    MANAGED,
    UNMANAGED,
    SUBSCRIPTION;
}
