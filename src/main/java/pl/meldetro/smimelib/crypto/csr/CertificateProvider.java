/*
 * Immutable, serializable description of a certificate provider: identifier, names, description,
 * pricing text, renewal rules and the smallest accepted key length. Every field is set once in the
 * constructor and only read afterwards. Identity for equals and hashCode rests on id alone, so two
 * instances with the same id but different names compare equal and hash alike.
 */
package pl.meldetro.smimelib.crypto.csr;

import java.io.Serializable;

public class CertificateProvider implements Serializable {

    /**
     * Matches the eight values the constructor takes and the eight fields it sets.
     */
    public static final int KNOWN_PROPERTIES_COUNT = 8;
    private static final long serialVersionUID = -6889185602226332662L;

    private final String id;
    private final String name;
    private final String description;
    private final String pricingInfo;
    private final boolean regenerateKeysOnCertRenewal;
    private final int certRenewalDayLimit;
    private final int minimumKeyLength;
    private final String friendlyName;

    public CertificateProvider(String id, String name, String description, String pricingInfo, boolean regenerateKeysOnCertRenewal, int certRenewalDayLimit, int minimumKeyLength, String friendlyName) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.pricingInfo = pricingInfo;
        this.regenerateKeysOnCertRenewal = regenerateKeysOnCertRenewal;
        this.certRenewalDayLimit = certRenewalDayLimit;
        this.minimumKeyLength = minimumKeyLength;
        this.friendlyName = friendlyName;
    }

    public String getId() { 
        return id;
    }
    
    /**
     * Returns the name field; the friendly name is a separate value with its own getter.
     */
    public String getCommonName() {
        return name;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDescription() { 
        return description;
    }
    
    public String getPricingInfo() {
        return pricingInfo;
    }
    
    public int getCertRenewalDayLimit() { 
        return certRenewalDayLimit;
    }
    
    public boolean isKeysRegenerationOnCertRenewalRequired() {
        return regenerateKeysOnCertRenewal;
    }
    
    public int getMinimumKeyLength() {
        return minimumKeyLength;
    }
    
    /**
     * Shows the friendly name, so a provider built with a null friendlyName returns null here
     * rather than text.
     */
    @Override
    public String toString() {
        return getFriendlyName();
    }

    @Override
    public int hashCode() {
        // The usual 31-based scheme reduced to one field: a null id hashes to 31 (31 * 1 + 0),
        // otherwise to 31 + id.hashCode().
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true and is cleared only by a mismatch, so a null id equals only another null id
        // and the same object always equals itself.
        boolean equal = true;
        if (this == obj) {
            equal = true;
        } else if (obj == null) {
            equal = false;
        } else if (getClass() != obj.getClass()) {
            equal = false;
        } else {
            CertificateProvider other = (CertificateProvider) obj;
            if (id == null) {
                if (other.id != null) {
                    equal = false;
                }
            } else if (!id.equals(other.id)) {
                equal = false;
            }
        }
        return equal;
    }
}
