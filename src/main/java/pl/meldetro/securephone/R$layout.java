package pl.meldetro.securephone;

/**
 * Layout resource IDs, one per layout, passed to calls such as setContentView or
 * LayoutInflater.inflate. Each value packs three fields as 0xPPTTEEEE. The package byte 0x7f marks
 * the app's own resources, the type byte 0x03 is the layout type, and the low 16 bits are the
 * entry index. These numbers must match the packaged resource table; changing one by hand makes a
 * lookup fail or load a different layout.
 */
public final class R$layout {
    /**
     * Entries are numbered in name order starting at 0, so this first name gets entry 0x0000.
     * Adding a layout whose name sorts earlier shifts every later entry up by one.
     */
    public static final int about=0x7f030000;
    /**
     * These fields are static final int constants, so javac copies the numbers into every class
     * that reads them. A class built against an older table keeps the old numbers, so everything
     * that uses these IDs has to be rebuilt along with this table.
     */
    public static final int abs__action_bar_home=0x7f030001;
    public static final int abs__action_bar_tab=0x7f030002;
    public static final int abs__action_bar_tab_bar_view=0x7f030003;
    public static final int abs__action_bar_title_item=0x7f030004;
    public static final int abs__action_menu_item_layout=0x7f030005;
    public static final int abs__action_menu_layout=0x7f030006;
    public static final int abs__action_mode_bar=0x7f030007;
    public static final int abs__action_mode_close_item=0x7f030008;
    public static final int abs__activity_chooser_view=0x7f030009;
    public static final int abs__activity_chooser_view_list_item=0x7f03000a;
    public static final int abs__dialog_title_holo=0x7f03000b;
    public static final int abs__list_menu_item_checkbox=0x7f03000c;
    public static final int abs__list_menu_item_icon=0x7f03000d;
    public static final int abs__list_menu_item_layout=0x7f03000e;
    public static final int abs__list_menu_item_radio=0x7f03000f;
    public static final int abs__popup_menu_item_layout=0x7f030010;
    public static final int abs__screen_action_bar=0x7f030011;
    public static final int abs__screen_action_bar_overlay=0x7f030012;
    public static final int abs__screen_simple=0x7f030013;
    public static final int abs__screen_simple_overlay_action_mode=0x7f030014;
    public static final int abs__search_dropdown_item_icons_2line=0x7f030015;
    public static final int abs__search_view=0x7f030016;
    public static final int abs__simple_dropdown_hint=0x7f030017;
    public static final int account_setup_exchange_certificate_credentials=0x7f030018;
    public static final int account_setup_exchange_certificate_credentials_password=0x7f030019;
    /**
     * Worked example: 0x7f03001a splits into package 0x7f, type 0x03 and entry 0x001a. That entry
     * is 26, so this is the 27th layout in name order.
     */
    public static final int activity_main=0x7f03001a;
    public static final int activity_screen_slide=0x7f03001b;
    /**
     * The same name also appears in R$menu with a different value. Names only need to be unique
     * within one type, because the type byte keeps the IDs apart.
     */
    public static final int add_new_contact=0x7f03001c;
    public static final int add_new_contact_import_certificate_item=0x7f03001d;
    public static final int add_new_contact_import_existing_dialog=0x7f03001e;
    public static final int add_new_contact_import_existing_dialog_item=0x7f03001f;
    public static final int add_new_contact_invite_email_dialog=0x7f030020;
    public static final int alert_dialog_holo=0x7f030021;
    public static final int alert_dialog_holo_list=0x7f030022;
    public static final int alert_dialog_message=0x7f030023;
    public static final int alert_dialog_progress_holo=0x7f030024;
    public static final int alert_dialog_title=0x7f030025;
    public static final int alp_lock_pattern_activity=0x7f030026;
    public static final int alp_lock_pattern_activity_land=0x7f030027;
    public static final int alp_lock_pattern_view=0x7f030028;
    public static final int app_item=0x7f030029;
    public static final int breadcrumbs_in_fragment=0x7f03002a;
    public static final int bundle_license_manager=0x7f03002b;
    public static final int buy=0x7f03002c;
    public static final int calendar_view=0x7f03002d;
    public static final int certificate_list_view_empty=0x7f03002e;
    public static final int certwizard_password_layout=0x7f03002f;
    public static final int certwizard_pinpuk_layout=0x7f030030;
    public static final int client_license_manager=0x7f030031;
    public static final int comodo_first_step_main=0x7f030032;
    public static final int comodo_initialisation_main=0x7f030033;
    public static final int comodo_revocation_main=0x7f030034;
    public static final int contact_details=0x7f030035;
    public static final int contact_details_fragment=0x7f030036;
    public static final int contact_details_list_header=0x7f030037;
    public static final int contact_tile_frequent=0x7f030038;
    public static final int contact_tile_header=0x7f030039;
    public static final int contact_tile_list=0x7f03003a;
    public static final int contact_tile_starred=0x7f03003b;
    public static final int contacts_import_dialog=0x7f03003c;
    public static final int contacts_import_dialog_item=0x7f03003d;
    public static final int contacts_secure_identity_choose_dialog=0x7f03003e;
    public static final int contacts_secure_identity_choose_dialog_add=0x7f03003f;
    public static final int contacts_secure_identity_choose_dialog_item=0x7f030040;
    public static final int contacts_secure_identity_panel=0x7f030041;
    public static final int custcontview=0x7f030042;
    public static final int date_picker_dialog=0x7f030043;
    public static final int date_picker_holo=0x7f030044;
    public static final int dialog=0x7f030045;
    public static final int expandable_list_content=0x7f030046;
    public static final int expanded_menu_layout=0x7f030047;
    public static final int export_certificate_set_password=0x7f030048;
    public static final int file_explorer_row=0x7f030049;
    public static final int fragment_bread_crumb_item=0x7f03004a;
    public static final int fragment_bread_crumbs=0x7f03004b;
    public static final int fragment_screen_slide_pane=0x7f03004c;
    public static final int help=0x7f03004d;
    public static final int help_certmanager_1_certsinapp=0x7f03004e;
    public static final int help_certmanager_2_slot=0x7f03004f;
    public static final int help_certmanager_3_certmenu=0x7f030050;
    public static final int help_certmanager_4_obtainimport=0x7f030051;
    public static final int help_certmanager_5_delete=0x7f030052;
    public static final int help_csr_1_progress=0x7f030053;
    public static final int help_csr_3_rememberpass=0x7f030054;
    public static final int help_csr_4_confirmwithlink=0x7f030055;
    public static final int help_csr_5_getcert=0x7f030056;
    public static final int help_page=0x7f030057;
    public static final int help_page_close=0x7f030058;
    public static final int help_page_yt=0x7f030059;
    public static final int help_picker=0x7f03005a;
    public static final int help_picker_fb_item=0x7f03005b;
    public static final int help_picker_item=0x7f03005c;
    public static final int help_picker_item_checkbox=0x7f03005d;
    public static final int license_activate=0x7f03005e;
    public static final int license_checking_distributor_dialog=0x7f03005f;
    public static final int license_dialog=0x7f030060;
    /**
     * Like add_new_contact, this name also exists as a menu. Code must use the constant from the
     * class matching the call, because passing a menu ID to a layout call will not resolve.
     */
    public static final int license_management=0x7f030061;
    public static final int license_management_activity=0x7f030062;
    public static final int license_management_item=0x7f030063;
    public static final int license_prolongation_code=0x7f030064;
    public static final int list_content=0x7f030065;
    public static final int list_element=0x7f030066;
    public static final int list_header=0x7f030067;
    public static final int list_item_checked=0x7f030068;
    public static final int list_menu_item_checkbox=0x7f030069;
    public static final int list_menu_item_icon=0x7f03006a;
    public static final int list_menu_item_layout=0x7f03006b;
    public static final int list_menu_item_radio=0x7f03006c;
    public static final int list_separator=0x7f03006d;
    public static final int lockscreen_new=0x7f03006e;
    public static final int lockscreen_pattern_settings=0x7f03006f;
    public static final int lockscreen_pin_settings=0x7f030070;
    /**
     * The menu named main is 0x7f11000d and this layout is 0x7f030071. Only the type byte tells
     * them apart, so the two are not interchangeable.
     */
    public static final int main=0x7f030071;
    public static final int main_pane_contatcs=0x7f030072;
    public static final int main_pane_contatcs_picker=0x7f030073;
    public static final int main_pane_invitations=0x7f030074;
    public static final int menu_contacts=0x7f030075;
    public static final int menu_invitations=0x7f030076;
    public static final int message_import_certificates_dialog_content=0x7f030077;
    public static final int message_list_undo_row=0x7f030078;
    public static final int message_view_certificate=0x7f030079;
    public static final int number_picker_with_selector_wheel=0x7f03007a;
    public static final int password_dialog=0x7f03007b;
    public static final int pb_actionbar=0x7f03007c;
    public static final int pc_adapter_license_manager=0x7f03007d;
    public static final int pin_access_activity=0x7f03007e;
    public static final int pin_access_lock_pattern=0x7f03007f;
    public static final int pin_access_numbers=0x7f030080;
    public static final int pin_access_reset=0x7f030081;
    public static final int pin_field=0x7f030082;
    public static final int pin_management=0x7f030083;
    public static final int preference_category=0x7f030084;
    public static final int preference_category_holo=0x7f030085;
    public static final int preference_child_holo=0x7f030086;
    public static final int preference_dialog_edittext=0x7f030087;
    public static final int preference_dialog_numberpicker=0x7f030088;
    public static final int preference_dialog_seekbar=0x7f030089;
    public static final int preference_dialog_seekbar_widget=0x7f03008a;
    public static final int preference_header_item=0x7f03008b;
    public static final int preference_holo=0x7f03008c;
    public static final int preference_information_holo=0x7f03008d;
    public static final int preference_list_content=0x7f03008e;
    public static final int preference_list_content_single=0x7f03008f;
    public static final int preference_list_fragment=0x7f030090;
    public static final int preference_widget_checkbox=0x7f030091;
    public static final int preference_widget_seekbar=0x7f030092;
    public static final int preference_widget_switch=0x7f030093;
    public static final int progress_dialog_holo=0x7f030094;
    public static final int progress_layout=0x7f030095;
    public static final int remote_deactivation=0x7f030096;
    public static final int sas_dialog=0x7f030097;
    public static final int sb_certificate_manager=0x7f030098;
    public static final int sb_certificate_manager_disabled_certstore_header=0x7f030099;
    public static final int sb_certificate_manager_list_item=0x7f03009a;
    public static final int sb_certificate_manager_list_item_invitation=0x7f03009b;
    public static final int sb_certificate_manager_tab_layout=0x7f03009c;
    public static final int sb_custom_dialog_layout=0x7f03009d;
    public static final int sdcard_state=0x7f03009e;
    public static final int secure_quick_contact_badge=0x7f03009f;
    public static final int select_dialog_holo=0x7f0300a0;
    public static final int select_dialog_item_holo=0x7f0300a1;
    public static final int select_dialog_multichoice_holo=0x7f0300a2;
    public static final int select_dialog_singlechoice_holo=0x7f0300a3;
    public static final int sherlock_spinner_dropdown_item=0x7f0300a4;
    public static final int sherlock_spinner_item=0x7f0300a5;
    public static final int sherlock_spinner_item_1=0x7f0300a6;
    public static final int sherlock_spinner_item_2=0x7f0300a7;
    public static final int simple_dropdown_hint=0x7f0300a8;
    public static final int simple_dropdown_item_1line=0x7f0300a9;
    /**
     * This is the app's own layout. The platform layout of the same name in android.R.layout
     * carries package byte 0x01, so the two IDs never collide, and the referring code decides
     * which one it gets.
     */
    public static final int simple_list_item_1=0x7f0300aa;
    public static final int simple_list_item_2=0x7f0300ab;
    public static final int simple_list_item_2_single_choice=0x7f0300ac;
    public static final int simple_list_item_activated_1=0x7f0300ad;
    public static final int simple_list_item_activated_2=0x7f0300ae;
    public static final int simple_list_item_checked=0x7f0300af;
    public static final int simple_list_item_multiple_choice=0x7f0300b0;
    public static final int simple_list_item_single_choice=0x7f0300b1;
    public static final int simple_spinner_dropdown_item=0x7f0300b2;
    public static final int simple_spinner_item=0x7f0300b3;
    public static final int slot_manager_list_item=0x7f0300b4;
    public static final int software_keystore_backup_activity=0x7f0300b5;
    public static final int software_keystore_restore_activity=0x7f0300b6;
    public static final int sp_add_new_contact=0x7f0300b7;
    public static final int sp_add_new_slot=0x7f0300b8;
    public static final int sp_cert_details_screen=0x7f0300b9;
    public static final int sp_cert_details_screen_cert=0x7f0300ba;
    public static final int sp_cert_details_screen_cert_vertex=0x7f0300bb;
    public static final int sp_cert_details_screen_menu=0x7f0300bc;
    public static final int sp_cert_view_list_element=0x7f0300bd;
    public static final int sp_choose_own_certificate=0x7f0300be;
    public static final int sp_list_row_action=0x7f0300bf;
    public static final int sp_list_row_contact=0x7f0300c0;
    public static final int sp_list_row_contact_details_element=0x7f0300c1;
    public static final int sp_list_row_contact_details_list_header=0x7f0300c2;
    public static final int sp_list_row_contact_details_text_element=0x7f0300c3;
    public static final int sp_list_row_contact_header=0x7f0300c4;
    public static final int sp_list_row_contact_system=0x7f0300c5;
    public static final int sp_list_row_invitation=0x7f0300c6;
    public static final int sp_list_row_invitation_accepted=0x7f0300c7;
    public static final int sp_list_row_invitation_refused=0x7f0300c8;
    public static final int sp_list_row_invitation_sent=0x7f0300c9;
    public static final int sp_list_row_picked_contact=0x7f0300ca;
    public static final int sp_list_row_picked_contact_item=0x7f0300cb;
    public static final int sp_list_row_separator=0x7f0300cc;
    public static final int sp_main_tiles=0x7f0300cd;
    public static final int sp_sas_verification_content=0x7f0300ce;
    public static final int sp_spinner_dropdown_item=0x7f0300cf;
    public static final int sp_spinner_view_closed=0x7f0300d0;
    public static final int sp_ui_tile_horizontal=0x7f0300d1;
    public static final int sp_ui_tiles_vertical=0x7f0300d2;
    public static final int sp_wizard_activity=0x7f0300d3;
    public static final int sp_wizard_csr_confirmation=0x7f0300d4;
    public static final int sp_wizard_csr_provider_chooser=0x7f0300d5;
    public static final int sp_wizard_csr_request_sender=0x7f0300d6;
    public static final int sp_wizard_csr_user_form=0x7f0300d7;
    public static final int sp_wizard_import_certificate_verification_screen=0x7f0300d8;
    public static final int sp_wizard_import_credentials_file_picker=0x7f0300d9;
    public static final int sp_wizard_import_pkcs12_certificate=0x7f0300da;
    public static final int sp_wizard_import_pkcs12_confirmation=0x7f0300db;
    public static final int sp_wizard_import_pkcs12_import_screen=0x7f0300dc;
    public static final int sp_wizard_import_pkcs12_password_prompter=0x7f0300dd;
    public static final int sp_wizard_import_pkcs12_verification_screen=0x7f0300de;
    public static final int sp_wizard_import_slot_initialization_screen=0x7f0300df;
    public static final int theme_item=0x7f0300e0;
    public static final int themes=0x7f0300e1;
    public static final int time_picker_dialog=0x7f0300e2;
    public static final int time_picker_holo=0x7f0300e3;
    public static final int wizard_next=0x7f0300e4;
    /**
     * This is the last entry, at index 0x00e5 = 229, so the table holds 230 layouts numbered 0 to
     * 229 with no gaps.
     */
    public static final int worldcup_tab_indicator_holo=0x7f0300e5;
  }
