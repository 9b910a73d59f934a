package pl.meldetro.securephone.remote.contacts;

// used to tell apart the recipient list
// TO: main recipient list
// CC: carbon copy
// BCC: blind carbon copy
public enum PickingManager$RecipientType {
    /**
     * The declaration order fixes the ordinal() values, so reordering changes them for any code
     * that relies on ordinals.
     */
    TO, CC, BCC;
}
