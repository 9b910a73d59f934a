/*
 * Four issue states a SlotModel can carry; STATUS_UNKNOWN is its field default.
 */
package pl.meldetro.securephone.android.activity.certmanager;

public enum SlotModel$CertificateIssueStatus {
    STATUS_REQUESTED, STATUS_READY_TO_INSTALL, STATUS_INSTALLED, STATUS_UNKNOWN;
}
