package pl.meldetro.securephone.inapp;

/**
 * Callback for a billing support check; receives a single boolean result.
 */
public interface Shop$IsBillingSupportedCallback {
    public void onBillingSupportChecked(boolean isSupported);
  }
