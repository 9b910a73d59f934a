package lib.org.bouncycastle.operator;

/**
 * Replacement for an abstract operator base of the app's relocated Bouncy Castle
 * (lib.org.bouncycastle.operator.a_2); the code uses no member of it.
 */
public abstract class a_2 {
}
