/*
 * Abstract subclass of operator.a_2 that adds no members.
 */
package pl.meldetro.contrib.bc.operator.bc;

import lib.org.bouncycastle.operator.a_2;

public abstract class BaseCipherOperator extends a_2 {
}
