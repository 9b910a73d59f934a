/*
 * Holds one license entry and converts it to and from a versioned binary form. fromPurchase builds
 * a record from a shop purchase by computing an expiry date. toBytes serialises the record, and
 * fromBytes parses that exact layout back, returning null on missing, wrong-version or truncated
 * input.
 */
package pl.meldetro.smimelib.license;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.LicenseProduct;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.smimelib.util.DataReader;

public class LicenseRecord {
    private boolean active;
    private Date expiryDate;
    private Date checkDate;
    private String sku;
    private Distributor distributor;

    public LicenseRecord(boolean active, Date expiryDate, Date checkDate, String sku,
            Distributor distributor) {
        this.active = active;
        this.expiryDate = expiryDate;
        this.checkDate = checkDate;
        this.sku = sku;
        this.distributor = distributor;
    }

    public Date getCheckDate() {
        return checkDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public boolean isActive() {
        return active;
    }

    public ApplicationType getApplicationType() {
        return getLicenseProduct().applicationProduct;
    }

    public LicenseProduct getLicenseProduct() {
        return LicenseProduct.fromSKU(sku);
    }

    public Distributor getDistributor() {
        return distributor;
    }

    /**
     * Layout: version byte 1, active boolean, expiry and check times as longs with 0 for null,
     * then the SKU and the distributor name, each as a short length followed by default-charset
     * bytes, with length 0 meaning null.
     */
    public byte[] toBytes() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        byte[] result = null;
        try {
            dos.writeByte(1);
            dos.writeBoolean(active);
            // A date at exactly epoch 0 is written the same way as null and reads back as null.
            if (expiryDate == null) {
                dos.writeLong(0);
            } else {
                dos.writeLong(expiryDate.getTime());
            }
            if (checkDate == null) {
                dos.writeLong(0);
            } else {
                dos.writeLong(checkDate.getTime());
            }
            // An empty SKU also writes length 0, so it reads back as null rather than as an empty
            // string.
            if (sku == null) {
                dos.writeShort(0);
            } else {
                byte[] b = sku.getBytes();
                dos.writeShort(b.length);
                dos.write(b);
            }
            if (distributor == null) {
                dos.writeShort(0);
            } else {
                byte[] b = distributor.name().getBytes();
                dos.writeShort(b.length);
                dos.write(b);
            }
            dos.flush();
            result = bos.toByteArray();
        } catch (IOException e) {
        }
        // Null only if writing failed, since the IOException is swallowed.
        return result;
    }

    public static LicenseRecord fromPurchase(Shop.ShopProduct purchase, Distributor distributor) {
        LicenseRecord result = null;
        if (purchase == null || purchase.purchaseState == Shop.PurchaseState.ERROR
                || purchase.purchaseState == Shop.PurchaseState.REFUNDED)
            return null;

        LicenseProduct product = LicenseProduct.fromSKU(purchase.sku);

        // create expiryDate date with an extra day of grace period
        Calendar expiryDate = Calendar.getInstance();
        // For Google Play the calendar is left at the current time, so expiry counts from now;
        // other distributors count from the purchase time.
        if (distributor != Distributor.GOOGLE_PLAY) {
            expiryDate.setTimeInMillis(purchase.purchaseTime);
        }
        // Calendar clamps the day when months are added: a purchase on the 31st valid for one
        // month ends on the 30th of a following 30-day month, and the grace day moves it to the
        // 1st.
        expiryDate.add(Calendar.MONTH, product.getValidForMonths());
        expiryDate.add(Calendar.DAY_OF_MONTH, 1);
        Calendar c = Calendar.getInstance();
        // The check date is the moment of conversion, and the record is active only while expiry
        // lies strictly after it.
        boolean active = expiryDate.after(c);

        result = new LicenseRecord(active, expiryDate.getTime(), c.getTime(), purchase.sku,
                distributor);
        return result;
    }

    public static LicenseRecord fromBytes(byte[] data) {
        LicenseRecord result = null;
        if (data == null){
            result = null;
        } else {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bis);
            try {
                int version = dis.readByte();
                // Any version byte other than 1 yields null.
                if (version != 1) {
                    result = null;
                } else {
                    boolean active = dis.readBoolean();
                    long t = dis.readLong();
                    Date expiryDate = t == 0? null : new Date(t);
                    t = dis.readLong();
                    Date checkDate = t == 0? null : new Date(t);
                    short length = dis.readShort();
                    String sku = null;
                    // Length 0 restores null, matching how toBytes writes null fields.
                    if (length > 0) {
                        byte[] b = DataReader.readFully(dis, length);
                        sku = new String(b);
                    }
                    length = dis.readShort();
                    Distributor distributor = null;
                    if (length > 0) {
                        byte[] b = DataReader.readFully(dis, length);
                        // An unrecognised name makes valueOf throw IllegalArgumentException, which
                        // the IOException handler does not catch.
                        distributor = Distributor.valueOf(new String(b));
                    }
                    result = new LicenseRecord(active, expiryDate, checkDate, sku, distributor);
                }
            } catch (IOException e) {
            }
        }
        // Truncated input ends in an EOFException from the reads, which leaves result null.
        return result;
    }
}
