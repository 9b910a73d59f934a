/*
 * Parses an X.509 certificate from bytes collected in the buffer storage, stores it in the current
 * slot via Token.setCertificate, and then announces the state change. The APDU data gives only the
 * certificate length, which must match the collected byte count exactly.
 */
package pl.meldetro.pkiapplet.command2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.ApduProcessor;
import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;
import pl.meldetro.pkiapplet.command.ByteUtils;

/**
 * this command imports certificate to currently selected slot
 */
public class ImportCertificateCommand extends PermissiveCommand {
    @SuppressWarnings("OverlyBroadCatchBlock")
    @Override
    protected short execute2(final Token status, final byte[] apduBuffer, final short dataSize, final short dataOffset) {
        short keySize;
        if (dataSize != 2) {
            ISOException.throwIt((short) 27264);
        }

        // The length is read big-endian. If it differs from the stored length, status -25598 is
        // thrown before any parsing.
        keySize = Util.makeShort(apduBuffer[dataOffset], apduBuffer[(short) (dataOffset + 1)]);
        short bufferSize = getBuffer().getStorage().getLength();
        if (keySize != bufferSize) {
            ISOException.throwIt((short) -25598);
        }

        try {
            // Exactly the stated number of bytes is handed to the parser. A parse failure and a
            // slot failure both end in status 28416.
            final byte[] buffer = ByteUtils.copyRange(getBuffer().getStorage().getBytes(), (short) 0, keySize);
            CertificateFactory fact = CertificateFactory.getInstance("X509");
            InputStream in = new ByteArrayInputStream(buffer);
            final X509Certificate cert = (X509Certificate) fact.generateCertificate(in);
            status.setCertificate(cert);
        } catch (SlotException ex) {
            ISOException.throwIt((short) 28416);
        } catch (CertificateException ex) {
            ISOException.throwIt((short) 28416);
        }
        ApduProcessor.notifyStateChanged();
        return 0;
    }
}
