package pl.meldetro.pcadapter;

import java.util.Arrays;

import pl.meldetro.mtpserver.security.ByteTransform;
import pl.meldetro.pkiapplet.ApduProcessor;

/**
 * This class provides all APDU communication over MTP. It wraps byte array in an APDU object
 * and processes it.
 */
public class ApduHandler implements ByteTransform {

    final PcAdapterService service;

    private ApduProcessor processor;

    public ApduHandler(PcAdapterService service) {
        this.service = service;
        processor = new ApduProcessor(service.keyStore);
    }

    @Override
    public byte[] transform(byte[] cmd) {
        byte[] ret;
        if (cmd[0] == 0 && cmd[1] == -92) {
            ret = new byte[2];        // SELECT is answered with status word 0x9000
            javacard.framework.Util.setShort(ret, (short) 0, (short) 0x9000);
        } else {
            javacard.framework.a apdu = new javacard.framework.a();
            apdu.b(cmd);
            processor.process(apdu);
            byte[] respBuffer = apdu.b();
            ret = Arrays.copyOf(respBuffer, respBuffer.length);
        }
        return ret;
    }
}
