/*
 * Declares RemoteRSAKeyUnwrapper as a BaseCipherOperator subclass that adds no members of its own.
 */
package pl.meldetro.securephone.remote.smimelib.bc;

import pl.meldetro.contrib.bc.operator.bc.BaseCipherOperator;

public class RemoteRSAKeyUnwrapper extends BaseCipherOperator {
}
