/*
 * Holds ten empty public static nested classes with no fields, methods or explicit constructors,
 * so each serves only as a distinct type name.
 */
package pl.meldetro.securephone.remote.client;

public class SecurePhoneContract {

    public static class SecurePhoneMainActivity {
    }

    public static class AddNewSlotActivity {
    }

    public static class CertificateDetailsActivity {
    }

    public static class MessageCompose {
    }

    public static class MessageComposer {
    }

    public static class ImportCertificatesActivity {
    }

    public static class LicenseManagerActivity {
    }

    public static class ClientLicenseManagerActivity {
    }

    public static class MakeCallActivity {
    }

    public static class CertificateManagerActivity {
    }

}
