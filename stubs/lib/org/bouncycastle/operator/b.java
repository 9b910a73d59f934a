package lib.org.bouncycastle.operator;

import java.io.OutputStream;

/**
 * Replacement for Bouncy Castle's ContentSigner, relocated and obfuscated as
 * lib.org.bouncycastle.operator.b: a() = getOutputStream, b() = getSignature.
 */
public interface b {
    OutputStream a();

    byte[] b();
}
