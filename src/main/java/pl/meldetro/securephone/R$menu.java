package pl.meldetro.securephone;

/**
 * Menu resource IDs, passed to MenuInflater.inflate. Their type byte 0x11 differs from layouts, so
 * the same name here and in R$layout gives two distinct IDs.
 */
public final class R$menu {
    public static final int accounts_context_add_certs=0x7f110000;
    public static final int add_new_contact=0x7f110001;
    public static final int cert_contextual=0x7f110002;
    public static final int cert_details_opt=0x7f110003;
    public static final int cert_management_opt=0x7f110004;
    public static final int cert_own_microsd_keyslot=0x7f110005;
    public static final int cert_own_software_keyslot=0x7f110006;
    public static final int certificate_manager_cert_csr_sent=0x7f110007;
    public static final int certificate_manager_cert_ready_to_install_context=0x7f110008;
    public static final int certificate_manager_empty_cert_context=0x7f110009;
    public static final int certificate_manager_option=0x7f11000a;
    public static final int contacts_picker=0x7f11000b;
    public static final int license_management=0x7f11000c;
    public static final int main=0x7f11000d;
    public static final int pc_adapter=0x7f11000e;
    public static final int sdcard_state_opt=0x7f11000f;
  }
