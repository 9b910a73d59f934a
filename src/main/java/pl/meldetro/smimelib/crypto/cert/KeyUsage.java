/*
 * Lists the key-usage flags shown on the certificate details screen, each pairing a string
 * resource id with the bit mask that getKeyUsageText tests.
 */
package pl.meldetro.smimelib.crypto.cert;

import pl.meldetro.securephone.android.R;

enum KeyUsage {
    DIGITAL_SIGNATURE(R.string.cert_details_screen_public_key_usage_digital_signature, 1 << 7),
    NON_REPUDIATION(R.string.cert_details_screen_public_key_usage_non_repudation, 1 << 6),
    KEY_ENCIPHERMENT(R.string.cert_details_screen_public_key_usage_key_encipherment, 1 << 5),
    DATA_ENCIPHERMENT(R.string.cert_details_screen_public_key_usage_data_encipherment, 1 << 4),
    KEY_AGREEMENT(R.string.cert_details_screen_public_key_usage_key_agreement, 1 << 3),
    KEY_CERT_SIGN(R.string.cert_details_screen_public_key_usage_key_cert_sign, 1 << 2),
    CRL_SIGN(R.string.cert_details_screen_public_key_usage_crl_sign, 1 << 1),
    ENCIPHER_ONYL(R.string.cert_details_screen_public_key_usage_encipher_only, 1 << 0),
    /**
     * The first eight masks run from 1 << 7 down to 1 << 0 and this last one sits at 1 << 15, so a
     * mask of 0x8000 matches only DECIPHER_ONLY.
     */
    DECIPHER_ONLY(R.string.cert_details_screen_public_key_usage_decipher_only, 1 << 15);

    /**
     * The order of this array sets the order of names in the getKeyUsageText output.
     */
    public static final KeyUsage[] USAGES = {DIGITAL_SIGNATURE, NON_REPUDIATION, KEY_ENCIPHERMENT, DATA_ENCIPHERMENT, KEY_AGREEMENT,
            KEY_CERT_SIGN, CRL_SIGN, ENCIPHER_ONYL, DECIPHER_ONLY};
    /**
     * String resource id, passed to Context.getString.
     */
    public int name;
    public int value;

    KeyUsage(int name, int value) {
        this.name = name;
        this.value = value;
    }
}
