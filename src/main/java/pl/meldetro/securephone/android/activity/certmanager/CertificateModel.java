/*
 * Holds one list row: a label, an optional certificate, selection and queue flags set during
 * status checking, and a validation status that starts as VALIDATING.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;

public class CertificateModel implements Comparable {
  private String label;
  private b certificate;
  private boolean selected;

  /**
   * CertificateStatusController clears queued and sets checked when it takes the model from its
   * queue.
   */
  private boolean queued = false;
  private boolean checked = false;

  private ValidationStatus validationStatus = ValidationStatus.VALIDATING;

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  @Override
  public int compareTo(Object o) {
    return compareByName((CertificateModel) o);
  }

  public CertificateModel(String label, b certificate) {
    this.label = label;
    this.certificate = certificate;
    this.selected = false;
  }

  public b getCertificate() {
    return certificate;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Compares the lowercased p() of both certificates, so models without a certificate sort first:
   * a null or certificate-less argument returns 1, and a certificate-less this returns -1. For
   * example, "alice" against "Bob" gives -1.
   */
  public int compareByName(CertificateModel rhe) {
    if (rhe == null || rhe.getCertificate() == null) {
      return 1;
    }

    String lhs = "";
    String rhs = "";
    if (this.getCertificate() != null) {
      lhs = this.getCertificate().p().toLowerCase();
      rhs = rhe.getCertificate().p().toLowerCase();
      // Reduces String.compareTo to exactly -1, 0 or 1.
      return lhs.compareTo(rhs) < 0 ? -1 : lhs.compareTo(rhs) > 0 ? 1 : 0;
    }
    return -1;
  }

  public ValidationStatus getValidationStatus() {
    return validationStatus;
  }

  public void setValidationStatus(ValidationStatus validationStatus) {
    this.validationStatus = validationStatus;
  }

  public void setQueued(boolean queued) {
    this.queued = queued;
  }

  public boolean isQueued() {
    return queued;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public boolean isChecked() {
    return checked;
  }
}
