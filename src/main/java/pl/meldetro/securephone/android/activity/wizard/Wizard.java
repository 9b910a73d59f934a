/*
 * Declares Wizard, an empty interface with no methods to implement.
 */
package pl.meldetro.securephone.android.activity.wizard;

public interface Wizard {
}
