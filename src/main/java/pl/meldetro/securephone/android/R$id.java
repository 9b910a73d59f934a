/*
 * Holds integer identifiers as named constants inside one final class, so other code can refer to
 * Android views and related resources by name instead of by raw number. Callers read a constant
 * and pass it to lookups such as findViewById, or compare it with the int a view reports from
 * getId(). No methods, shared state or call order are involved. Every field is public static final
 * int with a literal initializer, so Java copies each value into the classes that read it, and a
 * changed number only reaches classes that are recompiled.
 */
package pl.meldetro.securephone.android;

/**
 * Final and without instance members or methods, so it serves only as a namespace for constants;
 * the dollar sign is part of the identifier as written, and code must name the class exactly that
 * way.
 */
public final class R$id {
    /**
     * Names are case-sensitive and are used exactly as spelled: TextView01 (2131755451) and
     * textView1 (2131755128) are separate fields with different values, so using one in place of
     * the other looks up a different view or finds none.
     */
    public static final int TextView01 = 2131755451;
    public static final int View01 = 2131755483;
    public static final int View03 = 2131755491;
    /**
     * about_container and about_logo hold consecutive values, 2131755084 and 2131755085, but
     * nothing here ties them together; code that computes one by adding 1 to the other would break
     * as soon as either value changed.
     */
    public static final int about_container = 2131755084;
    public static final int about_logo = 2131755085;
    /**
     * Declaration order does not follow value order: abs__action_bar is 2131755104 while
     * abs__action_bar_container on the next line is 2131755103. Code that assumes values rise from
     * top to bottom, or that scans a numeric range to find a group, would go wrong.
     */
    public static final int abs__action_bar = 2131755104;
    public static final int abs__action_bar_container = 2131755103;
    public static final int abs__action_bar_subtitle = 2131755087;
    public static final int abs__action_bar_title = 2131755086;
    public static final int abs__action_context_bar = 2131755105;
    /**
     * At 2131755008 this is the lowest value in the class, and refresh at 2131755698 is the
     * highest, a span of 690. Every constant is therefore a positive int well below
     * Integer.MAX_VALUE (2147483647), which leaves 15727949 above the top value.
     */
    public static final int abs__action_menu_divider = 2131755008;
    public static final int abs__action_menu_presenter = 2131755009;
    public static final int abs__action_mode_bar = 2131755108;
    public static final int abs__action_mode_bar_stub = 2131755107;
    public static final int abs__action_mode_close_button = 2131755090;
    public static final int abs__activity_chooser_view_content = 2131755091;
    public static final int abs__checkbox = 2131755100;
    public static final int abs__content = 2131755099;
    public static final int abs__default_activity_button = 2131755094;
    public static final int abs__expand_activities_button = 2131755092;
    public static final int abs__home = 2131755010;
    public static final int abs__icon = 2131755096;
    public static final int abs__image = 2131755093;
    public static final int abs__imageButton = 2131755088;
    public static final int abs__list_item = 2131755095;
    public static final int abs__progress_circular = 2131755011;
    public static final int abs__progress_horizontal = 2131755012;
    public static final int abs__radio = 2131755102;
    public static final int abs__search_badge = 2131755111;
    public static final int abs__search_bar = 2131755110;
    public static final int abs__search_button = 2131755112;
    public static final int abs__search_close_btn = 2131755117;
    public static final int abs__search_edit_frame = 2131755113;
    public static final int abs__search_go_btn = 2131755119;
    public static final int abs__search_mag_icon = 2131755114;
    public static final int abs__search_plate = 2131755115;
    public static final int abs__search_src_text = 2131755116;
    public static final int abs__search_voice_btn = 2131755120;
    public static final int abs__shortcut = 2131755101;
    public static final int abs__split_action_bar = 2131755106;
    public static final int abs__submit_area = 2131755118;
    public static final int abs__textButton = 2131755089;
    public static final int abs__title = 2131755097;
    public static final int abs__titleDivider = 2131755098;
    public static final int abs__up = 2131755013;
    public static final int actionbar_pb = 2131755376;
    public static final int actionbar_pb_linear_layuot = 2131755375;
    public static final int actionbar_pb_text = 2131755377;
    public static final int alarm = 2131755063;
    public static final int alertTitle = 2131755162;
    public static final int all = 2131755059;
    /**
     * The alp_ constants hold 2131755177 through 2131755181 but are not declared in value order:
     * alp_viewgroup_footer (2131755178) is listed after alp_view_lock_pattern (2131755179), and
     * alp_textview_info (2131755177) comes between the button constants and those two.
     */
    public static final int alp_button_cancel = 2131755180;
    public static final int alp_button_confirm = 2131755181;
    public static final int alp_textview_info = 2131755177;
    public static final int alp_view_lock_pattern = 2131755179;
    public static final int alp_viewgroup_footer = 2131755178;
    public static final int alreadyHaveCode = 2131755390;
    public static final int alterTitle = 2131755244;
    public static final int amPm = 2131755675;
    public static final int back = 2131755453;
    public static final int back_button = 2131755413;
    public static final int beginning = 2131755060;
    /**
     * bottom, center, left, right, top, start and end are ordinary int fields of this class and
     * not the android.view.Gravity flags; center is 2131755046 while Gravity.CENTER is 17, so
     * passing one where the other is expected gives a wrong result without any compile error.
     */
    public static final int bottom = 2131755045;
    public static final int bottomButtons = 2131755385;
    /**
     * The digit suffix carries no numeric meaning: button1 is 2131755129, while button2 and
     * button3 are 2131755171 and 2131755172, so the three cannot be reached by stepping from
     * button1.
     */
    public static final int button1 = 2131755129;
    public static final int button2 = 2131755171;
    public static final int button3 = 2131755172;
    public static final int buttonPanel = 2131755169;
    public static final int buttonPanelTopDivivder = 2131755170;
    public static final int button_bar = 2131755412;
    public static final int button_custom_wrapper = 2131755286;
    public static final int button_negative = 2131755283;
    public static final int button_neutral = 2131755284;
    public static final int button_positive = 2131755285;
    public static final int button_wrapper = 2131755282;
    public static final int buttons_switcher = 2131755281;
    public static final int buy_google_play_button = 2131755197;
    public static final int buy_item_details = 2131755195;
    public static final int buy_item_type_spinner = 2131755194;
    public static final int buy_me_shop_button = 2131755196;
    public static final int calendar_view = 2131755267;
    public static final int cancel = 2131755341;
    public static final int center = 2131755046;
    public static final int center_horizontal = 2131755047;
    public static final int center_vertical = 2131755048;
    /**
     * The cert_details_screen_ group spans 2131755466 to 2131755514 but shares that span with
     * other names, for example tableRow1 (2131755469), View01 (2131755483), View03 (2131755491)
     * and tableRow2 (2131755496). A numeric range check therefore cannot tell which group an id
     * belongs to.
     */
    public static final int cert_details_expandable_list = 2131755466;
    public static final int cert_details_screen_bottom_row = 2131755513;
    public static final int cert_details_screen_cert_link = 2131755468;
    public static final int cert_details_screen_cert_status_brief_desc = 2131755512;
    public static final int cert_details_screen_cert_status_desc = 2131755470;
    public static final int cert_details_screen_cert_status_label = 2131755511;
    public static final int cert_details_screen_cert_status_layout = 2131755510;
    public static final int cert_details_screen_cert_vertex_icon = 2131755498;
    public static final int cert_details_screen_cert_vertex_lower_link = 2131755499;
    public static final int cert_details_screen_cert_vertex_upper_link = 2131755497;
    public static final int cert_details_screen_expires_on = 2131755509;
    /**
     * Labels and the values they introduce often sit one number apart.
     * cert_details_screen_fingerprint_label_md5 is 2131755494 and
     * cert_details_screen_fingerprint_md5 is 2131755495. This pairing exists only in the numbers
     * and the names, and nothing enforces it.
     */
    public static final int cert_details_screen_fingerprint_label_md5 = 2131755494;
    public static final int cert_details_screen_fingerprint_label_sh1 = 2131755492;
    public static final int cert_details_screen_fingerprint_md5 = 2131755495;
    public static final int cert_details_screen_fingerprint_sha1 = 2131755493;
    public static final int cert_details_screen_fingerprints_label = 2131755490;
    public static final int cert_details_screen_import_button = 2131755467;
    public static final int cert_details_screen_issued_by_common_name = 2131755485;
    public static final int cert_details_screen_issued_by_common_name_label = 2131755484;
    public static final int cert_details_screen_issued_by_label = 2131755482;
    public static final int cert_details_screen_issued_by_organization = 2131755487;
    public static final int cert_details_screen_issued_by_organization_label = 2131755486;
    public static final int cert_details_screen_issued_by_organizational_unit = 2131755489;
    public static final int cert_details_screen_issued_by_organizational_unit_label = 2131755488;
    public static final int cert_details_screen_issued_on = 2131755508;
    public static final int cert_details_screen_issued_on_label = 2131755507;
    public static final int cert_details_screen_issued_on_layout = 2131755506;
    public static final int cert_details_screen_issued_to_ca = 2131755502;
    public static final int cert_details_screen_issued_to_common_name = 2131755500;
    public static final int cert_details_screen_issued_to_email = 2131755477;
    public static final int cert_details_screen_issued_to_email_label = 2131755476;
    public static final int cert_details_screen_issued_to_email_linear_layout = 2131755475;
    public static final int cert_details_screen_issued_to_organization = 2131755479;
    public static final int cert_details_screen_issued_to_organization_label = 2131755478;
    public static final int cert_details_screen_issued_to_organizational_unit = 2131755481;
    public static final int cert_details_screen_issued_to_organizational_unit_label = 2131755480;
    public static final int cert_details_screen_issued_to_serial_number = 2131755505;
    public static final int cert_details_screen_issued_to_serial_number_label = 2131755504;
    public static final int cert_details_screen_issued_to_serial_number_layout = 2131755503;
    public static final int cert_details_screen_issued_to_version = 2131755471;
    public static final int cert_details_screen_menu_save = 2131755514;
    public static final int cert_details_screen_public_key_alg = 2131755473;
    public static final int cert_details_screen_public_key_usage = 2131755472;
    public static final int cert_details_screen_signature_alg = 2131755474;
    /**
     * The certwizard_ constants fill 2131755202 through 2131755214 with no gaps, thirteen values
     * for thirteen fields. Each of the six entry fields has a _label partner one lower:
     * certwizard_pin_label is 2131755207 and certwizard_pin is 2131755208.
     */
    public static final int certwizard_password = 2131755204;
    public static final int certwizard_password_label = 2131755203;
    public static final int certwizard_pin = 2131755208;
    public static final int certwizard_pin_label = 2131755207;
    public static final int certwizard_pinpuk_layout_2 = 2131755202;
    public static final int certwizard_puk = 2131755212;
    public static final int certwizard_puk_label = 2131755211;
    public static final int certwizard_retype_password = 2131755206;
    public static final int certwizard_retype_password_label = 2131755205;
    public static final int certwizard_retype_pin = 2131755210;
    public static final int certwizard_retype_pin_label = 2131755209;
    public static final int certwizard_retype_puk = 2131755214;
    public static final int certwizard_retype_puk_label = 2131755213;
    public static final int change_pin = 2131755684;
    public static final int checkBox1 = 2131755447;
    public static final int checkBox2 = 2131755456;
    public static final int checkbox = 2131755333;
    public static final int clip_horizontal = 2131755049;
    public static final int clip_vertical = 2131755050;
    public static final int content = 2131755294;
    public static final int contentLayout = 2131755305;
    public static final int contentPanel = 2131755164;
    public static final int content_adapter_wrapper = 2131755280;
    public static final int content_custom_wrapper = 2131755279;
    public static final int content_image = 2131755273;
    public static final int content_message = 2131755274;
    public static final int content_progress_determinate = 2131755277;
    public static final int content_progress_indeterminate = 2131755276;
    public static final int content_progress_message = 2131755278;
    public static final int content_progress_switcher = 2131755275;
    public static final int content_switcher = 2131755272;
    public static final int create_email = 2131755692;
    public static final int custom = 2131755168;
    public static final int customPanel = 2131755167;
    public static final int datePicker = 2131755262;
    public static final int day = 2131755265;
    public static final int day_names = 2131755199;
    public static final int decrement = 2131755019;
    public static final int delete_cert = 2131755679;
    public static final int dialog = 2131755076;
    public static final int dialog_attachment_progress = 2131755020;
    public static final int dialog_confirm_delete = 2131755021;
    public static final int dialog_confirm_spam = 2131755022;
    public static final int divider = 2131755673;
    public static final int disableHome = 2131755069;
    public static final int dontHaveCode = 2131755393;
    public static final int dropdown = 2131755077;
    public static final int edit = 2131755023;
    public static final int editText1 = 2131755289;
    public static final int editText2 = 2131755290;
    public static final int edit_query = 2131755109;
    public static final int edittext_container = 2131755406;
    public static final int empty = 2131755416;
    public static final int end = 2131755051;
    public static final int enter_password_label = 2131755367;
    public static final int expanded_menu = 2131755287;
    public static final int export_certificate = 2131755690;
    public static final int fbView = 2131755303;
    public static final int file_name = 2131755292;
    public static final int file_name_layout = 2131755291;
    public static final int fill = 2131755052;
    public static final int fill_horizontal = 2131755053;
    public static final int fill_vertical = 2131755054;
    public static final int headers = 2131755408;
    public static final int help = 2131755681;
    public static final int help_close = 2131755301;
    public static final int help_indicator = 2131755296;
    public static final int help_pager = 2131755295;
    public static final int help_skip = 2131755300;
    public static final int help_subtitle = 2131755298;
    public static final int help_title = 2131755297;
    public static final int homeAsUp = 2131755070;
    public static final int hour = 2131755672;
    public static final int icon = 2131755161;
    /**
     * A field named id holds 2131755331, between internalEmpty (2131755330) and item (2131755332);
     * it is just another int constant, so a reference to R$id.id yields that number and not
     * anything about the class.
     */
    public static final int id = 2131755331;
    public static final int identity_certificate = 2131755241;
    public static final int identity_issuer = 2131755243;
    public static final int identity_name = 2131755242;
    public static final int import_contacts_certificates = 2131755240;
    public static final int import_contacts_message = 2131755239;
    public static final int increment = 2131755024;
    public static final int internalEmpty = 2131755330;
    public static final int item = 2131755332;
    public static final int left = 2131755055;
    public static final int leftSpacer = 2131755025;
    public static final int left_icon = 2131755293;
    /**
     * The license_ constants lie between 2131755306 and 2131755325, but the same stretch also
     * holds lic_man_scv (2131755316), lii (2131755322) and linearLayout3 (2131755308). The
     * prolongation_ fields continue just above it at 2131755326 and 2131755327.
     */
    public static final int lic_man_scv = 2131755316;
    public static final int license_activate_frame = 2131755307;
    public static final int license_management_checkbox = 2131755324;
    public static final int license_management_content = 2131755317;
    public static final int license_management_device_id = 2131755321;
    public static final int license_management_prolong_wrapper = 2131755323;
    public static final int license_management_tile_activate = 2131755319;
    public static final int license_management_tile_deactivate = 2131755318;
    public static final int license_management_tile_deactivate_remotely = 2131755320;
    public static final int license_manager_fragment = 2131755325;
    public static final int license_notification_cancel = 2131755314;
    public static final int license_notification_goto_management = 2131755315;
    public static final int license_notification_text = 2131755313;
    public static final int license_prolongation_cancel = 2131755309;
    public static final int license_prolongation_notification_dialog = 2131755306;
    public static final int license_prolongation_positive = 2131755310;
    public static final int lii = 2131755322;
    public static final int linearLayout1 = 2131755126;
    public static final int linearLayout2 = 2131755368;
    public static final int linearLayout3 = 2131755308;
    public static final int list = 2131755173;
    public static final int listContainer = 2131755329;
    public static final int listMode = 2131755066;
    public static final int list_footer = 2131755409;
    public static final int lockscreenPin1 = 2131755339;
    public static final int lockscreenPin2 = 2131755340;
    /**
     * mdContent (2131755027) and md__content (2131755029) differ only by the double underscore in
     * their names and are separate values, as are mdMenu (2131755028) and md__menu (2131755031);
     * choosing the wrong spelling compiles but looks up a different id.
     */
    public static final int mdActiveViewPosition = 2131755026;
    public static final int mdContent = 2131755027;
    public static final int mdMenu = 2131755028;
    public static final int md__content = 2131755029;
    public static final int md__drawer = 2131755030;
    public static final int md__menu = 2131755031;
    public static final int md__translationX = 2131755032;
    public static final int md__translationY = 2131755033;
    public static final int message = 2131755166;
    public static final int middle = 2131755061;
    public static final int minute = 2131755674;
    public static final int month = 2131755264;
    public static final int month_name = 2131755198;
    public static final int music = 2131755080;
    public static final int negativeButton = 2131755435;
    public static final int neutralButton = 2131755312;
    public static final int next = 2131755219;
    public static final int next_button = 2131755415;
    public static final int none = 2131755062;
    public static final int normal = 2131755067;
    public static final int notification = 2131755064;
    public static final int numberpicker_input = 2131755365;
    public static final int ok_button = 2131755247;
    public static final int page_content_scroll_view = 2131755299;
    public static final int pagerTag = 2131755034;
    public static final int parentPanel = 2131755157;
    public static final int passwordLabel = 2131755369;
    public static final int password_back_button = 2131755373;
    public static final int password_cancel_button = 2131755372;
    public static final int password_ok_button = 2131755374;
    public static final int password_text = 2131755370;
    public static final int password_usage_description = 2131755371;
    public static final int pickers = 2131755263;
    /**
     * Two spellings of PIN-related ids exist side by side, camelCase such as pinOk (2131755384)
     * and snake_case such as pin_ok_button (2131755403). Because they are distinct values, a
     * handler that matches one will not match the other.
     */
    public static final int pinAccessFragmentContainer = 2131755379;
    public static final int pinCancel = 2131755383;
    public static final int pinChangerContainer = 2131755336;
    public static final int pinEditText = 2131755382;
    public static final int pinLabel = 2131755394;
    public static final int pinOk = 2131755384;
    public static final int pin_cancel_button = 2131755402;
    public static final int pin_fields_content_wrapper = 2131755399;
    public static final int pin_management_remember_spinner = 2131755401;
    public static final int pin_management_remember_wrapper = 2131755400;
    public static final int pin_ok_button = 2131755403;
    public static final int pin_opearation_reason = 2131755397;
    public static final int pin_text = 2131755395;
    public static final int pin_usage_description = 2131755398;
    public static final int positiveButton = 2131755434;
    public static final int prefs = 2131755411;
    public static final int prefs_frame = 2131755410;
    public static final int progress = 2131755035;
    public static final int progressBar1 = 2131755201;
    /**
     * progressContainer, listContainer and internalEmpty hold 2131755328, 2131755329 and
     * 2131755330. That run continues with id and item, yet the five fields are declared far apart,
     * so reordering lines here never changes which number a name has.
     */
    public static final int progressContainer = 2131755328;
    public static final int progress_dialog_layout_root = 2131755036;
    public static final int progress_dialog_layout_text = 2131755037;
    public static final int progress_dialog_layout_wheel = 2131755038;
    public static final int progress_dialog_request = 2131755039;
    public static final int progress_number = 2131755175;
    public static final int progress_percent = 2131755174;
    public static final int prolongation_code = 2131755327;
    public static final int prolongation_dialog_progress = 2131755311;
    public static final int prolongation_how_to_prolong = 2131755326;
    public static final int radio = 2131755335;
    /**
     * Every field is a constant expression, so these values can serve directly as case labels in a
     * switch over an int id. The labels of one switch must all differ, and a switch that used two
     * fields holding the same number would not compile.
     */
    public static final int refresh = 2131755698;
    public static final int remote_deactivation_code = 2131755418;
    public static final int renew_certificate = 2131755688;
    public static final int resetDetails = 2131755388;
    public static final int resetEditText = 2131755392;
    public static final int resetLockscreenView = 2131755381;
    public static final int resetPassContainter = 2131755391;
    public static final int resetSummary = 2131755389;
    public static final int retry = 2131755338;
    public static final int revoke_certificate = 2131755687;
    public static final int right = 2131755056;
    public static final int rightSpacer = 2131755040;
    public static final int ring = 2131755081;
    public static final int ringtone = 2131755065;
    public static final int sb_ca_prefs_list_item_alias = 2131755428;
    public static final int sb_ca_prefs_list_item_checkbox = 2131755429;
    public static final int sb_disabled_certstore_info_button_panel = 2131755426;
    public static final int sb_disabled_certstore_info_label = 2131755425;
    public static final int sb_disabled_certstore_info_panel = 2131755424;
    public static final int sb_disabled_certstore_info_settings = 2131755427;
    public static final int save_on_sd = 2131755680;
    public static final int scroll = 2131755396;
    public static final int scrollView = 2131755165;
    public static final int scrollView1 = 2131755127;
    public static final int sdcard_card_secure_indicator = 2131755436;
    public static final int secondaryProgress = 2131755041;
    public static final int seekbar = 2131755407;
    public static final int select_dialog_listview = 2131755437;
    public static final int send = 2131755386;
    public static final int sendResetEmailContainer = 2131755387;
    public static final int share_certificate = 2131755691;
    public static final int shortcut = 2131755334;
    /**
     * showCustom, showHome, showTitle and useLogo hold 2131755071 to 2131755074, and homeAsUp
     * (2131755070) and disableHome (2131755069) directly precede them, giving one unbroken run of
     * six numbers whose names are spread across the file.
     */
    public static final int showCustom = 2131755071;
    public static final int showHome = 2131755072;
    public static final int showTitle = 2131755073;
    public static final int show_certificate = 2131755683;
    public static final int skip_button = 2131755414;
    public static final int slot_initialization_button_back = 2131755454;
    public static final int slot_initialization_controlButtons = 2131755452;
    /**
     * The slot_manager_ constants cover 2131755438 through 2131755446 in declaration order
     * unrelated to value: slot_manager_slot_name, the lowest, is declared last, and
     * slot_manager_cert_cn (2131755442) comes before slot_manager_cert_expiration (2131755443).
     */
    public static final int slot_manager_cert_cn = 2131755442;
    public static final int slot_manager_cert_expiration = 2131755443;
    public static final int slot_manager_cert_image = 2131755440;
    public static final int slot_manager_cert_in_repo = 2131755444;
    public static final int slot_manager_pinpuk_image = 2131755445;
    public static final int slot_manager_slot_email = 2131755441;
    public static final int slot_manager_slot_key_ico = 2131755446;
    public static final int slot_manager_slot_key_length = 2131755439;
    public static final int slot_manager_slot_name = 2131755438;
    public static final int smime_cert_email = 2131755363;
    public static final int smime_cert_ico = 2131755361;
    public static final int smime_cert_name = 2131755362;
    public static final int smime_issuer = 2131755364;
    public static final int software_keystore_backup_options_wrapper = 2131755448;
    public static final int software_keystore_backup_sdcard_warning_wrapper = 2131755449;
    public static final int software_keystore_restore_password_wrapper = 2131755455;
    public static final int sp_cert_details_screen_3_dots = 2131755501;
    public static final int sp_cert_manager_item_invitation = 2131755430;
    public static final int sp_cert_manager_item_invitation_accept = 2131755431;
    public static final int sp_cert_manager_item_invitation_cancel = 2131755433;
    public static final int sp_cert_manager_item_invitation_separator = 2131755432;
    public static final int sp_credentials_enter_keystore_passwd_top_label = 2131755366;
    public static final int start = 2131755057;
    public static final int submit_certificate = 2131755689;
    public static final int summary = 2131755404;
    public static final int switchWidget = 2131755417;
    public static final int switch_sd = 2131755682;
    public static final int system = 2131755082;
    public static final int tabMode = 2131755068;
    public static final int tableRow1 = 2131755469;
    public static final int tableRow2 = 2131755496;
    public static final int tag_data = 2131755042;
    public static final int tag_view = 2131755043;
    public static final int textView1 = 2131755128;
    public static final int textView2 = 2131755130;
    public static final int textView3 = 2131755288;
    public static final int textView4 = 2131755450;
    public static final int themeImage = 2131755668;
    public static final int themeName = 2131755669;
    public static final int themesGrid = 2131755670;
    /**
     * tile_horizontal_title is the lowest of the three tile values at 2131755576, followed by
     * tile_horizontal_button (2131755577) and tile_horizontal_description (2131755578), although
     * the button is declared first.
     */
    public static final int tile_horizontal_button = 2131755577;
    public static final int tile_horizontal_description = 2131755578;
    public static final int tile_horizontal_title = 2131755576;
    public static final int timePicker = 2131755671;
    public static final int title = 2131755185;
    public static final int titleDivider = 2131755163;
    public static final int titleDividerTop = 2131755159;
    public static final int title_container = 2131755176;
    public static final int title_custom_wrapper = 2131755271;
    public static final int title_icon = 2131755269;
    public static final int title_switcher = 2131755268;
    public static final int title_template = 2131755160;
    public static final int title_text = 2131755270;
    public static final int tooShortWarning = 2131755337;
    public static final int top = 2131755058;
    public static final int topPanel = 2131755158;
    public static final int triangle = 2131755078;
    public static final int twitterView = 2131755304;
    public static final int typeface = 2131755044;
    public static final int underline = 2131755079;
    /**
     * The two undo_row_ fields are adjacent, 2131755359 for undo_row_texttv and 2131755360 for
     * undo_row_undobutton; the same rule holds as elsewhere, so neither should be derived from the
     * other.
     */
    public static final int undo_row_texttv = 2131755359;
    public static final int undo_row_undobutton = 2131755360;
    public static final int unlock_pin = 2131755685;
    public static final int unlock_puk = 2131755686;
    public static final int useLogo = 2131755074;
    public static final int viewPager = 2131755423;
    public static final int viewSwitcher1 = 2131755200;
    public static final int voice = 2131755083;
    public static final int warningTextView = 2131755380;
    public static final int widget_frame = 2131755405;
    /**
     * This wrap_content is the int 2131755075 and is not the layout size
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Using it as a width or height would ask
     * for a huge pixel size instead of wrapping.
     */
    public static final int wrap_content = 2131755075;
    public static final int year = 2131755266;
    /**
     * The last field declared is not the largest value: yt_fragment is 2131755302, while refresh
     * at 2131755698 is the highest, so appending a field at the end says nothing about the number
     * it should receive.
     */
    public static final int yt_fragment = 2131755302;
}
