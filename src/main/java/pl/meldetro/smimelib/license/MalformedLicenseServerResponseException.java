/*
 * Thrown for license replies that cannot be read or verified, with message text 169 from
 * SmimeLib.getText.
 */
package pl.meldetro.smimelib.license;

import pl.meldetro.smimelib.SmimeLib;

public class MalformedLicenseServerResponseException extends InvalidLicenseServerResponseException {
    public MalformedLicenseServerResponseException() {
        super(SmimeLib.getText(169));
    }
}
