package pl.meldetro.securephone.wizard;

/**
 * Base of the listeners a wizard activity implements for its screens; each screen casts the
 * activity to its own sub-interface to hand over its data and register its navigation listener.
 */
public interface OnWizardScreenStateChangeListener {
}
