/*
 * Declares an empty class with no fields or methods.
 */
package pl.meldetro.securephone.remote.contacts;

public class ContactsManager {
}
