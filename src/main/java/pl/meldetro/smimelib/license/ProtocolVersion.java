/*
 * Holds the only reply version that LicenseParser.parse accepts, set to 2.
 */
package pl.meldetro.smimelib.license;

public class ProtocolVersion {
    public static final Integer VERSION = 2;
}
