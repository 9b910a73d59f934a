/*
 * Empty marker interface with no members or implementers here.
 */
package pl.meldetro.securephone.wizard.comodo;

public interface HTML5KeygenInterface {
}
