/*
 * Thrown when a reply's version differs from ProtocolVersion.VERSION, with message text 168 from
 * SmimeLib.getText.
 */
package pl.meldetro.smimelib.license;

import pl.meldetro.smimelib.SmimeLib;

public class UnknownLicenseServerResponseFormatException extends InvalidLicenseServerResponseException {
    public UnknownLicenseServerResponseFormatException() {
        super(SmimeLib.getText(168));
    }
}
