/*
 * The three lock modes; their names are stored, so renaming one breaks saved settings.
 */
package pl.meldetro.securephone.lockscreen;

public enum LockscreenManager$LockMode {NONE, NUMBERS, PATTERN}
