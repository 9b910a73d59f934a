/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package pl.meldetro.securephone.android.license;

class DeviceIDGenerator$1 {
}
