/*
 * Callback with no arguments, run when licence state changes.
 */
package pl.meldetro.securephone.android.license;

public interface LicenseController$OnLicenseChangeListener
{
	public abstract void onLicenseChanged();
}
