package pl.meldetro.securephone;

/**
 * These are compiled XML resource IDs with type byte 0x06; getXml returns a parser over each one.
 */
public final class R$xml {
    public static final int authenticator=0x7f060000;
    public static final int contacts=0x7f060001;
    public static final int pc_adapter_settings=0x7f060002;
    public static final int syncadapter=0x7f060003;
  }
