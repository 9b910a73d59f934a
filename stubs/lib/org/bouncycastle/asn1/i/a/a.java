package lib.org.bouncycastle.asn1.i.a;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

import lib.org.bouncycastle.asn1.i.c;

/**
 * Replacement for the app's name style of its relocated Bouncy Castle
 * (lib.org.bouncycastle.asn1.i.a.a): c(name) lists the name's attributes in order, each as
 * "SHORTNAME=value" with Bouncy Castle's short names (CN, E, O, OU, ...).
 */
public class a {
    public static final a a = new a();

    public String[] c(c name) {
        List<String> parts = new ArrayList<String>();
        for (RDN rdn : name.real().getRDNs()) {
            for (AttributeTypeAndValue atv : rdn.getTypesAndValues()) {
                String type = BCStyle.INSTANCE.oidToDisplayName(atv.getType());
                parts.add((type != null ? type : atv.getType().getId()) + "=" + IETFUtils.valueToString(atv.getValue()));
            }
        }
        return parts.toArray(new String[parts.size()]);
    }
}
