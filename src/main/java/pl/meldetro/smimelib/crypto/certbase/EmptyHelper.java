/*
 * Declares a package-private class with no fields or methods.
 */
package pl.meldetro.smimelib.crypto.certbase;

class EmptyHelper {
}
