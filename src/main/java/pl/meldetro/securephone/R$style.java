package pl.meldetro.securephone;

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
public final class R$style {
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
}
