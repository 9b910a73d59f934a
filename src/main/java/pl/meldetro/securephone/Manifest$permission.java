/*
 * Final class with an empty body and no members of its own.
 */
package pl.meldetro.securephone;

public final class Manifest$permission {
}
