/*
 * Declares an empty public class with no fields or methods.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

public class MockServer {
}
