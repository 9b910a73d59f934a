/*
 * Declares an empty public class with no members.
 */
package pl.meldetro.securephone.gcm;

public class GCMContract {
}
