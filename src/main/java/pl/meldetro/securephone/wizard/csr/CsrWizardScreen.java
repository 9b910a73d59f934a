/*
 * Common base type for CSR wizard screens; it adds no members.
 */
package pl.meldetro.securephone.wizard.csr;

import pl.meldetro.securephone.wizard.AbstractWizardScreen;

public abstract class CsrWizardScreen extends AbstractWizardScreen {
}
