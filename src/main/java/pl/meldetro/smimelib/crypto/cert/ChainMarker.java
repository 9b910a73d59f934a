/*
 * Declares a package-private class with no fields or methods of its own.
 */
package pl.meldetro.smimelib.crypto.cert;

class ChainMarker {

}
