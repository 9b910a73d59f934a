package pl.meldetro.securephone.lic;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.license.LicenseRecord;
import pl.meldetro.smimelib.license.LicenseResponse;

/**
 * Tests of licensed jobs begin behind the licence check: with the state that a successful
 * activation leaves, set through the app's own classes (the licence server stand-in refuses every
 * activation, and the check itself is unchanged).
 */
public final class Activated {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The SECURE_PHONE licence, and the application certificate stored in the profile. */
    public static void activate() throws Exception {
        List<LicenseRecord> records = new ArrayList<LicenseRecord>();
        records.add(new LicenseRecord(true, new Date(System.currentTimeMillis() + 300 * DAY), new Date(),
                ApplicationType.SECURE_PHONE.getPackageName(), Distributor.VOUCHER));
        SmimeLib.getLicenseController().storeLicense(new LicenseResponse(records, new byte[0], "asp", 0));
        SmimeLib.getLicenseController().getLicense(ApplicationType.SECURE_PHONE).setLicense(records.get(0), true);
        // as the activation does: a profile that is not ready is reset, then keeps the server's certificate
        AppKeyState profile = AndroidConfigurationProvider.getInstance().getProfile();
        if (!profile.isReady()) {
            profile.reset();
        }
        KeyPair keys = TestCertificates.keyPair(1024);
        profile.setCertificate(TestCertificates.certificate("CN=Application", keys, "CN=Licence Authority",
                keys.getPrivate(), false, null));
    }
}
