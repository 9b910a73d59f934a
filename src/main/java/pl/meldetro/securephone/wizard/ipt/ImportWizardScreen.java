package pl.meldetro.securephone.wizard.ipt;

import pl.meldetro.securephone.wizard.AbstractWizardScreen;

/**
 * Any screen in import PKCS #12 wizard should extend this class.
 * 
 * @see pl.meldetro.securephone.wizard.AbstractWizardScreen
 */
public abstract class ImportWizardScreen extends AbstractWizardScreen {
}
