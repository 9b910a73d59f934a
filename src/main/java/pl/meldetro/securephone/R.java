package pl.meldetro.securephone;

public class R {
    public static final class attr {
        public static final int actionBarDivider = 0x7f010166;
        public static final int actionBarItemBackground = 0x7f010167;
        public static final int actionBarSize = 0x7f010165;
        public static final int actionBarSplitStyle = 0x7f010163;
        public static final int actionBarStyle = 0x7f010162;
        public static final int actionBarTabBarStyle = 0x7f01015f;
        public static final int actionBarTabStyle = 0x7f01015e;
        public static final int actionBarTabTextStyle = 0x7f010160;
        public static final int actionBarWidgetTheme = 0x7f010164;
        public static final int actionButtonStyle = 0x7f010192;
        public static final int actionDropDownStyle = 0x7f010191;
        public static final int actionMenuTextAppearance = 0x7f010168;
        public static final int actionMenuTextColor = 0x7f010169;
        public static final int actionModeBackground = 0x7f01016c;
        public static final int actionModeCloseButtonStyle = 0x7f01016b;
        public static final int actionModeCloseDrawable = 0x7f01016e;
        public static final int actionModePopupWindowStyle = 0x7f010170;
        public static final int actionModeShareDrawable = 0x7f01016f;
        public static final int actionModeSplitBackground = 0x7f01016d;
        public static final int actionModeStyle = 0x7f01016a;
        public static final int actionOverflowButtonStyle = 0x7f010161;
        public static final int actionSpinnerItemStyle = 0x7f010197;
        public static final int activatedBackgroundIndicator = 0x7f01019f;
        public static final int activityChooserViewStyle = 0x7f01019e;
        public static final int alertDialogCenterButtons = 0x7f010000;
        public static final int alertDialogStyle = 0x7f010001;
        public static final int alertDialogTheme = 0x7f010002;
        public static final int alp_button_bar_button_style = 0x7f010003;
        public static final int alp_button_bar_style = 0x7f010004;
        public static final int alp_color_pattern_path = 0x7f010005;
        public static final int alp_drawable_btn_code_lock_default_holo = 0x7f010006;
        public static final int alp_drawable_btn_code_lock_touched_holo = 0x7f010007;
        public static final int alp_drawable_indicator_code_lock_point_area_default_holo = 0x7f010008;
        public static final int alp_ic_action_lockpattern = 0x7f010009;
        public static final int alp_theme_dialog = 0x7f01000a;
        public static final int alpha = 0x7f0100e6;
        public static final int aosp_drawable_indicator_code_lock_point_area_normal = 0x7f01000b;
        public static final int as_add = 0x7f01000c;
        public static final int as_checkbox_star_style = 0x7f01000d;
        public static final int as_clear = 0x7f01000e;
        public static final int as_dates = 0x7f01000f;
        public static final int as_flagged = 0x7f010010;
        public static final int as_person = 0x7f010011;
        public static final int as_remove = 0x7f010012;
        public static final int as_subject_content = 0x7f010013;
        public static final int autoCompleteTextViewStyle = 0x7f010014;
        public static final int background = 0x7f010015;
        public static final int backgroundSplit = 0x7f010016;
        public static final int backgroundStacked = 0x7f01014b;
        public static final int borderBottom = 0x7f010138;
        public static final int borderLeft = 0x7f010139;
        public static final int borderRight = 0x7f01013a;
        public static final int borderTop = 0x7f010137;
        public static final int borderlessButtonStyle = 0x7f010017;
        public static final int bottomBright = 0x7f0100db;
        public static final int bottomDark = 0x7f0100d7;
        public static final int bottomMedium = 0x7f0100dc;
        public static final int breadCrumbShortTitle = 0x7f010140;
        public static final int breadCrumbTitle = 0x7f01013f;
        public static final int buttonBarButtonStyle = 0x7f010018;
        public static final int buttonBarStyle = 0x7f010019;
        public static final int buttonStyleSmall = 0x7f010171;
        public static final int calendarViewShown = 0x7f010102;
        public static final int calendarViewStyle = 0x7f01001a;
        public static final int centerBright = 0x7f0100da;
        public static final int centerDark = 0x7f0100d6;
        public static final int centerMedium = 0x7f0100dd;
        public static final int centered = 0x7f01001b;
        public static final int certViewStyle = 0x7f01001c;
        public static final int checkBoxPreferenceStyle = 0x7f01001d;
        public static final int clipPadding = 0x7f0101b3;
        public static final int cnColor = 0x7f0100f4;
        public static final int customNavigationLayout = 0x7f01014c;
        public static final int datePickerStyle = 0x7f01001e;
        public static final int dateTextAppearance = 0x7f0100f3;
        public static final int defaultValue = 0x7f010135;
        public static final int dependency = 0x7f010132;
        public static final int depends = 0x7f010133;
        public static final int dialogBox = 0x7f01001f;
        public static final int dialogButton = 0x7f010020;
        public static final int dialogButtonsBox = 0x7f010021;
        public static final int dialogContentBox = 0x7f010022;
        public static final int dialogContentButtonsSeparator = 0x7f010023;
        public static final int dialogContentProgressDeterminate = 0x7f010024;
        public static final int dialogContentProgressIndeterminate = 0x7f010025;
        public static final int dialogContentProgressMessage = 0x7f010026;
        public static final int dialogContentText = 0x7f010027;
        public static final int dialogIcon = 0x7f010107;
        public static final int dialogLayout = 0x7f01010a;
        public static final int dialogListSelector = 0x7f010028;
        public static final int dialogListSeparator = 0x7f010029;
        public static final int dialogMessage = 0x7f010106;
        public static final int dialogPreferenceStyle = 0x7f01002a;
        public static final int dialogTheme = 0x7f01002b;
        public static final int dialogTitle = 0x7f010105;
        public static final int dialogTitleBox = 0x7f01002c;
        public static final int dialogTitleContentSeparator = 0x7f01002d;
        public static final int dialogTitleImage = 0x7f01002e;
        public static final int dialogTitleText = 0x7f01002f;
        public static final int dimEnable = 0x7f0100e4;
        public static final int dimFraction = 0x7f0100e5;
        public static final int disableChildrenWhenDisabled = 0x7f0101a4;
        public static final int disableDependentsState = 0x7f0100f7;
        public static final int displayOptions = 0x7f010146;
        public static final int divider = 0x7f010030;
        public static final int dividerHorizontal = 0x7f010031;
        public static final int dividerPadding = 0x7f010110;
        public static final int dividerVertical = 0x7f010190;
        public static final int dropDownHorizontalOffset = 0x7f0101a2;
        public static final int dropDownListViewStyle = 0x7f010194;
        public static final int dropDownVerticalOffset = 0x7f0101a1;
        public static final int dropdownListPreferredItemHeight = 0x7f010196;
        public static final int editTextPreferenceStyle = 0x7f010032;
        public static final int enabled = 0x7f010130;
        public static final int endYear = 0x7f010100;
        public static final int entries = 0x7f010111;
        public static final int entryValues = 0x7f010112;
        public static final int expandActivityOverflowButtonDrawable = 0x7f010153;
        public static final int fadeDelay = 0x7f0101bf;
        public static final int fadeLength = 0x7f0101c0;
        public static final int fades = 0x7f0101be;
        public static final int favorites_padding_bottom = 0x7f01010b;
        public static final int fillColor = 0x7f0100f8;
        public static final int firstDayOfWeek = 0x7f0100e7;
        public static final int flingable = 0x7f010124;
        public static final int focusedMonthDateColor = 0x7f0100ed;
        public static final int footerColor = 0x7f0101b4;
        public static final int footerIndicatorHeight = 0x7f0101b7;
        public static final int footerIndicatorStyle = 0x7f0101b6;
        public static final int footerIndicatorUnderlinePadding = 0x7f0101b8;
        public static final int footerLineHeight = 0x7f0101b5;
        public static final int footerPadding = 0x7f0101b9;
        public static final int forceShownState = 0x7f010104;
        public static final int fragment = 0x7f010141;
        public static final int fullBright = 0x7f0100d8;
        public static final int fullDark = 0x7f0100d4;
        public static final int gapWidth = 0x7f01010e;
        public static final int gravity = 0x7f010033;
        public static final int hasStickyHeaders = 0x7f0101a5;
        public static final int headerBackground = 0x7f010157;
        public static final int height = 0x7f010034;
        public static final int holoActionBarTheme = 0x7f010035;
        public static final int holoTheme = 0x7f01010c;
        public static final int homeAsUpIndicator = 0x7f010193;
        public static final int homeLayout = 0x7f01014d;
        public static final int horizontalDivider = 0x7f010155;
        public static final int horizontalProgressLayout = 0x7f0100e3;
        public static final int icon = 0x7f010149;
        public static final int iconifiedByDefault = 0x7f01015c;
        public static final int id = 0x7f01013d;
        public static final int indeterminateProgressStyle = 0x7f01014f;
        public static final int initialActivityCount = 0x7f010152;
        public static final int internalLayout = 0x7f010103;
        public static final int isDrawingListUnderStickyHeader = 0x7f0101a6;
        public static final int itemBackground = 0x7f010158;
        public static final int itemIconDisabledAlpha = 0x7f01015a;
        public static final int itemPadding = 0x7f010151;
        public static final int itemTextAppearance = 0x7f010154;
        public static final int key = 0x7f01012c;
        public static final int layout = 0x7f01012e;
        public static final int layout_removeBorders = 0x7f01013b;
        public static final int linePosition = 0x7f0101ba;
        public static final int lineWidth = 0x7f01010d;
        public static final int listDividerAlertDialog = 0x7f010036;
        public static final int listItemLayout = 0x7f0100e1;
        public static final int listLayout = 0x7f0100de;
        public static final int listPopupWindowStyle = 0x7f01019d;
        public static final int listPreferredItemHeight = 0x7f010037;
        public static final int listPreferredItemHeightLarge = 0x7f010038;
        public static final int listPreferredItemHeightSmall = 0x7f01018a;
        public static final int listPreferredItemPaddingLeft = 0x7f01018b;
        public static final int listPreferredItemPaddingRight = 0x7f01018c;
        public static final int list_item_data_width_weight = 0x7f0100fd;
        public static final int list_item_label_width_weight = 0x7f0100fe;
        public static final int logo = 0x7f01014a;
        public static final int max = 0x7f01012a;
        public static final int maxDate = 0x7f0100ea;
        public static final int mdActiveIndicator = 0x7f010116;
        public static final int mdAllowIndicatorAnimation = 0x7f01011c;
        public static final int mdContentBackground = 0x7f010113;
        public static final int mdDrawOverlay = 0x7f010121;
        public static final int mdDrawerClosedUpContentDescription = 0x7f010120;
        public static final int mdDrawerOpenUpContentDescription = 0x7f01011f;
        public static final int mdDropShadow = 0x7f01011a;
        public static final int mdDropShadowColor = 0x7f010119;
        public static final int mdDropShadowEnabled = 0x7f010117;
        public static final int mdDropShadowSize = 0x7f010118;
        public static final int mdMaxAnimationDuration = 0x7f01011d;
        public static final int mdMenuBackground = 0x7f010114;
        public static final int mdMenuSize = 0x7f010115;
        public static final int mdPosition = 0x7f010122;
        public static final int mdSlideDrawable = 0x7f01011e;
        public static final int mdTouchBezelSize = 0x7f01011b;
        public static final int menuDrawerStyle = 0x7f010039;
        public static final int min = 0x7f010129;
        public static final int minDate = 0x7f0100e9;
        public static final int modalBackgroundWrapper = 0x7f01003a;
        public static final int msm_ab_ic_accounts = 0x7f01003b;
        public static final int msm_ab_ic_add_account = 0x7f01003c;
        public static final int msm_ab_ic_add_cert = 0x7f01003d;
        public static final int msm_ab_ic_alarm = 0x7f01003e;
        public static final int msm_ab_ic_archive = 0x7f01003f;
        public static final int msm_ab_ic_cal_agenda = 0x7f010040;
        public static final int msm_ab_ic_cal_day = 0x7f010041;
        public static final int msm_ab_ic_cal_month = 0x7f010042;
        public static final int msm_ab_ic_cal_week = 0x7f010043;
        public static final int msm_ab_ic_compose = 0x7f010044;
        public static final int msm_ab_ic_contact_new = 0x7f010045;
        public static final int msm_ab_ic_copy = 0x7f010046;
        public static final int msm_ab_ic_delete = 0x7f010047;
        public static final int msm_ab_ic_done = 0x7f010048;
        public static final int msm_ab_ic_exit = 0x7f010049;
        public static final int msm_ab_ic_filter = 0x7f01004a;
        public static final int msm_ab_ic_folders = 0x7f01004b;
        public static final int msm_ab_ic_forward = 0x7f01004c;
        public static final int msm_ab_ic_lockscreen = 0x7f01004d;
        public static final int msm_ab_ic_more_items = 0x7f01004e;
        public static final int msm_ab_ic_move = 0x7f01004f;
        public static final int msm_ab_ic_note_new = 0x7f010050;
        public static final int msm_ab_ic_read = 0x7f010051;
        public static final int msm_ab_ic_recurrence = 0x7f010052;
        public static final int msm_ab_ic_reply = 0x7f010053;
        public static final int msm_ab_ic_reply_all = 0x7f010054;
        public static final int msm_ab_ic_search = 0x7f010055;
        public static final int msm_ab_ic_search_advanced = 0x7f010056;
        public static final int msm_ab_ic_spam = 0x7f010057;
        public static final int msm_ab_ic_star = 0x7f010058;
        public static final int msm_ab_ic_sync = 0x7f010059;
        public static final int msm_ab_ic_task_new = 0x7f01005a;
        public static final int msm_ab_ic_unread = 0x7f01005b;
        public static final int msm_ab_ic_unstar = 0x7f01005c;
        public static final int msm_ab_spinner_drop_divider_background = 0x7f01005d;
        public static final int msm_ab_spinner_drop_header_background = 0x7f01005e;
        public static final int msm_ab_spinner_drop_header_subtitle = 0x7f01005f;
        public static final int msm_ab_spinner_drop_header_title = 0x7f010060;
        public static final int msm_ab_spinner_drop_item_background = 0x7f010061;
        public static final int msm_ab_spinner_drop_item_subtitle = 0x7f010062;
        public static final int msm_ab_spinner_drop_item_title = 0x7f010063;
        public static final int msm_ab_spinner_item_subtitle = 0x7f010064;
        public static final int msm_ab_spinner_item_title = 0x7f010065;
        public static final int msm_ab_spinner_style = 0x7f010066;
        public static final int msm_ab_text_color = 0x7f010067;
        public static final int msm_fl_background = 0x7f010068;
        public static final int msm_fl_list_selector = 0x7f010069;
        public static final int msm_fl_settings_bgd = 0x7f01006a;
        public static final int msm_fl_star_bgd = 0x7f01006b;
        public static final int msm_fl_star_text_color = 0x7f01006c;
        public static final int msm_fl_unread_bgd = 0x7f01006d;
        public static final int msm_fl_unread_text_color = 0x7f01006e;
        public static final int msm_global_progress_indeterminate = 0x7f01006f;
        public static final int msm_global_progress_indeterminate_bgd = 0x7f010070;
        public static final int msm_highlight_text_color = 0x7f010071;
        public static final int msm_mc_ab_attach = 0x7f010072;
        public static final int msm_mc_ab_send = 0x7f010073;
        public static final int msm_mc_ab_send_outbox = 0x7f010074;
        public static final int msm_mc_add_contact = 0x7f010075;
        public static final int msm_mc_badge_contact = 0x7f010076;
        public static final int msm_mc_quoted_bgd = 0x7f010077;
        public static final int msm_mc_smime_disabled_buy = 0x7f010078;
        public static final int msm_mc_smime_disabled_download = 0x7f010079;
        public static final int msm_mc_smime_disabled_get_cert = 0x7f01007a;
        public static final int msm_mc_smime_option_encrypt_dis = 0x7f01007b;
        public static final int msm_mc_smime_option_encrypt_off = 0x7f01007c;
        public static final int msm_mc_smime_option_encrypt_on = 0x7f01007d;
        public static final int msm_mc_smime_option_plain_dis = 0x7f01007e;
        public static final int msm_mc_smime_option_plain_off = 0x7f01007f;
        public static final int msm_mc_smime_option_plain_on = 0x7f010080;
        public static final int msm_mc_smime_option_sign_dis = 0x7f010081;
        public static final int msm_mc_smime_option_sign_enc_sign_dis = 0x7f010082;
        public static final int msm_mc_smime_option_sign_enc_sign_off = 0x7f010083;
        public static final int msm_mc_smime_option_sign_enc_sign_on = 0x7f010084;
        public static final int msm_mc_smime_option_sign_off = 0x7f010085;
        public static final int msm_mc_smime_option_sign_on = 0x7f010086;
        public static final int msm_mc_smime_options_bgd = 0x7f010087;
        public static final int msm_mc_smime_options_divider = 0x7f010088;
        public static final int msm_mc_smime_options_more = 0x7f010089;
        public static final int msm_mc_smime_options_text_color = 0x7f01008a;
        public static final int msm_ml_background = 0x7f01008b;
        public static final int msm_ml_divider = 0x7f01008c;
        public static final int msm_ml_from_synced_color = 0x7f01008d;
        public static final int msm_ml_from_unsynced_color = 0x7f01008e;
        public static final int msm_ml_ic_attachment = 0x7f01008f;
        public static final int msm_ml_ic_checkbox = 0x7f010090;
        public static final int msm_ml_ic_encrypt = 0x7f010091;
        public static final int msm_ml_ic_sign = 0x7f010092;
        public static final int msm_ml_ic_sign_enc_sign = 0x7f010093;
        public static final int msm_ml_ic_star = 0x7f010094;
        public static final int msm_ml_list_selector = 0x7f010095;
        public static final int msm_ml_preview_synced_color = 0x7f010096;
        public static final int msm_ml_preview_unsynced_color = 0x7f010097;
        public static final int msm_ml_selector_read = 0x7f010098;
        public static final int msm_ml_selector_unread = 0x7f010099;
        public static final int msm_ml_txt_read_color = 0x7f01009a;
        public static final int msm_ml_txt_unread_color = 0x7f01009b;
        public static final int msm_ml_undo_adapter_arrow = 0x7f01009c;
        public static final int msm_ml_undo_adapter_bgd = 0x7f01009d;
        public static final int msm_ml_undo_adapter_text_color = 0x7f01009e;
        public static final int msm_mv_bgd = 0x7f01009f;
        public static final int multiChoiceItemLayout = 0x7f0100df;
        public static final int navigationMode = 0x7f010145;
        public static final int negativeButtonText = 0x7f010109;
        public static final int nqa_item_bgd = 0x7f0100a0;
        public static final int nqa_popup_arrow_down = 0x7f0100a1;
        public static final int nqa_popup_arrow_up = 0x7f0100a2;
        public static final int nqa_popup_bgd = 0x7f0100a3;
        public static final int numberPickerDownButtonStyle = 0x7f0100a4;
        public static final int numberPickerInputTextStyle = 0x7f0100a5;
        public static final int numberPickerPreferenceStyle = 0x7f0100a6;
        public static final int numberPickerStyle = 0x7f0100a7;
        public static final int numberPickerUpButtonStyle = 0x7f0100a8;
        public static final int order = 0x7f01012d;
        public static final int orderingFromXml = 0x7f01013c;
        public static final int pageColor = 0x7f0100f9;
        public static final int panelMenuListWidth = 0x7f0100a9;
        public static final int persistent = 0x7f010134;
        public static final int popupMenuStyle = 0x7f010195;
        public static final int popupPromptView = 0x7f0101a3;
        public static final int positiveButtonText = 0x7f010108;
        public static final int preferenceCategoryStyle = 0x7f0100aa;
        public static final int preferenceFragmentStyle = 0x7f0100ab;
        public static final int preferenceFrameLayoutStyle = 0x7f0100ac;
        public static final int preferenceInformationStyle = 0x7f0100ad;
        public static final int preferenceLayoutChild = 0x7f0100ae;
        public static final int preferencePanelStyle = 0x7f0100af;
        public static final int preferenceScreenStyle = 0x7f0100b0;
        public static final int preferenceStyle = 0x7f0100b1;
        public static final int preserveIconSpacing = 0x7f01015b;
        public static final int progressBarPadding = 0x7f010150;
        public static final int progressBarStyle = 0x7f01014e;
        public static final int progressLayout = 0x7f0100e2;
        public static final int queryHint = 0x7f01015d;
        public static final int radius = 0x7f0100fa;
        public static final int ringtonePreferenceStyle = 0x7f0100b2;
        public static final int ringtoneType = 0x7f010142;
        public static final int searchAutoCompleteTextView = 0x7f01017c;
        public static final int searchDropdownBackground = 0x7f01017d;
        public static final int searchResultListItemHeight = 0x7f010187;
        public static final int searchViewCloseIcon = 0x7f01017e;
        public static final int searchViewEditQuery = 0x7f010182;
        public static final int searchViewEditQueryBackground = 0x7f010183;
        public static final int searchViewGoIcon = 0x7f01017f;
        public static final int searchViewSearchIcon = 0x7f010180;
        public static final int searchViewTextField = 0x7f010184;
        public static final int searchViewTextFieldRight = 0x7f010185;
        public static final int searchViewVoiceIcon = 0x7f010181;
        public static final int seekBarDialogPreferenceStyle = 0x7f0100b3;
        public static final int seekBarPreferenceStyle = 0x7f0100b4;
        public static final int segmentedButtonStyle = 0x7f0100b5;
        public static final int selectable = 0x7f010131;
        public static final int selectableItemBackground = 0x7f010172;
        public static final int selectedBold = 0x7f0101bb;
        public static final int selectedColor = 0x7f0100b6;
        public static final int selectedDateVerticalBar = 0x7f0100f1;
        public static final int selectedWeekBackgroundColor = 0x7f0100ec;
        public static final int selectionDivider = 0x7f010126;
        public static final int selectionDividerHeight = 0x7f010127;
        public static final int selectionDividersDistance = 0x7f010128;
        public static final int shouldDisableView = 0x7f010136;
        public static final int showDefault = 0x7f010143;
        public static final int showDividers = 0x7f01010f;
        public static final int showSilent = 0x7f010144;
        public static final int showWeekNumber = 0x7f0100e8;
        public static final int shownWeekCount = 0x7f0100eb;
        public static final int singleChoiceItemLayout = 0x7f0100e0;
        public static final int snap = 0x7f0100fb;
        public static final int solidColor = 0x7f010123;
        public static final int spinnerDropDownItemStyle = 0x7f01017b;
        public static final int spinnerItemStyle = 0x7f01017a;
        public static final int spinnerMode = 0x7f0101a0;
        public static final int spinnerStyle = 0x7f0100b7;
        public static final int spinnersShown = 0x7f010101;
        public static final int spu_cert_ab_checking = 0x7f0100b8;
        public static final int spu_cert_ab_downloading = 0x7f0100b9;
        public static final int spu_cert_ab_expired = 0x7f0100ba;
        public static final int spu_cert_ab_nocert = 0x7f0100bb;
        public static final int spu_cert_ab_ok = 0x7f0100bc;
        public static final int spu_cert_ab_revoked = 0x7f0100bd;
        public static final int spu_cert_ab_save_on_sc = 0x7f0100be;
        public static final int spu_cert_ab_unknown = 0x7f0100bf;
        public static final int spu_cert_ab_warning = 0x7f0100c0;
        public static final int spu_cm_divider = 0x7f0100c1;
        public static final int spu_cm_separator = 0x7f0100c2;
        public static final int spu_cm_separator_2 = 0x7f0100c3;
        public static final int spu_cm_slot_bgd = 0x7f0100c4;
        public static final int spu_cm_slot_disabled_bgd = 0x7f0100c5;
        public static final int spu_cm_slot_key = 0x7f0100c6;
        public static final int spu_cm_slot_name_bgd = 0x7f0100c7;
        public static final int startYear = 0x7f0100ff;
        public static final int streamType = 0x7f0101c7;
        public static final int strokeColor = 0x7f0100fc;
        public static final int strokeWidth = 0x7f0100c8;
        public static final int subtitle = 0x7f010148;
        public static final int subtitleTextStyle = 0x7f0100c9;
        public static final int summary = 0x7f01013e;
        public static final int summaryOff = 0x7f0100f6;
        public static final int summaryOn = 0x7f0100f5;
        public static final int switchMinWidth = 0x7f0101aa;
        public static final int switchPadding = 0x7f0101ab;
        public static final int switchPreferenceStyle = 0x7f0100ca;
        public static final int switchStyle = 0x7f0100cb;
        public static final int switchStyleOld = 0x7f0100cc;
        public static final int switchTextAppearance = 0x7f0101a9;
        public static final int switchTextOff = 0x7f0101b1;
        public static final int switchTextOn = 0x7f0101b0;
        public static final int textAllCaps = 0x7f0101b2;
        public static final int textAppearanceLargePopupMenu = 0x7f010174;
        public static final int textAppearanceListItem = 0x7f0100cd;
        public static final int textAppearanceListItemSmall = 0x7f01018d;
        public static final int textAppearanceSearchResultSubtitle = 0x7f010189;
        public static final int textAppearanceSearchResultTitle = 0x7f010188;
        public static final int textAppearanceSmall = 0x7f010176;
        public static final int textAppearanceSmallPopupMenu = 0x7f010175;
        public static final int textColorAlertDialogListItem = 0x7f0100ce;
        public static final int textColorPrimary = 0x7f010177;
        public static final int textColorPrimaryDisableOnly = 0x7f010178;
        public static final int textColorPrimaryInverse = 0x7f010179;
        public static final int textColorSearchUrl = 0x7f010186;
        public static final int textOff = 0x7f0101ad;
        public static final int textOn = 0x7f0101ac;
        public static final int thumb = 0x7f0101ae;
        public static final int thumbTextPadding = 0x7f0101a8;
        public static final int timePickerStyle = 0x7f0100cf;
        public static final int title = 0x7f010147;
        public static final int titlePadding = 0x7f0101bc;
        public static final int titleTextStyle = 0x7f0100d0;
        public static final int toggleWhenClick = 0x7f0101af;
        public static final int topBright = 0x7f0100d9;
        public static final int topDark = 0x7f0100d5;
        public static final int topPadding = 0x7f0101bd;
        public static final int track = 0x7f0101a7;
        public static final int unfocusedMonthDateColor = 0x7f0100ee;
        public static final int unselectedColor = 0x7f0100d1;
        public static final int verticalDivider = 0x7f010156;
        public static final int viewOverlay = 0x7f0100d2;
        public static final int virtualButtonPressedDrawable = 0x7f010125;
        public static final int vpiCirclePageIndicatorStyle = 0x7f0101c1;
        public static final int vpiIconPageIndicatorStyle = 0x7f0101c2;
        public static final int vpiLinePageIndicatorStyle = 0x7f0101c3;
        public static final int vpiTabPageIndicatorStyle = 0x7f0101c5;
        public static final int vpiTitlePageIndicatorStyle = 0x7f0101c4;
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f0101c6;
        public static final int weekDayTextAppearance = 0x7f0100f2;
        public static final int weekNumberColor = 0x7f0100ef;
        public static final int weekSeparatorLineColor = 0x7f0100f0;
        public static final int widgetLayout = 0x7f01012f;
        public static final int windowActionBar = 0x7f010199;
        public static final int windowActionBarOverlay = 0x7f01019a;
        public static final int windowActionModeOverlay = 0x7f01019b;
        public static final int windowAnimationStyle = 0x7f010159;
        public static final int windowContentOverlay = 0x7f010173;
        public static final int windowMinWidthMajor = 0x7f01018e;
        public static final int windowMinWidthMinor = 0x7f01018f;
        public static final int windowNoTitle = 0x7f010198;
        public static final int windowSplitActionBar = 0x7f01019c;
        public static final int wrapSelectorWheel = 0x7f01012b;
        public static final int yesNoPreferenceStyle = 0x7f0100d3;
        public static final int contact_ic_delete_holo_dark = 0x7f0101c8;
        public static final int loader = 0x7f0101c9;
        public static final int spinner_drawable = 0x7f0101ca;
    }
    public static final class anim {
        public static final int dialog_enter=0x7f040000;
        public static final int dialog_exit=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int fade_out=0x7f040003;
        public static final int grow_fade_in=0x7f040004;
        public static final int grow_fade_in_center=0x7f040005;
        public static final int grow_fade_in_from_bottom=0x7f040006;
        public static final int msm_progress_wheel=0x7f040007;
        public static final int sb_spinner=0x7f040008;
        public static final int shrink_fade_out=0x7f040009;
        public static final int shrink_fade_out_center=0x7f04000a;
        public static final int shrink_fade_out_from_bottom=0x7f04000b;
        public static final int spin = 0x7f04000c;
        public static final int spinner_animation = 0x7f04000d;
    }
    public static final class array {
        public static final int sd_card_paths=0x7f0e0000;
    }
    public static final class bool {
        public static final int abs__action_bar_embed_tabs=0x7f0d0004;
        public static final int abs__action_bar_expanded_action_views_exclusive=0x7f0d0001;
        public static final int abs__config_actionMenuItemAllCaps=0x7f0d0007;
        public static final int abs__config_allowActionMenuItemTextWithIcon=0x7f0d0005;
        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f0d0008;
        public static final int abs__split_action_bar_is_narrow=0x7f0d0006;
        public static final int alp_is_large_screen=0x7f0d0002;
        public static final int alp_pkey_display_stealth_mode_default=0x7f0d0009;
        public static final int alp_pkey_sys_auto_save_pattern_default=0x7f0d000a;
        public static final int default_circle_indicator_centered=0x7f0d000b;
        public static final int default_circle_indicator_snap=0x7f0d000c;
        public static final int default_line_indicator_centered=0x7f0d000d;
        public static final int default_title_indicator_selected_bold=0x7f0d000e;
        public static final int default_underline_indicator_fades=0x7f0d000f;
        public static final int ga_autoActivityTracking=0x7f0d0010;
        public static final int ga_reportUncaughtExceptions=0x7f0d0011;
        public static final int isStaticTwoPane=0x7f0d0012;
        public static final int is_static_two_pane=0x7f0d0000;
        public static final int pref_truststore_application_default=0x7f0d0013;
        public static final int pref_truststore_system_default=0x7f0d0014;
        public static final int preferences_prefer_dual_pane=0x7f0d0003;
        public static final int theming_enabled=0x7f0d0015;
    }
    public static final class color {
        public static final int abs__background_holo_dark=0x7f0f0000;
        public static final int abs__background_holo_light=0x7f0f0001;
        public static final int abs__bright_foreground_disabled_holo_dark=0x7f0f0002;
        public static final int abs__bright_foreground_disabled_holo_light=0x7f0f0003;
        public static final int abs__bright_foreground_holo_dark=0x7f0f0004;
        public static final int abs__bright_foreground_holo_light=0x7f0f0005;
        public static final int abs__bright_foreground_inverse_holo_dark=0x7f0f0006;
        public static final int abs__bright_foreground_inverse_holo_light=0x7f0f0007;
        public static final int abs__holo_blue_light=0x7f0f0008;
        public static final int abs__holo_red_light=0x7f0f0009;
        public static final int abs__primary_text_disable_only_holo_dark=0x7f0f00a5;
        public static final int abs__primary_text_disable_only_holo_light=0x7f0f00a6;
        public static final int abs__primary_text_holo_dark=0x7f0f00a7;
        public static final int abs__primary_text_holo_light=0x7f0f00a8;
        public static final int action_item_bgd=0x7f0f000a;
        public static final int alp_pattern_path_dark=0x7f0f000b;
        public static final int alp_pattern_path_light=0x7f0f000c;
        public static final int app_status_activate=0x7f0f000d;
        public static final int app_status_coming_soon=0x7f0f000e;
        public static final int app_status_download=0x7f0f000f;
        public static final int app_status_trial=0x7f0f0010;
        public static final int app_status_valid=0x7f0f0011;
        public static final int background_dark=0x7f0f0012;
        public static final int background_holo_dark=0x7f0f0013;
        public static final int background_holo_light=0x7f0f0014;
        public static final int background_light=0x7f0f0015;
        public static final int bgd_boxes=0x7f0f0016;
        public static final int bgd_dialog_alpha_black=0x7f0f0017;
        public static final int bright_foreground_dark=0x7f0f0018;
        public static final int bright_foreground_dark_disabled=0x7f0f0019;
        public static final int bright_foreground_dark_inverse=0x7f0f001a;
        public static final int bright_foreground_disabled_holo_dark=0x7f0f001b;
        public static final int bright_foreground_disabled_holo_light=0x7f0f001c;
        public static final int bright_foreground_holo_dark=0x7f0f001d;
        public static final int bright_foreground_holo_light=0x7f0f001e;
        public static final int bright_foreground_inverse_holo_dark=0x7f0f001f;
        public static final int bright_foreground_inverse_holo_light=0x7f0f0020;
        public static final int bright_foreground_light=0x7f0f0021;
        public static final int bright_foreground_light_disabled=0x7f0f0022;
        public static final int bright_foreground_light_inverse=0x7f0f0023;
        public static final int color_action_bar_dark=0x7f0f0024;
        public static final int color_action_bar_light=0x7f0f0025;
        public static final int color_email_name=0x7f0f0026;
        public static final int color_red_text=0x7f0f0027;
        public static final int color_red_title=0x7f0f0028;
        public static final int color_spinner_header=0x7f0f0029;
        public static final int common_dialog_main=0x7f0f002a;
        public static final int common_list_divider=0x7f0f002b;
        public static final int contact_tile_shadow_box_color=0x7f0f002c;
        public static final int contacts_picker_disabled_background=0x7f0f002d;
        public static final int contacts_picker_pressed_background=0x7f0f002e;
        public static final int default_circle_indicator_fill_color=0x7f0f002f;
        public static final int default_circle_indicator_page_color=0x7f0f0030;
        public static final int default_circle_indicator_stroke_color=0x7f0f0031;
        public static final int default_line_indicator_selected_color=0x7f0f0032;
        public static final int default_line_indicator_unselected_color=0x7f0f0033;
        public static final int default_title_indicator_footer_color=0x7f0f0034;
        public static final int default_title_indicator_selected_color=0x7f0f0035;
        public static final int default_title_indicator_text_color=0x7f0f0036;
        public static final int default_underline_indicator_selected_color=0x7f0f0037;
        public static final int dialog_text=0x7f0f0038;
        public static final int dialog_title=0x7f0f0039;
        public static final int dialtacts_secondary_text_color=0x7f0f003a;
        public static final int dim_foreground_dark=0x7f0f003b;
        public static final int dim_foreground_dark_inverse=0x7f0f003c;
        public static final int dim_foreground_disabled_holo_dark=0x7f0f003d;
        public static final int dim_foreground_disabled_holo_light=0x7f0f003e;
        public static final int dim_foreground_holo_dark=0x7f0f003f;
        public static final int dim_foreground_holo_light=0x7f0f0040;
        public static final int dim_foreground_inverse_disabled_holo_dark=0x7f0f0041;
        public static final int dim_foreground_inverse_disabled_holo_light=0x7f0f0042;
        public static final int dim_foreground_inverse_holo_dark=0x7f0f0043;
        public static final int dim_foreground_inverse_holo_light=0x7f0f0044;
        public static final int focused=0x7f0f0045;
        public static final int highlighted_text_holo_dark=0x7f0f0046;
        public static final int highlighted_text_holo_light=0x7f0f0047;
        public static final int hint_foreground_holo_dark=0x7f0f0048;
        public static final int hint_foreground_holo_light=0x7f0f0049;
        public static final int holo_blue_bright=0x7f0f004a;
        public static final int holo_blue_dark=0x7f0f004b;
        public static final int holo_blue_focused=0x7f0f004c;
        public static final int holo_blue_light=0x7f0f004d;
        public static final int holo_blue_pressed=0x7f0f004e;
        public static final int holo_darkAB_ab_spinner_drop_header=0x7f0f004f;
        public static final int holo_darkAB_ab_spinner_drop_item=0x7f0f0050;
        public static final int holo_darkAB_ab_spinner_drop_subheader=0x7f0f0051;
        public static final int holo_darkAB_ab_spinner_item=0x7f0f0052;
        public static final int holo_darkAB_mc_smime_divider=0x7f0f0053;
        public static final int holo_darkAB_mc_smime_text=0x7f0f0054;
        public static final int holo_dark_ab_blue_light=0x7f0f0055;
        public static final int holo_dark_ab_gray=0x7f0f0056;
        public static final int holo_dark_ab_gray_dark=0x7f0f0057;
        public static final int holo_dark_ab_spinner_drop_item_color=0x7f0f00a9;
        public static final int holo_dark_ab_spinner_drop_subitem_color=0x7f0f00aa;
        public static final int holo_dark_list_bgd_read_normal=0x7f0f0058;
        public static final int holo_dark_list_bgd_unread_normal=0x7f0f0059;
        public static final int holo_dark_list_divider=0x7f0f005a;
        public static final int holo_dark_list_txt_read=0x7f0f005b;
        public static final int holo_dark_list_txt_unread=0x7f0f005c;
        public static final int holo_green_dark=0x7f0f005d;
        public static final int holo_green_light=0x7f0f005e;
        public static final int holo_light_ab_spinner_drop_header=0x7f0f005f;
        public static final int holo_light_ab_spinner_drop_item=0x7f0f0060;
        public static final int holo_light_ab_spinner_drop_subheader=0x7f0f0061;
        public static final int holo_light_ab_spinner_item=0x7f0f0062;
        public static final int holo_light_ab_text=0x7f0f0063;
        public static final int holo_light_blue_dark=0x7f0f0064;
        public static final int holo_light_blue_light=0x7f0f0065;
        public static final int holo_light_mc_smime_divider=0x7f0f0066;
        public static final int holo_light_mc_smime_text=0x7f0f0067;
        public static final int holo_light_spinner_drop_item_color=0x7f0f00ab;
        public static final int holo_light_spinner_drop_subitem_color=0x7f0f00ac;
        public static final int holo_orange_dark=0x7f0f0068;
        public static final int holo_orange_light=0x7f0f0069;
        public static final int holo_purple=0x7f0f006a;
        public static final int holo_red_ab_text=0x7f0f006b;
        public static final int holo_red_dark=0x7f0f006c;
        public static final int holo_red_dialog=0x7f0f006d;
        public static final int holo_red_focused=0x7f0f006e;
        public static final int holo_red_light=0x7f0f006f;
        public static final int holo_red_pressed=0x7f0f0070;
        public static final int holo_red_spinner_drop_header=0x7f0f0071;
        public static final int holo_red_spinner_drop_item=0x7f0f0072;
        public static final int holo_red_spinner_item=0x7f0f0073;
        public static final int image_placeholder=0x7f0f0074;
        public static final int link_text_holo_dark=0x7f0f0075;
        public static final int link_text_holo_light=0x7f0f0076;
        public static final int lru_list_selector=0x7f0f00ad;
        public static final int md__defaultBackground=0x7f0f0077;
        public static final int msm_ml_from_synced=0x7f0f0078;
        public static final int msm_ml_from_unsynced=0x7f0f0079;
        public static final int msm_ml_preview_synced=0x7f0f007a;
        public static final int msm_ml_preview_unsynced=0x7f0f007b;
        public static final int msm_ml_undo_bgd=0x7f0f007c;
        public static final int offline=0x7f0f007d;
        public static final int online=0x7f0f007e;
        public static final int people_app_theme_color=0x7f0f007f;
        public static final int people_contact_tile_status_color=0x7f0f0080;
        public static final int preference_category_title=0x7f0f0081;
        public static final int preference_list_selector=0x7f0f00ae;
        public static final int preference_summary=0x7f0f0082;
        public static final int preference_summary_disabled=0x7f0f0083;
        public static final int preference_title=0x7f0f0084;
        public static final int preference_title_disabled=0x7f0f0085;
        public static final int pressed=0x7f0f0086;
        public static final int primary_text_blue=0x7f0f0087;
        public static final int primary_text_dark=0x7f0f0088;
        public static final int primary_text_disable_only_holo_dark=0x7f0f00af;
        public static final int primary_text_disable_only_holo_light=0x7f0f00b0;
        public static final int primary_text_grey=0x7f0f0089;
        public static final int primary_text_holo_dark=0x7f0f00b1;
        public static final int primary_text_holo_light=0x7f0f00b2;
        public static final int primary_text_light=0x7f0f008a;
        public static final int primary_text_nodisable_holo_dark=0x7f0f00b3;
        public static final int primary_text_nodisable_holo_light=0x7f0f00b4;
        public static final int sb_cert_selector_list_selector=0x7f0f00b5;
        public static final int sb_preference_summary_text_color=0x7f0f00b6;
        public static final int sb_preference_title_text_color=0x7f0f00b7;
        public static final int secondary_text_holo_dark=0x7f0f00b8;
        public static final int secondary_text_holo_light=0x7f0f00b9;
        public static final int secondary_text_nodisable_holo_dark=0x7f0f00ba;
        public static final int secondary_text_nodisable_holo_light=0x7f0f00bb;
        public static final int sp_cert_details_screen_bgd_color=0x7f0f008b;
        public static final int sp_cert_details_screen_expired_color=0x7f0f008c;
        public static final int sp_cert_details_screen_ok_color=0x7f0f008d;
        public static final int sp_cert_details_screen_revoked_color=0x7f0f008e;
        public static final int sp_cert_details_screen_unknown_color=0x7f0f008f;
        public static final int sp_cert_details_screen_validating_color=0x7f0f0090;
        public static final int sp_cert_details_screen_warning_color=0x7f0f0091;
        public static final int sp_secure_identity_bgd=0x7f0f0092;
        public static final int sp_secure_identity_bgd_invitations=0x7f0f0093;
        public static final int sp_secure_identity_bgd_pressed=0x7f0f0094;
        public static final int sp_window_background=0x7f0f0095;
        public static final int tab_text_color_selector=0x7f0f00bc;
        public static final int tertiary_text_holo_dark=0x7f0f00bd;
        public static final int tertiary_text_holo_light=0x7f0f00be;
        public static final int tile_btn_txt_color=0x7f0f00bf;
        public static final int tile_overlay_pressed=0x7f0f0096;
        public static final int transparent=0x7f0f0097;
        public static final int view_overlay_blue=0x7f0f0098;
        public static final int view_overlay_red=0x7f0f0099;
        public static final int vpi__background_holo_dark=0x7f0f009a;
        public static final int vpi__background_holo_light=0x7f0f009b;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0f009c;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0f009d;
        public static final int vpi__bright_foreground_holo_dark=0x7f0f009e;
        public static final int vpi__bright_foreground_holo_light=0x7f0f009f;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0f00a0;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f0f00a1;
        public static final int vpi__dark_theme=0x7f0f00c0;
        public static final int vpi__light_theme=0x7f0f00c1;
        public static final int white=0x7f0f00a2;
        public static final int worldcup_color=0x7f0f00a3;
        public static final int worldcup_color_yellow=0x7f0f00a4;
        public static final int color_button_encrypted = 0x7f0f00c2;
        public static final int color_button_secured = 0x7f0f00c3;
        public static final int modern_status_active = 0x7f0f00c4;
        public static final int modern_status_inactive = 0x7f0f00c5;
        public static final int modern_status_not_installed = 0x7f0f00c6;
        public static final int modern_status_trial_active = 0x7f0f00c7;
        public static final int modern_status_valid = 0x7f0f00c8;
    }
    public static final class dimen {
        public static final int abs__action_bar_default_height=0x7f0a0001;
        public static final int abs__action_bar_icon_vertical_padding=0x7f0a0002;
        public static final int abs__action_bar_subtitle_bottom_margin=0x7f0a0003;
        public static final int abs__action_bar_subtitle_text_size=0x7f0a0004;
        public static final int abs__action_bar_subtitle_top_margin=0x7f0a0005;
        public static final int abs__action_bar_title_text_size=0x7f0a0006;
        public static final int abs__action_button_min_width=0x7f0a0016;
        public static final int abs__alert_dialog_title_height=0x7f0a0017;
        public static final int abs__config_prefDialogWidth=0x7f0a0018;
        public static final int abs__dialog_min_width_major=0x7f0a000a;
        public static final int abs__dialog_min_width_minor=0x7f0a000b;
        public static final int abs__dropdownitem_icon_width=0x7f0a0019;
        public static final int abs__dropdownitem_text_padding_left=0x7f0a001a;
        public static final int abs__dropdownitem_text_padding_right=0x7f0a001b;
        public static final int abs__search_view_preferred_width=0x7f0a001c;
        public static final int abs__search_view_text_min_width=0x7f0a001d;
        public static final int action_button_min_width=0x7f0a0009;
        public static final int alert_dialog_button_bar_height=0x7f0a0000;
        public static final int alert_dialog_title_height=0x7f0a001e;
        public static final int alp_lockpatternview_size=0x7f0a001f;
        public static final int alp_separator_size=0x7f0a0020;
        public static final int aosp_dialog_fixed_height_major=0x7f0a0012;
        public static final int aosp_dialog_fixed_height_minor=0x7f0a0013;
        public static final int aosp_dialog_fixed_width_major=0x7f0a0014;
        public static final int aosp_dialog_fixed_width_minor=0x7f0a0015;
        public static final int button_minWidth=0x7f0a0021;
        public static final int contact_tile_divider_padding=0x7f0a0022;
        public static final int contact_tile_list_padding_top=0x7f0a0023;
        public static final int contact_tile_shadowbox_height=0x7f0a0024;
        public static final int default_circle_indicator_radius=0x7f0a0025;
        public static final int default_circle_indicator_stroke_width=0x7f0a0026;
        public static final int default_line_indicator_gap_width=0x7f0a0027;
        public static final int default_line_indicator_line_width=0x7f0a0028;
        public static final int default_line_indicator_stroke_width=0x7f0a0029;
        public static final int default_title_indicator_clip_padding=0x7f0a002a;
        public static final int default_title_indicator_footer_indicator_height=0x7f0a002b;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0a002c;
        public static final int default_title_indicator_footer_line_height=0x7f0a002d;
        public static final int default_title_indicator_footer_padding=0x7f0a002e;
        public static final int default_title_indicator_text_size=0x7f0a002f;
        public static final int default_title_indicator_title_padding=0x7f0a0030;
        public static final int default_title_indicator_top_padding=0x7f0a0031;
        public static final int detail_item_side_margin=0x7f0a0032;
        public static final int dialog_min_width_major=0x7f0a000c;
        public static final int dialog_min_width_minor=0x7f0a000d;
        public static final int empty_message_top_margin=0x7f0a0033;
        public static final int fastscroll_overlay_size=0x7f0a0034;
        public static final int fastscroll_thumb_height=0x7f0a0035;
        public static final int fastscroll_thumb_width=0x7f0a0036;
        public static final int filterRowHeight=0x7f0a0037;
        public static final int font_importing_credentials_stage_title=0x7f0a0038;
        public static final int helpPage_content_margin_top=0x7f0a0007;
        public static final int helpPage_title_font_size=0x7f0a0011;
        public static final int help_image_height=0x7f0a000e;
        public static final int help_text_size=0x7f0a000f;
        public static final int help_thin_image_height=0x7f0a0010;
        public static final int list_section_divider_min_height=0x7f0a0039;
        public static final int pb_actionbar_refresh_size=0x7f0a0008;
        public static final int preference_breadcrumb_paddingLeft=0x7f0a003a;
        public static final int preference_breadcrumb_paddingRight=0x7f0a003b;
        public static final int preference_child_padding_side=0x7f0a003c;
        public static final int preference_fragment_padding_bottom=0x7f0a003d;
        public static final int preference_fragment_padding_side=0x7f0a003e;
        public static final int preference_icon_minWidth=0x7f0a003f;
        public static final int preference_item_padding_inner=0x7f0a0040;
        public static final int preference_item_padding_side=0x7f0a0041;
        public static final int preference_screen_bottom_margin=0x7f0a0042;
        public static final int preference_screen_header_padding_side=0x7f0a0043;
        public static final int preference_screen_header_vertical_padding=0x7f0a0044;
        public static final int preference_screen_side_margin=0x7f0a0045;
        public static final int preference_screen_side_margin_negative=0x7f0a0046;
        public static final int preference_screen_top_margin=0x7f0a0047;
        public static final int preference_widget_width=0x7f0a0048;
        public static final int tab_host_default_height=0x7f0a0049;
        public static final int tile_interspace=0x7f0a004a;
        public static final int tile_interspace_half=0x7f0a004b;
    }
    public static final class integer {
        public static final int abs__max_action_buttons=0x7f0b0001;
        public static final int alp_pkey_display_captcha_wired_dots_default=0x7f0b0002;
        public static final int alp_pkey_display_max_retry_default=0x7f0b0003;
        public static final int alp_pkey_display_min_wired_dots_default=0x7f0b0004;
        public static final int config_activityDefaultDur=0x7f0b0005;
        public static final int config_activityShortDur=0x7f0b0006;
        public static final int config_longAnimTime=0x7f0b0007;
        public static final int config_mediumAnimTime=0x7f0b0008;
        public static final int config_shortAnimTime=0x7f0b0009;
        public static final int contact_tile_column_count=0x7f0b0000;
        public static final int default_circle_indicator_orientation=0x7f0b000a;
        public static final int default_title_indicator_footer_indicator_style=0x7f0b000b;
        public static final int default_title_indicator_line_position=0x7f0b000c;
        public static final int default_underline_indicator_fade_delay=0x7f0b000d;
        public static final int default_underline_indicator_fade_length=0x7f0b000e;
        public static final int preference_fragment_scrollbarStyle=0x7f0b000f;
        public static final int preference_screen_header_scrollbarStyle=0x7f0b0010;
        public static final int preferences_left_pane_weight=0x7f0b0011;
        public static final int preferences_right_pane_weight=0x7f0b0012;
        public static final int updates_tab_snippet_max_lines=0x7f0b0013;
        public static final int contacts_grid_view_columns_count = 0x7f0b0014;
    }
    public static final class interpolator {
        public static final int accelerate_quad=0x7f050000;
        public static final int decelerate_cubic=0x7f050001;
        public static final int decelerate_quad=0x7f050002;
        public static final int decelerate_quint=0x7f050003;
    }
    /**
     * Each constant is a resource id in the platform's 0xPPTTEEEE layout: package byte 0x7f, type byte
     * 0x02 (shared by every entry here), then a 16-bit entry index. The id is only an index into the
     * packaged resource table. Look it up through Resources or Context rather than doing arithmetic on
     * it.
     */
    public static final class drawable {
    	/**
    	 * The index starts at zero, so this first name in sort order gets 0x7f020000. Each later line
    	 * adds one, so an entry's index equals its offset from this entry.
    	 */
        public static final int ab_ic_add_contact=0x7f020000;
        public static final int ab_ic_add_holo_light=0x7f020001;
        public static final int ab_ic_done_holo_light=0x7f020002;
        public static final int ab_ic_remove_holo_light=0x7f020003;
        public static final int ab_solid_custom_blue_inverse_holo=0x7f020004;
    	/**
    	 * The sort compares characters by byte value. This is why "ab_solid..." comes before
    	 * "abs__...": underscore (0x5F) is lower than 's' (0x73). All names sharing the "abs__" prefix
    	 * therefore form one unbroken run of consecutive ids.
    	 */
        public static final int abs__ab_bottom_solid_dark_holo=0x7f020005;
        public static final int abs__ab_bottom_solid_inverse_holo=0x7f020006;
        public static final int abs__ab_bottom_solid_light_holo=0x7f020007;
        public static final int abs__ab_bottom_transparent_dark_holo=0x7f020008;
        public static final int abs__ab_bottom_transparent_light_holo=0x7f020009;
        public static final int abs__ab_share_pack_holo_dark=0x7f02000a;
        public static final int abs__ab_share_pack_holo_light=0x7f02000b;
        public static final int abs__ab_solid_dark_holo=0x7f02000c;
        public static final int abs__ab_solid_light_holo=0x7f02000d;
        public static final int abs__ab_solid_shadow_holo=0x7f02000e;
        public static final int abs__ab_stacked_solid_dark_holo=0x7f02000f;
        public static final int abs__ab_stacked_solid_light_holo=0x7f020010;
        public static final int abs__ab_stacked_transparent_dark_holo=0x7f020011;
        public static final int abs__ab_stacked_transparent_light_holo=0x7f020012;
        public static final int abs__ab_transparent_dark_holo=0x7f020013;
        public static final int abs__ab_transparent_light_holo=0x7f020014;
        public static final int abs__actionbar_spinner_ab_disabled_holo_light=0x7f020015;
        public static final int abs__activated_background_holo_dark=0x7f020016;
        public static final int abs__activated_background_holo_light=0x7f020017;
        public static final int abs__btn_cab_done_default_holo_dark=0x7f020018;
        public static final int abs__btn_cab_done_default_holo_light=0x7f020019;
        public static final int abs__btn_cab_done_focused_holo_dark=0x7f02001a;
        public static final int abs__btn_cab_done_focused_holo_light=0x7f02001b;
        public static final int abs__btn_cab_done_holo_dark=0x7f02001c;
        public static final int abs__btn_cab_done_holo_light=0x7f02001d;
        public static final int abs__btn_cab_done_pressed_holo_dark=0x7f02001e;
        public static final int abs__btn_cab_done_pressed_holo_light=0x7f02001f;
        public static final int abs__cab_background_bottom_holo_dark=0x7f020020;
        public static final int abs__cab_background_bottom_holo_light=0x7f020021;
        public static final int abs__cab_background_top_holo_dark=0x7f020022;
        public static final int abs__cab_background_top_holo_light=0x7f020023;
        public static final int abs__dialog_full_holo_dark=0x7f020024;
        public static final int abs__dialog_full_holo_light=0x7f020025;
        public static final int abs__ic_ab_back_holo_dark=0x7f020026;
        public static final int abs__ic_ab_back_holo_light=0x7f020027;
        public static final int abs__ic_cab_done_holo_dark=0x7f020028;
        public static final int abs__ic_cab_done_holo_light=0x7f020029;
        public static final int abs__ic_clear=0x7f02002a;
        public static final int abs__ic_clear_disabled=0x7f02002b;
        public static final int abs__ic_clear_holo_light=0x7f02002c;
        public static final int abs__ic_clear_normal=0x7f02002d;
        public static final int abs__ic_clear_search_api_disabled_holo_light=0x7f02002e;
        public static final int abs__ic_clear_search_api_holo_light=0x7f02002f;
        public static final int abs__ic_go=0x7f020030;
        public static final int abs__ic_go_search_api_holo_light=0x7f020031;
        public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f020032;
        public static final int abs__ic_menu_moreoverflow_holo_light=0x7f020033;
        public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f020034;
        public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f020035;
        public static final int abs__ic_menu_share_holo_dark=0x7f020036;
        public static final int abs__ic_menu_share_holo_light=0x7f020037;
        public static final int abs__ic_search=0x7f020038;
        public static final int abs__ic_search_api_holo_light=0x7f020039;
        public static final int abs__ic_voice_search=0x7f02003a;
        public static final int abs__ic_voice_search_api_holo_light=0x7f02003b;
        public static final int abs__item_background_holo_dark=0x7f02003c;
        public static final int abs__item_background_holo_light=0x7f02003d;
        public static final int abs__list_activated_holo=0x7f02003e;
        public static final int abs__list_divider_holo_dark=0x7f02003f;
        public static final int abs__list_divider_holo_light=0x7f020040;
        public static final int abs__list_focused_holo=0x7f020041;
        public static final int abs__list_longpressed_holo=0x7f020042;
        public static final int abs__list_pressed_holo_dark=0x7f020043;
        public static final int abs__list_pressed_holo_light=0x7f020044;
        public static final int abs__list_selector_background_transition_holo_dark=0x7f020045;
        public static final int abs__list_selector_background_transition_holo_light=0x7f020046;
        public static final int abs__list_selector_disabled_holo_dark=0x7f020047;
        public static final int abs__list_selector_disabled_holo_light=0x7f020048;
        public static final int abs__list_selector_holo_dark=0x7f020049;
        public static final int abs__list_selector_holo_light=0x7f02004a;
        public static final int abs__menu_dropdown_panel_holo_dark=0x7f02004b;
        public static final int abs__menu_dropdown_panel_holo_light=0x7f02004c;
        public static final int abs__progress_bg_holo_dark=0x7f02004d;
        public static final int abs__progress_bg_holo_light=0x7f02004e;
        public static final int abs__progress_horizontal_holo_dark=0x7f02004f;
        public static final int abs__progress_horizontal_holo_light=0x7f020050;
        public static final int abs__progress_medium_holo=0x7f020051;
        public static final int abs__progress_primary_holo_dark=0x7f020052;
        public static final int abs__progress_primary_holo_light=0x7f020053;
        public static final int abs__progress_secondary_holo_dark=0x7f020054;
        public static final int abs__progress_secondary_holo_light=0x7f020055;
        public static final int abs__search_dropdown_dark=0x7f020056;
        public static final int abs__search_dropdown_light=0x7f020057;
        public static final int abs__spinner_48_inner_holo=0x7f020058;
        public static final int abs__spinner_48_outer_holo=0x7f020059;
        public static final int abs__spinner_ab_default_holo_dark=0x7f02005a;
        public static final int abs__spinner_ab_default_holo_light=0x7f02005b;
        public static final int abs__spinner_ab_disabled_holo_dark=0x7f02005c;
        public static final int abs__spinner_ab_disabled_holo_light=0x7f02005d;
        public static final int abs__spinner_ab_focused_holo_dark=0x7f02005e;
        public static final int abs__spinner_ab_focused_holo_light=0x7f02005f;
        public static final int abs__spinner_ab_holo_dark=0x7f020060;
        public static final int abs__spinner_ab_holo_light=0x7f020061;
        public static final int abs__spinner_ab_pressed_holo_dark=0x7f020062;
        public static final int abs__spinner_ab_pressed_holo_light=0x7f020063;
        public static final int abs__tab_indicator_ab_holo=0x7f020064;
        public static final int abs__tab_selected_focused_holo=0x7f020065;
        public static final int abs__tab_selected_holo=0x7f020066;
        public static final int abs__tab_selected_pressed_holo=0x7f020067;
        public static final int abs__tab_unselected_pressed_holo=0x7f020068;
        public static final int abs__textfield_search_default_holo_dark=0x7f020069;
        public static final int abs__textfield_search_default_holo_light=0x7f02006a;
        public static final int abs__textfield_search_right_default_holo_dark=0x7f02006b;
        public static final int abs__textfield_search_right_default_holo_light=0x7f02006c;
        public static final int abs__textfield_search_right_selected_holo_dark=0x7f02006d;
        public static final int abs__textfield_search_right_selected_holo_light=0x7f02006e;
        public static final int abs__textfield_search_selected_holo_dark=0x7f02006f;
        public static final int abs__textfield_search_selected_holo_light=0x7f020070;
        public static final int abs__textfield_searchview_holo_dark=0x7f020071;
        public static final int abs__textfield_searchview_holo_light=0x7f020072;
        public static final int abs__textfield_searchview_right_holo_dark=0x7f020073;
        public static final int abs__textfield_searchview_right_holo_light=0x7f020074;
    	/**
    	 * "action..." sorts after every "abs__..." name because the third characters compare 'b' <
    	 * 'c'. The prefix lengths play no part in the order.
    	 */
        public static final int action_bar_item_background=0x7f020075;
        public static final int action_bar_item_pressed_holo_light=0x7f020076;
        public static final int action_bar_tab=0x7f020077;
        public static final int action_item_bgd=0x7f020078;
        public static final int actionbar_tab_divider=0x7f020079;
        public static final int activated_background_holo=0x7f02007a;
        public static final int ad_bundle=0x7f02007b;
        public static final int add_contact=0x7f02007c;
        public static final int add_new_contact_import_certificate_item_bgd=0x7f02007d;
        public static final int allert_ico=0x7f02007e;
        public static final int alp_btn_code_lock_default_holo_dark=0x7f02007f;
        public static final int alp_btn_code_lock_default_holo_light=0x7f020080;
        public static final int alp_btn_code_lock_touched_holo_dark=0x7f020081;
        public static final int alp_btn_code_lock_touched_holo_light=0x7f020082;
        public static final int alp_ic_action_lockpattern_dark=0x7f020083;
        public static final int alp_ic_action_lockpattern_light=0x7f020084;
        public static final int alp_indicator_code_lock_point_area_default_holo_dark=0x7f020085;
        public static final int alp_indicator_code_lock_point_area_default_holo_light=0x7f020086;
        public static final int aosp_background_holo_dark=0x7f020087;
        public static final int aosp_background_holo_light=0x7f020088;
        public static final int aosp_dialog_full_holo_dark=0x7f020089;
        public static final int aosp_dialog_full_holo_light=0x7f02008a;
        public static final int aosp_indicator_code_lock_drag_direction_green_up=0x7f02008b;
        public static final int aosp_indicator_code_lock_drag_direction_red_up=0x7f02008c;
        public static final int aosp_indicator_code_lock_point_area_blue_holo=0x7f02008d;
        public static final int aosp_indicator_code_lock_point_area_green_holo=0x7f02008e;
        public static final int aosp_indicator_code_lock_point_area_red_holo=0x7f02008f;
        public static final int app_adapter_icon=0x7f020090;
        public static final int app_adapter_icon_color=0x7f020091;
        public static final int app_adapter_icon_grey=0x7f020092;
        public static final int app_adapter_logo=0x7f020093;
        public static final int app_adapter_logo_color=0x7f020094;
        public static final int app_adapter_logo_grey=0x7f020095;
        public static final int app_browser_icon=0x7f020096;
        public static final int app_browser_icon_color=0x7f020097;
        public static final int app_browser_icon_grey=0x7f020098;
        public static final int app_browser_logo=0x7f020099;
        public static final int app_browser_logo_color=0x7f02009a;
        public static final int app_browser_logo_grey=0x7f02009b;
        public static final int app_mail_icon=0x7f02009c;
        public static final int app_mail_icon_color=0x7f02009d;
        public static final int app_mail_icon_grey=0x7f02009e;
        public static final int app_mail_logo=0x7f02009f;
        public static final int app_mail_logo_color=0x7f0200a0;
        public static final int app_mail_logo_grey=0x7f0200a1;
        public static final int app_sms_icon=0x7f0200a2;
        public static final int app_sms_icon_color=0x7f0200a3;
        public static final int app_sms_icon_grey=0x7f0200a4;
        public static final int app_sms_logo=0x7f0200a5;
        public static final int app_sms_logo_color=0x7f0200a6;
        public static final int app_sms_logo_grey=0x7f0200a7;
        public static final int app_voice_icon=0x7f0200a8;
        public static final int app_voice_icon_color=0x7f0200a9;
        public static final int app_voice_icon_grey=0x7f0200aa;
        public static final int app_voice_logo=0x7f0200ab;
        public static final int app_voice_logo_color=0x7f0200ac;
        public static final int app_voice_logo_grey=0x7f0200ad;
        public static final int arrow_down_new=0x7f0200ae;
        public static final int authorities_off=0x7f0200af;
        public static final int authorities_on=0x7f0200b0;
        public static final int background_cache_hint_selector_holo_dark=0x7f0200b1;
        public static final int background_cache_hint_selector_holo_light=0x7f0200b2;
        public static final int background_holo_dark=0x7f0200b3;
        public static final int background_holo_light=0x7f0200b4;
        public static final int bak_bgd_action_bar=0x7f0200b5;
        public static final int bdg_slot_cert_manager=0x7f0200b6;
        public static final int bdg_slot_cert_manager_holo_blue=0x7f0200b7;
        public static final int bgd=0x7f0200b8;
        public static final int bgd_action_bar=0x7f0200b9;
        public static final int bgd_action_bar_full_dark=0x7f0200ba;
        public static final int bgd_action_bar_worldcup=0x7f0200bb;
        public static final int bgd_action_bar_xmas=0x7f0200bc;
        public static final int bgd_action_bar_xmas_opia=0x7f0200bd;
        public static final int bgd_actionbar_inverse=0x7f0200be;
        public static final int bgd_actionbar_inverse_full_dark=0x7f0200bf;
        public static final int bgd_actionbar_inverse_worldcup=0x7f0200c0;
        public static final int bgd_actionbar_tab=0x7f0200c1;
        public static final int bgd_certificate_more_details=0x7f0200c2;
        public static final int bgd_secure_identity=0x7f0200c3;
        public static final int bgd_tile=0x7f0200c4;
        public static final int bgd_tile_btn=0x7f0200c5;
        public static final int bgd_tile_btn_disabled=0x7f0200c6;
        public static final int bgd_tile_btn_normal=0x7f0200c7;
        public static final int bgd_tile_cut=0x7f0200c8;
        public static final int bgd_xmas=0x7f0200c9;
        public static final int blue_label=0x7f0200ca;
        public static final int btn_certview_holo_blue=0x7f0200cb;
        public static final int btn_certview_holo_red=0x7f0200cc;
        public static final int btn_check_label_background=0x7f0200cd;
        public static final int btn_check_off_disable_focused_holo_light=0x7f0200ce;
        public static final int btn_check_off_disable_focused_holo_red=0x7f0200cf;
        public static final int btn_check_off_disable_holo_dark=0x7f0200d0;
        public static final int btn_check_off_disable_holo_light=0x7f0200d1;
        public static final int btn_check_off_disable_holo_red=0x7f0200d2;
        public static final int btn_check_off_disabled_focused_holo_dark=0x7f0200d3;
        public static final int btn_check_off_disabled_focused_holo_light=0x7f0200d4;
        public static final int btn_check_off_disabled_focused_holo_red=0x7f0200d5;
        public static final int btn_check_off_disabled_holo_dark=0x7f0200d6;
        public static final int btn_check_off_disabled_holo_light=0x7f0200d7;
        public static final int btn_check_off_disabled_holo_red=0x7f0200d8;
        public static final int btn_check_off_focused_holo_dark=0x7f0200d9;
        public static final int btn_check_off_focused_holo_light=0x7f0200da;
        public static final int btn_check_off_focused_holo_red=0x7f0200db;
        public static final int btn_check_off_holo=0x7f0200dc;
        public static final int btn_check_off_holo_dark=0x7f0200dd;
        public static final int btn_check_off_holo_light=0x7f0200de;
        public static final int btn_check_off_holo_red=0x7f0200df;
        public static final int btn_check_off_normal_holo_dark=0x7f0200e0;
        public static final int btn_check_off_normal_holo_light=0x7f0200e1;
        public static final int btn_check_off_normal_holo_red=0x7f0200e2;
        public static final int btn_check_off_pressed_holo_dark=0x7f0200e3;
        public static final int btn_check_off_pressed_holo_light=0x7f0200e4;
        public static final int btn_check_off_pressed_holo_red=0x7f0200e5;
        public static final int btn_check_on_disable_focused_holo_light=0x7f0200e6;
        public static final int btn_check_on_disable_holo_dark=0x7f0200e7;
        public static final int btn_check_on_disable_holo_light=0x7f0200e8;
        public static final int btn_check_on_disabled_focused_holo_dark=0x7f0200e9;
        public static final int btn_check_on_disabled_focused_holo_light=0x7f0200ea;
        public static final int btn_check_on_disabled_focused_holo_red=0x7f0200eb;
        public static final int btn_check_on_disabled_holo_dark=0x7f0200ec;
        public static final int btn_check_on_disabled_holo_light=0x7f0200ed;
        public static final int btn_check_on_disabled_holo_red=0x7f0200ee;
        public static final int btn_check_on_focused_holo_dark=0x7f0200ef;
        public static final int btn_check_on_focused_holo_light=0x7f0200f0;
        public static final int btn_check_on_focused_holo_red=0x7f0200f1;
        public static final int btn_check_on_holo=0x7f0200f2;
        public static final int btn_check_on_holo_dark=0x7f0200f3;
        public static final int btn_check_on_holo_light=0x7f0200f4;
        public static final int btn_check_on_holo_red=0x7f0200f5;
        public static final int btn_check_on_pressed_holo_dark=0x7f0200f6;
        public static final int btn_check_on_pressed_holo_light=0x7f0200f7;
        public static final int btn_check_on_pressed_holo_red=0x7f0200f8;
        public static final int btn_checkbox_holo_dark=0x7f0200f9;
        public static final int btn_checkbox_holo_light=0x7f0200fa;
        public static final int btn_checkbox_holo_red=0x7f0200fb;
        public static final int btn_compound_background=0x7f0200fc;
        public static final int btn_default_disabled_focused_holo_dark=0x7f0200fd;
        public static final int btn_default_disabled_focused_holo_light=0x7f0200fe;
        public static final int btn_default_disabled_focused_holo_red=0x7f0200ff;
        public static final int btn_default_disabled_holo_dark=0x7f020100;
        public static final int btn_default_disabled_holo_light=0x7f020101;
        public static final int btn_default_disabled_holo_red=0x7f020102;
        public static final int btn_default_focused_holo_dark=0x7f020103;
        public static final int btn_default_focused_holo_light=0x7f020104;
        public static final int btn_default_focused_holo_red=0x7f020105;
        public static final int btn_default_holo_blue=0x7f020106;
        public static final int btn_default_holo_dark=0x7f020107;
        public static final int btn_default_holo_light=0x7f020108;
        public static final int btn_default_holo_red=0x7f020109;
        public static final int btn_default_normal_holo_dark=0x7f02010a;
        public static final int btn_default_normal_holo_light=0x7f02010b;
        public static final int btn_default_normal_holo_red=0x7f02010c;
        public static final int btn_default_pressed_holo_dark=0x7f02010d;
        public static final int btn_default_pressed_holo_light=0x7f02010e;
        public static final int btn_default_pressed_holo_red=0x7f02010f;
        public static final int btn_default_selected_holo_blue=0x7f020110;
        public static final int btn_default_selected_holo_red=0x7f020111;
        public static final int btn_dialog_focused_holo_red=0x7f020112;
        public static final int btn_dialog_holo_red=0x7f020113;
        public static final int btn_dialog_normal_holo_red=0x7f020114;
        public static final int btn_dialog_pressed_holo_red=0x7f020115;
        public static final int btn_group_disabled_holo_dark=0x7f020116;
        public static final int btn_group_disabled_holo_light=0x7f020117;
        public static final int btn_group_focused_holo_dark=0x7f020118;
        public static final int btn_group_focused_holo_light=0x7f020119;
        public static final int btn_group_holo_dark=0x7f02011a;
        public static final int btn_group_holo_light=0x7f02011b;
        public static final int btn_group_normal_holo_dark=0x7f02011c;
        public static final int btn_group_normal_holo_light=0x7f02011d;
        public static final int btn_group_pressed_holo_dark=0x7f02011e;
        public static final int btn_group_pressed_holo_light=0x7f02011f;
        public static final int btn_holo_red_dialog_focused=0x7f020120;
        public static final int btn_holo_red_dialog_normal=0x7f020121;
        public static final int btn_holo_red_dialog_pressed=0x7f020122;
        public static final int btn_radio_holo_dark=0x7f020123;
        public static final int btn_radio_holo_light=0x7f020124;
        public static final int btn_radio_holo_red=0x7f020125;
        public static final int btn_radio_label_background=0x7f020126;
        public static final int btn_radio_off_disabled_focused_holo_dark=0x7f020127;
        public static final int btn_radio_off_disabled_focused_holo_light=0x7f020128;
        public static final int btn_radio_off_disabled_focused_holo_red=0x7f020129;
        public static final int btn_radio_off_disabled_holo_dark=0x7f02012a;
        public static final int btn_radio_off_disabled_holo_light=0x7f02012b;
        public static final int btn_radio_off_disabled_holo_red=0x7f02012c;
        public static final int btn_radio_off_focused_holo_dark=0x7f02012d;
        public static final int btn_radio_off_focused_holo_light=0x7f02012e;
        public static final int btn_radio_off_focused_holo_red=0x7f02012f;
        public static final int btn_radio_off_holo=0x7f020130;
        public static final int btn_radio_off_holo_dark=0x7f020131;
        public static final int btn_radio_off_holo_light=0x7f020132;
        public static final int btn_radio_off_holo_red=0x7f020133;
        public static final int btn_radio_off_pressed_holo_dark=0x7f020134;
        public static final int btn_radio_off_pressed_holo_light=0x7f020135;
        public static final int btn_radio_off_pressed_holo_red=0x7f020136;
        public static final int btn_radio_on_disabled_focused_holo_dark=0x7f020137;
        public static final int btn_radio_on_disabled_focused_holo_light=0x7f020138;
        public static final int btn_radio_on_disabled_focused_holo_red=0x7f020139;
        public static final int btn_radio_on_disabled_holo_dark=0x7f02013a;
        public static final int btn_radio_on_disabled_holo_light=0x7f02013b;
        public static final int btn_radio_on_disabled_holo_red=0x7f02013c;
        public static final int btn_radio_on_focused_holo_dark=0x7f02013d;
        public static final int btn_radio_on_focused_holo_light=0x7f02013e;
        public static final int btn_radio_on_focused_holo_red=0x7f02013f;
        public static final int btn_radio_on_holo_dark=0x7f020140;
        public static final int btn_radio_on_holo_light=0x7f020141;
        public static final int btn_radio_on_holo_red=0x7f020142;
        public static final int btn_radio_on_pressed_holo_dark=0x7f020143;
        public static final int btn_radio_on_pressed_holo_light=0x7f020144;
        public static final int btn_radio_on_pressed_holo_red=0x7f020145;
        public static final int btn_rating_star_off_disabled_focused_holo_dark=0x7f020146;
        public static final int btn_rating_star_off_disabled_focused_holo_light=0x7f020147;
        public static final int btn_rating_star_off_disabled_holo_dark=0x7f020148;
        public static final int btn_rating_star_off_disabled_holo_light=0x7f020149;
        public static final int btn_rating_star_off_focused_holo_dark=0x7f02014a;
        public static final int btn_rating_star_off_focused_holo_light=0x7f02014b;
        public static final int btn_rating_star_off_normal_holo_dark=0x7f02014c;
        public static final int btn_rating_star_off_normal_holo_light=0x7f02014d;
        public static final int btn_rating_star_off_pressed_holo_dark=0x7f02014e;
        public static final int btn_rating_star_off_pressed_holo_light=0x7f02014f;
        public static final int btn_rating_star_on_disabled_focused_holo_dark=0x7f020150;
        public static final int btn_rating_star_on_disabled_focused_holo_light=0x7f020151;
        public static final int btn_rating_star_on_disabled_holo_dark=0x7f020152;
        public static final int btn_rating_star_on_disabled_holo_light=0x7f020153;
        public static final int btn_rating_star_on_focused_holo_dark=0x7f020154;
        public static final int btn_rating_star_on_focused_holo_light=0x7f020155;
        public static final int btn_rating_star_on_normal_holo_dark=0x7f020156;
        public static final int btn_rating_star_on_normal_holo_light=0x7f020157;
        public static final int btn_rating_star_on_pressed_holo_dark=0x7f020158;
        public static final int btn_rating_star_on_pressed_holo_light=0x7f020159;
        public static final int btn_toggle_holo_dark=0x7f02015a;
        public static final int btn_toggle_holo_light=0x7f02015b;
        public static final int btn_toggle_off_disabled_focused_holo_dark=0x7f02015c;
        public static final int btn_toggle_off_disabled_focused_holo_light=0x7f02015d;
        public static final int btn_toggle_off_disabled_holo_dark=0x7f02015e;
        public static final int btn_toggle_off_disabled_holo_light=0x7f02015f;
        public static final int btn_toggle_off_focused_holo_dark=0x7f020160;
        public static final int btn_toggle_off_focused_holo_light=0x7f020161;
        public static final int btn_toggle_off_normal_holo_dark=0x7f020162;
        public static final int btn_toggle_off_normal_holo_light=0x7f020163;
        public static final int btn_toggle_off_pressed_holo_dark=0x7f020164;
        public static final int btn_toggle_off_pressed_holo_light=0x7f020165;
        public static final int btn_toggle_on_disabled_focused_holo_dark=0x7f020166;
        public static final int btn_toggle_on_disabled_focused_holo_light=0x7f020167;
        public static final int btn_toggle_on_disabled_holo_dark=0x7f020168;
        public static final int btn_toggle_on_disabled_holo_light=0x7f020169;
        public static final int btn_toggle_on_focused_holo_dark=0x7f02016a;
        public static final int btn_toggle_on_focused_holo_light=0x7f02016b;
        public static final int btn_toggle_on_normal_holo_dark=0x7f02016c;
        public static final int btn_toggle_on_normal_holo_light=0x7f02016d;
        public static final int btn_toggle_on_pressed_holo_dark=0x7f02016e;
        public static final int btn_toggle_on_pressed_holo_light=0x7f02016f;
    	/**
    	 * A name that is a prefix of another sorts first. "button" therefore comes before
    	 * "button2_radio" and "button__disabled". The digit '2' (0x32) also sorts before '_' (0x5F),
    	 * which puts "button2_radio" ahead of "button__disabled".
    	 */
        public static final int button=0x7f020170;
        public static final int button2_radio=0x7f020171;
        public static final int button__disabled=0x7f020172;
        public static final int button__on=0x7f020173;
        public static final int button_checkbox_2=0x7f020174;
        public static final int button_indicator_next=0x7f020175;
        public static final int button_radio=0x7f020176;
        public static final int calendar_ic_agenda=0x7f020177;
        public static final int calendar_ic_day=0x7f020178;
        public static final int calendar_ic_month=0x7f020179;
        public static final int calendar_ic_week=0x7f02017a;
        public static final int cert_in_repo=0x7f02017b;
        public static final int cert_manager_item_invitation_accept=0x7f02017c;
        public static final int cert_manager_item_invitation_cancel=0x7f02017d;
        public static final int cert_manager_item_invitation_dismiss=0x7f02017e;
        public static final int cert_manager_item_invitation_import=0x7f02017f;
        public static final int cert_manager_item_invite=0x7f020180;
        public static final int cert_not_in_repo=0x7f020181;
        public static final int check_2=0x7f020182;
        public static final int check_2_on=0x7f020183;
        public static final int combobox=0x7f020184;
        public static final int combobox_on=0x7f020185;
        public static final int contact_thumb_placeholder=0x7f020186;
        public static final int contactlist_quickaction_mail=0x7f020187;
        public static final int contactlist_quickaction_mail_off=0x7f020188;
        public static final int contactlist_quickaction_mail_on=0x7f020189;
        public static final int contactlist_quickaction_settings=0x7f02018a;
        public static final int contactlist_quickaction_sms=0x7f02018b;
        public static final int contactlist_quickaction_sms_off=0x7f02018c;
        public static final int contactlist_quickaction_sms_on=0x7f02018d;
        public static final int contactlist_quickaction_voice=0x7f02018e;
        public static final int contactlist_quickaction_voice_off=0x7f02018f;
        public static final int contactlist_quickaction_voice_on=0x7f020190;
        public static final int conversation_read_selector=0x7f020191;
        public static final int conversation_read_selector_holo_dark=0x7f020192;
        public static final int conversation_unread_selector=0x7f020193;
        public static final int conversation_unread_selector_holo_dark=0x7f020194;
        public static final int day_picker_week_view_dayline_holo=0x7f020195;
        public static final int def_list_selector=0x7f020196;
        public static final int dialog_bottom_holo_dark=0x7f020197;
        public static final int dialog_bottom_holo_light=0x7f020198;
        public static final int dialog_bottom_holo_red=0x7f020199;
        public static final int dialog_divider_horizontal_holo_dark=0x7f02019a;
        public static final int dialog_divider_horizontal_holo_light=0x7f02019b;
        public static final int dialog_divider_horizontal_holo_red=0x7f02019c;
        public static final int dialog_full_holo_dark=0x7f02019d;
        public static final int dialog_full_holo_light=0x7f02019e;
        public static final int dialog_full_holo_red=0x7f02019f;
        public static final int dialog_middle_holo=0x7f0201a0;
        public static final int dialog_middle_holo_dark=0x7f0201a1;
        public static final int dialog_middle_holo_light=0x7f0201a2;
        public static final int dialog_middle_holo_red=0x7f0201a3;
        public static final int dialog_top_holo_dark=0x7f0201a4;
        public static final int dialog_top_holo_light=0x7f0201a5;
        public static final int dialog_top_holo_red=0x7f0201a6;
        public static final int divider_horizontal=0x7f0201a7;
        public static final int divider_horizontal_email=0x7f0201a8;
        public static final int divider_horizontal_holo_blue=0x7f0201a9;
        public static final int dropdown_select=0x7f0201aa;
        public static final int dropdown_select_holo_blue=0x7f0201ab;
        public static final int dropdown_select_off=0x7f0201ac;
        public static final int edit_text_holo_dark=0x7f0201ad;
        public static final int edit_text_holo_light=0x7f0201ae;
        public static final int edit_text_holo_red=0x7f0201af;
        public static final int expander_close_holo_dark=0x7f0201b0;
        public static final int expander_close_holo_light=0x7f0201b1;
        public static final int expander_group=0x7f0201b2;
        public static final int expander_group_holo_dark=0x7f0201b3;
        public static final int expander_group_holo_light=0x7f0201b4;
        public static final int expander_ic_maximized=0x7f0201b5;
        public static final int expander_ic_minimized=0x7f0201b6;
        public static final int expander_open_holo_dark=0x7f0201b7;
        public static final int expander_open_holo_light=0x7f0201b8;
        public static final int extra_bundle=0x7f0201b9;
        public static final int extra_signature=0x7f0201ba;
        public static final int extra_themes=0x7f0201bb;
        public static final int extra_unlimited_accounts=0x7f0201bc;
        public static final int fb_like=0x7f0201bd;
        public static final int frame_white=0x7f0201be;
        public static final int get_it_on_amazon_appstore=0x7f0201bf;
        public static final int get_it_on_amazon_appstore_disabled=0x7f0201c0;
        public static final int get_it_on_me_shop=0x7f0201c1;
        public static final int get_it_on_me_shop_disabled=0x7f0201c2;
        public static final int get_it_on_play_logo_large=0x7f0201c3;
        public static final int get_it_on_play_logo_large_disabled=0x7f0201c4;
        public static final int get_it_on_play_logo_small=0x7f0201c5;
        public static final int help=0x7f0201c6;
        public static final int help_cannot_load_picture=0x7f0201c7;
        public static final int help_certmanager_1_certsinapp=0x7f0201c8;
        public static final int help_certmanager_2_slot=0x7f0201c9;
        public static final int help_certmanager_2_slot_cert_downloaded=0x7f0201ca;
        public static final int help_certmanager_2_slot_cert_expired=0x7f0201cb;
        public static final int help_certmanager_2_slot_cert_invalid=0x7f0201cc;
        public static final int help_certmanager_2_slot_cert_revoked=0x7f0201cd;
        public static final int help_certmanager_2_slot_cert_valid=0x7f0201ce;
        public static final int help_certmanager_2_slot_certificate_ready=0x7f0201cf;
        public static final int help_certmanager_2_slot_email_verification=0x7f0201d0;
        public static final int help_certmanager_2_slot_expiration_date=0x7f0201d1;
        public static final int help_certmanager_2_slot_no_cert=0x7f0201d2;
        public static final int help_certmanager_2_slot_pin_id_blocked=0x7f0201d3;
        public static final int help_certmanager_2_slot_puk_id_blocked=0x7f0201d4;
        public static final int help_certmanager_2_slot_status_checked=0x7f0201d5;
        public static final int help_certmanager_2_slot_status_unknown=0x7f0201d6;
        public static final int help_certmanager_3_certmenu=0x7f0201d7;
        public static final int help_certmanager_4_obtainimport_1=0x7f0201d8;
        public static final int help_certmanager_4_obtainimport_2=0x7f0201d9;
        public static final int help_certmanager_5_delete=0x7f0201da;
        public static final int help_csr_1_progress=0x7f0201db;
        public static final int help_csr_3_rememberpass=0x7f0201dc;
        public static final int help_csr_4_confirmwithlink_1=0x7f0201dd;
        public static final int help_csr_4_confirmwithlink_2=0x7f0201de;
        public static final int help_csr_5_getcert_1=0x7f0201df;
        public static final int help_csr_5_getcert_2=0x7f0201e0;
        public static final int help_title_bgd=0x7f0201e1;
    	/**
    	 * "holo_dark" gets a lower id than "holo_darkab_list_selector" only because it is the shorter
    	 * prefix. The two names are separate entries with no shared id range.
    	 */
        public static final int holo_dark=0x7f0201e2;
        public static final int holo_darkab_list_selector=0x7f0201e3;
        public static final int holo_full_dark=0x7f0201e4;
        public static final int holo_light=0x7f0201e5;
        public static final int holo_light_list_selector=0x7f0201e6;
        public static final int holo_light_spinner_drop_selector=0x7f0201e7;
        public static final int holo_red=0x7f0201e8;
        public static final int holo_xmas=0x7f0201e9;
        public static final int ic_ab_logo=0x7f0201ea;
        public static final int ic_action_action_about=0x7f0201eb;
        public static final int ic_action_av_replay=0x7f0201ec;
        public static final int ic_action_collections_new_label=0x7f0201ed;
        public static final int ic_action_collections_reorder=0x7f0201ee;
        public static final int ic_action_content_discard=0x7f0201ef;
        public static final int ic_action_content_new_event=0x7f0201f0;
        public static final int ic_action_content_paste=0x7f0201f1;
        public static final int ic_action_device_access_alarms=0x7f0201f2;
        public static final int ic_action_navigation_done=0x7f0201f3;
        public static final int ic_action_navigation_refresh=0x7f0201f4;
        public static final int ic_action_navigation_refresh_worldcup=0x7f0201f5;
        public static final int ic_action_settings=0x7f0201f6;
        public static final int ic_action_settings_blue=0x7f0201f7;
        public static final int ic_action_social_add_person=0x7f0201f8;
        public static final int ic_action_social_reply_all=0x7f0201f9;
        public static final int ic_action_tasks_filter=0x7f0201fa;
        public static final int ic_actionbar_accounts=0x7f0201fb;
        public static final int ic_actionbar_accounts_holo_light=0x7f0201fc;
        public static final int ic_actionbar_add_account=0x7f0201fd;
        public static final int ic_actionbar_add_account_holo_light=0x7f0201fe;
        public static final int ic_actionbar_add_cert=0x7f0201ff;
        public static final int ic_actionbar_add_cert_holo_light=0x7f020200;
        public static final int ic_actionbar_archive_holo_dark=0x7f020201;
        public static final int ic_actionbar_archive_holo_light=0x7f020202;
        public static final int ic_actionbar_archive_worldcup=0x7f020203;
        public static final int ic_actionbar_attachment=0x7f020204;
        public static final int ic_actionbar_attachment_holo_light=0x7f020205;
        public static final int ic_actionbar_attachment_worldcup=0x7f020206;
        public static final int ic_actionbar_cert_check=0x7f020207;
        public static final int ic_actionbar_cert_check_holo_light=0x7f020208;
        public static final int ic_actionbar_cert_download=0x7f020209;
        public static final int ic_actionbar_cert_download_holo_light=0x7f02020a;
        public static final int ic_actionbar_cert_expired=0x7f02020b;
        public static final int ic_actionbar_cert_expired_holo_light=0x7f02020c;
        public static final int ic_actionbar_cert_nocert=0x7f02020d;
        public static final int ic_actionbar_cert_nocert_holo_light=0x7f02020e;
        public static final int ic_actionbar_cert_ok=0x7f02020f;
        public static final int ic_actionbar_cert_ok_holo_light=0x7f020210;
        public static final int ic_actionbar_cert_revoked=0x7f020211;
        public static final int ic_actionbar_cert_revoked_holo_light=0x7f020212;
        public static final int ic_actionbar_cert_unknown=0x7f020213;
        public static final int ic_actionbar_cert_unknown_holo_light=0x7f020214;
        public static final int ic_actionbar_cert_warning=0x7f020215;
        public static final int ic_actionbar_cert_warning_holo_light=0x7f020216;
        public static final int ic_actionbar_close_clear_cancel=0x7f020217;
        public static final int ic_actionbar_close_clear_cancel_holo_light=0x7f020218;
        public static final int ic_actionbar_compose=0x7f020219;
        public static final int ic_actionbar_compose_holo_light=0x7f02021a;
        public static final int ic_actionbar_compose_worldcup=0x7f02021b;
        public static final int ic_actionbar_copy_holo_dark=0x7f02021c;
        public static final int ic_actionbar_copy_holo_light=0x7f02021d;
        public static final int ic_actionbar_delete=0x7f02021e;
        public static final int ic_actionbar_delete_holo_light=0x7f02021f;
        public static final int ic_actionbar_delete_worldcup=0x7f020220;
        public static final int ic_actionbar_flag=0x7f020221;
        public static final int ic_actionbar_flag_holo_light=0x7f020222;
        public static final int ic_actionbar_flag_worldcup=0x7f020223;
        public static final int ic_actionbar_folders=0x7f020224;
        public static final int ic_actionbar_folders_holo_light=0x7f020225;
        public static final int ic_actionbar_folders_worldcup=0x7f020226;
        public static final int ic_actionbar_forward=0x7f020227;
        public static final int ic_actionbar_forward_holo_light=0x7f020228;
        public static final int ic_actionbar_forward_worldcup=0x7f020229;
        public static final int ic_actionbar_mark_read=0x7f02022a;
        public static final int ic_actionbar_mark_read_holo_light=0x7f02022b;
        public static final int ic_actionbar_mark_read_worldcup=0x7f02022c;
        public static final int ic_actionbar_mark_unread=0x7f02022d;
        public static final int ic_actionbar_mark_unread_holo_light=0x7f02022e;
        public static final int ic_actionbar_mark_unread_worldcup=0x7f02022f;
        public static final int ic_actionbar_move_holo_dark=0x7f020230;
        public static final int ic_actionbar_move_holo_light=0x7f020231;
        public static final int ic_actionbar_next=0x7f020232;
        public static final int ic_actionbar_next_holo_light=0x7f020233;
        public static final int ic_actionbar_prev=0x7f020234;
        public static final int ic_actionbar_prev_holo_light=0x7f020235;
        public static final int ic_actionbar_refresh=0x7f020236;
        public static final int ic_actionbar_refresh_holo_light=0x7f020237;
        public static final int ic_actionbar_refresh_worldcup=0x7f020238;
        public static final int ic_actionbar_reply=0x7f020239;
        public static final int ic_actionbar_reply_holo_light=0x7f02023a;
        public static final int ic_actionbar_reply_worldcup=0x7f02023b;
        public static final int ic_actionbar_replyall=0x7f02023c;
        public static final int ic_actionbar_replyall_holo_light=0x7f02023d;
        public static final int ic_actionbar_replyall_worldcup=0x7f02023e;
        public static final int ic_actionbar_save=0x7f02023f;
        public static final int ic_actionbar_save_dark=0x7f020240;
        public static final int ic_actionbar_save_light=0x7f020241;
        public static final int ic_actionbar_search=0x7f020242;
        public static final int ic_actionbar_search_advanced=0x7f020243;
        public static final int ic_actionbar_search_advanced_holo_light=0x7f020244;
        public static final int ic_actionbar_search_advanced_worldcup=0x7f020245;
        public static final int ic_actionbar_search_holo_light=0x7f020246;
        public static final int ic_actionbar_search_worldcup=0x7f020247;
        public static final int ic_actionbar_send=0x7f020248;
        public static final int ic_actionbar_send_holo_light=0x7f020249;
        public static final int ic_actionbar_send_outbox_worldcup=0x7f02024a;
        public static final int ic_actionbar_send_worldcup=0x7f02024b;
        public static final int ic_actionbar_spam1_holo_dark=0x7f02024c;
        public static final int ic_actionbar_spam1_holo_dark_worldcup=0x7f02024d;
        public static final int ic_actionbar_spam1_holo_light=0x7f02024e;
        public static final int ic_actionbar_unflag=0x7f02024f;
        public static final int ic_actionbar_unflag_holo_light=0x7f020250;
        public static final int ic_actionbar_unflag_worldcup=0x7f020251;
        public static final int ic_add_contact=0x7f020252;
        public static final int ic_adv_search_add_condition=0x7f020253;
        public static final int ic_adv_search_add_condition_full_dark=0x7f020254;
        public static final int ic_adv_search_clear_condition=0x7f020255;
        public static final int ic_adv_search_clear_condition_full_dark=0x7f020256;
        public static final int ic_adv_search_dates=0x7f020257;
        public static final int ic_adv_search_menu=0x7f020258;
        public static final int ic_adv_search_person=0x7f020259;
        public static final int ic_adv_search_remove_condition=0x7f02025a;
        public static final int ic_adv_search_remove_condition_full_dark=0x7f02025b;
        public static final int ic_adv_search_star=0x7f02025c;
        public static final int ic_adv_search_subject_content=0x7f02025d;
        public static final int ic_app_status=0x7f02025e;
        public static final int ic_app_status_activate=0x7f02025f;
        public static final int ic_app_status_coming_soon=0x7f020260;
        public static final int ic_app_status_download=0x7f020261;
        public static final int ic_app_status_trial=0x7f020262;
        public static final int ic_app_status_valid=0x7f020263;
        public static final int ic_cert_check=0x7f020264;
        public static final int ic_cert_clock=0x7f020265;
        public static final int ic_cert_download=0x7f020266;
        public static final int ic_cert_expired=0x7f020267;
        public static final int ic_cert_nocert=0x7f020268;
        public static final int ic_cert_ok=0x7f020269;
        public static final int ic_cert_pin=0x7f02026a;
        public static final int ic_cert_puk=0x7f02026b;
        public static final int ic_cert_ready_to_install=0x7f02026c;
        public static final int ic_cert_requested=0x7f02026d;
        public static final int ic_cert_revoked=0x7f02026e;
        public static final int ic_cert_unknown=0x7f02026f;
        public static final int ic_cert_warning=0x7f020270;
        public static final int ic_compose_add_mail=0x7f020271;
        public static final int ic_compose_add_mail_holo_light=0x7f020272;
        public static final int ic_compose_add_mail_selected=0x7f020273;
        public static final int ic_compose_add_mail_selected_holo_light=0x7f020274;
        public static final int ic_compose_add_mail_selection_indicator=0x7f020275;
        public static final int ic_compose_add_mail_selection_indicator_holo_blue=0x7f020276;
        public static final int ic_compose_add_mail_worldcup=0x7f020277;
        public static final int ic_compose_badge_contact=0x7f020278;
        public static final int ic_compose_badge_contact_holo_light=0x7f020279;
        public static final int ic_compose_badge_contact_worldcup=0x7f02027a;
        public static final int ic_compose_getcert=0x7f02027b;
        public static final int ic_compose_plain=0x7f02027c;
        public static final int ic_compose_plain_disabled=0x7f02027d;
        public static final int ic_compose_plain_disabled_holo_blue=0x7f02027e;
        public static final int ic_compose_plain_holo_blue=0x7f02027f;
        public static final int ic_compose_plain_on=0x7f020280;
        public static final int ic_compose_plain_on_holo_blue=0x7f020281;
        public static final int ic_compose_plain_on_worldcup=0x7f020282;
        public static final int ic_compose_se=0x7f020283;
        public static final int ic_compose_se_disabled=0x7f020284;
        public static final int ic_compose_se_disabled_holo_blue=0x7f020285;
        public static final int ic_compose_se_holo_blue=0x7f020286;
        public static final int ic_compose_se_on=0x7f020287;
        public static final int ic_compose_se_on_holo_blue=0x7f020288;
        public static final int ic_compose_ses=0x7f020289;
        public static final int ic_compose_ses_disabled=0x7f02028a;
        public static final int ic_compose_ses_disabled_holo_blue=0x7f02028b;
        public static final int ic_compose_ses_holo_blue=0x7f02028c;
        public static final int ic_compose_ses_on=0x7f02028d;
        public static final int ic_compose_ses_on_holo_blue=0x7f02028e;
        public static final int ic_compose_show=0x7f02028f;
        public static final int ic_compose_show_full_dark=0x7f020290;
        public static final int ic_compose_sign=0x7f020291;
        public static final int ic_compose_sign_disabled=0x7f020292;
        public static final int ic_compose_sign_disabled_holo_blue=0x7f020293;
        public static final int ic_compose_sign_holo_blue=0x7f020294;
        public static final int ic_compose_sign_on=0x7f020295;
        public static final int ic_compose_sign_on_holo_blue=0x7f020296;
        public static final int ic_contact_picture_180_holo_dark=0x7f020297;
        public static final int ic_contact_picture_180_holo_light=0x7f020298;
        public static final int ic_contact_picture_holo_dark=0x7f020299;
        public static final int ic_contact_picture_holo_light=0x7f02029a;
        public static final int ic_contacts_holo_dark=0x7f02029b;
        public static final int ic_content_undo=0x7f02029c;
        public static final int ic_content_undo_full_dark=0x7f02029d;
        public static final int ic_crypto_encr_sign=0x7f02029e;
        public static final int ic_crypto_encrypted=0x7f02029f;
        public static final int ic_crypto_signed=0x7f0202a0;
        public static final int ic_device_access_secure=0x7f0202a1;
        public static final int ic_device_access_secure_worldcup=0x7f0202a2;
        public static final int ic_divider_dashed_holo_dark=0x7f0202a3;
        public static final int ic_email_attachment_small=0x7f0202a4;
        public static final int ic_email_attachment_small_xmas=0x7f0202a5;
        public static final int ic_identity_invitation=0x7f0202a6;
        public static final int ic_import_show_cert=0x7f0202a7;
        public static final int ic_invitations=0x7f0202a8;
        public static final int ic_invitations_empty=0x7f0202a9;
        public static final int ic_launcher=0x7f0202aa;
        public static final int ic_license_buy=0x7f0202ab;
        public static final int ic_manage_cert=0x7f0202ac;
        public static final int ic_manage_cert_disabled=0x7f0202ad;
        public static final int ic_manage_cert_normal=0x7f0202ae;
        public static final int ic_manage_license=0x7f0202af;
        public static final int ic_menu_help=0x7f0202b0;
        public static final int ic_menu_refresh=0x7f0202b1;
        public static final int ic_message_view_cert_check=0x7f0202b2;
        public static final int ic_message_view_cert_download=0x7f0202b3;
        public static final int ic_message_view_cert_expired=0x7f0202b4;
        public static final int ic_message_view_cert_nocert=0x7f0202b5;
        public static final int ic_message_view_cert_ok=0x7f0202b6;
        public static final int ic_message_view_cert_revoked=0x7f0202b7;
        public static final int ic_message_view_cert_unknown=0x7f0202b8;
        public static final int ic_message_view_cert_warning=0x7f0202b9;
        public static final int ic_message_view_encrypted_holo_blue=0x7f0202ba;
        public static final int ic_message_view_signed_holo_blue=0x7f0202bb;
        public static final int ic_new_messages_envelope_blue=0x7f0202bc;
        public static final int ic_new_messages_envelope_red=0x7f0202bd;
        public static final int ic_notification_session=0x7f0202be;
        public static final int ic_package_download=0x7f0202bf;
        public static final int ic_star_big_on=0x7f0202c0;
        public static final int ic_star_big_on_blue=0x7f0202c1;
        public static final int ic_star_off=0x7f0202c2;
        public static final int ic_star_off_blue=0x7f0202c3;
        public static final int ic_star_off_focussed_xmas=0x7f0202c4;
        public static final int ic_star_off_pressed_xmas=0x7f0202c5;
        public static final int ic_star_on=0x7f0202c6;
        public static final int ic_star_on_blue=0x7f0202c7;
        public static final int ic_star_on_focussed_xmas=0x7f0202c8;
        public static final int ic_star_on_pressed_xmas=0x7f0202c9;
        public static final int ic_star_on_xmas=0x7f0202ca;
        public static final int ic_star_worldcup_off=0x7f0202cb;
        public static final int ic_star_worldcup_on=0x7f0202cc;
        public static final int ic_stat_notify_adapter=0x7f0202cd;
        public static final int ic_stat_notify_push=0x7f0202ce;
        public static final int ic_stat_notify_pushed_cert=0x7f0202cf;
        public static final int ic_tab_authorities=0x7f0202d0;
        public static final int ic_tab_contacts=0x7f0202d1;
        public static final int ic_tab_favourites=0x7f0202d2;
        public static final int ic_tab_phone=0x7f0202d3;
        public static final int ic_tab_servers=0x7f0202d4;
        public static final int ic_tab_users=0x7f0202d5;
        public static final int ico_cert=0x7f0202d6;
        public static final int ico_certificate=0x7f0202d7;
        public static final int ico_certificate_email=0x7f0202d8;
        public static final int ico_certificate_issued_by=0x7f0202d9;
        public static final int ico_certificate_keypair=0x7f0202da;
        public static final int ico_certificate_not_needed=0x7f0202db;
        public static final int ico_certificate_off=0x7f0202dc;
        public static final int ico_email=0x7f0202dd;
        public static final int ico_key=0x7f0202de;
        public static final int ico_key_holo_blue=0x7f0202df;
        public static final int ico_key_nocert=0x7f0202e0;
        public static final int ico_message_encrypted_holo_blue=0x7f0202e1;
        public static final int ico_message_encrypted_on_holo_blue=0x7f0202e2;
        public static final int ico_message_sign_encr_holo_blue=0x7f0202e3;
        public static final int ico_message_sign_encr_on_holo_blue=0x7f0202e4;
        public static final int ico_message_signed_holo_blue=0x7f0202e5;
        public static final int ico_message_signed_on_holo_blue=0x7f0202e6;
        public static final int icon_abar=0x7f0202e7;
        public static final int import_allow=0x7f0202e8;
        public static final int import_block=0x7f0202e9;
        public static final int import_not_ok=0x7f0202ea;
        public static final int import_ok=0x7f0202eb;
        public static final int import_warn=0x7f0202ec;
        public static final int inapp_amazon_button=0x7f0202ed;
        public static final int inapp_gp_button=0x7f0202ee;
        public static final int inapp_me_button=0x7f0202ef;
        public static final int item_background_holo_dark=0x7f0202f0;
        public static final int item_background_holo_light=0x7f0202f1;
        public static final int license_manager_adapter_logo=0x7f0202f2;
        public static final int license_manager_browser_logo=0x7f0202f3;
        public static final int license_manager_bundle_logo=0x7f0202f4;
        public static final int license_manager_mail_logo=0x7f0202f5;
        public static final int license_manager_sms_logo=0x7f0202f6;
        public static final int license_manager_voice_logo=0x7f0202f7;
        public static final int list_activated_holo=0x7f0202f8;
        public static final int list_divider_holo_dark=0x7f0202f9;
        public static final int list_divider_holo_light=0x7f0202fa;
        public static final int list_focused_holo=0x7f0202fb;
        public static final int list_longpressed_holo=0x7f0202fc;
        public static final int list_pressed_holo=0x7f0202fd;
        public static final int list_pressed_holo_dark=0x7f0202fe;
        public static final int list_pressed_holo_light=0x7f0202ff;
        public static final int list_pressed_holo_red=0x7f020300;
        public static final int list_read_holo=0x7f020301;
        public static final int list_section_divider_holo_custom=0x7f020302;
        public static final int list_section_divider_holo_dark=0x7f020303;
        public static final int list_section_divider_holo_light=0x7f020304;
        public static final int list_selected_holo=0x7f020305;
        public static final int list_selector_background_transition_holo_dark=0x7f020306;
        public static final int list_selector_background_transition_holo_light=0x7f020307;
        public static final int list_selector_disabled_holo_dark=0x7f020308;
        public static final int list_selector_disabled_holo_light=0x7f020309;
        public static final int list_selector_disabled_holo_red=0x7f02030a;
        public static final int list_selector_holo_dark=0x7f02030b;
        public static final int list_selector_holo_light=0x7f02030c;
        public static final int list_unread_holo=0x7f02030d;
        public static final int logo=0x7f02030e;
        public static final int logo_facebook=0x7f02030f;
        public static final int logo_twitter=0x7f020310;
        public static final int logo_youtube=0x7f020311;
        public static final int menu_dropdown_panel_holo_dark=0x7f020312;
        public static final int menu_dropdown_panel_holo_light=0x7f020313;
        public static final int menu_dropdown_panel_holo_red=0x7f020314;
        public static final int modal_background_holo_dark=0x7f020315;
        public static final int modal_background_holo_light=0x7f020316;
        public static final int msm_ab_menu_overflow_default=0x7f020317;
        public static final int msm_ab_menu_overflow_worldcup=0x7f020318;
        public static final int msm_main_progressbar=0x7f020319;
        public static final int msm_main_progressbar_grey=0x7f02031a;
        public static final int msm_main_progressbar_red=0x7f02031b;
        public static final int notif_sdcard_error=0x7f02031c;
        public static final int notification_action_invitation_accept=0x7f02031d;
        public static final int notification_action_invitation_cancel=0x7f02031e;
        public static final int notification_invitation_multiple=0x7f02031f;
        public static final int notification_invitation_single=0x7f020320;
        public static final int numberpicker_selection_divider=0x7f020321;
        public static final int old_switch_inner_holo_dark=0x7f020322;
        public static final int old_switch_inner_holo_light=0x7f020323;
        public static final int old_switch_thumb_activated_holo_dark=0x7f020324;
        public static final int old_switch_thumb_activated_holo_light=0x7f020325;
        public static final int old_switch_thumb_disabled_holo_dark=0x7f020326;
        public static final int old_switch_thumb_disabled_holo_light=0x7f020327;
        public static final int old_switch_thumb_holo_dark=0x7f020328;
        public static final int old_switch_thumb_holo_light=0x7f020329;
        public static final int old_switch_thumb_pressed_holo_dark=0x7f02032a;
        public static final int old_switch_thumb_pressed_holo_light=0x7f02032b;
        public static final int overscroll_edge=0x7f02032c;
        public static final int overscroll_glow=0x7f02032d;
        public static final int path_bgd=0x7f02032e;
        public static final int popup_action_item_focused=0x7f02032f;
        public static final int popup_action_item_selected=0x7f020330;
        public static final int popup_arrow_down=0x7f020331;
        public static final int popup_arrow_up=0x7f020332;
        public static final int popup_bgd=0x7f020333;
        public static final int popup_frame=0x7f020334;
        public static final int progress_bg_holo_dark=0x7f020335;
        public static final int progress_bg_holo_light=0x7f020336;
        public static final int progress_bg_holo_red=0x7f020337;
        public static final int progress_horizontal_holo_dark=0x7f020338;
        public static final int progress_horizontal_holo_light=0x7f020339;
        public static final int progress_horizontal_holo_red=0x7f02033a;
        public static final int progress_indeterminate_horizontal_holo=0x7f02033b;
        public static final int progress_indeterminate_horizontal_holo_red=0x7f02033c;
        public static final int progress_large_holo=0x7f02033d;
        public static final int progress_medium_holo=0x7f02033e;
        public static final int progress_primary_holo_dark=0x7f02033f;
        public static final int progress_primary_holo_light=0x7f020340;
        public static final int progress_primary_holo_red=0x7f020341;
        public static final int progress_secondary_holo_dark=0x7f020342;
        public static final int progress_secondary_holo_light=0x7f020343;
        public static final int progress_secondary_holo_red=0x7f020344;
        public static final int progress_small_holo=0x7f020345;
        public static final int progressbar_indeterminate_holo1=0x7f020346;
        public static final int progressbar_indeterminate_holo2=0x7f020347;
        public static final int progressbar_indeterminate_holo3=0x7f020348;
        public static final int progressbar_indeterminate_holo4=0x7f020349;
        public static final int progressbar_indeterminate_holo5=0x7f02034a;
        public static final int progressbar_indeterminate_holo6=0x7f02034b;
        public static final int progressbar_indeterminate_holo7=0x7f02034c;
        public static final int progressbar_indeterminate_holo8=0x7f02034d;
        public static final int progressbar_indeterminate_holo_red1=0x7f02034e;
        public static final int progressbar_indeterminate_holo_red2=0x7f02034f;
        public static final int progressbar_indeterminate_holo_red3=0x7f020350;
        public static final int progressbar_indeterminate_holo_red4=0x7f020351;
        public static final int progressbar_indeterminate_holo_red5=0x7f020352;
        public static final int progressbar_indeterminate_holo_red6=0x7f020353;
        public static final int progressbar_indeterminate_holo_red7=0x7f020354;
        public static final int progressbar_indeterminate_holo_red8=0x7f020355;
    	/**
    	 * Digits sort before underscore here too. All "radio2..." entries therefore receive ids before
    	 * "radio_off_focus_blue" and "radio_on...", even though they read as a later variant.
    	 */
        public static final int radio=0x7f020356;
        public static final int radio2=0x7f020357;
        public static final int radio2_off_focus_blue=0x7f020358;
        public static final int radio2_on=0x7f020359;
        public static final int radio2_on_focus_blue=0x7f02035a;
        public static final int radio_off_focus_blue=0x7f02035b;
        public static final int radio_on=0x7f02035c;
        public static final int radio_on_focus_blue=0x7f02035d;
        public static final int rate_star_big_half_holo_dark=0x7f02035e;
        public static final int rate_star_big_half_holo_light=0x7f02035f;
        public static final int rate_star_big_off_holo_dark=0x7f020360;
        public static final int rate_star_big_off_holo_light=0x7f020361;
        public static final int rate_star_big_on_holo_dark=0x7f020362;
        public static final int rate_star_big_on_holo_light=0x7f020363;
        public static final int rate_star_small_half_holo_dark=0x7f020364;
        public static final int rate_star_small_half_holo_light=0x7f020365;
        public static final int rate_star_small_off_holo_dark=0x7f020366;
        public static final int rate_star_small_off_holo_light=0x7f020367;
        public static final int rate_star_small_on_holo_dark=0x7f020368;
        public static final int rate_star_small_on_holo_light=0x7f020369;
        public static final int ratingbar_full_empty_holo_dark=0x7f02036a;
        public static final int ratingbar_full_empty_holo_light=0x7f02036b;
        public static final int ratingbar_full_filled_holo_dark=0x7f02036c;
        public static final int ratingbar_full_filled_holo_light=0x7f02036d;
        public static final int ratingbar_full_holo_dark=0x7f02036e;
        public static final int ratingbar_full_holo_light=0x7f02036f;
        public static final int ratingbar_holo_dark=0x7f020370;
        public static final int ratingbar_holo_light=0x7f020371;
        public static final int ratingbar_small_holo_dark=0x7f020372;
        public static final int ratingbar_small_holo_light=0x7f020373;
        public static final int refresh_on=0x7f020374;
        public static final int sb_button=0x7f020375;
        public static final int sb_icon=0x7f020376;
        public static final int sb_popup_frame=0x7f020377;
        public static final int sb_popup_frame_red=0x7f020378;
        public static final int sb_trustm_list_selector=0x7f020379;
        public static final int sb_trustm_list_selector_for_disabled=0x7f02037a;
        public static final int sb_trustm_list_selector_holo_blue=0x7f02037b;
        public static final int screen_label=0x7f02037c;
        public static final int scrollbar_handle_holo_dark=0x7f02037d;
        public static final int scrollbar_handle_holo_light=0x7f02037e;
        public static final int scrubber_control_disabled_holo=0x7f02037f;
        public static final int scrubber_control_focused_holo=0x7f020380;
        public static final int scrubber_control_normal_holo=0x7f020381;
        public static final int scrubber_control_pressed_holo=0x7f020382;
        public static final int scrubber_control_selector_holo=0x7f020383;
        public static final int scrubber_primary_holo=0x7f020384;
        public static final int scrubber_progress_horizontal_holo_dark=0x7f020385;
        public static final int scrubber_progress_horizontal_holo_light=0x7f020386;
        public static final int scrubber_secondary_holo=0x7f020387;
        public static final int scrubber_track_holo_dark=0x7f020388;
        public static final int scrubber_track_holo_light=0x7f020389;
        public static final int scrubber_track_holo_red=0x7f02038a;
        public static final int secure_identity_invitation_count_bgd=0x7f02038b;
        public static final int separator=0x7f02038c;
        public static final int separator_2=0x7f02038d;
        public static final int separator_2_holo_blue=0x7f02038e;
        public static final int separator_holo_blue=0x7f02038f;
        public static final int serwers=0x7f020390;
        public static final int serwers_on=0x7f020391;
        public static final int shadowright=0x7f020392;
        public static final int sp_cert_details_screen_3_dots=0x7f020393;
        public static final int sp_cert_details_screen_bgd_bottom_left=0x7f020394;
        public static final int sp_cert_details_screen_bgd_bottom_middle=0x7f020395;
        public static final int sp_cert_details_screen_bgd_bottom_right=0x7f020396;
        public static final int sp_cert_details_screen_bgd_middle_left=0x7f020397;
        public static final int sp_cert_details_screen_bgd_middle_right=0x7f020398;
        public static final int sp_cert_details_screen_bgd_top_left=0x7f020399;
        public static final int sp_cert_details_screen_bgd_top_middle=0x7f02039a;
        public static final int sp_cert_details_screen_bgd_top_right=0x7f02039b;
        public static final int sp_cert_details_screen_expired_link=0x7f02039c;
        public static final int sp_cert_details_screen_line=0x7f02039d;
        public static final int sp_cert_details_screen_no_root_link=0x7f02039e;
        public static final int sp_cert_details_screen_ok_link=0x7f02039f;
        public static final int sp_cert_details_screen_revoked_link=0x7f0203a0;
        public static final int sp_cert_details_screen_unknown_link=0x7f0203a1;
        public static final int sp_cert_details_screen_validating_link=0x7f0203a2;
        public static final int sp_cert_details_screen_warning_link=0x7f0203a3;
        public static final int sp_contacts_list_indicator=0x7f0203a4;
        public static final int spinner_16_inner_holo=0x7f0203a5;
        public static final int spinner_16_outer_holo=0x7f0203a6;
        public static final int spinner_20_inner_holo=0x7f0203a7;
        public static final int spinner_20_outer_holo=0x7f0203a8;
        public static final int spinner_48_inner_holo=0x7f0203a9;
        public static final int spinner_48_outer_holo=0x7f0203aa;
        public static final int spinner_76_inner_holo=0x7f0203ab;
        public static final int spinner_76_outer_holo=0x7f0203ac;
        public static final int spinner_background_holo_dark=0x7f0203ad;
        public static final int spinner_background_holo_light=0x7f0203ae;
        public static final int spinner_background_holo_red=0x7f0203af;
        public static final int spinner_blue=0x7f0203b0;
        public static final int spinner_blue_big=0x7f0203b1;
        public static final int spinner_default_holo_dark=0x7f0203b2;
        public static final int spinner_default_holo_light=0x7f0203b3;
        public static final int spinner_default_holo_red=0x7f0203b4;
        public static final int spinner_disabled_holo_dark=0x7f0203b5;
        public static final int spinner_disabled_holo_light=0x7f0203b6;
        public static final int spinner_disabled_holo_red=0x7f0203b7;
        public static final int spinner_dropdown=0x7f0203b8;
        public static final int spinner_focused_holo_dark=0x7f0203b9;
        public static final int spinner_focused_holo_light=0x7f0203ba;
        public static final int spinner_focused_holo_red=0x7f0203bb;
        public static final int spinner_pressed_holo_dark=0x7f0203bc;
        public static final int spinner_pressed_holo_light=0x7f0203bd;
        public static final int spinner_pressed_holo_red=0x7f0203be;
        public static final int star=0x7f0203bf;
        public static final int star_blue=0x7f0203c0;
        public static final int star_worldcup=0x7f0203c1;
        public static final int star_xmas=0x7f0203c2;
        public static final int status_offline=0x7f0203c3;
        public static final int status_online=0x7f0203c4;
        public static final int switch_bg_disabled_holo_dark=0x7f0203c5;
        public static final int switch_bg_disabled_holo_light=0x7f0203c6;
        public static final int switch_bg_focused_holo_dark=0x7f0203c7;
        public static final int switch_bg_focused_holo_light=0x7f0203c8;
        public static final int switch_bg_holo_dark=0x7f0203c9;
        public static final int switch_bg_holo_light=0x7f0203ca;
        public static final int switch_inner_holo_dark=0x7f0203cb;
        public static final int switch_inner_holo_light=0x7f0203cc;
        public static final int switch_thumb_activated_holo_dark=0x7f0203cd;
        public static final int switch_thumb_activated_holo_light=0x7f0203ce;
        public static final int switch_thumb_disabled_holo_dark=0x7f0203cf;
        public static final int switch_thumb_disabled_holo_light=0x7f0203d0;
        public static final int switch_thumb_holo_dark=0x7f0203d1;
        public static final int switch_thumb_holo_light=0x7f0203d2;
        public static final int switch_thumb_pressed_holo_dark=0x7f0203d3;
        public static final int switch_thumb_pressed_holo_light=0x7f0203d4;
        public static final int switch_track_holo_dark=0x7f0203d5;
        public static final int switch_track_holo_light=0x7f0203d6;
        public static final int tab_background=0x7f0203d7;
        public static final int tab_bg_normal=0x7f0203d8;
        public static final int tab_bg_selected=0x7f0203d9;
        public static final int tab_selected_focused_holo=0x7f0203da;
        public static final int tab_selected_holo=0x7f0203db;
        public static final int tab_selected_pressed_holo=0x7f0203dc;
        public static final int tab_strip=0x7f0203dd;
        public static final int tab_unselected_focused_holo=0x7f0203de;
        public static final int tab_unselected_holo=0x7f0203df;
        public static final int tab_unselected_pressed_holo=0x7f0203e0;
        public static final int tabview_selection_indicator=0x7f0203e1;
        public static final int textfield_activated_holo_blue=0x7f0203e2;
        public static final int textfield_activated_holo_dark=0x7f0203e3;
        public static final int textfield_activated_holo_light=0x7f0203e4;
        public static final int textfield_activated_holo_red=0x7f0203e5;
        public static final int textfield_bg_activated_holo_dark=0x7f0203e6;
        public static final int textfield_bg_default_holo_dark=0x7f0203e7;
        public static final int textfield_bg_disabled_focused_holo_dark=0x7f0203e8;
        public static final int textfield_bg_disabled_holo_dark=0x7f0203e9;
        public static final int textfield_bg_focused_holo_dark=0x7f0203ea;
        public static final int textfield_default_holo_dark=0x7f0203eb;
        public static final int textfield_default_holo_light=0x7f0203ec;
        public static final int textfield_default_holo_red=0x7f0203ed;
        public static final int textfield_disabled_focused_holo_dark=0x7f0203ee;
        public static final int textfield_disabled_focused_holo_light=0x7f0203ef;
        public static final int textfield_disabled_focused_holo_red=0x7f0203f0;
        public static final int textfield_disabled_holo_dark=0x7f0203f1;
        public static final int textfield_disabled_holo_light=0x7f0203f2;
        public static final int textfield_disabled_holo_red=0x7f0203f3;
        public static final int textfield_focused_holo_dark=0x7f0203f4;
        public static final int textfield_focused_holo_light=0x7f0203f5;
        public static final int textfield_focused_holo_red=0x7f0203f6;
        public static final int textfield_multiline_activated_holo_dark=0x7f0203f7;
        public static final int textfield_multiline_activated_holo_light=0x7f0203f8;
        public static final int textfield_multiline_activated_holo_red=0x7f0203f9;
        public static final int textfield_multiline_default_holo_dark=0x7f0203fa;
        public static final int textfield_multiline_default_holo_light=0x7f0203fb;
        public static final int textfield_multiline_default_holo_red=0x7f0203fc;
        public static final int textfield_multiline_disabled_focused_holo_dark=0x7f0203fd;
        public static final int textfield_multiline_disabled_focused_holo_light=0x7f0203fe;
        public static final int textfield_multiline_disabled_focused_holo_red=0x7f0203ff;
        public static final int textfield_multiline_disabled_holo_dark=0x7f020400;
        public static final int textfield_multiline_disabled_holo_light=0x7f020401;
        public static final int textfield_multiline_disabled_holo_red=0x7f020402;
        public static final int textfield_multiline_focused_holo_dark=0x7f020403;
        public static final int textfield_multiline_focused_holo_light=0x7f020404;
        public static final int textfield_multiline_focused_holo_red=0x7f020405;
        public static final int theme_securemail_worldcup2014_textfield_disabled_focused_holo_light=0x7f020406;
        public static final int tick=0x7f020407;
        public static final int tile_overlay=0x7f020408;
        public static final int toast_frame=0x7f020409;
    	/**
    	 * "transparent" and "transparent_10x10" are distinct entries with adjacent ids. Referencing
    	 * one never resolves to the other.
    	 */
        public static final int transparent=0x7f02040a;
        public static final int transparent_10x10=0x7f02040b;
        public static final int trash_ico=0x7f02040c;
        public static final int twitter_follow=0x7f02040d;
        public static final int users=0x7f02040e;
        public static final int users_on=0x7f02040f;
        public static final int vertical_separator=0x7f020410;
        public static final int view_overlay_holo_light=0x7f020411;
        public static final int view_overlay_holo_red=0x7f020412;
    	/**
    	 * Names with the "vpi__" prefix sort between "view_..." and "worldcup...". Adding a drawable
    	 * anywhere before them, in sort order, shifts their ids as well.
    	 */
        public static final int vpi__tab_indicator=0x7f020413;
        public static final int vpi__tab_selected_focused_holo=0x7f020414;
        public static final int vpi__tab_selected_holo=0x7f020415;
        public static final int vpi__tab_selected_pressed_holo=0x7f020416;
        public static final int vpi__tab_unselected_focused_holo=0x7f020417;
        public static final int vpi__tab_unselected_holo=0x7f020418;
        public static final int vpi__tab_unselected_pressed_holo=0x7f020419;
    	/**
    	 * Every "worldcup" name sorts last, so this block holds the highest ids in the table. New
    	 * drawables whose names sort before "worldcup" push the whole block upward. Names sorting
    	 * after it are appended above 0x7f020481 and leave existing ids unchanged.
    	 */
        public static final int worldcup=0x7f02041a;
        public static final int worldcup_activated_background_holo_light=0x7f02041b;
        public static final int worldcup_btn_check_holo_light=0x7f02041c;
        public static final int worldcup_btn_check_off_disabled_focused_holo_light=0x7f02041d;
        public static final int worldcup_btn_check_off_disabled_holo_light=0x7f02041e;
        public static final int worldcup_btn_check_off_focused_holo_light=0x7f02041f;
        public static final int worldcup_btn_check_off_holo_light=0x7f020420;
        public static final int worldcup_btn_check_off_pressed_holo_light=0x7f020421;
        public static final int worldcup_btn_check_on_disabled_focused_holo_light=0x7f020422;
        public static final int worldcup_btn_check_on_disabled_holo_light=0x7f020423;
        public static final int worldcup_btn_check_on_focused_holo_light=0x7f020424;
        public static final int worldcup_btn_check_on_holo_light=0x7f020425;
        public static final int worldcup_btn_check_on_pressed_holo_light=0x7f020426;
        public static final int worldcup_btn_default_disabled_focused_holo_light=0x7f020427;
        public static final int worldcup_btn_default_disabled_holo_light=0x7f020428;
        public static final int worldcup_btn_default_focused_holo_light=0x7f020429;
        public static final int worldcup_btn_default_holo_light=0x7f02042a;
        public static final int worldcup_btn_default_normal_holo_light=0x7f02042b;
        public static final int worldcup_btn_default_pressed_holo_light=0x7f02042c;
        public static final int worldcup_btn_radio_holo_light=0x7f02042d;
        public static final int worldcup_btn_radio_off_disabled_focused_holo_light=0x7f02042e;
        public static final int worldcup_btn_radio_off_disabled_holo_light=0x7f02042f;
        public static final int worldcup_btn_radio_off_focused_holo_light=0x7f020430;
        public static final int worldcup_btn_radio_off_holo_light=0x7f020431;
        public static final int worldcup_btn_radio_off_pressed_holo_light=0x7f020432;
        public static final int worldcup_btn_radio_on_disabled_focused_holo_light=0x7f020433;
        public static final int worldcup_btn_radio_on_disabled_holo_light=0x7f020434;
        public static final int worldcup_btn_radio_on_focused_holo_light=0x7f020435;
        public static final int worldcup_btn_radio_on_holo_light=0x7f020436;
        public static final int worldcup_btn_radio_on_pressed_holo_light=0x7f020437;
        public static final int worldcup_btn_toggle_holo_light=0x7f020438;
        public static final int worldcup_btn_toggle_off_disabled_focused_holo_light=0x7f020439;
        public static final int worldcup_btn_toggle_off_disabled_holo_light=0x7f02043a;
        public static final int worldcup_btn_toggle_off_focused_holo_light=0x7f02043b;
        public static final int worldcup_btn_toggle_off_normal_holo_light=0x7f02043c;
        public static final int worldcup_btn_toggle_off_pressed_holo_light=0x7f02043d;
        public static final int worldcup_btn_toggle_on_disabled_focused_holo_light=0x7f02043e;
        public static final int worldcup_btn_toggle_on_disabled_holo_light=0x7f02043f;
        public static final int worldcup_btn_toggle_on_focused_holo_light=0x7f020440;
        public static final int worldcup_btn_toggle_on_normal_holo_light=0x7f020441;
        public static final int worldcup_btn_toggle_on_pressed_holo_light=0x7f020442;
        public static final int worldcup_edit_text_holo_light=0x7f020443;
        public static final int worldcup_fastscroll_thumb_default_holo=0x7f020444;
        public static final int worldcup_fastscroll_thumb_holo=0x7f020445;
        public static final int worldcup_fastscroll_thumb_pressed_holo=0x7f020446;
        public static final int worldcup_item_background_holo_light=0x7f020447;
        public static final int worldcup_list_activated_holo=0x7f020448;
        public static final int worldcup_list_focused_holo=0x7f020449;
        public static final int worldcup_list_longpressed_holo=0x7f02044a;
        public static final int worldcup_list_pressed_holo_light=0x7f02044b;
        public static final int worldcup_list_selector_background_transition_holo_light=0x7f02044c;
        public static final int worldcup_list_selector_disabled_holo_light=0x7f02044d;
        public static final int worldcup_list_selector_holo_light=0x7f02044e;
        public static final int worldcup_progress_bg_holo_light=0x7f02044f;
        public static final int worldcup_progress_horizontal_holo_light=0x7f020450;
        public static final int worldcup_progress_indeterminate_horizontal_holo_light=0x7f020451;
        public static final int worldcup_progress_primary_holo_light=0x7f020452;
        public static final int worldcup_progress_secondary_holo_light=0x7f020453;
        public static final int worldcup_progressbar_indeterminate_holo1=0x7f020454;
        public static final int worldcup_progressbar_indeterminate_holo2=0x7f020455;
        public static final int worldcup_progressbar_indeterminate_holo3=0x7f020456;
        public static final int worldcup_progressbar_indeterminate_holo4=0x7f020457;
        public static final int worldcup_progressbar_indeterminate_holo5=0x7f020458;
        public static final int worldcup_progressbar_indeterminate_holo6=0x7f020459;
        public static final int worldcup_progressbar_indeterminate_holo7=0x7f02045a;
        public static final int worldcup_progressbar_indeterminate_holo8=0x7f02045b;
        public static final int worldcup_scrubber_control_disabled_holo=0x7f02045c;
        public static final int worldcup_scrubber_control_focused_holo=0x7f02045d;
        public static final int worldcup_scrubber_control_normal_holo=0x7f02045e;
        public static final int worldcup_scrubber_control_pressed_holo=0x7f02045f;
        public static final int worldcup_scrubber_control_selector_holo_light=0x7f020460;
        public static final int worldcup_scrubber_primary_holo=0x7f020461;
        public static final int worldcup_scrubber_progress_horizontal_holo_light=0x7f020462;
        public static final int worldcup_scrubber_secondary_holo=0x7f020463;
        public static final int worldcup_scrubber_track_holo_light=0x7f020464;
        public static final int worldcup_spinner_background_holo_light=0x7f020465;
        public static final int worldcup_spinner_default_holo_light=0x7f020466;
        public static final int worldcup_spinner_disabled_holo_light=0x7f020467;
        public static final int worldcup_spinner_focused_holo_light=0x7f020468;
        public static final int worldcup_spinner_pressed_holo_light=0x7f020469;
        public static final int worldcup_switch_bg_disabled_holo_light=0x7f02046a;
        public static final int worldcup_switch_bg_focused_holo_light=0x7f02046b;
        public static final int worldcup_switch_bg_holo_light=0x7f02046c;
        public static final int worldcup_switch_inner_holo_light=0x7f02046d;
        public static final int worldcup_switch_thumb_activated_holo_light=0x7f02046e;
        public static final int worldcup_switch_thumb_disabled_holo_light=0x7f02046f;
        public static final int worldcup_switch_thumb_holo_light=0x7f020470;
        public static final int worldcup_switch_thumb_pressed_holo_light=0x7f020471;
        public static final int worldcup_switch_track_holo_light=0x7f020472;
        public static final int worldcup_tab_indicator_holo=0x7f020473;
        public static final int worldcup_tab_selected_focused_holo=0x7f020474;
        public static final int worldcup_tab_selected_holo=0x7f020475;
        public static final int worldcup_tab_selected_pressed_holo=0x7f020476;
        public static final int worldcup_tab_unselected_focused_holo=0x7f020477;
        public static final int worldcup_tab_unselected_holo=0x7f020478;
        public static final int worldcup_tab_unselected_pressed_holo=0x7f020479;
        public static final int worldcup_text_select_handle_left=0x7f02047a;
        public static final int worldcup_text_select_handle_middle=0x7f02047b;
        public static final int worldcup_text_select_handle_right=0x7f02047c;
        public static final int worldcup_textfield_activated_holo_light=0x7f02047d;
        public static final int worldcup_textfield_default_holo_light=0x7f02047e;
        public static final int worldcup_textfield_disabled_focused_holo_light=0x7f02047f;
        public static final int worldcup_textfield_disabled_holo_light=0x7f020480;
    	/**
    	 * Worked count: this last entry's index is 0x481 = 1153, so the table holds 1154 drawables,
    	 * indexes 0 to 1153. The 16-bit entry field allows up to 65536 entries of this type before the
    	 * ids would run out.
    	 */
        public static final int worldcup_textfield_focused_holo_light=0x7f020481;
        public static final int about_icon_done = 0x7f020482;
        public static final int btn_dropbox = 0x7f020483;
        public static final int common_error_lg = 0x7f020484;
        public static final int error = 0x7f020485;
        public static final int ic_accept_from_dark = 0x7f020486;
        public static final int ic_browserapp_black = 0x7f020487;
        public static final int ic_certificate_frame = 0x7f020488;
        public static final int ic_mailapp_black = 0x7f020489;
        public static final int ic_menu_st = 0x7f02048a;
        public static final int ic_share_from_dark = 0x7f02048b;
        public static final int ic_sms_active = 0x7f02048c;
        public static final int ic_sms_active_sm = 0x7f02048d;
        public static final int ic_smsapp_black = 0x7f02048e;
        public static final int ic_star = 0x7f02048f;
        public static final int ic_stat_certificate = 0x7f020490;
        public static final int ic_stat_invitation = 0x7f020491;
        public static final int ic_stat_invitations_gen = 0x7f020492;
        public static final int ic_tab_0 = 0x7f020493;
        public static final int ic_tab_1 = 0x7f020494;
        public static final int ic_tab_2 = 0x7f020495;
        public static final int ic_usbadapter_black = 0x7f020496;
        public static final int ic_voiceapp_black = 0x7f020497;
        public static final int icon_notification_normal = 0x7f020498;
        public static final int img_status_offline = 0x7f020499;
        public static final int img_status_online = 0x7f02049a;
        public static final int ios_modern_adapter = 0x7f02049b;
        public static final int ios_modern_browser = 0x7f02049c;
        public static final int ios_modern_icon_adapter_gr = 0x7f02049d;
        public static final int ios_modern_icon_browser = 0x7f02049e;
        public static final int ios_modern_icon_mail = 0x7f02049f;
        public static final int ios_modern_icon_phone = 0x7f0204a0;
        public static final int ios_modern_mail = 0x7f0204a1;
        public static final int ios_modern_phone = 0x7f0204a2;
        public static final int logo_outline = 0x7f0204a3;
        public static final int logo_securebrowser = 0x7f0204a4;
        public static final int logo_securemail = 0x7f0204a5;
        public static final int logo_securesms = 0x7f0204a6;
        public static final int logo_securevoice = 0x7f0204a7;
        public static final int logo_usbadapter = 0x7f0204a8;
        public static final int logomanager = 0x7f0204a9;
        public static final int pc_adapter_big = 0x7f0204aa;
        public static final int pl_android_holo_spinner_ab_default = 0x7f0204ab;
        public static final int success = 0x7f0204ac;
    }
    /**
     * Layout resource IDs, one per layout, passed to calls such as setContentView or
     * LayoutInflater.inflate. Each value packs three fields as 0xPPTTEEEE. The package byte 0x7f marks
     * the app's own resources, the type byte 0x03 is the layout type, and the low 16 bits are the
     * entry index. These numbers must match the packaged resource table; changing one by hand makes a
     * lookup fail or load a different layout.
     */
    public static final class layout {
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
        public static final int activity_invitation_fragment = 0x7f0300e6;
        public static final int activity_mea_license_management = 0x7f0300e7;
        public static final int certificate_verified = 0x7f0300e8;
        public static final int checkbox_list_item = 0x7f0300e9;
        public static final int choose_own_cert_list_item = 0x7f0300ea;
        public static final int choose_own_certificate_activity = 0x7f0300eb;
        public static final int comodo_slot_init_layout = 0x7f0300ec;
        public static final int conatct_details_fragment = 0x7f0300ed;
        public static final int contact_picker_row = 0x7f0300ee;
        public static final int contact_tile_list_view_item = 0x7f0300ef;
        public static final int contacts_activity = 0x7f0300f0;
        public static final int contacts_identity = 0x7f0300f1;
        public static final int contacts_secure_select_identity_dialog = 0x7f0300f2;
        public static final int contacts_secure_select_identity_item = 0x7f0300f3;
        public static final int contacts_secure_select_identity_item_footer = 0x7f0300f4;
        public static final int enter_code = 0x7f0300f5;
        public static final int fragment_contacts_security = 0x7f0300f6;
        public static final int fragment_page = 0x7f0300f7;
        public static final int import_wizard_check_certificate = 0x7f0300f8;
        public static final int license_management_activity_bundle = 0x7f0300f9;
        public static final int notify_menu_drawer = 0x7f0300fa;
        public static final int pinned_header_list_frame = 0x7f0300fb;
        public static final int pkcs12_sdcard_slot_initialization_viewgroup = 0x7f0300fc;
        public static final int pkcs12_slot_initialization_screen = 0x7f0300fd;
        public static final int pkcs12_software_slot_initialization_viewgroup = 0x7f0300fe;
        public static final int sas_dialog_content = 0x7f0300ff;
        public static final int screen_file_picker = 0x7f030100;
        public static final int screen_pkcs12_confirmation = 0x7f030101;
        public static final int screen_pkcs12db_import = 0x7f030102;
        public static final int sim_sdcard_csr_01_final = 0x7f030103;
        public static final int simple_webview = 0x7f030104;
        public static final int slot_activity_main = 0x7f030105;
        public static final int spinner_dropdown_item = 0x7f030106;
        public static final int spinner_selected_item_wrap_content = 0x7f030107;
        public static final int support_fragment_certificate_provider_chooser = 0x7f030108;
        public static final int support_fragment_confirmation = 0x7f030109;
        public static final int support_spinner_dropdown_item = 0x7f03010a;
        public static final int support_spinner_item = 0x7f03010b;
        public static final int viewpager_main_page = 0x7f03010c;
        public static final int wizard_csr_user_data_form = 0x7f03010d;
    }
    /**
     * Menu resource IDs, passed to MenuInflater.inflate. Their type byte 0x11 differs from layouts, so
     * the same name here and in R$layout gives two distinct IDs.
     */
    public static final class menu {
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
        public static final int csr_wizard = 0x7f110010;
        public static final int menu_certificate_manager_tablet = 0x7f110011;
        public static final int menu_top_main = 0x7f110012;
        public static final int pc_adapter_license_menu = 0x7f110013;
    }
    /**
     * This is a plural string ID, read with getQuantityString, which picks the form matching the given
     * count.
     */
    public static final class plurals {
        public static final int alp_pmsg_connect_x_dots=0x7f080000;
    }
    /**
     * Raw resource IDs, type byte 0x07. openRawResource returns each file's bytes as stored. Entries
     * follow name order, so data, data1 and data2 sit at 5, 6 and 7.
     */
    public static final class raw {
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
        public static final int licenses = 0x7f070012;
        public static final int mysecuremail_license = 0x7f070013;
        public static final int sp_bg = 0x7f070014;
    }
    /**
     * Each field is an Android resource ID for one string. Callers pass it to Resources.getString or
     * Context.getString, which look up the text in the packaged resource table for the current locale
     * and configuration.
     */
    public static final class string {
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
        public static final int about = 0x7f0904e6;
        public static final int action_confirm = 0x7f0904e7;
        public static final int activate_wizard_choose_cert_provider = 0x7f0904e8;
        public static final int activate_wizard_choose_cert_provider_to_renew = 0x7f0904e9;
        public static final int activate_wizard_selected_confirm_details_warning = 0x7f0904ea;
        public static final int activate_wizard_selected_confirm_details_warning_to_renew = 0x7f0904eb;
        public static final int activate_wizard_selected_confirm_parameter = 0x7f0904ec;
        public static final int activate_wizard_selected_confirm_providers = 0x7f0904ed;
        public static final int activate_wizard_selected_confirm_providers_to_renew = 0x7f0904ee;
        public static final int activate_wizard_selected_confirm_start = 0x7f0904ef;
        public static final int activate_wizard_selected_confirm_start_to_renew = 0x7f0904f0;
        public static final int activate_wizard_task_cancelled = 0x7f0904f1;
        public static final int activate_your_secure_phone = 0x7f0904f2;
        public static final int activated_bundle = 0x7f0904f3;
        public static final int activating = 0x7f0904f4;
        public static final int activating_license_s = 0x7f0904f5;
        public static final int activity_importwizard_title = 0x7f0904f6;
        public static final int already_activated_message = 0x7f0904f7;
        public static final int already_activated_title = 0x7f0904f8;
        public static final int already_entitled_message = 0x7f0904f9;
        public static final int already_entitled_title = 0x7f0904fa;
        public static final int ca_product_month = 0x7f0904fb;
        public static final int ca_product_price = 0x7f0904fc;
        public static final int ca_product_renewal_text = 0x7f0904fd;
        public static final int ca_product_subscription_text = 0x7f0904fe;
        public static final int ca_product_year = 0x7f0904ff;
        public static final int ca_titlebar = 0x7f090500;
        public static final int cancel = 0x7f090501;
        public static final int cant_import_comodo_csr = 0x7f090502;
        public static final int certificate_downloading_wizard_certificate = 0x7f090503;
        public static final int certificate_downloading_wizard_certificates = 0x7f090504;
        public static final int certificate_downloading_wizard_description = 0x7f090505;
        public static final int choose_certs = 0x7f090506;
        public static final int choose_key_size = 0x7f090507;
        public static final int choose_security_code = 0x7f090508;
        public static final int comming_soon = 0x7f090509;
        public static final int comodo_cert_registered = 0x7f09050a;
        public static final int comodo_cert_wizard_buy = 0x7f09050b;
        public static final int comodo_cert_wizard_try = 0x7f09050c;
        public static final int contact_details_delete_snackbar_confirm_message = 0x7f09050d;
        public static final int contact_details_delete_snackbar_confirm_title = 0x7f09050e;
        public static final int contact_exchange_notification_invitation_title = 0x7f09050f;
        public static final int contact_exchange_notification_short_invitation_title = 0x7f090510;
        public static final int contact_menu_add_to_star = 0x7f090511;
        public static final int contact_menu_delete = 0x7f090512;
        public static final int contacts_empty_message = 0x7f090513;
        public static final int contacts_invitation_confirmation_info = 0x7f090514;
        public static final int contacts_invitation_rejection_info = 0x7f090515;
        public static final int contacts_invitation_result_title = 0x7f090516;
        public static final int contacts_remove_certificate_menu = 0x7f090517;
        public static final int contacts_security_contact_choose_identity = 0x7f090518;
        public static final int contacts_set_primary_cetificate_menu = 0x7f090519;
        public static final int contacts_show_certificate_details_menu = 0x7f09051a;
        public static final int copyright_application_arm2xd_message = 0x7f09051b;
        public static final int copyright_application_imei_info = 0x7f09051c;
        public static final int copyright_application_license = 0x7f09051d;
        public static final int copyright_application_rights_reserved = 0x7f09051e;
        public static final int copyright_application_thanks_info = 0x7f09051f;
        public static final int copyright_application_version_info = 0x7f090520;
        public static final int copyright_company_info = 0x7f090521;
        public static final int copyright_email_info = 0x7f090522;
        public static final int copyright_open_source_licenses = 0x7f090523;
        public static final int csr_please_wait = 0x7f090524;
        public static final int csr_provider_comodo = 0x7f090525;
        public static final int csr_provider_csr_request = 0x7f090526;
        public static final int csr_provider_import_certs = 0x7f090527;
        public static final int csr_sending_activity_failed = 0x7f090528;
        public static final int csr_wizard_finished_msg = 0x7f090529;
        public static final int csr_wizard_finishing_message = 0x7f09052a;
        public static final int csr_wizard_hardware_securing_completed = 0x7f09052b;
        public static final int csr_wizard_hardware_securing_progress = 0x7f09052c;
        public static final int csr_wizard_hardware_securing_required = 0x7f09052d;
        public static final int csr_wizard_please_wait_message = 0x7f09052e;
        public static final int csr_wizard_register_new_device_label = 0x7f09052f;
        public static final int csr_wizard_retry_message = 0x7f090530;
        public static final int csr_wizard_sending_csr_message = 0x7f090531;
        public static final int csr_wizard_validation_required_lbl = 0x7f090532;
        public static final int deactivate = 0x7f090533;
        public static final int deactivate_program = 0x7f090534;
        public static final int deactivate_your_secure_phone = 0x7f090535;
        public static final int deactivating = 0x7f090536;
        public static final int deactivating_license_s = 0x7f090537;
        public static final int diagnostic_file_chooser_title = 0x7f090538;
        public static final int diagnostic_file_error = 0x7f090539;
        public static final int diagnostic_file_subject = 0x7f09053a;
        public static final int diagnostics_description = 0x7f09053b;
        public static final int dialog_no = 0x7f09053c;
        public static final int dialog_yes = 0x7f09053d;
        public static final int download = 0x7f09053e;
        public static final int error = 0x7f09053f;
        public static final int generating_csr = 0x7f090540;
        public static final int import_certs_import = 0x7f090541;
        public static final int import_fail_info = 0x7f090542;
        public static final int import_guide_title_enroll = 0x7f090543;
        public static final int import_guide_title_restore = 0x7f090544;
        public static final int import_wizard_certificate_corrupted = 0x7f090545;
        public static final int in_trial = 0x7f090546;
        public static final int information = 0x7f090547;
        public static final int invitation_info = 0x7f090548;
        public static final int label_avaliable_options = 0x7f090549;
        public static final int license_activate_success = 0x7f09054a;
        public static final int license_check_need_connection = 0x7f09054b;
        public static final int license_deactivate_success = 0x7f09054c;
        public static final int license_general_failure = 0x7f09054d;
        public static final int license_problem_dialog_message = 0x7f09054e;
        public static final int license_problem_dialog_neg_button = 0x7f09054f;
        public static final int license_problem_dialog_pos_button = 0x7f090550;
        public static final int license_problem_dialog_title = 0x7f090551;
        public static final int license_required_toast = 0x7f090552;
        public static final int license_server_error = 0x7f090553;
        public static final int license_status_activate_button = 0x7f090554;
        public static final int license_status_deactivate_button = 0x7f090555;
        public static final int license_verified = 0x7f090556;
        public static final int ma_ma_lic_exp = 0x7f090557;
        public static final int ma_ma_lic_version = 0x7f090558;
        public static final int menu_change_key_password_description = 0x7f090559;
        public static final int menu_change_password_description = 0x7f09055a;
        public static final int menu_change_pin_description = 0x7f09055b;
        public static final int menu_cm_install_certificate_description = 0x7f09055c;
        public static final int menu_export_certificate_description = 0x7f09055d;
        public static final int menu_generate_certificate_description = 0x7f09055e;
        public static final int menu_generate_request_description = 0x7f09055f;
        public static final int menu_help = 0x7f090560;
        public static final int menu_renew_certificate_description = 0x7f090561;
        public static final int menu_retry_certificate_description = 0x7f090562;
        public static final int menu_revoke_certificate_description = 0x7f090563;
        public static final int menu_share_certificate_description = 0x7f090564;
        public static final int menu_show_certificate_details_description = 0x7f090565;
        public static final int menu_unlock_slot_description = 0x7f090566;
        public static final int month_browser = 0x7f090567;
        public static final int month_mail = 0x7f090568;
        public static final int month_sms = 0x7f090569;
        public static final int month_usb_adapter = 0x7f09056a;
        public static final int month_voice = 0x7f09056b;
        public static final int new_smime_key = 0x7f09056c;
        public static final int no_key_store_available_at_the_moment = 0x7f09056d;
        public static final int notification_btn_accept_all = 0x7f09056e;
        public static final int notification_btn_cancel_all = 0x7f09056f;
        public static final int notification_cert_download_success = 0x7f090570;
        public static final int notification_cert_download_title = 0x7f090571;
        public static final int notification_title_invitations = 0x7f090572;
        public static final int one_year_in_bundle = 0x7f090573;
        public static final int open_source_licenses_title = 0x7f090574;
        public static final int pager_navigator_title_csr_wizard_createcert_free = 0x7f090575;
        public static final int pager_navigator_title_csr_wizard_createcert_startcom = 0x7f090576;
        public static final int pc_adapter_info = 0x7f090577;
        public static final int pc_adapter_name = 0x7f090578;
        public static final int pc_adapter_notification_title = 0x7f090579;
        public static final int please_buy_license = 0x7f09057a;
        public static final int pref_migration_in_progress = 0x7f09057b;
        public static final int pref_pc_adapter_header = 0x7f09057c;
        public static final int pref_pc_adapter_service_running = 0x7f09057d;
        public static final int private_CA_wizard_try = 0x7f09057e;
        public static final int private_license_title = 0x7f09057f;
        public static final int processing_http_result = 0x7f090580;
        public static final int progressbar_resuming_certificate_retrieval = 0x7f090581;
        public static final int ra_1_year_license = 0x7f090582;
        public static final int ra_1m_license = 0x7f090583;
        public static final int ra_2_years_license = 0x7f090584;
        public static final int ra_autorenewal = 0x7f090585;
        public static final int ra_autorenewal_auto_renew = 0x7f090586;
        public static final int ra_autorenewal_descr = 0x7f090587;
        public static final int ra_autorenewal_descr_2 = 0x7f090588;
        public static final int ra_autorenewal_on = 0x7f090589;
        public static final int ra_code_activated_license = 0x7f09058a;
        public static final int ra_code_activated_license_description = 0x7f09058b;
        public static final int ra_code_activated_license_product = 0x7f09058c;
        public static final int ra_lcs_inactive = 0x7f09058d;
        public static final int ra_lcs_inactive_descr = 0x7f09058e;
        public static final int renew_license_period_for_bundle = 0x7f09058f;
        public static final int retry_progress_dialog_title = 0x7f090590;
        public static final int revocation_check_progress_message = 0x7f090591;
        public static final int revocation_check_progress_title = 0x7f090592;
        public static final int revocation_info_is_revoked = 0x7f090593;
        public static final int sas_dialog_computer = 0x7f090594;
        public static final int sas_dialog_title = 0x7f090595;
        public static final int screens_iapt_import_certificate_not_present = 0x7f090596;
        public static final int screens_iapt_import_certificate_present = 0x7f090597;
        public static final int screens_iapt_import_error = 0x7f090598;
        public static final int screens_iapt_import_keys_not_present = 0x7f090599;
        public static final int screens_iapt_import_keys_present = 0x7f09059a;
        public static final int screens_iapt_import_progress_certificate = 0x7f09059b;
        public static final int screens_iapt_import_progress_keys = 0x7f09059c;
        public static final int screens_iapt_import_stopped = 0x7f09059d;
        public static final int security_alert = 0x7f09059e;
        public static final int security_alert_message = 0x7f09059f;
        public static final int security_bundle = 0x7f0905a0;
        public static final int security_notification_category = 0x7f0905a1;
        public static final int send_diagnostics_file = 0x7f0905a2;
        public static final int sending_request = 0x7f0905a3;
        public static final int settings_pkcs12_import_confirmation_algorithm = 0x7f0905a4;
        public static final int settings_pkcs12_import_confirmation_email = 0x7f0905a5;
        public static final int settings_pkcs12_import_confirmation_title = 0x7f0905a6;
        public static final int setup_guide_title = 0x7f0905a7;
        public static final int share_certificate_intro = 0x7f0905a8;
        public static final int share_certificate_military_intro = 0x7f0905a9;
        public static final int shared_sd_off_toast_info = 0x7f0905aa;
        public static final int shared_sd_on_toast_info = 0x7f0905ab;
        public static final int slot_label_not_registered = 0x7f0905ac;
        public static final int smart_card_wizard_label = 0x7f0905ad;
        public static final int software_key_block_wizard_label = 0x7f0905ae;
        public static final int status_not_active = 0x7f0905af;
        public static final int status_offline = 0x7f0905b0;
        public static final int status_online = 0x7f0905b1;
        public static final int submit = 0x7f0905b2;
        public static final int tab_contacts_title = 0x7f0905b3;
        public static final int text_renew_cert_fragment = 0x7f0905b4;
        public static final int title_csr_wizard_renew = 0x7f0905b5;
        public static final int title_import_certificate = 0x7f0905b6;
        public static final int title_renew_cert_fragment = 0x7f0905b7;
        public static final int title_submit_certificate = 0x7f0905b8;
        public static final int unknown_error_message = 0x7f0905b9;
        public static final int update = 0x7f0905ba;
        public static final int valid = 0x7f0905bb;
        public static final int version_1year_text = 0x7f0905bc;
        public static final int we_recommend_you_to_update_secure_mail_to_latest_version = 0x7f0905bd;
        public static final int wizard_csr_field_is_empty = 0x7f0905be;
        public static final int wizard_csr_invalid_email = 0x7f0905bf;
    }
    /**
     * Holds one int constant per style resource, looked up by field name. Each value is a resource id
     * laid out as 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. Every id here
     * has package 0x7f and type 0x0c, so 0x7f0c0014 is entry 0x0014, which is 20. The values must
     * equal the ids in the resource table packaged with the app. If they drift, a lookup either
     * resolves to a different style or throws Resources.NotFoundException. Because each field is a
     * static final int with a constant initializer, its number is copied into every class that reads
     * it when that class is compiled. Changing a value here without recompiling those readers leaves
     * them holding the old id.
     */
    public static final class style {
        /**
         * Fields are listed by name, not by id. This one is entry 0x50 (80), while entries 0 through
         * 0x4f are spread among later names. An id therefore can't be inferred from the field above or
         * below it.
         */
        public static final int AOSP_DialogWindowTitle = 0x7f0c0050;
        public static final int Alp_BaseTheme_Dark = 0x7f0c0001;
        public static final int Alp_BaseTheme_Dialog_Dark = 0x7f0c0002;
        public static final int Alp_BaseTheme_Dialog_Light = 0x7f0c0003;
        public static final int Alp_BaseTheme_Light = 0x7f0c0004;
        public static final int Alp_BaseThemeHelper_Dark = 0x7f0c0005;
        public static final int Alp_BaseThemeHelper_Dialog_Dark = 0x7f0c0006;
        public static final int Alp_BaseThemeHelper_Dialog_Light = 0x7f0c0007;
        public static final int Alp_BaseThemeHelper_Light = 0x7f0c0008;
        /**
         * The Alp_Theme_* ids run 0x0051 to 0x0054, while the Alp_BaseTheme* and Alp_BaseThemeHelper*
         * ids listed just above run 0x0001 to 0x0008.
         */
        public static final int Alp_Theme_Dark = 0x7f0c0051;
        public static final int Alp_Theme_Dialog_Dark = 0x7f0c0052;
        public static final int Alp_Theme_Dialog_Light = 0x7f0c0053;
        public static final int Alp_Theme_Light = 0x7f0c0054;
        public static final int AppBaseTheme = 0x7f0c0009;
        public static final int AppTheme = 0x7f0c000a;
        public static final int AutoCompleteTextViewWorldCup = 0x7f0c000b;
        public static final int ButtonWorldCup = 0x7f0c000c;
        public static final int Category = 0x7f0c0055;
        /**
         * CertView_Blue and CertView_Red take the two entries right after CertView: 0x56, then 0x57
         * and 0x58.
         */
        public static final int CertView = 0x7f0c0056;
        public static final int CertView_Blue = 0x7f0c0057;
        public static final int CertView_Red = 0x7f0c0058;
        /**
         * Most *WorldCup widget styles sit low, at 0x000b to 0x0013: AutoCompleteTextView, Button,
         * ImageButton, ProgressBar, SeekBar, Spinner and Toggle. This one and the EditText, ListView,
         * RadioButton, SpinnerItem, SpinnerDropDownItem, Tab and TabText ones are higher. A range
         * check on WorldCup ids would miss one group or the other.
         */
        public static final int CheckBoxWorldCup = 0x7f0c0059;
        public static final int ContactListSeparatorTextViewStyle = 0x7f0c005a;
        public static final int ContactsActionBarStyle = 0x7f0c005b;
        public static final int ContactsActionBarTabView = 0x7f0c005c;
        public static final int ContactsActionBarTheme = 0x7f0c005d;
        public static final int CustomTabWidget = 0x7f0c005e;
        public static final int CustomTabWidgetText = 0x7f0c005f;
        public static final int DialogText = 0x7f0c0060;
        public static final int DialogText_Title = 0x7f0c0061;
        public static final int DialogTextAppearanceSmall = 0x7f0c0062;
        public static final int DialogWindowTitle_Sherlock = 0x7f0c0063;
        public static final int DialogWindowTitle_Sherlock_Light = 0x7f0c0064;
        public static final int EditTextWorldCup = 0x7f0c0065;
        public static final int Holo = 0x7f0c0066;
        public static final int Holo_AlertDialog = 0x7f0c0067;
        public static final int Holo_AlertDialog_Light = 0x7f0c0068;
        public static final int Holo_Animation = 0x7f0c0069;
        public static final int Holo_Animation_Dialog = 0x7f0c006a;
        public static final int Holo_Animation_DropDownDown = 0x7f0c006b;
        public static final int Holo_Animation_DropDownUp = 0x7f0c006c;
        public static final int Holo_Animation_PopupWindow = 0x7f0c006d;
        public static final int Holo_AutoCompleteTextView = 0x7f0c006e;
        public static final int Holo_AutoCompleteTextView_Light = 0x7f0c006f;
        public static final int Holo_Button = 0x7f0c0070;
        public static final int Holo_Button_Borderless = 0x7f0c0071;
        public static final int Holo_Button_Borderless_Light = 0x7f0c0072;
        public static final int Holo_Button_Borderless_Small = 0x7f0c0073;
        public static final int Holo_Button_Borderless_Small_Light = 0x7f0c0074;
        public static final int Holo_Button_Light = 0x7f0c0075;
        public static final int Holo_Button_Small = 0x7f0c0076;
        public static final int Holo_Button_Small_Light = 0x7f0c0077;
        public static final int Holo_Button_Toggle = 0x7f0c0078;
        public static final int Holo_Button_Toggle_Light = 0x7f0c0079;
        public static final int Holo_ButtonBar = 0x7f0c007a;
        public static final int Holo_ButtonBar_AlertDialog = 0x7f0c007b;
        public static final int Holo_CalendarView = 0x7f0c007c;
        public static final int Holo_CalendarView_Light = 0x7f0c007d;
        public static final int Holo_CalendarViewTextAppearanceWeekDayView = 0x7f0c007e;
        public static final int Holo_CompoundButton = 0x7f0c007f;
        public static final int Holo_CompoundButton_CheckBox = 0x7f0c0080;
        public static final int Holo_CompoundButton_CheckBox_Light = 0x7f0c0081;
        public static final int Holo_CompoundButton_RadioButton = 0x7f0c0082;
        public static final int Holo_CompoundButton_RadioButton_Light = 0x7f0c0083;
        public static final int Holo_DatePicker = 0x7f0c0084;
        public static final int Holo_DialogWindowTitle = 0x7f0c0085;
        public static final int Holo_DialogWindowTitle_Light = 0x7f0c0086;
        public static final int Holo_DropDownItem = 0x7f0c0087;
        public static final int Holo_EditText = 0x7f0c0088;
        public static final int Holo_EditText_Light = 0x7f0c0089;
        public static final int Holo_EditText_NumberPickerInputText = 0x7f0c008a;
        public static final int Holo_ExpandableListView = 0x7f0c008b;
        public static final int Holo_ExpandableListView_Light = 0x7f0c008c;
        public static final int Holo_GridView = 0x7f0c008d;
        public static final int Holo_ImageButton = 0x7f0c008e;
        public static final int Holo_ImageButton_Light = 0x7f0c008f;
        public static final int Holo_ListPopupWindow = 0x7f0c0090;
        public static final int Holo_ListPopupWindow_Light = 0x7f0c0091;
        public static final int Holo_ListView = 0x7f0c0092;
        public static final int Holo_ListView_DropDown = 0x7f0c0093;
        public static final int Holo_ListView_DropDown_Light = 0x7f0c0094;
        public static final int Holo_ListView_Light = 0x7f0c0095;
        public static final int Holo_NumberPicker = 0x7f0c0096;
        public static final int Holo_PopupWindow = 0x7f0c0097;
        public static final int Holo_PopupWindow_Light = 0x7f0c0098;
        public static final int Holo_Preference = 0x7f0c0099;
        public static final int Holo_PreferenceCategory = 0x7f0c009a;
        public static final int Holo_PreferenceCheckBox = 0x7f0c009b;
        public static final int Holo_PreferenceDialog = 0x7f0c009c;
        public static final int Holo_PreferenceDialog_EditTextPreference = 0x7f0c009d;
        public static final int Holo_PreferenceDialog_NumberPickerPreference = 0x7f0c009e;
        public static final int Holo_PreferenceDialog_SeekBarDialogPreference = 0x7f0c009f;
        public static final int Holo_PreferenceDialog_YesNoPreference = 0x7f0c00a0;
        public static final int Holo_PreferenceFragment = 0x7f0c00a1;
        public static final int Holo_PreferenceFrameLayout = 0x7f0c00a2;
        public static final int Holo_PreferenceInformation = 0x7f0c00a3;
        public static final int Holo_PreferencePanel = 0x7f0c00a4;
        public static final int Holo_PreferenceRingtone = 0x7f0c00a5;
        public static final int Holo_PreferenceScreen = 0x7f0c00a6;
        public static final int Holo_PreferenceSeekBar = 0x7f0c00a7;
        public static final int Holo_PreferenceSwitch = 0x7f0c00a8;
        public static final int Holo_ProgressBar = 0x7f0c00a9;
        public static final int Holo_ProgressBar_Horizontal = 0x7f0c00aa;
        public static final int Holo_ProgressBar_Horizontal_Light = 0x7f0c00ab;
        public static final int Holo_ProgressBar_Large = 0x7f0c00ac;
        public static final int Holo_ProgressBar_Small = 0x7f0c00ad;
        public static final int Holo_RatingBar = 0x7f0c00ae;
        public static final int Holo_RatingBar_Indicator = 0x7f0c00af;
        public static final int Holo_RatingBar_Indicator_Light = 0x7f0c00b0;
        public static final int Holo_RatingBar_Light = 0x7f0c00b1;
        public static final int Holo_RatingBar_Small = 0x7f0c00b2;
        public static final int Holo_RatingBar_Small_Light = 0x7f0c00b3;
        public static final int Holo_SeekBar = 0x7f0c00b4;
        public static final int Holo_SeekBar_Light = 0x7f0c00b5;
        public static final int Holo_SegmentedButton = 0x7f0c00b6;
        public static final int Holo_SegmentedButton_Light = 0x7f0c00b7;
        public static final int Holo_Spinner = 0x7f0c00b8;
        public static final int Holo_Spinner_Light = 0x7f0c00b9;
        public static final int Holo_Switch = 0x7f0c00ba;
        public static final int Holo_Switch_Light = 0x7f0c00bb;
        public static final int Holo_Switch_Light_Old = 0x7f0c00bc;
        public static final int Holo_Switch_Old = 0x7f0c00bd;
        public static final int Holo_Switch_TextAppearance = 0x7f0c00be;
        public static final int Holo_Switch_TextAppearance_Light = 0x7f0c00bf;
        public static final int Holo_TextAppearance = 0x7f0c00c0;
        public static final int Holo_TextAppearance_DialogWindowTitle = 0x7f0c00c1;
        public static final int Holo_TextAppearance_DialogWindowTitle_Light = 0x7f0c00c2;
        public static final int Holo_TextAppearance_DropDownItem = 0x7f0c00c3;
        public static final int Holo_TextAppearance_Inverse = 0x7f0c00c4;
        public static final int Holo_TextAppearance_Inverse_Light = 0x7f0c00c5;
        public static final int Holo_TextAppearance_Large = 0x7f0c00c6;
        public static final int Holo_TextAppearance_Large_Inverse = 0x7f0c00c7;
        public static final int Holo_TextAppearance_Large_Inverse_Light = 0x7f0c00c8;
        public static final int Holo_TextAppearance_Large_Light = 0x7f0c00c9;
        public static final int Holo_TextAppearance_Light = 0x7f0c00ca;
        public static final int Holo_TextAppearance_Medium = 0x7f0c00cb;
        public static final int Holo_TextAppearance_Medium_Inverse = 0x7f0c00cc;
        public static final int Holo_TextAppearance_Medium_Inverse_Light = 0x7f0c00cd;
        public static final int Holo_TextAppearance_Medium_Light = 0x7f0c00ce;
        public static final int Holo_TextAppearance_PopupMenu = 0x7f0c00cf;
        public static final int Holo_TextAppearance_PopupMenu_Large = 0x7f0c00d0;
        public static final int Holo_TextAppearance_PopupMenu_Light = 0x7f0c00d1;
        public static final int Holo_TextAppearance_PopupMenu_Light_Large = 0x7f0c00d2;
        public static final int Holo_TextAppearance_PopupMenu_Light_Small = 0x7f0c00d3;
        public static final int Holo_TextAppearance_PopupMenu_Small = 0x7f0c00d4;
        public static final int Holo_TextAppearance_Small = 0x7f0c00d5;
        public static final int Holo_TextAppearance_Small_Inverse = 0x7f0c00d6;
        public static final int Holo_TextAppearance_Small_Inverse_Light = 0x7f0c00d7;
        public static final int Holo_TextAppearance_Small_Light = 0x7f0c00d8;
        public static final int Holo_TextAppearance_TextView = 0x7f0c00d9;
        public static final int Holo_TextAppearance_TextView_SpinnerItem = 0x7f0c00da;
        public static final int Holo_TextAppearance_TextView_SpinnerItem_Light = 0x7f0c00db;
        public static final int Holo_TextView = 0x7f0c00dc;
        public static final int Holo_TextView_ListSeparator = 0x7f0c00dd;
        public static final int Holo_TextView_ListSeparator_Light = 0x7f0c00de;
        public static final int Holo_TextView_SpinnerItem = 0x7f0c00df;
        public static final int Holo_TextView_SpinnerItem_DropDown = 0x7f0c00e0;
        public static final int Holo_TextView_SpinnerItem_DropDown_Light = 0x7f0c00e1;
        public static final int Holo_TextView_SpinnerItem_Light = 0x7f0c00e2;
        /**
         * Entry 0x0014 (20), far below the neighbouring Holo_* ids near 0x00e2. Holo_Theme_Light and
         * Holo_Theme_Light_DarkActionBar are likewise 0x0015 and 0x0016, while the rest of the
         * Holo_Theme_* family runs from 0x00e3 to 0x00ef.
         */
        public static final int Holo_Theme = 0x7f0c0014;
        public static final int Holo_Theme_Dialog = 0x7f0c00e3;
        public static final int Holo_Theme_Dialog_Alert = 0x7f0c00e4;
        public static final int Holo_Theme_Dialog_Alert_Light = 0x7f0c00e5;
        public static final int Holo_Theme_Dialog_Light = 0x7f0c00e6;
        public static final int Holo_Theme_Fullscreen = 0x7f0c00e7;
        public static final int Holo_Theme_Light = 0x7f0c0015;
        public static final int Holo_Theme_Light_DarkActionBar = 0x7f0c0016;
        public static final int Holo_Theme_Light_DarkActionBar_Fullscreen = 0x7f0c00e8;
        public static final int Holo_Theme_Light_DarkActionBar_NoActionBar = 0x7f0c00e9;
        public static final int Holo_Theme_Light_DarkActionBar_NoActionBar_Fullscreen = 0x7f0c00ea;
        public static final int Holo_Theme_Light_Fullscreen = 0x7f0c00eb;
        public static final int Holo_Theme_Light_NoActionBar = 0x7f0c00ec;
        public static final int Holo_Theme_Light_NoActionBar_Fullscreen = 0x7f0c00ed;
        public static final int Holo_Theme_NoActionBar = 0x7f0c00ee;
        public static final int Holo_Theme_NoActionBar_Fullscreen = 0x7f0c00ef;
        public static final int Holo_TimePicker = 0x7f0c00f0;
        public static final int ImageButtonWorldCup = 0x7f0c000d;
        public static final int ListViewDropdownStyle = 0x7f0c00f1;
        public static final int ListViewStyle = 0x7f0c00f2;
        public static final int ListViewWorldCup = 0x7f0c00f3;
        public static final int ListViewWorldCup_White = 0x7f0c00f4;
        public static final int PeopleTheme = 0x7f0c00f5;
        public static final int PreferenceTextAppearanceLarge = 0x7f0c00f6;
        public static final int PreferenceTextAppearanceSmall = 0x7f0c00f7;
        public static final int ProgressBarWorldCup = 0x7f0c000e;
        public static final int RadioButton = 0x7f0c00f8;
        public static final int RadioButtonWorldCup = 0x7f0c00f9;
        public static final int SecureBrowserButton = 0x7f0c00fa;
        public static final int SecureBrowserTheme = 0x7f0c00fb;
        public static final int SecureBrowserTheme_Dialog = 0x7f0c00fc;
        public static final int SecureBrowserTheme_DialogWindowTitle = 0x7f0c00fd;
        public static final int SecureBrowserTheme_PreferenceCategory = 0x7f0c00fe;
        public static final int SecureBrowserTheme_Preferences = 0x7f0c00ff;
        public static final int SecureBrowserTheme_TitleBackground = 0x7f0c0100;
        public static final int SecureBrowserTheme_Translucent = 0x7f0c0101;
        public static final int SecureBrowserTheme_Transparent = 0x7f0c0102;
        public static final int SecureMail_AB_OverflowItem_Light = 0x7f0c0103;
        public static final int SecureMail_AB_OverflowItem_Worldcup = 0x7f0c0104;
        public static final int SeekBarWorldCup = 0x7f0c000f;
        /**
         * The name has three underscores in a row, and references must match that spelling exactly.
         * This group mixes low ids (0x0010, 0x0011, 0x0017, 0x0018) with a block from 0x0105 to
         * 0x010c.
         */
        public static final int Sherlock___Theme = 0x7f0c0010;
        public static final int Sherlock___TextAppearance_Small = 0x7f0c0105;
        public static final int Sherlock___Theme_Dialog = 0x7f0c0106;
        public static final int Sherlock___Theme_DarkActionBar = 0x7f0c0017;
        public static final int Sherlock___Theme_Light = 0x7f0c0011;
        public static final int Sherlock___Widget_ActionBar = 0x7f0c0107;
        public static final int Sherlock___Widget_ActionMode = 0x7f0c0108;
        public static final int Sherlock___Widget_ActivityChooserView = 0x7f0c0109;
        public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0c010a;
        public static final int Sherlock___Widget_Holo_ListView = 0x7f0c010b;
        public static final int Sherlock___Widget_Holo_Spinner = 0x7f0c0018;
        public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0c010c;
        public static final int SpinnerCustomBackground = 0x7f0c010d;
        public static final int SpinnerDropDownItemWorldCup = 0x7f0c010e;
        public static final int SpinnerItemWorldCup = 0x7f0c010f;
        public static final int SpinnerWorldCup = 0x7f0c0012;
        public static final int TabTextWorldCup = 0x7f0c0110;
        public static final int TabWorldCup = 0x7f0c0111;
        /**
         * The TextAppearance_Sherlock_* ids split the same way. Dialog title, Small, DropDown and
         * SpinnerItem entries fall in 0x0129 to 0x012f. The ActionBar, ActionMode and PopupMenu
         * entries fall in 0x0019 to 0x0026.
         */
        public static final int TextAppearance_Sherlock_DialogWindowTitle = 0x7f0c0129;
        public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 0x7f0c012a;
        public static final int TextAppearance_Sherlock_Light_Small = 0x7f0c012b;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0c0019;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0c001a;
        public static final int TextAppearance_Sherlock_Small = 0x7f0c012c;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0c001b;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0c001c;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0c001d;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0c001e;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0c001f;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0c0020;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0c0021;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0c0022;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0c0023;
        public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0c012d;
        public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0c012e;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0c0024;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0c0025;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0c0026;
        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0c012f;
        /**
         * The Spinner_Drop_* appearances come as Header, Subheader, Subtitle and Title, each in
         * HoloDarkAB, HoloLight and HoloRed. None has a WorldCup variant, so a theme-to-style mapping
         * for these has no WorldCup entry to pick.
         */
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Header_HoloDarkAB = 0x7f0c0112;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Header_HoloLight = 0x7f0c0113;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Header_HoloRed = 0x7f0c0114;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subheader_HoloDarkAB = 0x7f0c0115;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subheader_HoloLight = 0x7f0c0116;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subheader_HoloRed = 0x7f0c0117;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subtitle_HoloDarkAB = 0x7f0c0118;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subtitle_HoloLight = 0x7f0c0119;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subtitle_HoloRed = 0x7f0c011a;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Title_HoloDarkAB = 0x7f0c011b;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Title_HoloLight = 0x7f0c011c;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Title_HoloRed = 0x7f0c011d;
        /**
         * Spinner_Header has no per-theme variant. Spinner_Subtitle and Spinner_Title have HoloDarkAB,
         * HoloLight, HoloRed and WorldCup ones.
         */
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Header = 0x7f0c011e;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle = 0x7f0c011f;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_HoloDarkAB = 0x7f0c0120;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_HoloLight = 0x7f0c0121;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_HoloRed = 0x7f0c0122;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_WorldCup = 0x7f0c0123;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title = 0x7f0c0124;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_HoloDarkAB = 0x7f0c0125;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_HoloLight = 0x7f0c0126;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_HoloRed = 0x7f0c0127;
        public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_WorldCup = 0x7f0c0128;
        public static final int TextAppearance_TabPageIndicator = 0x7f0c0130;
        public static final int Theme_HoloDialog = 0x7f0c0131;
        public static final int Theme_HoloEverywhereDark_Sherlock_Transl = 0x7f0c0132;
        public static final int Theme_PageIndicatorDefaults = 0x7f0c0133;
        /**
         * Listed here, outside its alphabetical place, with entry 0x0013, next to the other low
         * WorldCup widget ids.
         */
        public static final int ToggleWorldCup = 0x7f0c0013;
        /**
         * Entry 0x0134, just below the first Theme_SecureMail_* colour theme at 0x0135.
         */
        public static final int Theme_SecureMail_DialogActivity = 0x7f0c0134;
        /**
         * The Theme_SecurePhone block is listed before the Theme_SecureMail_* themes, but its ids are
         * 0x0141 to 0x0144. That is numerically after Theme_SecureMail_WorldCup2014_Dialog at 0x0140.
         */
        public static final int Theme_SecurePhone = 0x7f0c0141;
        public static final int Theme_SecurePhone_GreyBgd = 0x7f0c0142;
        public static final int Theme_SecurePhone_GreyBgd_Tab = 0x7f0c0143;
        public static final int Theme_SecurePhone_Transparent = 0x7f0c0144;
        /**
         * Each Theme_SecureMail_* colour theme has a _Dialog sibling, and most pairs are adjacent:
         * HoloDark is 0x0135 and HoloDark_Dialog is 0x0136.
         */
        public static final int Theme_SecureMail_HoloDark = 0x7f0c0135;
        public static final int Theme_SecureMail_HoloDark_Dialog = 0x7f0c0136;
        public static final int Theme_SecureMail_HoloLight = 0x7f0c0137;
        /**
         * HoloLight_Dialog is 0x013a. It comes after HoloLight_DarkAB (0x0138) and
         * HoloLight_DarkAB_Dialog (0x0139), not right after HoloLight at 0x0137.
         */
        public static final int Theme_SecureMail_HoloLight_Dialog = 0x7f0c013a;
        public static final int Theme_SecureMail_HoloLight_DarkAB = 0x7f0c0138;
        public static final int Theme_SecureMail_HoloLight_DarkAB_Dialog = 0x7f0c0139;
        public static final int Theme_SecureMail_HoloRed = 0x7f0c013b;
        public static final int Theme_SecureMail_HoloRed_Dialog = 0x7f0c013c;
        /**
         * The Xmas theme shares its name suffix with checkbox_star_xmas and holo_red_xmas_ab_style
         * further down.
         */
        public static final int Theme_SecureMail_HoloRed_Xmas = 0x7f0c013d;
        public static final int Theme_SecureMail_HoloRed_Xmas_Dialog = 0x7f0c013e;
        public static final int Theme_SecureMail_WorldCup2014 = 0x7f0c013f;
        public static final int Theme_SecureMail_WorldCup2014_Dialog = 0x7f0c0140;
        /**
         * Theme_Sherlock, Theme_Sherlock_Light and Theme_Sherlock_Light_DarkActionBar are 0x0145 to
         * 0x0147. The Dialog and NoActionBar variants below are 0x0027 to 0x002a.
         */
        public static final int Theme_Sherlock = 0x7f0c0145;
        public static final int Theme_Sherlock_Light = 0x7f0c0146;
        public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0c0147;
        public static final int Theme_Sherlock_Dialog = 0x7f0c0027;
        public static final int Theme_Sherlock_Light_Dialog = 0x7f0c0028;
        public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0c0029;
        public static final int Theme_Sherlock_NoActionBar = 0x7f0c002a;
        public static final int TileButtonRed = 0x7f0c0148;
        public static final int TileOverlay = 0x7f0c0149;
        public static final int Widget = 0x7f0c014a;
        public static final int Widget_CompoundButton_CheckBox = 0x7f0c014b;
        public static final int Widget_EditText = 0x7f0c014c;
        public static final int Widget_IconPageIndicator = 0x7f0c014d;
        public static final int Widget_ListView = 0x7f0c014e;
        public static final int Widget_MenuDrawer = 0x7f0c014f;
        public static final int Widget_SecureMail_ActionBar_Solid = 0x7f0c0150;
        public static final int Widget_SecureMail_ActionBar_Solid_FullDark = 0x7f0c0151;
        public static final int Widget_SecureMail_ActionBar_Solid_Inverse = 0x7f0c0152;
        public static final int Widget_SecureMail_ActionBar_Solid_Red = 0x7f0c0153;
        /**
         * Entry 0x0154, while its TabText style on the next line is entry 0.
         */
        public static final int Widget_SecurePhone_ActionBar = 0x7f0c0154;
        /**
         * Entry 0, the lowest index in the class. The full id 0x7f0c0000 is still nonzero because of
         * the package and type bytes. It therefore never equals 0, which platform style parameters
         * treat as no style.
         */
        public static final int Widget_SecurePhone_ActionBar_TabText = 0x7f0c0000;
        /**
         * The Widget_Sherlock_* ids interleave two ranges. ActionBar, ActionButton, ActionMode,
         * ListView, PopupMenu, ProgressBar, SearchAutoCompleteTextView and Spinner styles are at
         * 0x002b to 0x004f. ActivityChooserView, Button_Small, DropDownItem, ListPopupWindow and
         * TextView_SpinnerItem styles are at 0x0155 to 0x015d.
         */
        public static final int Widget_Sherlock_ActionBar = 0x7f0c002b;
        public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0c002c;
        public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0c002d;
        public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0c002e;
        public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0c002f;
        public static final int Widget_Sherlock_ActionButton = 0x7f0c0030;
        public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0c0031;
        public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0c0032;
        public static final int Widget_Sherlock_ActionMode = 0x7f0c0033;
        public static final int Widget_Sherlock_ActivityChooserView = 0x7f0c0155;
        public static final int Widget_Sherlock_Button_Small = 0x7f0c0156;
        public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0c0157;
        public static final int Widget_Sherlock_Light_ActionBar = 0x7f0c0034;
        public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0c0035;
        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0c0036;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0c0037;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0c0038;
        public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0c0039;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0c003a;
        public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0c003b;
        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0c003c;
        public static final int Widget_Sherlock_Light_ActionButton = 0x7f0c003d;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0c003e;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0c003f;
        public static final int Widget_Sherlock_Light_ActionMode = 0x7f0c0040;
        public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0c0041;
        public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0c0158;
        public static final int Widget_Sherlock_Light_Button_Small = 0x7f0c0159;
        public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0c015a;
        public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0c015b;
        public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0c0042;
        public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0c0043;
        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0c0044;
        public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0c0045;
        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0c0046;
        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0c0047;
        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0c0048;
        public static final int Widget_Sherlock_ListPopupWindow = 0x7f0c015c;
        public static final int Widget_Sherlock_ListView_DropDown = 0x7f0c0049;
        public static final int Widget_Sherlock_PopupMenu = 0x7f0c004a;
        public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0c004b;
        public static final int Widget_Sherlock_ProgressBar = 0x7f0c004c;
        public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0c004d;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0c004e;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0c004f;
        public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0c015d;
        public static final int Widget_TabPageIndicator = 0x7f0c015e;
        public static final int Widget_TextView = 0x7f0c015f;
        /**
         * From here to the end, name order and id order agree: entries run upward without a break from
         * 0x0160 to 0x01c4.
         */
        public static final int alp_button_bar_button_style = 0x7f0c0160;
        public static final int alp_button_bar_style = 0x7f0c0161;
        /**
         * The star check box has plain, red, worldcup and xmas variants. There is no separate dark or
         * light one.
         */
        public static final int checkbox_star = 0x7f0c0162;
        public static final int checkbox_star_red = 0x7f0c0163;
        public static final int checkbox_star_worldcup = 0x7f0c0164;
        public static final int checkbox_star_xmas = 0x7f0c0165;
        /**
         * The dialog_* families name the same dialog parts under different prefixes. dialog_common has
         * 13 parts and no viewOverlay.
         */
        public static final int dialog_common_dialogBox = 0x7f0c0166;
        public static final int dialog_common_dialogButton = 0x7f0c0167;
        public static final int dialog_common_dialogButtonsBox = 0x7f0c0168;
        public static final int dialog_common_dialogContentBox = 0x7f0c0169;
        public static final int dialog_common_dialogContentButtonsSeparator = 0x7f0c016a;
        public static final int dialog_common_dialogContentProgressDeterminate = 0x7f0c016b;
        public static final int dialog_common_dialogContentProgressIndeterminate = 0x7f0c016c;
        public static final int dialog_common_dialogContentProgressMessage = 0x7f0c016d;
        public static final int dialog_common_dialogContentText = 0x7f0c016e;
        public static final int dialog_common_dialogTitleBox = 0x7f0c016f;
        public static final int dialog_common_dialogTitleContentSeparator = 0x7f0c0170;
        public static final int dialog_common_dialogTitleImage = 0x7f0c0171;
        public static final int dialog_common_dialogTitleText = 0x7f0c0172;
        /**
         * holo_darkAB has all 14 parts, including viewOverlay, in 0x0173 to 0x0180.
         */
        public static final int dialog_holo_darkAB_dialogBox = 0x7f0c0173;
        public static final int dialog_holo_darkAB_dialogButton = 0x7f0c0174;
        public static final int dialog_holo_darkAB_dialogButtonsBox = 0x7f0c0175;
        public static final int dialog_holo_darkAB_dialogContentBox = 0x7f0c0176;
        public static final int dialog_holo_darkAB_dialogContentButtonsSeparator = 0x7f0c0177;
        public static final int dialog_holo_darkAB_dialogContentProgressDeterminate = 0x7f0c0178;
        public static final int dialog_holo_darkAB_dialogContentProgressIndeterminate = 0x7f0c0179;
        public static final int dialog_holo_darkAB_dialogContentProgressMessage = 0x7f0c017a;
        public static final int dialog_holo_darkAB_dialogContentText = 0x7f0c017b;
        public static final int dialog_holo_darkAB_dialogTitleBox = 0x7f0c017c;
        public static final int dialog_holo_darkAB_dialogTitleContentSeparator = 0x7f0c017d;
        public static final int dialog_holo_darkAB_dialogTitleImage = 0x7f0c017e;
        public static final int dialog_holo_darkAB_dialogTitleText = 0x7f0c017f;
        public static final int dialog_holo_darkAB_viewOverlay = 0x7f0c0180;
        /**
         * holo_full_dark has only 11 parts. It has no ProgressDeterminate, ProgressMessage or
         * viewOverlay style. Code that maps every family's parts one to one, or builds a name from a
         * family prefix plus a part, finds nothing for those three here.
         */
        public static final int dialog_holo_full_dark_dialogBox = 0x7f0c0181;
        public static final int dialog_holo_full_dark_dialogButton = 0x7f0c0182;
        public static final int dialog_holo_full_dark_dialogButtonsBox = 0x7f0c0183;
        public static final int dialog_holo_full_dark_dialogContentBox = 0x7f0c0184;
        public static final int dialog_holo_full_dark_dialogContentButtonsSeparator = 0x7f0c0185;
        public static final int dialog_holo_full_dark_dialogContentProgressIndeterminate = 0x7f0c0186;
        public static final int dialog_holo_full_dark_dialogContentText = 0x7f0c0187;
        public static final int dialog_holo_full_dark_dialogTitleBox = 0x7f0c0188;
        public static final int dialog_holo_full_dark_dialogTitleContentSeparator = 0x7f0c0189;
        public static final int dialog_holo_full_dark_dialogTitleImage = 0x7f0c018a;
        public static final int dialog_holo_full_dark_dialogTitleText = 0x7f0c018b;
        /**
         * holo_light has the full set of 14 parts, 0x018c to 0x0199.
         */
        public static final int dialog_holo_light_dialogBox = 0x7f0c018c;
        public static final int dialog_holo_light_dialogButton = 0x7f0c018d;
        public static final int dialog_holo_light_dialogButtonsBox = 0x7f0c018e;
        public static final int dialog_holo_light_dialogContentBox = 0x7f0c018f;
        public static final int dialog_holo_light_dialogContentButtonsSeparator = 0x7f0c0190;
        public static final int dialog_holo_light_dialogContentProgressDeterminate = 0x7f0c0191;
        public static final int dialog_holo_light_dialogContentProgressIndeterminate = 0x7f0c0192;
        public static final int dialog_holo_light_dialogContentProgressMessage = 0x7f0c0193;
        public static final int dialog_holo_light_dialogContentText = 0x7f0c0194;
        public static final int dialog_holo_light_dialogTitleBox = 0x7f0c0195;
        public static final int dialog_holo_light_dialogTitleContentSeparator = 0x7f0c0196;
        public static final int dialog_holo_light_dialogTitleImage = 0x7f0c0197;
        public static final int dialog_holo_light_dialogTitleText = 0x7f0c0198;
        public static final int dialog_holo_light_viewOverlay = 0x7f0c0199;
        /**
         * holo_red has the full set of 14 parts, 0x019a to 0x01a7.
         */
        public static final int dialog_holo_red_dialogBox = 0x7f0c019a;
        public static final int dialog_holo_red_dialogButton = 0x7f0c019b;
        public static final int dialog_holo_red_dialogButtonsBox = 0x7f0c019c;
        public static final int dialog_holo_red_dialogContentBox = 0x7f0c019d;
        public static final int dialog_holo_red_dialogContentButtonsSeparator = 0x7f0c019e;
        public static final int dialog_holo_red_dialogContentProgressDeterminate = 0x7f0c019f;
        public static final int dialog_holo_red_dialogContentProgressIndeterminate = 0x7f0c01a0;
        public static final int dialog_holo_red_dialogContentProgressMessage = 0x7f0c01a1;
        public static final int dialog_holo_red_dialogContentText = 0x7f0c01a2;
        public static final int dialog_holo_red_dialogTitleBox = 0x7f0c01a3;
        public static final int dialog_holo_red_dialogTitleContentSeparator = 0x7f0c01a4;
        public static final int dialog_holo_red_dialogTitleImage = 0x7f0c01a5;
        public static final int dialog_holo_red_dialogTitleText = 0x7f0c01a6;
        public static final int dialog_holo_red_viewOverlay = 0x7f0c01a7;
        /**
         * worldcup has the same 14 parts as holo_light and holo_red, 0x01a8 to 0x01b5.
         */
        public static final int dialog_worldcup_dialogBox = 0x7f0c01a8;
        public static final int dialog_worldcup_dialogButton = 0x7f0c01a9;
        public static final int dialog_worldcup_dialogButtonsBox = 0x7f0c01aa;
        public static final int dialog_worldcup_dialogContentBox = 0x7f0c01ab;
        public static final int dialog_worldcup_dialogContentButtonsSeparator = 0x7f0c01ac;
        public static final int dialog_worldcup_dialogContentProgressDeterminate = 0x7f0c01ad;
        public static final int dialog_worldcup_dialogContentProgressIndeterminate = 0x7f0c01ae;
        public static final int dialog_worldcup_dialogContentProgressMessage = 0x7f0c01af;
        public static final int dialog_worldcup_dialogContentText = 0x7f0c01b0;
        public static final int dialog_worldcup_dialogTitleBox = 0x7f0c01b1;
        public static final int dialog_worldcup_dialogTitleContentSeparator = 0x7f0c01b2;
        public static final int dialog_worldcup_dialogTitleImage = 0x7f0c01b3;
        public static final int dialog_worldcup_dialogTitleText = 0x7f0c01b4;
        public static final int dialog_worldcup_viewOverlay = 0x7f0c01b5;
        /**
         * The holo_* widget styles are not uniform across colours. Dark and light each have
         * imagebutton and spinner. Red adds button, edit_text, progressbar_horizontal and an
         * ab_spinner_header_text_style. Only dark has an ab_spinner_dropdown_list_style.
         */
        public static final int holo_dark_ab_spinner_dropdown_list_style = 0x7f0c01b6;
        public static final int holo_dark_imagebutton = 0x7f0c01b7;
        public static final int holo_dark_spinner = 0x7f0c01b8;
        /**
         * The action bar styles come as holo_full_dark_ab_style, holo_red_ab_style,
         * holo_red_xmas_ab_style and wordcup_ab_style. There is no light or darkAB one in this group.
         */
        public static final int holo_full_dark_ab_style = 0x7f0c01b9;
        public static final int holo_light_imagebutton = 0x7f0c01ba;
        public static final int holo_light_spinner = 0x7f0c01bb;
        public static final int holo_red_ab_spinner_header_text_style = 0x7f0c01bc;
        public static final int holo_red_ab_style = 0x7f0c01bd;
        public static final int holo_red_button = 0x7f0c01be;
        public static final int holo_red_edit_text = 0x7f0c01bf;
        public static final int holo_red_imagebutton = 0x7f0c01c0;
        public static final int holo_red_progressbar_horizontal = 0x7f0c01c1;
        public static final int holo_red_spinner = 0x7f0c01c2;
        public static final int holo_red_xmas_ab_style = 0x7f0c01c3;
        /**
         * The highest entry is 0x01c4, which is 452, and the class has 453 fields. Entries 0 through
         * 452 are exactly enough for one id each, so any repeated value would leave some index unused.
         * The field name is spelled wordcup and must be referenced with that exact spelling.
         */
        public static final int wordcup_ab_style = 0x7f0c01c4;
        public static final int SPThemeSlim = 0x7f0c01c5;
    }
    /**
     * These are compiled XML resource IDs with type byte 0x06; getXml returns a parser over each one.
     */
    public static final class xml {
        public static final int authenticator=0x7f060000;
        public static final int contacts=0x7f060001;
        public static final int pc_adapter_settings=0x7f060002;
        public static final int syncadapter=0x7f060003;
        public static final int pref_security_key_adapter = 0x7f060004;
        public static final int settings = 0x7f060005;
    }
    /**
     * Holds the integer ids that views and other resources carry at run time. Each value packs three
     * fields: a package byte, a type byte and a 16-bit entry index. For example, 2131755008 is
     * 0x7F100000: package 0x7F, type 0x10, entry 0. Every field is a static final int with a constant
     * initializer, so javac copies the number into each class that reads it. If a value changes here
     * but those classes are not rebuilt, they keep the old number and look up the wrong view, or none.
     * The values must match the ids in the packaged resource table, not just be unique among
     * themselves.
     */
    public static final class id {
        /**
         * Fields are declared in name order, not value order. Moving or sorting them changes nothing,
         * because code refers to them only by name. Worked example: 2131755451 - 2131755008 = 443 =
         * 0x1BB, so this value is 0x7F1001BB.
         */
        public static final int TextView01 = 2131755451;
        public static final int View01 = 2131755483;
        public static final int View03 = 2131755491;
        public static final int about_container = 2131755084;
        public static final int about_logo = 2131755085;
        /**
         * The double-underscore prefix is part of the field name, and code must use it unchanged. This
         * value is 0x7F100060, entry 96.
         */
        public static final int abs__action_bar = 2131755104;
        public static final int abs__action_bar_container = 2131755103;
        public static final int abs__action_bar_subtitle = 2131755087;
        public static final int abs__action_bar_title = 2131755086;
        public static final int abs__action_context_bar = 2131755105;
        /**
         * This is the lowest value in the class and the base of the numbering: 2131755008 =
         * 0x7F100000, entry 0. Any other field's entry index is its value minus this one.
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
        /**
         * Use the name exactly as declared. Any reference elsewhere must match this spelling for the
         * build to resolve it.
         */
        public static final int actionbar_pb_linear_layuot = 2131755375;
        public static final int actionbar_pb_text = 2131755377;
        public static final int alarm = 2131755063;
        public static final int alertTitle = 2131755162;
        public static final int all = 2131755059;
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
        public static final int bottom = 2131755045;
        public static final int bottomButtons = 2131755385;
        /**
         * button1, button2 and button3 differ by value as well as by name: entries 0x79, 0xAB and
         * 0xAC. Lookups by one of them never return a view tagged with another.
         */
        public static final int button1 = 2131755129;
        public static final int button2 = 2131755171;
        public static final int button3 = 2131755172;
        public static final int buttonPanel = 2131755169;
        /**
         * Use the name exactly as declared. Any reference elsewhere must match this spelling for the
         * build to resolve it.
         */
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
        public static final int cert_details_screen_fingerprint_label_md5 = 2131755494;
        /**
         * Use the name exactly as declared. Code must reference this field by that spelling and cannot
         * infer it from the neighbouring fingerprint fields' names.
         */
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
        /**
         * checkBox1, checkBox2 and the numbered textView, editText and linearLayout ids each stand for
         * one number. Code that reads them relies on the value, not on the digit in the name. Two
         * views with different numbered names are never found by the same lookup.
         */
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
        /**
         * The value is entry 665, 0x7F100299. Declaration position does not have to follow strict name
         * order for lookups to work.
         */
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
         * A field may share its class's simple name, because Java keeps field names and type names
         * apart. R$id.id therefore resolves to this int and does not clash with the enclosing class.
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
         * These prefixed names keep their underscores as declared. Each value is read like the others:
         * 2131755026 is entry 18, 0x7F100012.
         */
        public static final int mdActiveViewPosition = 2131755026;
        public static final int mdContent = 2131755027;
        public static final int mdMenu = 2131755028;
        public static final int md__content = 2131755029;
        public static final int md__drawer = 2131755030;
        public static final int md__menu = 2131755031;
        public static final int md__translationX = 2131755032;
        public static final int md__translationY = 2131755033;
        /**
         * This name, like title, button1 and list, is a single value shared by every layout that uses
         * it. Renaming the field without renaming the id in those layouts leaves the two out of step.
         */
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
        /**
         * Use the name exactly as declared. Any reference elsewhere must match this spelling for the
         * build to resolve it.
         */
        public static final int pin_opearation_reason = 2131755397;
        public static final int pin_text = 2131755395;
        public static final int pin_usage_description = 2131755398;
        public static final int positiveButton = 2131755434;
        public static final int prefs = 2131755411;
        public static final int prefs_frame = 2131755410;
        public static final int progress = 2131755035;
        public static final int progressBar1 = 2131755201;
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
         * This is the highest value in the class: 2131755698 = 0x7F1002B2, entry 690. Every entry here
         * therefore fits well inside the 16-bit field. All values share the 0x7F10 prefix and stay
         * positive as Java ints.
         */
        public static final int refresh = 2131755698;
        public static final int remote_deactivation_code = 2131755418;
        public static final int renew_certificate = 2131755688;
        public static final int resetDetails = 2131755388;
        public static final int resetEditText = 2131755392;
        public static final int resetLockscreenView = 2131755381;
        /**
         * Use the name exactly as declared. Any reference elsewhere must match this spelling for the
         * build to resolve it.
         */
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
        public static final int showCustom = 2131755071;
        public static final int showHome = 2131755072;
        public static final int showTitle = 2131755073;
        public static final int show_certificate = 2131755683;
        public static final int skip_button = 2131755414;
        public static final int slot_initialization_button_back = 2131755454;
        public static final int slot_initialization_controlButtons = 2131755452;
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
        public static final int tile_horizontal_button = 2131755577;
        public static final int tile_horizontal_description = 2131755578;
        public static final int tile_horizontal_title = 2131755576;
        public static final int timePicker = 2131755671;
        /**
         * One name yields exactly one value, so every layout that gives a view this id shares this
         * same number. A lookup by id over a view tree returns the first matching view it meets. When
         * two such views sit in one hierarchy, the search must start from the right parent.
         */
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
        public static final int wrap_content = 2131755075;
        public static final int year = 2131755266;
        /**
         * The last field by name. 2131755302 is entry 294, 0x7F100126, well inside the range set by
         * the lowest and highest values above.
         */
        public static final int yt_fragment = 2131755302;
        public static final int aboutView = 0x7f1002b3;
        public static final int action_add_new_contact = 0x7f1002b4;
        public static final int action_help = 0x7f1002b5;
        public static final int action_search = 0x7f1002b6;
        public static final int activationmode = 0x7f1002b7;
        public static final int adapter = 0x7f1002b8;
        public static final int add_button = 0x7f1002b9;
        public static final int add_button_2 = 0x7f1002ba;
        public static final int app_logo = 0x7f1002bb;
        public static final int browser = 0x7f1002bc;
        public static final int bundle_activation_state = 0x7f1002bd;
        public static final int button = 0x7f1002be;
        public static final int button_close = 0x7f1002bf;
        public static final int cancel_button = 0x7f1002c0;
        public static final int card_action = 0x7f1002c1;
        public static final int card_text = 0x7f1002c2;
        public static final int card_title = 0x7f1002c3;
        public static final int certView = 0x7f1002c4;
        public static final int cert_provider_chooser_title = 0x7f1002c5;
        public static final int certificate = 0x7f1002c6;
        public static final int certificateProgress = 0x7f1002c7;
        public static final int certificateResultIcon = 0x7f1002c8;
        public static final int certificateStatus = 0x7f1002c9;
        public static final int certificate_verified_common_name = 0x7f1002ca;
        public static final int certificate_verified_email = 0x7f1002cb;
        public static final int certificate_verified_imported = 0x7f1002cc;
        public static final int certificate_verified_issuer = 0x7f1002cd;
        public static final int certificate_verified_length = 0x7f1002ce;
        public static final int certificate_verified_usage = 0x7f1002cf;
        public static final int client_activate_voucher = 0x7f1002d0;
        public static final int client_buy_12_months = 0x7f1002d1;
        public static final int client_buy_1_month = 0x7f1002d2;
        public static final int client_buy_24_months = 0x7f1002d3;
        public static final int client_not_purchased = 0x7f1002d4;
        public static final int code_edit = 0x7f1002d5;
        public static final int common_ok_16 = 0x7f1002d6;
        public static final int comodo_layout = 0x7f1002d7;
        public static final int comodoslotinit = 0x7f1002d8;
        public static final int confirmButton = 0x7f1002d9;
        public static final int confirmation_text_view = 0x7f1002da;
        public static final int contact_email = 0x7f1002db;
        public static final int contact_name = 0x7f1002dc;
        public static final int contact_phone = 0x7f1002dd;
        /** The contact details list, named for the value ContactDetailsFragment looks up. */
        public static final int contact_details_list = 2131755222;
        public static final int contact_photo = 0x7f1002de;
        public static final int contact_picture = 0x7f1002df;
        public static final int contact_selected = 0x7f1002e0;
        public static final int contacts_security_add_payload_contacts_description = 0x7f1002e1;
        public static final int contacts_security_add_payload_contacts_title = 0x7f1002e2;
        public static final int contacts_state = 0x7f1002e3;
        public static final int create_identity = 0x7f1002e4;
        public static final int email_input = 0x7f1002e5;
        public static final int empty_list = 0x7f1002e6;
        public static final int empty_view = 0x7f1002e7;
        public static final int enforcement_code_input_1 = 0x7f1002e8;
        public static final int enforcement_code_input_2 = 0x7f1002e9;
        public static final int enforcement_code_input_3 = 0x7f1002ea;
        public static final int enforcement_code_input_4 = 0x7f1002eb;
        public static final int enforcement_confirmation = 0x7f1002ec;
        public static final int enforcement_password = 0x7f1002ed;
        public static final int facebook = 0x7f1002ee;
        public static final int fileListView = 0x7f1002ef;
        public static final int flipper = 0x7f1002f0;
        public static final int header = 0x7f1002f1;
        public static final int header_title = 0x7f1002f2;
        public static final int identity_list_item_image = 0x7f1002f3;
        public static final int identity_list_item_radio = 0x7f1002f4;
        public static final int identity_list_item_subtitle = 0x7f1002f5;
        public static final int identity_list_item_title = 0x7f1002f6;
        public static final int identity_list_item_usage = 0x7f1002f7;
        public static final int importCertificateDetailsContainer = 0x7f1002f8;
        public static final int importCertificateFingerprint = 0x7f1002f9;
        public static final int importCertificateIcon = 0x7f1002fa;
        public static final int importCertificateTypeLabel = 0x7f1002fb;
        public static final int importCertificateVerificationEmailDetails = 0x7f1002fc;
        public static final int import_file_tv = 0x7f1002fd;
        public static final int import_layout = 0x7f1002fe;
        public static final int import_wizard_check_certificate_view = 0x7f1002ff;
        public static final int imported_file_list = 0x7f100300;
        public static final int info = 0x7f100301;
        public static final int infoText = 0x7f100302;
        public static final int info_license_box_text = 0x7f100303;
        public static final int invitationsFragment = 0x7f100304;
        public static final int invitations_invite_button = 0x7f100305;
        public static final int item_text_id = 0x7f100306;
        public static final int keylength_spinner = 0x7f100307;
        public static final int keylengths_label = 0x7f100308;
        public static final int keysProgress = 0x7f100309;
        public static final int keysResultIcon = 0x7f10030a;
        public static final int keysStatus = 0x7f10030b;
        public static final int license = 0x7f10030c;
        public static final int license_icon = 0x7f10030d;
        public static final int license_logo = 0x7f10030e;
        public static final int listViewCerts = 0x7f10030f;
        public static final int list_header_bottom_line = 0x7f100310;
        public static final int list_header_label = 0x7f100311;
        public static final int list_header_title = 0x7f100312;
        public static final int list_view = 0x7f100313;
        public static final int ll_about = 0x7f100314;
        public static final int loading_progress_bar = 0x7f100315;
        public static final int logo = 0x7f100316;
        public static final int mail = 0x7f100317;
        public static final int manufacturerLogoImage = 0x7f100318;
        public static final int mi_output_go_to_page = 0x7f100319;
        public static final int mi_output_settings = 0x7f10031a;
        public static final int mnu_cm_add_private_certificate = 0x7f10031b;
        public static final int mnu_cm_change_password = 0x7f10031c;
        public static final int mnu_cm_change_pin = 0x7f10031d;
        public static final int mnu_cm_details = 0x7f10031e;
        public static final int mnu_cm_export = 0x7f10031f;
        public static final int mnu_cm_generate_request = 0x7f100320;
        public static final int mnu_cm_import = 0x7f100321;
        public static final int mnu_cm_install_certificate = 0x7f100322;
        public static final int mnu_cm_renew_certificate = 0x7f100323;
        public static final int mnu_cm_retry_certificate_retrieval = 0x7f100324;
        public static final int mnu_cm_revoke_certificate = 0x7f100325;
        public static final int mnu_cm_share = 0x7f100326;
        public static final int mnu_cm_shared_sd_switch = 0x7f100327;
        public static final int mnu_cm_submit_csr = 0x7f100328;
        public static final int mnu_cm_unlock_slot = 0x7f100329;
        public static final int nameView = 0x7f10032a;
        public static final int no_access_lic = 0x7f10032b;
        public static final int no_contacts_view = 0x7f10032c;
        public static final int pager = 0x7f10032d;
        public static final int parameters_summary = 0x7f10032e;
        public static final int parameters_summary_warning = 0x7f10032f;
        public static final int pathInput = 0x7f100330;
        public static final int path_edittext = 0x7f100331;
        public static final int pc_adapter_switch = 0x7f100332;
        public static final int pcadapterLogoImage = 0x7f100333;
        public static final int pem_import_wizard_certificate_check_progress = 0x7f100334;
        public static final int pkcs12_key_info_layout = 0x7f100335;
        public static final int pkcs12_provider_specific_input_layout = 0x7f100336;
        public static final int pkcs12_show_password_checkbox = 0x7f100337;
        public static final int pkcs_wizard_help_show_tutorial = 0x7f100338;
        public static final int provider_description = 0x7f100339;
        public static final int provider_name = 0x7f10033a;
        public static final int provider_pricing_info = 0x7f10033b;
        public static final int sas_dialog_code = 0x7f10033c;
        public static final int sas_dialog_computer_name = 0x7f10033d;
        /** The ids that mtpserver.IdRes gives the library's SAS dialog (layout sas_dialog). */
        public static final int btn_negative = 0x7f10019d;
        public static final int btn_positive = 0x7f10019e;
        public static final int pc_app_info = 0x7f10019b;
        public static final int sas = 0x7f10019c;
        public static final int search_name_field = 0x7f10033e;
        public static final int select_identity_dialog_cancel_button = 0x7f10033f;
        public static final int select_identity_dialog_list = 0x7f100340;
        public static final int select_identity_dialog_ok_button = 0x7f100341;
        public static final int select_identity_dialog_title = 0x7f100342;
        public static final int sim_sdcard_csr_01_description_label = 0x7f100343;
        public static final int sim_sdcard_csr_01_f_button = 0x7f100344;
        public static final int sim_sdcard_csr_01_final_summary_label = 0x7f100345;
        public static final int sim_sdcard_csr_01_input_not_allowed_text = 0x7f100346;
        public static final int sim_sdcard_csr_01_progress_1 = 0x7f100347;
        public static final int sim_sdcard_csr_01_progress_2 = 0x7f100348;
        public static final int sim_sdcard_csr_01_step1_icon = 0x7f100349;
        public static final int sim_sdcard_csr_01_summary_label = 0x7f10034a;
        public static final int slotLabel = 0x7f10034b;
        public static final int slotSpinner = 0x7f10034c;
        public static final int sms = 0x7f10034d;
        public static final int spinner = 0x7f10034e;
        public static final int statusText = 0x7f10034f;
        public static final int status_icon = 0x7f100350;
        public static final int status_layout = 0x7f100351;
        public static final int status_text = 0x7f100352;
        public static final int submit_button = 0x7f100353;
        public static final int tag_slot_id = 0x7f100354;
        public static final int text = 0x7f100355;
        public static final int trialCSR_layout = 0x7f100356;
        public static final int twitter = 0x7f100357;
        public static final int validate_submit = 0x7f100358;
        public static final int webView = 0x7f100359;
        public static final int wizard_steps_remaining = 0x7f10035a;
        public static final int youtube = 0x7f10035b;
    }
    public static final class styleable {
        public static final int[] CertView = { attr.cnColor };
        public static final int CertView_cnColor = 0;
    }
}
