package pl.meldetro.securephone;

/**
 * Each field is an Android resource ID for one string. Callers pass it to Resources.getString or
 * Context.getString, which look up the text in the packaged resource table for the current locale
 * and configuration.
 */
public final class R$string {
    /**
     * A public static final int set from a literal is a compile-time constant, and javac copies
     * the number into every class that reads it. If a value here changes, every class that reads
     * it must be recompiled, or it keeps the old ID.
     */
    public static final int about_action = 2131296256;
    public static final int about_device_id = 2131296257;
    public static final int about_refresh_action = 2131296258;
    /**
     * about_version is entry 3 (2131296259). The next field, abs__action_bar_home_description,
     * jumps to entry 1124, which shows that the numbering is independent of the listing order.
     */
    public static final int about_version = 2131296259;
    /**
     * The abs__ names fall in the highest block of IDs, which starts at 2131297380 (entry 1124 =
     * 0x464) and reaches 2131297509 (entry 1253). Fields from this block are spread throughout the
     * alphabetical list below.
     */
    public static final int abs__action_bar_home_description = 2131297380;
    public static final int abs__action_bar_up_description = 2131297381;
    public static final int abs__action_menu_overflow_description = 2131297382;
    public static final int abs__action_mode_done = 2131297383;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131297384;
    public static final int abs__activity_chooser_view_see_all = 2131297385;
    public static final int abs__activitychooserview_choose_application = 2131297386;
    public static final int abs__searchview_description_clear = 2131297387;
    public static final int abs__searchview_description_query = 2131297388;
    public static final int abs__searchview_description_search = 2131297389;
    public static final int abs__searchview_description_submit = 2131297390;
    public static final int abs__searchview_description_voice = 2131297391;
    /**
     * abs__share_action_provider_share_with (2131297392, entry 1136) and
     * abs__shareactionprovider_share_with on the next line (2131297393, entry 1137) are separate
     * entries with separate IDs. They can hold different text, so pick one by its exact name.
     */
    public static final int abs__share_action_provider_share_with = 2131297392;
    public static final int abs__shareactionprovider_share_with = 2131297393;
    public static final int abs__shareactionprovider_share_with_application = 2131297394;
    /**
     * account_setup_exchange_certificate_message opens another block of IDs at 2131297276 (entry
     * 1020 = 0x3FC), directly after yes at entry 1019. Fields from this block are also spread
     * through the list.
     */
    public static final int account_setup_exchange_certificate_message = 2131297276;
    public static final int account_setup_exchange_certificate_title = 2131297277;
    public static final int account_setup_outgoing_password_label = 2131297278;
    public static final int account_verify_action = 2131296260;
    public static final int action_cancel = 2131296261;
    public static final int action_next = 2131296262;
    public static final int action_prev = 2131296263;
    public static final int activate_new_license_title = 2131296264;
    public static final int add_cert_action = 2131296265;
    public static final int add_contact_action = 2131297279;
    public static final int add_contact_import_add_button = 2131297280;
    public static final int add_contact_import_done_button = 2131297281;
    public static final int add_contact_invite_done_button = 2131297282;
    public static final int add_identity_done_button = 2131297283;
    /**
     * A name ending in _format or _fmt does not by itself fix the number of arguments. That
     * depends on the placeholders in the resource text, and if the text has more placeholders than
     * the arguments passed to getString(id, args...), formatting throws.
     */
    public static final int add_new_slot_available_slots_format = 2131296266;
    public static final int add_new_slot_generate = 2131296267;
    public static final int add_new_slot_generate_cert_demo_description = 2131296268;
    public static final int add_new_slot_generate_cert_description = 2131296269;
    public static final int add_new_slot_import = 2131296270;
    public static final int add_new_slot_import_own_description = 2131296271;
    public static final int add_new_slot_paid_function = 2131296272;
    public static final int add_new_slot_title = 2131296273;
    public static final int address_bar_go_action = 2131296274;
    public static final int all_rights_reserved = 2131296275;
    public static final int alp_cmd_confirm = 2131296276;
    public static final int alp_cmd_continue = 2131296277;
    public static final int alp_cmd_forgot_pattern = 2131296278;
    public static final int alp_cmd_retry = 2131296279;
    public static final int alp_lockscreen_access_pattern_cell_added = 2131296280;
    public static final int alp_lockscreen_access_pattern_cleared = 2131296281;
    public static final int alp_lockscreen_access_pattern_detected = 2131296282;
    public static final int alp_lockscreen_access_pattern_start = 2131296283;
    public static final int alp_msg_connect_4dots = 2131296284;
    public static final int alp_msg_draw_an_unlock_pattern = 2131296285;
    public static final int alp_msg_draw_pattern_to_unlock = 2131296286;
    public static final int alp_msg_pattern_recorded = 2131296287;
    public static final int alp_msg_redraw_pattern_to_confirm = 2131296288;
    public static final int alp_msg_release_finger_when_done = 2131296289;
    public static final int alp_msg_try_again = 2131296290;
    public static final int alp_msg_your_new_unlock_pattern = 2131296291;
    /**
     * alp_pkey_* entries sit in the high block, entries 1139 to 1145 (2131297395 to 2131297401).
     * If a string's text is used as a key for stored data, that stored data depends on the text,
     * not on this ID. The ID can change between builds, but the text must not.
     */
    public static final int alp_pkey_display_captcha_wired_dots = 2131297395;
    public static final int alp_pkey_display_max_retry = 2131297396;
    public static final int alp_pkey_display_min_wired_dots = 2131297397;
    public static final int alp_pkey_display_stealth_mode = 2131297398;
    public static final int alp_pkey_sys_auto_save_pattern = 2131297399;
    public static final int alp_pkey_sys_encrypter_class = 2131297400;
    public static final int alp_pkey_sys_pattern = 2131297401;
    public static final int apn_manage_button = 2131296292;
    public static final int apn_mappings_accept_button = 2131296293;
    public static final int apn_mappings_add_rule_button = 2131296294;
    public static final int apn_mappings_back_button = 2131296295;
    public static final int apn_mappings_enter_domain = 2131296296;
    public static final int apn_mappings_list_title = 2131296297;
    public static final int apn_mappings_list_title_when_empty = 2131296298;
    public static final int apn_mappings_next_button = 2131296299;
    public static final int apn_select_title = 2131296300;
    public static final int app_authors = 2131296301;
    public static final int app_copyright_fmt = 2131296302;
    public static final int app_name = 2131296303;
    public static final int app_name_secure_adapter = 2131297402;
    public static final int app_name_secure_browser = 2131297403;
    public static final int app_name_secure_exchange = 2131297404;
    public static final int app_name_secure_mail = 2131297405;
    public static final int app_name_secure_phone = 2131297406;
    public static final int app_name_secure_sms = 2131297407;
    public static final int app_name_secure_voice = 2131297408;
    public static final int app_status_activate = 2131296304;
    public static final int app_status_coming_soon = 2131296305;
    public static final int app_status_download = 2131296306;
    public static final int app_status_trial = 2131296307;
    public static final int app_status_valid = 2131296308;
    public static final int application_whatsnew_title = 2131296309;
    public static final int authentication_password = 2131296310;
    /**
     * authentication_password_1 (entry 55) and authentication_password_2 (entry 56) are separate
     * entries next to authentication_password (entry 54). The numeric suffix belongs to the name,
     * so code must pick each one by name, not by adding to an ID.
     */
    public static final int authentication_password_1 = 2131296311;
    public static final int authentication_password_2 = 2131296312;
    public static final int authentication_pin = 2131296313;
    public static final int authentication_pin_1 = 2131296314;
    public static final int authentication_pin_2 = 2131296315;
    public static final int back_action = 2131296316;
    /**
     * back_button_label starts a short block from 2131297244 (entry 988 = 0x3DC) to yes at
     * 2131297275 (entry 1019). This block holds 32 consecutive values for the button, picker,
     * ringtone and loading names that are spread across the file.
     */
    public static final int back_button_label = 2131297244;
    public static final int btn_msc_detect = 2131297409;
    /**
     * The digits in names such as 12_month and 1_month are part of the identifier and carry no
     * numeric meaning for the ID. bundle_license_manager_12_month_license_description is simply
     * entry 61.
     */
    public static final int bundle_license_manager_12_month_license_description = 2131296317;
    public static final int bundle_license_manager_1_month_license_description = 2131296318;
    public static final int bundle_license_manager_ab_app_name = 2131296319;
    public static final int bundle_license_manager_description = 2131296320;
    public static final int bundle_license_manager_lifetime_license_description = 2131296321;
    public static final int cache_duration_1_minute = 2131296322;
    public static final int cache_duration_5_minutes = 2131296323;
    public static final int cache_duration_60_minutes = 2131296324;
    public static final int cache_duration_max = 2131296325;
    public static final int cache_duration_none = 2131296326;
    public static final int cancel_action = 2131296327;
    public static final int candidates_style = 2131297245;
    public static final int capital_off = 2131297246;
    public static final int capital_on = 2131297247;
    public static final int card_slot_name = 2131296328;
    public static final int category_apps = 2131296329;
    public static final int category_manage = 2131296330;
    public static final int category_services = 2131296331;
    public static final int category_social = 2131296332;
    /**
     * cert_3rd_import_* is a different set of entries from cert_import_* further down (e.g.
     * cert_import_cert_already_present, entry 145). The same wording in two names does not make
     * the entries interchangeable.
     */
    public static final int cert_3rd_import_cert_already_present_as_other = 2131296333;
    public static final int cert_3rd_import_cert_already_present_as_own = 2131296334;
    public static final int cert_3rd_import_cert_already_present_as_root = 2131296335;
    public static final int cert_3rd_import_cert_already_present_other = 2131296336;
    public static final int cert_3rd_import_cert_already_present_root = 2131296337;
    public static final int cert_3rd_import_failed = 2131296338;
    public static final int cert_3rd_import_failed_message = 2131296339;
    /**
     * This name and the other *_sucess and *_sucessfully_* names must be written exactly as
     * spelled here. The field name has to match the resource name character for character, so the
     * two can only be renamed together.
     */
    public static final int cert_3rd_import_sucess = 2131296340;
    public static final int cert_3rd_import_sucessfully_decoded = 2131296341;
    public static final int cert_3rd_import_sucessfully_decoded_and_fits_others_store = 2131296342;
    public static final int cert_3rd_import_sucessfully_decoded_and_fits_own_store = 2131296343;
    public static final int cert_3rd_import_sucessfully_decoded_and_fits_root_store = 2131296344;
    public static final int cert_add_action = 2131296345;
    /**
     * cert_chain_improper (2131296346, entry 90) and cert_chain_improper_2 (2131296347, entry 91)
     * are separate entries. The same base-then-_2 pairing repeats down to
     * cert_chain_weak_digest_2, with each _2 one above its base.
     */
    public static final int cert_chain_improper = 2131296346;
    public static final int cert_chain_improper_2 = 2131296347;
    public static final int cert_chain_incomplete = 2131296348;
    public static final int cert_chain_invalid = 2131296349;
    public static final int cert_chain_invalid2 = 2131296350;
    public static final int cert_chain_revoked = 2131296351;
    public static final int cert_chain_revoked_2 = 2131296352;
    public static final int cert_chain_stale = 2131296353;
    public static final int cert_chain_stale_2 = 2131296354;
    public static final int cert_chain_unknown = 2131296355;
    public static final int cert_chain_unknown_2 = 2131296356;
    public static final int cert_chain_unsupported = 2131296357;
    public static final int cert_chain_unsupported_2 = 2131296358;
    public static final int cert_chain_untrusted = 2131296359;
    public static final int cert_chain_untrusted_2 = 2131296360;
    public static final int cert_chain_unverified = 2131296361;
    public static final int cert_chain_unverified_2 = 2131296362;
    public static final int cert_chain_weak = 2131296363;
    public static final int cert_chain_weak_2 = 2131296364;
    public static final int cert_chain_weak_digest = 2131296365;
    public static final int cert_chain_weak_digest_2 = 2131296366;
    public static final int cert_details_import = 2131296367;
    public static final int cert_details_import_task_title = 2131296368;
    public static final int cert_details_key_pair = 2131296369;
    /**
     * cert_details_key_usage sits at entry 1154 in the high block, while the cert_details_* names
     * around it are in the low block. Its ID cannot be inferred from its alphabetical neighbours.
     */
    public static final int cert_details_key_usage = 2131297410;
    public static final int cert_details_loading_certificate_title = 2131296370;
    public static final int cert_details_save_on_sd = 2131296371;
    public static final int cert_details_save_on_sd_successful = 2131296372;
    public static final int cert_details_save_on_sd_unmounted = 2131296373;
    public static final int cert_details_screen_cert_status_expired = 2131296374;
    public static final int cert_details_screen_cert_status_label = 2131296375;
    public static final int cert_details_screen_cert_status_ok = 2131296376;
    public static final int cert_details_screen_cert_status_revoked = 2131296377;
    public static final int cert_details_screen_cert_status_unknown = 2131296378;
    public static final int cert_details_screen_cert_status_validating = 2131296379;
    public static final int cert_details_screen_cert_status_warning = 2131296380;
    public static final int cert_details_screen_common_name_label = 2131296381;
    public static final int cert_details_screen_email_label = 2131296382;
    public static final int cert_details_screen_fingerprint_md5_label = 2131296383;
    public static final int cert_details_screen_fingerprint_sha1_label = 2131296384;
    public static final int cert_details_screen_fingerprints_label = 2131296385;
    public static final int cert_details_screen_issued_by_label = 2131296386;
    public static final int cert_details_screen_issued_expires_label = 2131296387;
    public static final int cert_details_screen_issued_to_label = 2131296388;
    public static final int cert_details_screen_organization_label = 2131296389;
    public static final int cert_details_screen_organizational_unit_label = 2131296390;
    public static final int cert_details_screen_progress_dialog_title = 2131296391;
    public static final int cert_details_screen_public_key_alg_label = 2131296392;
    /**
     * cert_details_screen_public_key_usage_* (entries 1155 to 1163) and cert_usage_* (entries 193
     * to 201) are two distinct sets of strings. Replacing one set with the other in a caller
     * changes which text is shown.
     */
    public static final int cert_details_screen_public_key_usage_crl_sign = 2131297411;
    public static final int cert_details_screen_public_key_usage_data_encipherment = 2131297412;
    public static final int cert_details_screen_public_key_usage_decipher_only = 2131297413;
    public static final int cert_details_screen_public_key_usage_digital_signature = 2131297414;
    public static final int cert_details_screen_public_key_usage_encipher_only = 2131297415;
    public static final int cert_details_screen_public_key_usage_key_agreement = 2131297416;
    public static final int cert_details_screen_public_key_usage_key_cert_sign = 2131297417;
    public static final int cert_details_screen_public_key_usage_key_encipherment = 2131297418;
    public static final int cert_details_screen_public_key_usage_label = 2131297284;
    /**
     * This field ends in _non_repudation, while the matching cert_usage_ field ends in
     * _non_repudiation. The spellings differ, so each must be written exactly as shown.
     */
    public static final int cert_details_screen_public_key_usage_non_repudation = 2131297419;
    public static final int cert_details_screen_serial_number_label = 2131296393;
    public static final int cert_details_screen_signature_alg_label = 2131296394;
    public static final int cert_details_screen_validity_label = 2131296395;
    public static final int cert_details_screen_version_label = 2131296396;
    /**
     * cert_details_screen_view_issuer (entry 141) and cert_details_view_issuer on the next line
     * (entry 142) are distinct entries with consecutive IDs. They are not aliases for each other.
     */
    public static final int cert_details_screen_view_issuer = 2131296397;
    public static final int cert_details_view_issuer = 2131296398;
    public static final int cert_expiration_date = 2131296399;
    public static final int cert_import_action = 2131296400;
    public static final int cert_import_cert_already_present = 2131296401;
    public static final int cert_import_failed_to_decode = 2131296402;
    public static final int cert_import_not_allowed = 2131296403;
    public static final int cert_import_not_allowed_own = 2131296404;
    public static final int cert_import_not_allowed_root = 2131296405;
    public static final int cert_import_sucessfully_decoded = 2131296406;
    public static final int cert_import_top_label = 2131296407;
    public static final int cert_issuear = 2131296408;
    public static final int cert_key_usage = 2131296409;
    public static final int cert_manager_certificate_title = 2131296410;
    public static final int cert_md5_thumbprint = 2131296411;
    public static final int cert_not_trusted = 2131296412;
    public static final int cert_providers_choose_provider_text = 2131296413;
    public static final int cert_providers_fetching_title = 2131296414;
    public static final int cert_providers_key_length_text = 2131296415;
    public static final int cert_providers_pricing_info_text = 2131296416;
    public static final int cert_providers_provider_description_text = 2131296417;
    public static final int cert_providers_provider_name_text = 2131296418;
    public static final int cert_public_key_type = 2131296419;
    public static final int cert_request_action = 2131296420;
    public static final int cert_request_reply_message_content = 2131296421;
    /**
     * The _v1 and _v2 suffixes name separate entries (entries 166 to 169 for prompt and question).
     * Nothing in this class selects between them.
     */
    public static final int cert_selector_dialog_prompt_v1 = 2131296422;
    public static final int cert_selector_dialog_prompt_v2 = 2131296423;
    public static final int cert_selector_dialog_question_v1 = 2131296424;
    public static final int cert_selector_dialog_question_v2 = 2131296425;
    public static final int cert_selector_dialog_title = 2131296426;
    public static final int cert_serial_number = 2131296427;
    public static final int cert_sha1_thumbprint = 2131296428;
    public static final int cert_share_message_subject = 2131296429;
    public static final int cert_signature_alg = 2131296430;
    public static final int cert_status_certificate_authority = 2131296431;
    public static final int cert_status_improper_certificate_chain = 2131296432;
    public static final int cert_status_incomplete_certificate_chain = 2131296433;
    public static final int cert_status_invalid_certificate_present = 2131296434;
    public static final int cert_status_revoked_certificate_status = 2131296435;
    public static final int cert_status_root_cert = 2131296436;
    public static final int cert_status_stale_certificate_status = 2131296437;
    public static final int cert_status_unknown_certificate_status_present = 2131296438;
    public static final int cert_status_unsupported_certificate_chain = 2131296439;
    public static final int cert_status_untrusted_certificate_chain = 2131296440;
    public static final int cert_status_unverified_certificate_chain = 2131296441;
    public static final int cert_status_weak_certificate_chain = 2131296442;
    public static final int cert_status_weak_certificate_digest = 2131296443;
    public static final int cert_subject = 2131296444;
    public static final int cert_trust_status_label = 2131296445;
    public static final int cert_trusted = 2131296446;
    public static final int cert_trusted_with_warnings = 2131296447;
    public static final int cert_type = 2131296448;
    public static final int cert_usage_crl_sign = 2131296449;
    public static final int cert_usage_data_encipherment = 2131296450;
    public static final int cert_usage_decipher_only = 2131296451;
    public static final int cert_usage_digital_signature = 2131296452;
    public static final int cert_usage_encipher_only = 2131296453;
    public static final int cert_usage_key_agreement = 2131296454;
    public static final int cert_usage_key_cert_sign = 2131296455;
    public static final int cert_usage_key_encipherment = 2131296456;
    public static final int cert_usage_non_repudiation = 2131296457;
    public static final int cert_view_ca = 2131296458;
    public static final int cert_view_self = 2131296459;
    public static final int cert_wizard_failed_to_start_purchase = 2131296460;
    public static final int cert_wizard_keyslot_import = 2131296461;
    public static final int cert_wizard_password = 2131296462;
    public static final int cert_wizard_password_retype = 2131296463;
    public static final int cert_wizard_pin = 2131296464;
    public static final int cert_wizard_pin_retype = 2131296465;
    public static final int cert_wizard_puk = 2131296466;
    public static final int cert_wizard_puk_retype = 2131296467;
    public static final int certificate_download_failed = 2131296468;
    public static final int certificate_download_notpresent = 2131296469;
    public static final int certificate_download_successful = 2131296470;
    public static final int certificate_export_dialog_export_message = 2131296471;
    public static final int certificate_export_dialog_title = 2131296472;
    public static final int certificate_export_password_differ = 2131296473;
    public static final int certificate_export_password_too_long = 2131296474;
    public static final int certificate_export_password_too_short = 2131296475;
    public static final int certificate_export_sdcard_not_writable = 2131296476;
    public static final int certificate_export_successful = 2131296477;
    public static final int certificate_export_unsuccessful = 2131296478;
    public static final int certificate_import_failure = 2131296479;
    public static final int certificate_import_successful = 2131296480;
    public static final int certificate_label = 2131296481;
    public static final int certificate_management_choose_email_address = 2131296482;
    public static final int certificate_manager_add_cert_action = 2131296483;
    public static final int certificate_manager_add_contact_already_present = 2131296484;
    /**
     * The identifier contains "quetsion" and must be written exactly so;
     * certificate_manager_add_contact_dialog_question does not exist.
     */
    public static final int certificate_manager_add_contact_dialog_invite_quetsion = 2131296485;
    public static final int certificate_manager_add_contact_dialog_prompt = 2131296486;
    public static final int certificate_manager_add_contact_dialog_title = 2131296487;
    public static final int certificate_manager_add_contact_error_invalid_email_address = 2131296488;
    public static final int certificate_manager_add_contact_error_no_certificate_available = 2131296489;
    public static final int certificate_manager_add_contact_sucessfully_added = 2131296490;
    public static final int certificate_manager_certificate = 2131296491;
    public static final int certificate_manager_install_cert_action = 2131296492;
    public static final int certificate_manager_no_license = 2131296493;
    public static final int certificate_manager_retry_action = 2131296494;
    public static final int certificate_manager_secure_element = 2131296495;
    public static final int certificate_manager_secure_element_disabled = 2131296496;
    public static final int certificate_manager_secure_element_enabled = 2131296497;
    public static final int certificate_preexport_dialog_export_message = 2131296498;
    public static final int certificate_preexport_dialog_message = 2131296499;
    public static final int certificate_preexport_dialog_title = 2131296500;
    public static final int certificate_renew_description = 2131296501;
    public static final int certificate_renew_providers_screen_details = 2131296502;
    public static final int certificate_renew_requesting = 2131296503;
    public static final int certificate_renew_requesting_description = 2131296504;
    public static final int certificate_renew_requesting_details_3_csr_creation = 2131296505;
    public static final int certificate_renew_requesting_result = 2131296506;
    public static final int certificate_renew_title = 2131296507;
    public static final int certificate_renew_user_data_description = 2131296508;
    public static final int certificate_retry_dialog_progress_message = 2131296509;
    public static final int certificate_retry_dialog_progress_title = 2131296510;
    public static final int certificate_retry_failed = 2131296511;
    public static final int certificate_retry_succeeded = 2131296512;
    public static final int certificate_revoke_already_revoked = 2131296513;
    public static final int certificate_revoke_checking = 2131296514;
    public static final int certificate_revoke_dialog_failed = 2131296515;
    public static final int certificate_revoke_dialog_message = 2131296516;
    public static final int certificate_revoke_dialog_progress_message = 2131296517;
    public static final int certificate_revoke_dialog_progress_title = 2131296518;
    public static final int certificate_revoke_dialog_successful = 2131296519;
    public static final int certificate_revoke_dialog_title = 2131296520;
    public static final int certificate_share_failed = 2131296521;
    public static final int certificate_share_via = 2131296522;
    public static final int certificate_submit_dialog_fail = 2131296523;
    public static final int certificate_submit_dialog_failed = 2131296524;
    public static final int certificate_submit_dialog_message = 2131296525;
    public static final int certificate_submit_dialog_progress_message = 2131296526;
    public static final int certificate_submit_dialog_progress_title = 2131296527;
    public static final int certificate_submit_dialog_success = 2131296528;
    public static final int certificate_submit_dialog_successful = 2131296529;
    public static final int certificate_submit_dialog_title = 2131296530;
    public static final int certificate_submit_dialog_verify_email = 2131296531;
    public static final int certificate_submit_dialog_verify_email_title = 2131296532;
    /**
     * This entry is in the middle block (entry 1029), away from the other certificate_* names in
     * the low block.
     */
    public static final int certificate_was_not_generated_in_mysecurephone = 2131297285;
    public static final int chain_vfy_cert_invalid = 2131296533;
    public static final int chain_vfy_cert_missing_sender_addr = 2131296534;
    public static final int chain_vfy_cert_ok = 2131296535;
    public static final int chain_vfy_cert_sender_addr_not_match = 2131296536;
    public static final int chain_vfy_cert_signer_cert_nf = 2131296537;
    public static final int chain_vfy_cert_warn = 2131296538;
    public static final int change_password_action = 2131296539;
    public static final int change_pin_action = 2131296540;
    public static final int check_mail_action_1 = 2131296541;
    public static final int checking_license_on_server_buy = 2131296542;
    public static final int checking_license_on_server_contact_us = 2131296543;
    public static final int checking_license_on_server_network_error = 2131296544;
    public static final int checking_license_on_server_no_license_dialog_message = 2131296545;
    public static final int checking_license_on_server_no_license_dialog_title = 2131296546;
    public static final int checking_license_on_server_valid_license = 2131296547;
    /**
     * The digits in 12_months and 1_month are part of the name only. For example,
     * client_license_manager_1_month_price is entry 301 and holds whatever text the resource gives
     * it; nothing here is a numeric price.
     */
    public static final int client_license_manager_12_months_license_description_format = 2131296548;
    public static final int client_license_manager_12_months_license_title = 2131296549;
    public static final int client_license_manager_12_months_price = 2131296550;
    public static final int client_license_manager_1_month_license_description_adapter = 2131296551;
    public static final int client_license_manager_1_month_license_description_browser = 2131296552;
    public static final int client_license_manager_1_month_license_description_mail = 2131296553;
    public static final int client_license_manager_1_month_license_description_sms = 2131296554;
    public static final int client_license_manager_1_month_license_description_voice = 2131296555;
    public static final int client_license_manager_1_month_license_title = 2131296556;
    public static final int client_license_manager_1_month_price = 2131296557;
    public static final int client_license_manager_buy = 2131296558;
    public static final int client_license_manager_deactivate = 2131296559;
    public static final int client_license_manager_deactivate_description_format = 2131296560;
    public static final int client_license_manager_deactivate_title = 2131296561;
    public static final int client_license_manager_launch_app = 2131296562;
    public static final int client_license_manager_lifetime_description = 2131296563;
    public static final int client_license_manager_lifetime_license_description_format = 2131296564;
    public static final int client_license_manager_lifetime_license_title = 2131296565;
    public static final int client_license_manager_lifetime_title = 2131296566;
    public static final int client_license_manager_lvl = 2131296567;
    public static final int client_license_manager_lvl_description_format = 2131296568;
    public static final int client_license_manager_lvl_title = 2131296569;
    public static final int client_license_manager_manage_coupons = 2131296570;
    public static final int client_license_manager_manage_coupons_description_format = 2131296571;
    public static final int client_license_manager_manage_coupons_title = 2131296572;
    public static final int client_license_manager_title_format = 2131296573;
    public static final int client_license_manager_unlock_slots_check = 2131296574;
    public static final int client_license_manager_valid_until_format = 2131296575;
    public static final int client_license_manager_version_format = 2131296576;
    public static final int close_action = 2131296577;
    /**
     * The com_fsck_k9_* and pl_meldetro_* names are long identifiers made only of letters,
     * digits and underscores, and they must be matched exactly. com_fsck_k9_activity_Accounts is
     * entry 1164 (2131297420).
     */
    public static final int com_fsck_k9_activity_Accounts = 2131297420;
    public static final int com_fsck_k9_activity_MessageCompose = 2131297421;
    public static final int com_fsck_k9_activity_MessageView = 2131297422;
    public static final int com_fsck_k9_activity_exchange_contacts_ContactsList = 2131297423;
    public static final int com_fsck_k9_activity_messagelist_MessageListActivity = 2131297424;
    public static final int com_fsck_k9_activity_setup_AccountSetupAccountType = 2131297425;
    public static final int com_fsck_k9_activity_setup_AccountSetupBasics = 2131297426;
    public static final int com_fsck_k9_activity_setup_AccountSetupCheckSettings = 2131297427;
    public static final int com_fsck_k9_activity_setup_AccountSetupComposition = 2131297428;
    public static final int com_fsck_k9_activity_setup_AccountSetupIncoming = 2131297429;
    public static final int com_fsck_k9_activity_setup_AccountSetupNames = 2131297430;
    public static final int com_fsck_k9_activity_setup_AccountSetupOptions = 2131297431;
    public static final int com_fsck_k9_activity_setup_AccountSetupOutgoing = 2131297432;
    public static final int com_fsck_k9_search_AdvancedSearchActivity = 2131297433;
    /**
     * comod_link_click_warning_title (entry 1030) and comodo_link_click_warning (entry 1031) have
     * different prefixes but consecutive IDs. Each must be written with its own prefix.
     */
    public static final int comod_link_click_warning_title = 2131297286;
    public static final int comodo_link_click_revoked = 2131297434;
    public static final int comodo_link_click_revoked_title = 2131297435;
    public static final int comodo_link_click_warning = 2131297287;
    public static final int compose_smime_hide_button = 2131296578;
    public static final int compose_smime_show_button = 2131296579;
    public static final int contact_adding_done = 2131297288;
    public static final int contact_adding_new_contact_certificate_picker_button = 2131297289;
    public static final int contact_adding_new_contact_data_label = 2131297290;
    public static final int contact_adding_new_contact_or = 2131297291;
    public static final int contact_details_action_delete = 2131297436;
    public static final int contact_details_action_favourite = 2131297437;
    public static final int contact_details_dialog_remove_certificate = 2131297438;
    public static final int contact_details_dialog_remove_certificate_message = 2131297439;
    public static final int contact_details_dialog_remove_contact = 2131297440;
    public static final int contact_details_dialog_remove_contact_message = 2131297441;
    public static final int contact_details_install_dialog_discard = 2131297442;
    public static final int contact_details_install_dialog_download = 2131297443;
    public static final int contact_details_install_dialog_message = 2131297444;
    public static final int contact_details_install_dialog_title = 2131297445;
    public static final int contact_details_remove_certificate = 2131297446;
    public static final int contact_details_section_mail_voice = 2131297292;
    public static final int contact_details_section_more = 2131297293;
    public static final int contact_details_section_more_button = 2131297294;
    public static final int contact_details_section_sms = 2131297295;
    public static final int contact_details_set_default = 2131297447;
    public static final int contact_details_show_certificate_details = 2131297448;
    public static final int contact_offline = 2131297296;
    public static final int contact_online = 2131297297;
    public static final int contacts_actionbar_item = 2131296580;
    public static final int contacts_add_failure_dialog_title = 2131297298;
    public static final int contacts_add_import_already_imported_dialog_message = 2131297299;
    public static final int contacts_add_import_already_imported_dialog_title = 2131297300;
    public static final int contacts_add_import_dialog_title = 2131297301;
    public static final int contacts_add_import_existing_dialog_message = 2131297302;
    public static final int contacts_add_import_existing_dialog_no_display_name = 2131297303;
    public static final int contacts_add_import_existing_toast = 2131297304;
    public static final int contacts_add_import_failure_dialog_message = 2131297305;
    public static final int contacts_add_import_header = 2131297306;
    public static final int contacts_add_import_message = 2131297307;
    public static final int contacts_add_import_not_existing_dialog_existing = 2131297308;
    public static final int contacts_add_import_not_existing_dialog_message = 2131297309;
    public static final int contacts_add_import_not_existing_dialog_new = 2131297310;
    public static final int contacts_add_import_success_dialog_button = 2131297311;
    public static final int contacts_add_import_success_dialog_message = 2131297312;
    public static final int contacts_add_import_success_dialog_message_multiple = 2131297313;
    public static final int contacts_add_invite_email_dialog_error = 2131297314;
    public static final int contacts_add_invite_email_dialog_hint = 2131297315;
    public static final int contacts_add_invite_email_dialog_message = 2131297316;
    public static final int contacts_add_invite_email_dialog_title = 2131297317;
    public static final int contacts_add_invite_failure_dialog_message = 2131297318;
    public static final int contacts_add_invite_header = 2131297319;
    public static final int contacts_add_invite_hint = 2131297320;
    public static final int contacts_add_invite_message = 2131297321;
    /**
     * The identifier contains "massage" and must be used as spelled; the matching _title entry is
     * the next field.
     */
    public static final int contacts_add_invite_not_submitted_massage = 2131297322;
    public static final int contacts_add_invite_not_submitted_title = 2131297323;
    public static final int contacts_add_invite_success_dialog_button = 2131297324;
    public static final int contacts_add_invite_success_dialog_message = 2131297325;
    public static final int contacts_add_invite_toast = 2131297326;
    public static final int contacts_add_no_phone_number_hint = 2131297327;
    public static final int contacts_add_no_phone_number_message = 2131297328;
    public static final int contacts_add_no_phone_number_title = 2131297329;
    public static final int contacts_add_success_dialog_title = 2131297330;
    public static final int contacts_empty = 2131297449;
    public static final int contacts_filter_no_matches = 2131297450;
    public static final int contacts_import_dialog_message = 2131297331;
    public static final int contacts_import_dialog_no_cn = 2131297332;
    public static final int contacts_import_dialog_title = 2131297333;
    public static final int contacts_invite_dialog_message = 2131297334;
    public static final int contacts_invite_dialog_title = 2131297335;
    public static final int contacts_list_add_action = 2131296581;
    public static final int contacts_list_disabled_info = 2131296582;
    public static final int contacts_list_invite_as_dialog_title = 2131296583;
    public static final int contacts_list_invite_no_startcom_cert = 2131296584;
    public static final int contacts_list_no_cert_for_action = 2131296585;
    public static final int contacts_list_no_secure_identity = 2131297336;
    public static final int contacts_list_row_invitation = 2131296586;
    public static final int contacts_list_row_invitation_accepted = 2131297337;
    public static final int contacts_list_row_invitation_refused = 2131296587;
    public static final int contacts_list_row_invitation_sent = 2131296588;
    public static final int contacts_list_search_input_empty = 2131296589;
    public static final int contacts_list_search_input_error = 2131296590;
    public static final int contacts_list_search_input_prompt = 2131296591;
    public static final int contacts_list_secure_identity_info = 2131297338;
    public static final int contacts_list_separator_actions = 2131296592;
    public static final int contacts_list_separator_invitations = 2131296593;
    public static final int contacts_list_separator_secure_contacts = 2131296594;
    public static final int contacts_list_separator_system_contacts = 2131296595;
    public static final int contacts_quick_action_option_delete = 2131296596;
    public static final int contacts_quick_action_option_edit = 2131296597;
    public static final int contacts_quick_action_option_show_certificate = 2131297451;
    public static final int contacts_remote_picker_search_hint = 2131297339;
    public static final int contacts_remote_picker_search_no_phone = 2131297340;
    public static final int contacts_system_app_summary = 2131296598;
    public static final int content_description_csr_icon_keypair_generating = 2131297452;
    public static final int content_description_csr_icon_sending = 2131297453;
    public static final int content_description_fingerprint_md5 = 2131297454;
    public static final int content_description_fingerprint_sha1 = 2131297455;
    public static final int content_description_issued_by_common_name = 2131297456;
    public static final int content_description_issued_to_common_name = 2131297457;
    public static final int content_description_password = 2131297458;
    public static final int content_description_password_retype = 2131297459;
    /**
     * "continue" is a reserved word in Java and cannot be a field name, so this entry carries a
     * trailing underscore. It is entry 1085 (2131297341).
     */
    public static final int continue_ = 2131297341;
    public static final int create_email_action = 2131296599;
    public static final int csr_certificate_provider = 2131296600;
    public static final int csr_final_screen_top_label = 2131296601;
    public static final int csr_providers_fetching_failed = 2131296602;
    public static final int csr_providers_info_text = 2131296603;
    public static final int csr_providers_top_label = 2131296604;
    public static final int csr_requesting = 2131296605;
    public static final int csr_sending_button_resend_request = 2131296606;
    public static final int csr_sending_button_send_request = 2131296607;
    public static final int csr_sending_details_2_keypair_generation = 2131296608;
    public static final int csr_sending_details_3_csr_creation = 2131296609;
    public static final int csr_sending_details_before_submit = 2131296610;
    public static final int csr_sending_results_screen_label = 2131296611;
    public static final int csr_slot_info_text = 2131296612;
    public static final int csr_slot_info_text_import = 2131296613;
    public static final int csr_title = 2131296614;
    public static final int csr_user_form_email_field_hint = 2131296615;
    public static final int csr_user_form_email_text = 2131296616;
    public static final int csr_user_form_name_field_hint = 2131296617;
    public static final int csr_user_form_name_text = 2131296618;
    public static final int csr_user_form_surname_field_hint = 2131296619;
    public static final int csr_user_form_surname_text = 2131296620;
    public static final int csr_user_form_wrong_email = 2131296621;
    public static final int csr_user_form_wrong_values = 2131296622;
    public static final int csr_userdata = 2131296623;
    public static final int csr_userdata_info_text = 2131296624;
    public static final int csr_users_form_top_label = 2131296625;
    public static final int csr_wizard_language = 2131296626;
    public static final int csr_wizard_request_sending_in_progress = 2131296627;
    public static final int csr_wizard_status_generating_keys = 2131296628;
    public static final int csr_wizard_status_keys_already_generated = 2131296629;
    public static final int csr_wizard_status_keys_generating_failed = 2131296630;
    public static final int csr_wizard_status_keys_successfully_generated = 2131296631;
    public static final int csr_wizard_status_sending_failed = 2131296632;
    public static final int csr_wizard_status_sending_request = 2131296633;
    public static final int csr_wizard_status_sending_request_failed = 2131296634;
    public static final int csr_wizard_status_sending_request_ok = 2131296635;
    public static final int csr_wizard_status_sending_success = 2131296636;
    public static final int csr_wizard_status_unknown_failure_reason = 2131296637;
    public static final int date_picker_decrement_day_button = 2131297248;
    public static final int date_picker_decrement_month_button = 2131297249;
    public static final int date_picker_decrement_year_button = 2131297250;
    public static final int date_picker_dialog_title = 2131297251;
    public static final int date_picker_increment_day_button = 2131297252;
    public static final int date_picker_increment_month_button = 2131297253;
    public static final int date_picker_increment_year_button = 2131297254;
    public static final int date_time_done = 2131297255;
    public static final int date_time_set = 2131297256;
    public static final int deactivate_new_license_title = 2131296638;
    public static final int default_string = 2131296639;
    public static final int delete_action = 2131296640;
    public static final int description_view_contact_detail = 2131297460;
    public static final int details_action = 2131296641;
    public static final int email_verification_details_text = 2131296642;
    public static final int email_verification_details_text_already_verified = 2131296643;
    public static final int email_verification_email_text = 2131296644;
    public static final int encrypted_content_label = 2131296645;
    public static final int enter_password = 2131296646;
    public static final int enter_password_2 = 2131296647;
    public static final int error_authorization_failed = 2131296648;
    public static final int error_capital_letter_required = 2131296649;
    public static final int error_content_differs = 2131296650;
    public static final int error_digits_only = 2131296651;
    public static final int error_fill_in_both_fields = 2131296652;
    public static final int error_get_request = 2131296653;
    public static final int error_password_differ = 2131296654;
    public static final int error_pin_too_long = 2131296655;
    public static final int error_pin_too_short = 2131296656;
    public static final int error_post_request = 2131296657;
    public static final int error_puk_too_long = 2131296658;
    public static final int error_puk_too_short = 2131296659;
    public static final int error_too_long = 2131296660;
    public static final int error_too_short = 2131296661;
    /**
     * The trailing underscore is part of this name. error_wrong_puk_entered without it does not
     * exist here.
     */
    public static final int error_wrong_puk_entered_ = 2131296662;
    public static final int exception_decrypt_failed_to_decrypt = 2131296663;
    public static final int exception_decrypt_failed_to_get_unwrapper = 2131296664;
    public static final int exception_decrypt_invalid_content_encryption_params = 2131296665;
    public static final int exception_failed_to_decrypt = 2131296666;
    public static final int exception_operation_not_allowed = 2131296667;
    public static final int exception_sc_pin_blocked = 2131296668;
    public static final int exchange_activity_title = 2131296669;
    public static final int exchange_support_buy_start_trial = 2131296670;
    public static final int exchange_support_product_details_text_active = 2131296671;
    public static final int exchange_support_product_details_text_unactive = 2131296672;
    public static final int exchange_support_product_details_title_active = 2131296673;
    public static final int exchange_support_product_details_title_unactive = 2131296674;
    public static final int export_certificate_action = 2131296675;
    public static final int external_storage_not_available = 2131296676;
    /**
     * This int only locates a string resource (entry 1205); the value the name refers to is not
     * stored in this class. Code that needs the value must resolve it through Resources at
     * runtime, and it can differ between resource configurations.
     */
    public static final int facebook_app_id = 2131297461;
    /**
     * favoritesFrequentCalled (entry 1206) and favoritesFrequentContacted (entry 1086) are
     * mixed-case names from different blocks. Case must match exactly.
     */
    public static final int favoritesFrequentCalled = 2131297462;
    public static final int favoritesFrequentContacted = 2131297342;
    public static final int filetype_3rd_cer = 2131296677;
    public static final int filetype_certificate = 2131296678;
    public static final int filetype_pfx = 2131296679;
    public static final int finish_action = 2131296680;
    /**
     * This is also only an ID (entry 1207); the string it names has to be fetched through
     * Resources.
     */
    public static final int flurry_api_key = 2131297463;
    public static final int force_update_message = 2131297343;
    public static final int force_update_title = 2131297344;
    public static final int forward_action = 2131296681;
    /**
     * ga_trackingId mixes underscore and camel case and must be written exactly. It is entry 1208.
     */
    public static final int ga_trackingId = 2131297464;
    public static final int general_unknown_error = 2131296682;
    public static final int generating_prolongation_instructions_request = 2131296683;
    /**
     * This is an ID only (entry 1209); the value it names has to be fetched through Resources.
     */
    public static final int google_play_app_key = 2131297465;
    public static final int help = 2131296684;
    public static final int help_certmanager_1_certsinapp = 2131296685;
    public static final int help_certmanager_1_certsinapp_certificate_manager = 2131296686;
    public static final int help_certmanager_2_slot = 2131296687;
    public static final int help_certmanager_2_slot_additional_status = 2131296688;
    public static final int help_certmanager_2_slot_certificate_downloaded = 2131296689;
    public static final int help_certmanager_2_slot_certificate_expired = 2131296690;
    public static final int help_certmanager_2_slot_certificate_invalid = 2131296691;
    public static final int help_certmanager_2_slot_certificate_ready = 2131296692;
    public static final int help_certmanager_2_slot_certificate_revoked = 2131296693;
    public static final int help_certmanager_2_slot_certificate_status = 2131296694;
    public static final int help_certmanager_2_slot_certificate_valid = 2131296695;
    public static final int help_certmanager_2_slot_email_verification = 2131296696;
    public static final int help_certmanager_2_slot_expiration_date = 2131296697;
    public static final int help_certmanager_2_slot_no_certificate = 2131296698;
    public static final int help_certmanager_2_slot_pin_id = 2131296699;
    public static final int help_certmanager_2_slot_puk_id = 2131296700;
    public static final int help_certmanager_2_slot_status_checked = 2131296701;
    public static final int help_certmanager_2_slot_status_unknown = 2131296702;
    public static final int help_certmanager_2_slot_users_certificates = 2131296703;
    public static final int help_certmanager_3_certmenu = 2131296704;
    public static final int help_certmanager_3_certmenu_access_certificate = 2131296705;
    public static final int help_certmanager_3_certmenu_change_password = 2131296706;
    public static final int help_certmanager_3_certmenu_click_certificate = 2131296707;
    public static final int help_certmanager_3_certmenu_export_certificate = 2131296708;
    public static final int help_certmanager_3_certmenu_revoke_certificate = 2131296709;
    public static final int help_certmanager_3_certmenu_submit_certificate = 2131296710;
    public static final int help_certmanager_4_obtainimport = 2131296711;
    public static final int help_certmanager_4_obtainimport_generate_pair_of_keys = 2131296712;
    public static final int help_certmanager_4_obtainimport_import_certificate = 2131296713;
    public static final int help_certmanager_4_obtainimport_tap_to_open = 2131296714;
    public static final int help_certmanager_4_obtainimport_you_can_obtain = 2131296715;
    public static final int help_certmanager_5_delete = 2131296716;
    public static final int help_certmanager_5_delete_certificates_from = 2131296717;
    public static final int help_certmanager_5_delete_remove_selected = 2131296718;
    public static final int help_certmanager_5_delete_select_certificates = 2131296719;
    public static final int help_certs_text = 2131296720;
    public static final int help_certs_title = 2131296721;
    public static final int help_clear_pending_cmd = 2131296722;
    public static final int help_close = 2131296723;
    public static final int help_compose_text = 2131296724;
    public static final int help_compose_title = 2131296725;
    public static final int help_createmsg_1_chooseaccount = 2131296726;
    public static final int help_createmsg_2_addrecipient = 2131296727;
    public static final int help_createmsg_3_recipientmenu = 2131296728;
    public static final int help_createmsg_4_getcert = 2131296729;
    public static final int help_createmsg_5_securitya = 2131296730;
    public static final int help_createmsg_6_securityb = 2131296731;
    public static final int help_csr_1_progress = 2131296732;
    public static final int help_csr_1_progress_current_step = 2131296733;
    public static final int help_csr_1_progress_wizard_will_lead = 2131296734;
    public static final int help_csr_3_rememberpass = 2131296735;
    public static final int help_csr_3_rememberpass_certificates_are = 2131296736;
    public static final int help_csr_3_rememberpass_password_has_to_be = 2131296737;
    public static final int help_csr_3_rememberpass_temporary_password = 2131296738;
    public static final int help_csr_4_confirmwithlink = 2131296739;
    public static final int help_csr_4_confirmwithlink_after_going = 2131296740;
    public static final int help_csr_4_confirmwithlink_tap_on_rquest = 2131296741;
    public static final int help_csr_5_getcert = 2131296742;
    public static final int help_csr_5_getcert_tap_to_install = 2131296743;
    public static final int help_csr_5_getcert_your_personal_cert_delivered = 2131296744;
    public static final int help_csr_5_getcert_your_personal_cert_send = 2131296745;
    public static final int help_csr_text = 2131296746;
    public static final int help_csr_title = 2131296747;
    public static final int help_intro_1_pageone = 2131296748;
    public static final int help_intro_2_pagetwo = 2131296749;
    public static final int help_intro_3_pagethree = 2131296750;
    public static final int help_intro_4_pagefour = 2131296751;
    public static final int help_intro_5_pagefive = 2131296752;
    public static final int help_intro_text = 2131296753;
    public static final int help_intro_title = 2131296754;
    public static final int help_message_text = 2131296755;
    public static final int help_message_title = 2131296756;
    public static final int help_quit_to_close_this = 2131296757;
    public static final int help_receivedmsg_1_mailbox = 2131296758;
    public static final int help_receivedmsg_2_decrypt = 2131296759;
    public static final int help_receivedmsg_3_certinfo = 2131296760;
    public static final int help_skip = 2131296761;
    public static final int help_skip_message = 2131296762;
    public static final int help_teaser_fb = 2131296763;
    public static final int help_video_certs = 2131296764;
    /**
     * help_video_certs_yt_link (entry 1210) is in the high block, while help_video_certs (entry
     * 508) is in the low block. A *_yt_link entry cannot be reached from its base name's ID.
     */
    public static final int help_video_certs_yt_link = 2131297466;
    public static final int help_video_intro = 2131296765;
    public static final int help_video_intro_yt_link = 2131297467;
    public static final int help_video_promo = 2131296766;
    public static final int help_video_promo_yt_link = 2131297468;
    public static final int help_video_text = 2131296767;
    public static final int help_video_title = 2131296768;
    public static final int help_yt_error_player = 2131296769;
    public static final int home_action = 2131296770;
    public static final int identity_add_header = 2131297345;
    public static final int identity_add_message = 2131297346;
    public static final int import_action = 2131296771;
    public static final int import_cert_failed = 2131296772;
    public static final int import_cert_in_progress = 2131296773;
    public static final int import_cert_sucess = 2131296774;
    public static final int import_dialog_fragment_message_fmt = 2131296775;
    public static final int import_dialog_fragment_message_root_fmt = 2131296776;
    public static final int import_dialog_fragment_others = 2131296777;
    public static final int import_dialog_fragment_own = 2131296778;
    public static final int import_dialog_fragment_positive = 2131296779;
    public static final int import_dialog_fragment_root = 2131296780;
    public static final int import_dialog_fragment_root_title = 2131296781;
    public static final int import_dialog_fragment_store_label_fmt = 2131296782;
    public static final int import_dialog_fragment_title = 2131296783;
    public static final int import_keypair_failed = 2131296784;
    public static final int import_keypair_in_progress = 2131296785;
    public static final int import_keypair_sucess = 2131296786;
    public static final int import_missing_certificates_dialog_message = 2131296787;
    public static final int import_missing_certificates_dialog_title = 2131296788;
    public static final int import_missing_certificates_initialization_error_message = 2131296789;
    public static final int import_missing_certificates_initialization_error_title = 2131296790;
    public static final int import_pfx_certificate_label = 2131296791;
    public static final int import_pfx_expected_email_error = 2131296792;
    public static final int import_pfx_file_not_available = 2131296793;
    public static final int import_pfx_results_details = 2131296794;
    public static final int import_pfx_rsa_key_pair_length = 2131296795;
    public static final int import_pfx_rsa_key_pair_not_provided = 2131296796;
    public static final int import_pfx_user_requested_stop = 2131296797;
    public static final int import_pushed_certificates_dialog_initialization_error_message = 2131296798;
    public static final int import_pushed_certificates_dialog_message_multiple = 2131296799;
    public static final int import_pushed_certificates_dialog_message_single = 2131296800;
    public static final int import_pushed_certificates_dialog_title = 2131296801;
    public static final int import_pushed_certificates_notification_message = 2131296802;
    public static final int import_pushed_certificates_notification_title = 2131296803;
    public static final int importing_credentials_certificate_import = 2131296804;
    public static final int importing_credentials_certificate_type = 2131296805;
    public static final int importing_credentials_choose_certificate_type = 2131296806;
    public static final int importing_credentials_enter_keystore_passwd = 2131296807;
    public static final int importing_credentials_importing_details = 2131296808;
    public static final int importing_credentials_importing_result = 2131296809;
    public static final int importing_credentials_importing_result_2 = 2131296810;
    public static final int importing_credentials_label = 2131296811;
    public static final int importing_credentials_no_valid_email = 2131296812;
    public static final int importing_credentials_no_valid_entry = 2131297347;
    public static final int importing_credentials_pick_certificate = 2131296813;
    public static final int inapp_aa_name = 2131296814;
    public static final int inapp_activation_dialog_details = 2131296815;
    public static final int inapp_activation_dialog_title = 2131296816;
    public static final int inapp_asmc = 2131296817;
    public static final int inapp_asmc_details = 2131296818;
    public static final int inapp_asmd_1y = 2131296819;
    public static final int inapp_asmd_1y_details = 2131296820;
    public static final int inapp_asmd_2y = 2131296821;
    public static final int inapp_asmd_2y_details = 2131296822;
    public static final int inapp_buy_on_google_play = 2131296823;
    public static final int inapp_buy_on_me_shop = 2131296824;
    public static final int inapp_get_it_on = 2131296825;
    public static final int inapp_gp_name = 2131296826;
    public static final int inapp_not_supported = 2131296827;
    public static final int inapp_p_asmc = 2131296828;
    public static final int inapp_p_asmc_details = 2131296829;
    public static final int inapp_p_asmd_1y = 2131296830;
    public static final int inapp_p_asmd_1y_details = 2131296831;
    public static final int inapp_p_asmd_2y = 2131296832;
    public static final int inapp_p_asmd_2y_details = 2131296833;
    public static final int inapp_prolong_me_available = 2131296834;
    public static final int inapp_prolong_me_checking_distributor_message = 2131296835;
    public static final int inapp_prolong_me_checking_distributor_title = 2131296836;
    public static final int inapp_prolong_me_checking_failed = 2131296837;
    public static final int inapp_prolong_me_not_available = 2131296838;
    public static final int inapp_request_failed_already_owned_message = 2131296839;
    public static final int inapp_request_failed_already_owned_title = 2131296840;
    public static final int inapp_request_failed_message = 2131296841;
    public static final int inapp_request_failed_title = 2131296842;
    public static final int inapp_result_err_confirmation_message = 2131296843;
    public static final int inapp_result_err_confirmation_title = 2131296844;
    public static final int inapp_result_err_license_message = 2131296845;
    public static final int inapp_result_err_license_title = 2131296846;
    public static final int inapp_result_err_network_message = 2131296847;
    public static final int inapp_result_err_network_title = 2131296848;
    public static final int inapp_result_err_not_purchase_message = 2131296849;
    public static final int inapp_result_err_not_purchase_title = 2131296850;
    public static final int inapp_result_err_prolong_no_lic_message = 2131296851;
    public static final int inapp_result_err_prolong_no_lic_title = 2131296852;
    public static final int inapp_result_err_unknown_message = 2131296853;
    public static final int inapp_result_err_unknown_title = 2131296854;
    public static final int inapp_result_ok_message = 2131296855;
    public static final int inapp_result_ok_prolong_message = 2131296856;
    public static final int inapp_result_ok_prolong_title = 2131296857;
    public static final int inapp_result_ok_title = 2131296858;
    public static final int inapp_waiting_dialog_details = 2131296859;
    public static final int inapp_waiting_dialog_title = 2131296860;
    public static final int incorrect_pin = 2131296861;
    public static final int intermediate_certificate_subtitle = 2131296862;
    public static final int intro = 2131296863;
    public static final int keystore_integrity_dialog_message = 2131296864;
    public static final int keystore_integrity_dialog_title = 2131296865;
    public static final int keystore_integrity_software_factory_cleaning_dialog_message = 2131296866;
    public static final int keystore_integrity_software_factory_cleaning_dialog_title = 2131296867;
    public static final int license_activate = 2131296868;
    public static final int license_activating_in_progress = 2131296869;
    public static final int license_activation_progress_gen_deac_recieving = 2131296870;
    public static final int license_activation_progress_gen_deac_req = 2131296871;
    public static final int license_activation_progress_gen_req = 2131296872;
    public static final int license_activation_progress_sending_ac_deac = 2131297348;
    public static final int license_activation_progress_sending_deac = 2131296873;
    public static final int license_code_activation_successful = 2131296874;
    public static final int license_code_deactivation_successful = 2131296875;
    public static final int license_codes_activation_deac_error = 2131297349;
    public static final int license_codes_activation_deac_successful = 2131297350;
    public static final int license_deactivate = 2131296876;
    public static final int license_deactivating_in_progress = 2131296877;
    public static final int license_downloading_prolongation_instructions = 2131296878;
    public static final int license_downloading_updated_license_info = 2131296879;
    public static final int license_enter_activation_code = 2131296880;
    public static final int license_enter_deactivation_code = 2131296881;
    public static final int license_expires = 2131296882;
    public static final int license_expires_days = 2131296883;
    public static final int license_expires_which_is_in = 2131296884;
    public static final int license_how_to_prolong = 2131296885;
    public static final int license_how_to_prolong_provide_code = 2131296886;
    public static final int license_jump_to_cert_management_message = 2131296887;
    public static final int license_jump_to_cert_management_title = 2131296888;
    public static final int license_management_activate_button = 2131296889;
    public static final int license_management_activate_header = 2131296890;
    public static final int license_management_activation_instr = 2131296891;
    public static final int license_management_activity_title = 2131296892;
    public static final int license_management_deactivate_button = 2131296893;
    public static final int license_management_deactivate_header = 2131296894;
    public static final int license_management_deactivate_remotely_button = 2131296895;
    public static final int license_management_deactivate_remotely_header = 2131296896;
    public static final int license_management_deactivation_instr = 2131296897;
    public static final int license_management_enable_license_notifications = 2131296898;
    public static final int license_management_license_notification = 2131296899;
    public static final int license_management_prolong_instr = 2131296900;
    public static final int license_management_prolongate_button = 2131296901;
    public static final int license_management_prolongate_header = 2131296902;
    public static final int license_management_remote_deactivation_instr = 2131296903;
    public static final int license_management_renew_instr = 2131296904;
    public static final int license_management_status_device_id = 2131296905;
    public static final int license_management_status_expired_on = 2131296906;
    public static final int license_management_status_valid_until = 2131296907;
    public static final int license_management_upgrade_button = 2131296908;
    public static final int license_management_upgrade_header = 2131296909;
    public static final int license_management_upgrade_instr = 2131296910;
    public static final int license_notification_manage_button = 2131296911;
    public static final int license_operation_in_progress = 2131296912;
    public static final int license_prolongation_dialog_message = 2131296913;
    public static final int license_purchase_button_buy = 2131296914;
    public static final int license_purchase_desc = 2131296915;
    public static final int license_purchase_header = 2131296916;
    public static final int license_requesting_activation_for_code = 2131296917;
    public static final int license_requesting_deactivation_for_code = 2131296918;
    public static final int license_required = 2131296919;
    public static final int license_required_to_verify = 2131296920;
    public static final int license_server_communication_error = 2131296921;
    public static final int license_try_again = 2131296922;
    public static final int license_unknown_error = 2131296923;
    /**
     * listTotalAllContactsZeroStarred is a camel-case name whose "Zero" is part of the identifier,
     * not a count. It is entry 1213.
     */
    public static final int listTotalAllContactsZeroStarred = 2131297469;
    public static final int loading = 2131297257;
    public static final int loading_cert_info_title = 2131296924;
    public static final int lock_screen_code = 2131296925;
    public static final int lock_screen_forgot_pass = 2131296926;
    public static final int lock_screen_have_code = 2131296927;
    public static final int lock_screen_header_1 = 2131296928;
    public static final int lock_screen_header_2 = 2131296929;
    public static final int lock_screen_msg_fail = 2131296930;
    public static final int lock_screen_msg_sending = 2131296931;
    public static final int lock_screen_msg_sent = 2131296932;
    public static final int lock_screen_no_code = 2131296933;
    public static final int lock_screen_off = 2131296934;
    /**
     * lock_screen_pattern_too_short (entry 1214) and lock_screen_pin_too_short (entry 1098) are
     * separate strings in different blocks.
     */
    public static final int lock_screen_pattern_too_short = 2131297470;
    public static final int lock_screen_pin1 = 2131297351;
    public static final int lock_screen_pin2 = 2131297352;
    public static final int lock_screen_pin_instructions = 2131297353;
    public static final int lock_screen_pin_too_short = 2131297354;
    public static final int lock_screen_pins_dont_match = 2131297355;
    public static final int lock_screen_reset = 2131296935;
    public static final int lock_screen_reset_enter_code = 2131296936;
    public static final int lock_screen_reset_instruction = 2131296937;
    public static final int lock_screen_reset_instruction_short = 2131296938;
    public static final int lock_screen_send = 2131296939;
    public static final int manage_certificates = 2131296940;
    public static final int manage_licenses = 2131296941;
    /**
     * The md__ prefix contains a double underscore that is part of the name; md_ with one
     * underscore does not exist.
     */
    public static final int md__drawerClosedIndicatorDesc = 2131297471;
    public static final int md__drawerOpenIndicatorDesc = 2131297472;
    public static final int me_microsd_name = 2131296942;
    public static final int message_compose_options_advanced_label = 2131296943;
    public static final int message_compose_options_append_my_cert = 2131296944;
    public static final int message_compose_options_append_root_cert = 2131296945;
    public static final int message_compose_options_choose_certificate_label = 2131296946;
    public static final int message_compose_options_encryption_strenght = 2131296947;
    public static final int message_compose_options_hashing_algorithm = 2131296948;
    public static final int message_compose_options_message_security_label = 2131296949;
    public static final int message_view_signed_info_header = 2131296950;
    public static final int migration_force_mail_update_details = 2131296951;
    public static final int migration_force_mail_update_negative = 2131296952;
    public static final int migration_force_mail_update_positive = 2131296953;
    public static final int migration_force_mail_update_title = 2131296954;
    public static final int migration_in_progress = 2131296955;
    public static final int migration_performed_details = 2131296956;
    public static final int migration_performed_title = 2131296957;
    public static final int minimize_action = 2131296958;
    public static final int missing_name = 2131297473;
    public static final int msg_vfy_cert_invalid = 2131296959;
    public static final int msg_vfy_cert_ok = 2131296960;
    public static final int msg_vfy_cert_warn = 2131296961;
    public static final int msg_vfy_signature_invalid = 2131296962;
    public static final int mtp_error_mac_verification_failed = 2131297474;
    public static final int mtp_error_security_exception = 2131297475;
    /**
     * The trailing underscore belongs to the name.
     */
    public static final int mtp_error_unexpected_exception_ = 2131297476;
    public static final int mysecuremail_license_fmt = 2131296963;
    /**
     * The identifier is spelled "newtork" and "unereachable"; it must be written exactly as
     * spelled.
     */
    public static final int newtork_is_unereachable_check_connection = 2131296964;
    public static final int next_action = 2131296965;
    public static final int next_button_label = 2131297258;
    /**
     * no (entry 1003) and no_action (entry 710) are different entries, as are yes (entry 1019) and
     * yes_action (entry 987). Replacing one with the other changes the text shown.
     */
    public static final int no = 2131297259;
    /**
     * noContacts (entry 1100) and contacts_empty (entry 1193) are separate entries, and noContacts
     * is case-sensitive.
     */
    public static final int noContacts = 2131297356;
    public static final int no_action = 2131296966;
    public static final int no_certificates = 2131296967;
    public static final int no_key_slot_factory_with_empty_slots = 2131296968;
    public static final int no_private_key = 2131296969;
    public static final int number_picker_decrement_button = 2131297260;
    public static final int number_picker_increment_button = 2131297261;
    public static final int number_picker_increment_scroll_action = 2131297262;
    public static final int number_picker_increment_scroll_mode = 2131297263;
    public static final int ok_action = 2131296970;
    public static final int open_source_info = 2131296971;
    public static final int open_source_licenses = 2131296972;
    public static final int open_url_action = 2131296973;
    public static final int operation_fail = 2131296974;
    public static final int operation_success = 2131296975;
    public static final int own_keystore_ex_no_uninitialized_slot_found = 2131296976;
    /**
     * The name contains "inssufficient" and ends in an underscore; both are part of the
     * identifier.
     */
    public static final int page_loading_problem_inssufficient_memory_ = 2131296977;
    public static final int password_details = 2131296978;
    public static final int password_label = 2131296979;
    public static final int pc_adapter_alert_dialog_message_format = 2131296980;
    public static final int pc_adapter_alert_dialog_title = 2131296981;
    /**
     * This line and the next are not in ID order: header_description is 2131296983 (entry 727) and
     * header_action is 2131296982 (entry 726). Read each value from its own field, not from its
     * position in the list.
     */
    public static final int pc_adapter_license_manager_header_description = 2131296983;
    public static final int pc_adapter_license_manager_header_action = 2131296982;
    public static final int pc_adapter_notif_text = 2131296984;
    public static final int pc_adapter_notif_title = 2131296985;
    public static final int pc_adapter_sas_verification_dialog_message = 2131296986;
    public static final int pc_adapter_sas_verification_dialog_pc_app_info_format = 2131296987;
    public static final int pc_adapter_sas_verification_dialog_title = 2131296988;
    public static final int pc_adapter_settings_start_on_usb_connected_summary = 2131296989;
    public static final int pc_adapter_settings_start_on_usb_connected_title = 2131296990;
    /**
     * pcadapter_notif_text (entry 1101) and pc_adapter_notif_text (entry 728) differ only by an
     * underscore but are separate entries with separate text.
     */
    public static final int pcadapter_notif_text = 2131297357;
    public static final int pcadapter_notif_title = 2131297358;
    public static final int pin_access_locked_for = 2131296991;
    public static final int pin_access_wrong_pin = 2131296992;
    public static final int pin_label_new_password = 2131296993;
    public static final int pin_label_new_pin = 2131296994;
    public static final int pin_label_old_password = 2131296995;
    public static final int pin_label_old_pin = 2131296996;
    public static final int pin_label_password = 2131296997;
    public static final int pin_label_pin = 2131296998;
    public static final int pin_label_puk = 2131296999;
    public static final int pin_label_tries_remaining = 2131297000;
    public static final int pin_operation_cancelled = 2131297001;
    public static final int pin_operation_description_authorise = 2131297002;
    public static final int pin_operation_description_blocked = 2131297003;
    public static final int pin_operation_description_change = 2131297004;
    public static final int pin_operation_description_unlock = 2131297005;
    public static final int pin_title_authorise = 2131297006;
    public static final int pin_title_change_pin = 2131297007;
    public static final int pin_title_puk = 2131297008;
    public static final int pin_title_unlock_pin = 2131297009;
    public static final int pl_meldetro_contrib_k9_activity_AboutActivity = 2131297477;
    public static final int pl_meldetro_contrib_k9_activity_HelpPickerActivity = 2131297478;
    public static final int pl_meldetro_contrib_k9_activity_LicenseActivity = 2131297479;
    public static final int pl_meldetro_securemail_lockscreen_prefs_LockscreenSettings = 2131297480;
    public static final int pl_meldetro_securemail_lockscreen_prefs_NewLockscreenActivity = 2131297481;
    public static final int pl_meldetro_securemail_lockscreen_prefs_ResetLockscreenActivity = 2131297482;
    public static final int pl_meldetro_securephone_activity_theme_ThemePickerActivity = 2131297483;
    public static final int pl_meldetro_securephone_android_activity_help_HelpActivity = 2131297484;
    public static final int pl_meldetro_securephone_lockscreen_LockscreenActivity = 2131297485;
    public static final int please_wait = 2131297010;
    /**
     * pref_key_truststore_application and pref_key_truststore_system are entries 1230 and 1231. If
     * their text serves as a preference key, changing that text orphans any values already stored
     * under it.
     */
    public static final int pref_key_truststore_application = 2131297486;
    public static final int pref_key_truststore_system = 2131297487;
    public static final int pro_features = 2131297011;
    public static final int pro_features_bundle_details = 2131297012;
    public static final int pro_features_bundle_name = 2131297013;
    public static final int pro_features_feature_required_title = 2131297014;
    public static final int pro_features_lockscreen = 2131297015;
    public static final int pro_features_lockscreen_details = 2131297016;
    public static final int pro_features_next_acc_1_details = 2131297017;
    public static final int pro_features_next_acc_1_name = 2131297018;
    public static final int pro_features_refresh_failed = 2131297019;
    public static final int pro_features_signature_details = 2131297020;
    public static final int pro_features_signature_name = 2131297021;
    public static final int pro_features_theme_details = 2131297022;
    public static final int pro_features_theme_name = 2131297023;
    public static final int pro_features_themes_required_message = 2131297024;
    public static final int pro_features_unknown_product = 2131297025;
    public static final int pro_features_unlimited_acc_details = 2131297026;
    public static final int pro_features_unlimited_acc_name = 2131297027;
    public static final int pro_features_unlocked = 2131297028;
    public static final int prolongation_instructions_dialog_title = 2131297029;
    public static final int refresh_action = 2131297030;
    public static final int refresh_action_1 = 2131297031;
    public static final int remember_for = 2131297032;
    public static final int remote_deactivation_dialog_hint = 2131297033;
    public static final int remote_deactivation_dialog_message = 2131297034;
    public static final int remote_deactivation_dialog_title = 2131297035;
    public static final int remote_deactivation_err_already_deactivated = 2131297036;
    public static final int remote_deactivation_err_no_gp_license = 2131297037;
    public static final int remote_deactivation_link_sent = 2131297038;
    public static final int remote_deactivation_requesting = 2131297039;
    public static final int remote_deactivation_warn_enter_key = 2131297040;
    public static final int renew_certificate_action = 2131297041;
    /**
     * The number in response_420 is part of the name, not a value. The field is entry 786
     * (2131297042), and nothing in this class maps a status number to it.
     */
    public static final int response_420 = 2131297042;
    public static final int retry_action = 2131297359;
    public static final int retype_password = 2131297043;
    public static final int review_request_action_never = 2131297044;
    public static final int review_request_action_not_now = 2131297045;
    public static final int review_request_action_review = 2131297046;
    public static final int review_request_message_free = 2131297047;
    public static final int review_request_message_free_to_license = 2131297048;
    public static final int review_request_message_license = 2131297049;
    public static final int review_request_title = 2131297050;
    public static final int revoke_certificate_action = 2131297051;
    public static final int ringtone_default = 2131297264;
    public static final int ringtone_picker_title = 2131297265;
    public static final int ringtone_silent = 2131297266;
    public static final int root_certificate_subtitle = 2131297052;
    public static final int sb_cert_manager_authorities = 2131297053;
    public static final int sb_cert_manager_certificat_requested = 2131297054;
    /**
     * The identifier contains "descritpion" and must be used as spelled.
     */
    public static final int sb_cert_manager_certificate_delete_descritpion = 2131297055;
    public static final int sb_cert_manager_certificate_delete_title = 2131297056;
    public static final int sb_cert_manager_certificate_ready_to_install = 2131297057;
    public static final int sb_cert_manager_disabled_certstore = 2131297058;
    public static final int sb_cert_manager_empty_slot = 2131297059;
    public static final int sb_cert_manager_fetching_authorities = 2131297060;
    public static final int sb_cert_manager_fetching_certificates = 2131297061;
    public static final int sb_cert_manager_fetching_servers = 2131297062;
    public static final int sb_cert_manager_fetching_users = 2131297063;
    public static final int sb_cert_manager_no_certificate = 2131297064;
    public static final int sb_cert_manager_no_certs_found = 2131297065;
    public static final int sb_cert_manager_others = 2131297066;
    public static final int sb_cert_manager_servers = 2131297067;
    public static final int sb_cert_manager_system = 2131297068;
    public static final int sb_cert_manager_tap_to_reload = 2131297069;
    public static final int sb_cert_manager_users = 2131297070;
    public static final int sb_clearhistory_dialog_question = 2131297071;
    public static final int sb_clearhistory_dialog_title = 2131297072;
    public static final int sb_deleting_access_rule_description = 2131297073;
    public static final int sb_deleting_access_rule_title = 2131297074;
    public static final int sb_homepage_current_option2 = 2131297075;
    public static final int sb_homepage_current_settings = 2131297076;
    public static final int sb_homepage_custom_option3 = 2131297077;
    public static final int sb_homepage_default_option1 = 2131297078;
    public static final int sb_homepage_default_welcome_screen = 2131297079;
    public static final int sb_homepage_example = 2131297080;
    public static final int sb_homepage_settings_prompt = 2131297081;
    public static final int sb_homepage_settings_top_label = 2131297082;
    public static final int sb_protocol_current_option2 = 2131297083;
    public static final int sb_protocol_current_settings = 2131297084;
    public static final int sb_protocol_default_option1 = 2131297085;
    public static final int sb_protocol_doubletap_protocol_settings = 2131297086;
    public static final int sb_protocol_doubletap_protocol_settings_prompt = 2131297087;
    public static final int sb_protocol_settings_prompt = 2131297088;
    public static final int sb_protocol_settings_top_label = 2131297089;
    public static final int sb_seturlhistorysize_dialog_description = 2131297090;
    public static final int sb_seturlhistorysize_dialog_title = 2131297091;
    public static final int sdcard_card_secure = 2131297092;
    public static final int sdcard_plugin = 2131297093;
    public static final int sdcard_service_state = 2131297094;
    public static final int search_action = 2131297360;
    public static final int secure_identity = 2131297361;
    public static final int secure_identity_dialog_title = 2131297362;
    public static final int secure_invitations_accepted = 2131297363;
    public static final int secure_invitations_empty = 2131297364;
    public static final int secure_invitations_pending = 2131297365;
    public static final int secure_invitations_refused = 2131297366;
    public static final int secure_invitations_sent = 2131297367;
    /**
     * select_file_folder_acess_danied is spelled this way and must be written exactly so.
     */
    public static final int select_file_folder_acess_danied = 2131297095;
    public static final int select_file_nothing_selected = 2131297096;
    public static final int select_file_title = 2131297097;
    public static final int setting_diagnostics = 2131297368;
    public static final int setting_diagnostics_send = 2131297369;
    public static final int settings_action = 2131297098;
    public static final int settings_send_diagnostics_file_not_found = 2131297370;
    public static final int settings_send_diagnostics_mail_send = 2131297371;
    public static final int settings_send_diagnostics_mail_subject = 2131297372;
    public static final int settings_window_title = 2131297099;
    public static final int sf_please_be_patient = 2131297100;
    public static final int share_certificate_action = 2131297101;
    public static final int show_certificate_action = 2131297102;
    public static final int show_details_action = 2131297103;
    public static final int show_details_and_import_action = 2131297104;
    public static final int sign_vfy_cannot = 2131297105;
    public static final int sign_vfy_content_type_mismatch = 2131297106;
    public static final int sign_vfy_exception = 2131297107;
    public static final int sign_vfy_invalid = 2131297108;
    public static final int sign_vfy_message_altered = 2131297109;
    public static final int sign_vfy_sign_cert_nf = 2131297110;
    public static final int sign_vfy_unknown_digest = 2131297111;
    public static final int sign_vfy_valid = 2131297112;
    public static final int signature_verification_in_progress = 2131297113;
    public static final int signed_content_label = 2131297114;
    public static final int site_url = 2131297115;
    public static final int skip_action = 2131297116;
    public static final int skip_button_label = 2131297267;
    public static final int slot_init_screen_show_passwd = 2131297117;
    public static final int slot_initialisation_label = 2131297118;
    public static final int slot_initialisation_label_import = 2131297119;
    public static final int slot_initialization_info_csr_keyslot_choice = 2131297120;
    public static final int slot_initialization_info_csr_password_and_keylen_choice = 2131297121;
    public static final int slot_initialization_info_csr_password_and_keyslot_choice = 2131297122;
    public static final int slot_initialization_info_csr_password_keyslot_and_keylen_choice = 2131297123;
    public static final int slot_initialization_info_import_keyslot_choice = 2131297124;
    public static final int slot_initialization_info_import_password_and_keyslot_choice = 2131297125;
    public static final int slot_initialization_info_password_choice = 2131297126;
    public static final int slot_initialization_key_length_label = 2131297127;
    public static final int slot_name_existing_software = 2131297128;
    public static final int slot_name_new_hardware = 2131297129;
    public static final int slot_name_new_software = 2131297130;
    public static final int slot_name_select_slot_label = 2131297131;
    /**
     * slot_unlocked_ (entry 876) and slot_unlocked_for_fmt (entry 877) are separate entries; the
     * trailing underscore is part of the first name.
     */
    public static final int slot_unlocked_ = 2131297132;
    public static final int slot_unlocked_for_fmt = 2131297133;
    public static final int slot_unlocked_title = 2131297134;
    public static final int slot_unlocked_until_reboot = 2131297135;
    public static final int smart_card_missing = 2131297136;
    public static final int smime_decrypt_button = 2131297137;
    public static final int smime_details_label = 2131297138;
    /**
     * smime_encrypt_3des through smime_encrypt_aes_256 run 2131297139 to 2131297142 (entries 883
     * to 886). Do not iterate them by adding to an ID, because adding or removing any string can
     * renumber them.
     */
    public static final int smime_encrypt_3des = 2131297139;
    public static final int smime_encrypt_aes_128 = 2131297140;
    public static final int smime_encrypt_aes_192 = 2131297141;
    public static final int smime_encrypt_aes_256 = 2131297142;
    public static final int smime_encrypted_for_label = 2131297143;
    public static final int smime_encrypted_msg_label = 2131297144;
    public static final int smime_encrypted_with_label = 2131297145;
    /**
     * smime_hash_sha1 through smime_hash_sha512 are four consecutive entries (890 to 893). The
     * same rule applies: refer to each by its field, never by an offset.
     */
    public static final int smime_hash_sha1 = 2131297146;
    public static final int smime_hash_sha256 = 2131297147;
    public static final int smime_hash_sha384 = 2131297148;
    public static final int smime_hash_sha512 = 2131297149;
    public static final int smime_included_certs_label = 2131297150;
    public static final int smime_mode_plain = 2131297151;
    public static final int smime_mode_sign = 2131297152;
    public static final int smime_mode_sign_enc = 2131297153;
    public static final int smime_mode_sign_enc_sign = 2131297154;
    public static final int smime_operation_decrypt = 2131297155;
    public static final int smime_operation_export_key_cert = 2131297156;
    public static final int smime_operation_gen_key = 2131297157;
    public static final int smime_operation_import_key = 2131297158;
    public static final int smime_operation_sign = 2131297159;
    public static final int smime_operation_unknown = 2131297160;
    public static final int smime_operation_verify_pin = 2131297161;
    public static final int smime_operation_write_cert = 2131297162;
    public static final int smime_signed_by = 2131297163;
    public static final int social_facebook_title = 2131297488;
    public static final int social_twitter_title = 2131297489;
    public static final int social_youtube_title = 2131297490;
    public static final int software_key_store = 2131297164;
    public static final int software_keystore_backup_backup_no_sdcard_warning = 2131297491;
    public static final int software_keystore_backup_backup_no_sdcard_warning2 = 2131297492;
    public static final int software_keystore_backup_backup_tick_label = 2131297493;
    public static final int software_keystore_backup_backup_warning = 2131297494;
    public static final int software_keystore_restore_description = 2131297495;
    public static final int software_keystore_restore_tick_description = 2131297496;
    public static final int software_keystore_restore_use_same_settings_tick = 2131297497;
    public static final int software_slot_name = 2131297165;
    public static final int sp_authentication_dialog_description = 2131297166;
    public static final int sp_authentication_dialog_title = 2131297167;
    public static final int sp_certificate_exchanger_invitation_accepted = 2131297168;
    public static final int sp_certificate_exchanger_invitation_action_accept = 2131297169;
    public static final int sp_certificate_exchanger_invitation_action_cancel = 2131297170;
    public static final int sp_certificate_exchanger_invitation_action_download_only = 2131297171;
    public static final int sp_certificate_exchanger_invitation_action_invite = 2131297172;
    public static final int sp_certificate_exchanger_invitation_action_see = 2131297173;
    public static final int sp_certificate_exchanger_invitation_by = 2131297174;
    public static final int sp_certificate_exchanger_invitation_for = 2131297175;
    public static final int sp_certificate_exchanger_invitation_not_found = 2131297176;
    public static final int sp_certificate_exchanger_invitation_product_invite = 2131297177;
    public static final int sp_certificate_exchanger_invitation_received = 2131297178;
    public static final int sp_certificate_exchanger_invitation_received_from = 2131297179;
    public static final int sp_certificate_exchanger_invitation_refused = 2131297180;
    public static final int sp_certificate_exchanger_invitation_sent = 2131297181;
    public static final int sp_certificate_exchanger_no_requestor_certificate = 2131297182;
    public static final int sp_credentials_import_3person_certificate = 2131297183;
    /**
     * status_code_1001 to status_code_1003 are entries 928 to 930, and status_code_2001 to
     * status_code_2004 are entries 931 to 934. Their IDs bear no relation to the digits in the
     * names, so a status number cannot be turned into one of these fields by arithmetic.
     */
    public static final int status_code_1001 = 2131297184;
    public static final int status_code_1002 = 2131297185;
    public static final int status_code_1003 = 2131297186;
    public static final int status_code_2001 = 2131297187;
    public static final int status_code_2002 = 2131297188;
    public static final int status_code_2003 = 2131297189;
    public static final int status_code_2004 = 2131297190;
    public static final int stop_action = 2131297191;
    public static final int submit_certificate_action = 2131297192;
    public static final int taptoundo = 2131297498;
    /**
     * theme_name_holo_darkAB ends in capitals that are part of the identifier. It is entry 1243 in
     * the high block.
     */
    public static final int theme_name_holo_darkAB = 2131297499;
    public static final int theme_name_holo_full_dark = 2131297500;
    public static final int theme_name_holo_light = 2131297501;
    public static final int theme_name_holo_red = 2131297502;
    public static final int theme_name_holo_red_xmas = 2131297503;
    public static final int theme_name_worldcup = 2131297504;
    public static final int theming_restart_message = 2131297193;
    public static final int time_picker_decrement_hour_button = 2131297268;
    public static final int time_picker_decrement_minute_button = 2131297269;
    public static final int time_picker_decrement_set_am_button = 2131297270;
    public static final int time_picker_dialog_title = 2131297271;
    public static final int time_picker_increment_hour_button = 2131297272;
    public static final int time_picker_increment_minute_button = 2131297273;
    public static final int time_picker_increment_set_pm_button = 2131297274;
    public static final int time_picker_separator = 2131297505;
    public static final int title_activity_main = 2131297506;
    public static final int title_mysecuremail_license_fmt = 2131297194;
    public static final int title_open_source_licenses = 2131297195;
    public static final int tm_dialog_acceptquestion = 2131297196;
    public static final int tm_dialog_advice = 2131297197;
    public static final int tm_dialog_justnow = 2131297198;
    public static final int tm_dialog_permanent = 2131297199;
    public static final int tm_dialog_refuse = 2131297200;
    public static final int tm_prefs_root_certs_button = 2131297201;
    public static final int tm_prefs_user_certs_button = 2131297202;
    public static final int toast_change_password_successful = 2131297203;
    public static final int toast_change_pin_successful = 2131297204;
    public static final int toast_pin_locked = 2131297205;
    public static final int toast_unlock_pin_successful = 2131297206;
    public static final int tries_remaining_fmt = 2131297207;
    public static final int txt_msc_found = 2131297507;
    public static final int txt_msc_nocard = 2131297508;
    public static final int txt_msc_welcome = 2131297509;
    public static final int uninitialized_email = 2131297208;
    public static final int unit_minutes = 2131297209;
    public static final int unit_seconds = 2131297210;
    public static final int unknown_error = 2131297211;
    public static final int unlock_pin_action = 2131297212;
    public static final int unlock_puk_action = 2131297213;
    public static final int update_check_accounts_settings_message = 2131297373;
    public static final int update_check_accounts_settings_message_account = 2131297374;
    public static final int update_check_accounts_settings_title = 2131297375;
    public static final int update_check_accounts_settings_title_account = 2131297376;
    public static final int update_required = 2131297214;
    public static final int verify_action = 2131297215;
    public static final int verifying_action = 2131297216;
    public static final int warning_this_ca_certificate_is_already_present_in_system_store = 2131297217;
    public static final int wizard_csr_confirmation_csr_creation = 2131297218;
    public static final int wizard_csr_confirmation_csr_success_details = 2131297219;
    public static final int wizard_csr_confirmation_info_before_submit = 2131297220;
    public static final int wizard_csr_confirmation_keypair_generation = 2131297221;
    public static final int wizard_csr_confirmation_top_label = 2131297222;
    public static final int wizard_csr_free_desc = 2131297377;
    public static final int wizard_csr_free_guide_desc = 2131297378;
    public static final int wizard_csr_free_guide_label = 2131297379;
    public static final int wizard_csr_top_label_pro = 2131297223;
    public static final int wizard_csr_top_label_trial = 2131297224;
    public static final int wizard_csr_user_form_email_prompt = 2131297225;
    public static final int wizard_csr_user_form_top_label = 2131297226;
    public static final int wizard_import_3rd_person_top_label = 2131297227;
    public static final int wizard_import_3rd_person_verification_top_label = 2131297228;
    public static final int wizard_import_certificate_more_details = 2131297229;
    public static final int wizard_import_own_cert_already_imported = 2131297230;
    public static final int wizard_import_own_cert_confirmation_top_label = 2131297231;
    public static final int wizard_import_own_cert_details_2_keypair_import = 2131297232;
    public static final int wizard_import_own_cert_details_3_cert_import = 2131297233;
    public static final int wizard_import_own_cert_enter_keystore_passwd = 2131297234;
    public static final int wizard_import_own_cert_keystore_file = 2131297235;
    public static final int wizard_import_own_cert_presend_general_label = 2131297236;
    public static final int wizard_import_own_cert_prompt = 2131297237;
    public static final int wizard_import_own_cert_top_label = 2131297238;
    public static final int wizard_import_own_cert_verification_top_label = 2131297239;
    /**
     * The identifier spells "initilaization"; both wizard_slot_initilaization_* fields (entries
     * 984 and 985) must be written exactly as spelled.
     */
    public static final int wizard_slot_initilaization_key_length = 2131297240;
    public static final int wizard_slot_initilaization_top_label = 2131297241;
    public static final int wrong_pass_or_file_corrupted = 2131297242;
    /**
     * yes is entry 1019 (2131297275), the last value of the 988 to 1019 block. yes_action on the
     * next line is entry 987, the last value of the lowest block.
     */
    public static final int yes = 2131297275;
    public static final int yes_action = 2131297243;
}
