/*
 * Callback interface that receives one boolean saying whether the input passed validation.
 */
package pl.meldetro.securephone.android.activity.wizard.csr;

public interface OnValidationPolicyFullfilledListener {
    public void onPolicyFulfilled(boolean inputCorrectAndEnforcementPolicyFullfilled);
}
