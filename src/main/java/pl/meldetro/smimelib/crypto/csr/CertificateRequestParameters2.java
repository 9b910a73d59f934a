/*
 * Mutable holder for the subject fields of a certificate request: common name, organization,
 * email, country and city. Every field starts null and is read and written only through its getter
 * and setter. CertificateRenewalTask reads the email to find a slot and hands the whole object to
 * the signing call.
 */
package pl.meldetro.smimelib.crypto.csr;

public class CertificateRequestParameters2 {
    
    private String commonName;
    private String organization;
    private String email;
    private String country;
    private String city;
    
    public String getCommonName() {
        return commonName;
    }
    
    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }
    
    public String getOrganization() {
        return organization;
    }
    
    public void setOrganization(String organization) {
        this.organization = organization;
    }
    
    public String getEmail() {
        return email;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public String getCountry() {
        return country;
    }
    
    public void setCountry(String country) {
        this.country = country;
    }
    
    public String getCity() {
        return city;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
}
