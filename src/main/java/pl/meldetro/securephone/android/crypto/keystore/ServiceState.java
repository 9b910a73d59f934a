/*
 * States of the smartcard service binding, changed only under SmartcardClientWrapper's lock.
 */
package pl.meldetro.securephone.android.crypto.keystore;

enum ServiceState {
    OFF, INITIALIZING, INITIALIZED
}
