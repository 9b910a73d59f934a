package pl.meldetro.securephone;

/**
 * Raw resource IDs, type byte 0x07. openRawResource returns each file's bytes as stored. Entries
 * follow name order, so data, data1 and data2 sit at 5, 6 and 7.
 */
public final class R$raw {
    public static final int comodo_intermediate=0x7f070000;
    public static final int comodo_intermediate_2013=0x7f070001;
    public static final int comodo_root=0x7f070002;
    public static final int comodo_rsa=0x7f070003;
    public static final int comodo_sha256=0x7f070004;
    public static final int data=0x7f070005;
    public static final int data1=0x7f070006;
    public static final int data2=0x7f070007;
    public static final int demo_ca=0x7f070008;
    public static final int mysecurephone_license=0x7f070009;
    public static final int open_source_licenses=0x7f07000a;
    public static final int roboto_bold=0x7f07000b;
    public static final int roboto_bolditalic=0x7f07000c;
    public static final int roboto_italic=0x7f07000d;
    public static final int roboto_regular=0x7f07000e;
    public static final int root_ca=0x7f07000f;
    public static final int startcom=0x7f070010;
    public static final int startcom_me=0x7f070011;
  }
