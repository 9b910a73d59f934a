/*
 * Declares an empty class with no fields or methods.
 */
package pl.meldetro.securephone.android.activity.help;

public class YTDeveloperKey {
}
