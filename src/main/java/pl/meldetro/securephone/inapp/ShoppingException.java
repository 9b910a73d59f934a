/*
 * Checked exception that carries an ActivationResult, so purchase handlers can report which
 * activation outcome stopped the handling.
 */
package pl.meldetro.securephone.inapp;

public class ShoppingException extends Exception
{
  private static final long serialVersionUID = -5949264558699117750L;
  public final ActivationResult activationResult;

  public ShoppingException(ActivationResult activationResult) {
    this.activationResult = activationResult;
  }

}
