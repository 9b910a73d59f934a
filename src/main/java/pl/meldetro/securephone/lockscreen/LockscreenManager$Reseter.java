/*
 * Declares an empty class with no fields or methods, so it has no behaviour.
 */
package pl.meldetro.securephone.lockscreen;

public class LockscreenManager$Reseter {
}
