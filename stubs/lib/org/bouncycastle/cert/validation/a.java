package lib.org.bouncycastle.cert.validation;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralSubtree;
import org.bouncycastle.asn1.x509.NameConstraintValidatorException;
import org.bouncycastle.asn1.x509.PKIXNameConstraintValidator;

import lib.org.bouncycastle.asn1.j.f;
import lib.org.bouncycastle.asn1.j.h;
import lib.org.bouncycastle.asn1.p;

/**
 * Replacement for Bouncy Castle's PKIXNameConstraintValidator, relocated and obfuscated as
 * lib.org.bouncycastle.cert.validation.a: a(DN sequence) = checkPermittedDN, b(DN sequence) =
 * checkExcludedDN, a(GeneralName) = checkPermitted, b(GeneralName) = checkExcluded,
 * c(subtrees) = intersectPermittedSubtree, a(GeneralSubtree) = addExcludedSubtree.
 */
public class a {
    private final PKIXNameConstraintValidator validator = new PKIXNameConstraintValidator();

    public void a(p dn) throws PKIXNameConstraintValidatorException {
        try {
            validator.checkPermittedDN(X500Name.getInstance(dn.real()));
        } catch (NameConstraintValidatorException e) {
            throw new PKIXNameConstraintValidatorException(e.getMessage(), e);
        }
    }

    public void b(p dn) throws PKIXNameConstraintValidatorException {
        try {
            validator.checkExcludedDN(X500Name.getInstance(dn.real()));
        } catch (NameConstraintValidatorException e) {
            throw new PKIXNameConstraintValidatorException(e.getMessage(), e);
        }
    }

    public void a(f name) throws PKIXNameConstraintValidatorException {
        try {
            validator.checkPermitted(name.real());
        } catch (NameConstraintValidatorException e) {
            throw new PKIXNameConstraintValidatorException(e.getMessage(), e);
        }
    }

    public void b(f name) throws PKIXNameConstraintValidatorException {
        try {
            validator.checkExcluded(name.real());
        } catch (NameConstraintValidatorException e) {
            throw new PKIXNameConstraintValidatorException(e.getMessage(), e);
        }
    }

    public void c(p subtrees) {
        GeneralSubtree[] all = new GeneralSubtree[subtrees.f()];
        for (int i = 0; i < all.length; i++) {
            all[i] = GeneralSubtree.getInstance(subtrees.real().getObjectAt(i));
        }
        validator.intersectPermittedSubtree(all);
    }

    public void a(h subtree) {
        validator.addExcludedSubtree(subtree.real());
    }

    @Override
    public String toString() {
        return validator.toString();
    }
}
