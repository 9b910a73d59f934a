/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package pl.meldetro.smimelib;

public abstract class SmimeBase {
}
