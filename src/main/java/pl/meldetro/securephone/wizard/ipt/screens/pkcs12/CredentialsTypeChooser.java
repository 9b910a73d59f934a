package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

/**
 * Outer name for CredentialsTypeModel; it has no members of its own.
 */
public class CredentialsTypeChooser {
}
