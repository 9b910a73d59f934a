/*
 * Empty utility class; its private constructor prevents instances.
 */
package pl.meldetro.securephone.ui;

public class UriUtils {

    private UriUtils() {
    }
}
