/*
 * Holds integer identifiers for style and theme resources, so Java code can name a style by field
 * instead of by its number. Each field is a public static final int set to a literal, which makes
 * it a compile-time constant: a class that reads it gets the value copied into its own compiled
 * form, and the field can serve as a switch case label. The class has no methods and no mutable
 * state, so callers only read fields and pass the values to Android calls that take a style
 * resource id, such as setTheme on a Context. Changing a value here therefore reaches a reader
 * only after that reader is rebuilt as well.
 */
package pl.meldetro.securephone.android;

/**
 * Final and made only of static constants, so nothing here needs an instance or an order of calls.
 * Fields are laid out by name rather than by value. For example, DialogTextAppearanceSmall
 * (2131492962) sits above DialogText_Title (2131492961) because the character 'A' sorts before
 * '_'. Never work out one id from its neighbours; read the field.
 */
public final class R$style {
    /**
     * The value 2131492944 is far above the 2131492865 of the field just below it. The block
     * 2131492865 to 2131492943 belongs to a scattered set of names throughout the class, and from
     * 2131492944 upward the numbers mostly rise in file order.
     */
    public static final int AOSP_DialogWindowTitle = 2131492944;
    /**
     * The four Alp_BaseTheme_* fields and the four Alp_BaseThemeHelper_* fields take 2131492865
     * through 2131492872, one apart and in file order, each set covering Dark, Light, Dialog_Dark
     * and Dialog_Light.
     */
    public static final int Alp_BaseTheme_Dark = 2131492865;
    public static final int Alp_BaseTheme_Dialog_Dark = 2131492866;
    public static final int Alp_BaseTheme_Dialog_Light = 2131492867;
    public static final int Alp_BaseTheme_Light = 2131492868;
    public static final int Alp_BaseThemeHelper_Dark = 2131492869;
    public static final int Alp_BaseThemeHelper_Dialog_Dark = 2131492870;
    public static final int Alp_BaseThemeHelper_Dialog_Light = 2131492871;
    public static final int Alp_BaseThemeHelper_Light = 2131492872;
    /**
     * Unlike the Alp_BaseTheme group above, these four Alp_Theme_* ids come from the upper block,
     * 2131492945 to 2131492948, with the same Dark/Light and Dialog split.
     */
    public static final int Alp_Theme_Dark = 2131492945;
    public static final int Alp_Theme_Dialog_Dark = 2131492946;
    public static final int Alp_Theme_Dialog_Light = 2131492947;
    public static final int Alp_Theme_Light = 2131492948;
    /**
     * 2131492874 follows Alp_BaseThemeHelper_Light's 2131492872, and 2131492873 is held by no
     * field in this class. The ids are not a dense table that can be indexed by position.
     */
    public static final int AppTheme = 2131492874;
    /**
     * Fields ending in WorldCup are split between the two numeric blocks.
     * AutoCompleteTextViewWorldCup (2131492875) through ToggleWorldCup (2131492883) sit in the
     * lower block. CheckBoxWorldCup, EditTextWorldCup, ListViewWorldCup and RadioButtonWorldCup
     * sit in the upper one. A range test on the number cannot gather them all.
     */
    public static final int AutoCompleteTextViewWorldCup = 2131492875;
    public static final int ButtonWorldCup = 2131492876;
    /**
     * CertView and its Blue and Red variants are consecutive, 2131492950 to 2131492952. The number
     * 2131492949, between Alp_Theme_Light and CertView, is not used by any field here.
     */
    public static final int CertView = 2131492950;
    public static final int CertView_Blue = 2131492951;
    public static final int CertView_Red = 2131492952;
    public static final int CheckBoxWorldCup = 2131492953;
    /**
     * 2131492958 comes right after CheckBoxWorldCup's 2131492953. The four numbers in between
     * belong to no field in this class.
     */
    public static final int CustomTabWidget = 2131492958;
    public static final int CustomTabWidgetText = 2131492959;
    /**
     * DialogText has a _Title child, but DialogTextAppearanceSmall is a separate name. The same
     * example shows that file order and numeric order differ here: 2131492960, then 2131492962,
     * then 2131492961.
     */
    public static final int DialogText = 2131492960;
    public static final int DialogTextAppearanceSmall = 2131492962;
    public static final int DialogText_Title = 2131492961;
    /**
     * A dark and a light entry, 2131492963 and 2131492964. The text appearances they share names
     * with are TextAppearance_Sherlock_DialogWindowTitle and
     * TextAppearance_Sherlock_Light_DialogWindowTitle further down.
     */
    public static final int DialogWindowTitle_Sherlock = 2131492963;
    public static final int DialogWindowTitle_Sherlock_Light = 2131492964;
    public static final int EditTextWorldCup = 2131492965;
    /**
     * The Holo_* fields from here to Holo_TimePicker rise by one in file order, from 2131492966 to
     * 2131493104. The three exceptions are Holo_Theme, Holo_Theme_Light and
     * Holo_Theme_Light_DarkActionBar, which take 2131492884 to 2131492886 from the lower block.
     * Check: 142 lines minus those 3 leaves 139 fields, and 2131493104 - 2131492966 + 1 = 139.
     */
    public static final int Holo = 2131492966;
    public static final int Holo_AlertDialog = 2131492967;
    public static final int Holo_AlertDialog_Light = 2131492968;
    public static final int Holo_Animation = 2131492969;
    public static final int Holo_Animation_Dialog = 2131492970;
    public static final int Holo_Animation_DropDownDown = 2131492971;
    public static final int Holo_Animation_DropDownUp = 2131492972;
    public static final int Holo_Animation_PopupWindow = 2131492973;
    public static final int Holo_AutoCompleteTextView = 2131492974;
    public static final int Holo_AutoCompleteTextView_Light = 2131492975;
    /**
     * Most Holo widget styles come as a dark name plus a _Light twin, with the _Light suffix at
     * the end, for example Holo_Button_Small and Holo_Button_Small_Light. Holo_GridView,
     * Holo_DatePicker, Holo_NumberPicker and Holo_TimePicker have no _Light twin, so picking a
     * light variant by name finds nothing for them.
     */
    public static final int Holo_Button = 2131492976;
    public static final int Holo_Button_Borderless = 2131492977;
    public static final int Holo_Button_Borderless_Light = 2131492978;
    public static final int Holo_Button_Borderless_Small = 2131492979;
    public static final int Holo_Button_Borderless_Small_Light = 2131492980;
    public static final int Holo_Button_Light = 2131492981;
    public static final int Holo_Button_Small = 2131492982;
    public static final int Holo_Button_Small_Light = 2131492983;
    public static final int Holo_Button_Toggle = 2131492984;
    public static final int Holo_Button_Toggle_Light = 2131492985;
    /**
     * Holo_ButtonBar_AlertDialog is the only child of Holo_ButtonBar, and it has no _Light twin.
     * The alert dialog light variant is instead Holo_AlertDialog_Light above.
     */
    public static final int Holo_ButtonBar = 2131492986;
    public static final int Holo_ButtonBar_AlertDialog = 2131492987;
    public static final int Holo_CalendarView = 2131492988;
    public static final int Holo_CalendarView_Light = 2131492989;
    public static final int Holo_CalendarViewTextAppearanceWeekDayView = 2131492990;
    public static final int Holo_CompoundButton = 2131492991;
    public static final int Holo_CompoundButton_CheckBox = 2131492992;
    public static final int Holo_CompoundButton_CheckBox_Light = 2131492993;
    public static final int Holo_CompoundButton_RadioButton = 2131492994;
    public static final int Holo_CompoundButton_RadioButton_Light = 2131492995;
    /**
     * Holo_DatePicker is one of the single entries noted above. The numbers from here continue one
     * apart through the rest of the Holo group.
     */
    public static final int Holo_DatePicker = 2131492996;
    public static final int Holo_DialogWindowTitle = 2131492997;
    public static final int Holo_DialogWindowTitle_Light = 2131492998;
    public static final int Holo_DropDownItem = 2131492999;
    public static final int Holo_EditText = 2131493000;
    public static final int Holo_EditText_Light = 2131493001;
    public static final int Holo_EditText_NumberPickerInputText = 2131493002;
    public static final int Holo_ExpandableListView = 2131493003;
    public static final int Holo_ExpandableListView_Light = 2131493004;
    public static final int Holo_GridView = 2131493005;
    public static final int Holo_ImageButton = 2131493006;
    public static final int Holo_ImageButton_Light = 2131493007;
    public static final int Holo_ListPopupWindow = 2131493008;
    public static final int Holo_ListPopupWindow_Light = 2131493009;
    public static final int Holo_ListView = 2131493010;
    public static final int Holo_ListView_DropDown = 2131493011;
    public static final int Holo_ListView_DropDown_Light = 2131493012;
    public static final int Holo_ListView_Light = 2131493013;
    public static final int Holo_NumberPicker = 2131493014;
    public static final int Holo_PopupWindow = 2131493015;
    public static final int Holo_PopupWindow_Light = 2131493016;
    /**
     * The sixteen preference styles run from 2131493017 to 2131493032. Holo_PreferenceDialog has
     * four named children, for the EditText, NumberPicker, SeekBarDialog and YesNo forms. None of
     * the sixteen has a _Light variant.
     */
    public static final int Holo_Preference = 2131493017;
    public static final int Holo_PreferenceCategory = 2131493018;
    public static final int Holo_PreferenceCheckBox = 2131493019;
    public static final int Holo_PreferenceDialog = 2131493020;
    public static final int Holo_PreferenceDialog_EditTextPreference = 2131493021;
    public static final int Holo_PreferenceDialog_NumberPickerPreference = 2131493022;
    public static final int Holo_PreferenceDialog_SeekBarDialogPreference = 2131493023;
    public static final int Holo_PreferenceDialog_YesNoPreference = 2131493024;
    public static final int Holo_PreferenceFragment = 2131493025;
    public static final int Holo_PreferenceFrameLayout = 2131493026;
    public static final int Holo_PreferenceInformation = 2131493027;
    public static final int Holo_PreferencePanel = 2131493028;
    public static final int Holo_PreferenceRingtone = 2131493029;
    public static final int Holo_PreferenceScreen = 2131493030;
    public static final int Holo_PreferenceSeekBar = 2131493031;
    public static final int Holo_PreferenceSwitch = 2131493032;
    /**
     * Only the Horizontal progress bar has a _Light form. Large and Small appear once each.
     */
    public static final int Holo_ProgressBar = 2131493033;
    public static final int Holo_ProgressBar_Horizontal = 2131493034;
    public static final int Holo_ProgressBar_Horizontal_Light = 2131493035;
    public static final int Holo_ProgressBar_Large = 2131493036;
    public static final int Holo_ProgressBar_Small = 2131493037;
    /**
     * The rating bar comes in plain, Indicator and Small forms, and each has a _Light twin, which
     * makes six ids from 2131493038 to 2131493043.
     */
    public static final int Holo_RatingBar = 2131493038;
    public static final int Holo_RatingBar_Indicator = 2131493039;
    public static final int Holo_RatingBar_Indicator_Light = 2131493040;
    public static final int Holo_RatingBar_Light = 2131493041;
    public static final int Holo_RatingBar_Small = 2131493042;
    public static final int Holo_RatingBar_Small_Light = 2131493043;
    public static final int Holo_SeekBar = 2131493044;
    public static final int Holo_SeekBar_Light = 2131493045;
    public static final int Holo_SegmentedButton = 2131493046;
    public static final int Holo_SegmentedButton_Light = 2131493047;
    public static final int Holo_Spinner = 2131493048;
    public static final int Holo_Spinner_Light = 2131493049;
    /**
     * The switch entries cover both palettes, each with an _Old alternative (Holo_Switch_Old,
     * Holo_Switch_Light_Old). They also have their own text appearances,
     * Holo_Switch_TextAppearance and its _Light twin.
     */
    public static final int Holo_Switch = 2131493050;
    public static final int Holo_Switch_Light = 2131493051;
    public static final int Holo_Switch_Light_Old = 2131493052;
    public static final int Holo_Switch_Old = 2131493053;
    public static final int Holo_Switch_TextAppearance = 2131493054;
    public static final int Holo_Switch_TextAppearance_Light = 2131493055;
    /**
     * Suffix order is not uniform inside this group. Sized appearances put the size first
     * (Holo_TextAppearance_Large_Light). Popup menu appearances put Light first
     * (Holo_TextAppearance_PopupMenu_Light_Large). Code that builds a name from parts has to
     * follow each pattern.
     */
    public static final int Holo_TextAppearance = 2131493056;
    public static final int Holo_TextAppearance_DialogWindowTitle = 2131493057;
    public static final int Holo_TextAppearance_DialogWindowTitle_Light = 2131493058;
    public static final int Holo_TextAppearance_DropDownItem = 2131493059;
    public static final int Holo_TextAppearance_Inverse = 2131493060;
    public static final int Holo_TextAppearance_Inverse_Light = 2131493061;
    /**
     * Large, Medium and Small each come in four forms: plain, _Inverse, _Inverse_Light and _Light.
     * That gives twelve ids, interrupted only by Holo_TextAppearance_Light and the PopupMenu
     * entries that sort between them.
     */
    public static final int Holo_TextAppearance_Large = 2131493062;
    public static final int Holo_TextAppearance_Large_Inverse = 2131493063;
    public static final int Holo_TextAppearance_Large_Inverse_Light = 2131493064;
    public static final int Holo_TextAppearance_Large_Light = 2131493065;
    public static final int Holo_TextAppearance_Light = 2131493066;
    public static final int Holo_TextAppearance_Medium = 2131493067;
    public static final int Holo_TextAppearance_Medium_Inverse = 2131493068;
    public static final int Holo_TextAppearance_Medium_Inverse_Light = 2131493069;
    public static final int Holo_TextAppearance_Medium_Light = 2131493070;
    public static final int Holo_TextAppearance_PopupMenu = 2131493071;
    public static final int Holo_TextAppearance_PopupMenu_Large = 2131493072;
    public static final int Holo_TextAppearance_PopupMenu_Light = 2131493073;
    public static final int Holo_TextAppearance_PopupMenu_Light_Large = 2131493074;
    public static final int Holo_TextAppearance_PopupMenu_Light_Small = 2131493075;
    public static final int Holo_TextAppearance_PopupMenu_Small = 2131493076;
    public static final int Holo_TextAppearance_Small = 2131493077;
    public static final int Holo_TextAppearance_Small_Inverse = 2131493078;
    public static final int Holo_TextAppearance_Small_Inverse_Light = 2131493079;
    public static final int Holo_TextAppearance_Small_Light = 2131493080;
    /**
     * Text view appearances nest three deep. The spinner item one has a _Light twin, but the plain
     * Holo_TextAppearance_TextView does not.
     */
    public static final int Holo_TextAppearance_TextView = 2131493081;
    public static final int Holo_TextAppearance_TextView_SpinnerItem = 2131493082;
    public static final int Holo_TextAppearance_TextView_SpinnerItem_Light = 2131493083;
    /**
     * These are view styles, kept apart from the Holo_TextAppearance_TextView* appearances above.
     * The spinner item has a DropDown child, and both the item and the DropDown child have _Light
     * variants.
     */
    public static final int Holo_TextView = 2131493084;
    public static final int Holo_TextView_ListSeparator = 2131493085;
    public static final int Holo_TextView_ListSeparator_Light = 2131493086;
    public static final int Holo_TextView_SpinnerItem = 2131493087;
    public static final int Holo_TextView_SpinnerItem_DropDown = 2131493088;
    public static final int Holo_TextView_SpinnerItem_DropDown_Light = 2131493089;
    public static final int Holo_TextView_SpinnerItem_Light = 2131493090;
    /**
     * 2131492884 is from the lower block, although its neighbours on both sides are in the
     * 2131493090s. The theme variants combine Dialog, Alert, Light, DarkActionBar, NoActionBar and
     * Fullscreen. Light_DarkActionBar has its own Fullscreen, NoActionBar and
     * NoActionBar_Fullscreen children.
     */
    public static final int Holo_Theme = 2131492884;
    public static final int Holo_Theme_Dialog = 2131493091;
    /**
     * The alert dialog light theme is Holo_Theme_Dialog_Alert_Light, with Light after Alert. The
     * plain dialog light theme is Holo_Theme_Dialog_Light.
     */
    public static final int Holo_Theme_Dialog_Alert = 2131493092;
    public static final int Holo_Theme_Dialog_Alert_Light = 2131493093;
    public static final int Holo_Theme_Dialog_Light = 2131493094;
    public static final int Holo_Theme_Fullscreen = 2131493095;
    /**
     * Holo_Theme_Light and Holo_Theme_Light_DarkActionBar take 2131492885 and 2131492886, right
     * after Holo_Theme's 2131492884. The other Holo_Theme_Light_* children come from the upper
     * block.
     */
    public static final int Holo_Theme_Light = 2131492885;
    public static final int Holo_Theme_Light_DarkActionBar = 2131492886;
    public static final int Holo_Theme_Light_DarkActionBar_Fullscreen = 2131493096;
    public static final int Holo_Theme_Light_DarkActionBar_NoActionBar = 2131493097;
    public static final int Holo_Theme_Light_DarkActionBar_NoActionBar_Fullscreen = 2131493098;
    public static final int Holo_Theme_Light_Fullscreen = 2131493099;
    public static final int Holo_Theme_Light_NoActionBar = 2131493100;
    public static final int Holo_Theme_Light_NoActionBar_Fullscreen = 2131493101;
    public static final int Holo_Theme_NoActionBar = 2131493102;
    public static final int Holo_Theme_NoActionBar_Fullscreen = 2131493103;
    public static final int Holo_TimePicker = 2131493104;
    public static final int ImageButtonWorldCup = 2131492877;
    /**
     * Besides the WorldCup list view there is a _White variant at the next number, 2131493108.
     * 2131493105, 2131493106 and 2131493109 belong to no field here.
     */
    public static final int ListViewWorldCup = 2131493107;
    public static final int ListViewWorldCup_White = 2131493108;
    public static final int PreferenceTextAppearanceLarge = 2131493110;
    public static final int PreferenceTextAppearanceSmall = 2131493111;
    public static final int ProgressBarWorldCup = 2131492878;
    /**
     * A plain RadioButton style and its WorldCup counterpart sit at consecutive numbers,
     * 2131493112 and 2131493113.
     */
    public static final int RadioButton = 2131493112;
    public static final int RadioButtonWorldCup = 2131493113;
    /**
     * The nine SecureBrowser entries, one button style and eight themes, run without a gap from
     * 2131493114 to 2131493122.
     */
    public static final int SecureBrowserButton = 2131493114;
    public static final int SecureBrowserTheme = 2131493115;
    public static final int SecureBrowserTheme_Dialog = 2131493116;
    public static final int SecureBrowserTheme_DialogWindowTitle = 2131493117;
    public static final int SecureBrowserTheme_PreferenceCategory = 2131493118;
    public static final int SecureBrowserTheme_Preferences = 2131493119;
    public static final int SecureBrowserTheme_TitleBackground = 2131493120;
    public static final int SecureBrowserTheme_Translucent = 2131493121;
    public static final int SecureBrowserTheme_Transparent = 2131493122;
    /**
     * Only two overflow item styles exist, with the suffixes Light and Worldcup. Field names are
     * case-sensitive, so this one must be written with a lower-case c, unlike the WorldCup fields
     * elsewhere.
     */
    public static final int SecureMail_AB_OverflowItem_Light = 2131493123;
    public static final int SecureMail_AB_OverflowItem_Worldcup = 2131493124;
    public static final int SeekBarWorldCup = 2131492879;
    /**
     * The Sherlock___ names are split by number. Sherlock___Theme, Sherlock___Theme_Light,
     * Sherlock___Theme_DarkActionBar and Sherlock___Widget_Holo_Spinner come from the lower block
     * (2131492880, 2131492881, 2131492887, 2131492888). The rest come from the upper block.
     */
    public static final int Sherlock___TextAppearance_Small = 2131493125;
    public static final int Sherlock___Theme = 2131492880;
    public static final int Sherlock___Theme_DarkActionBar = 2131492887;
    public static final int Sherlock___Theme_Dialog = 2131493126;
    public static final int Sherlock___Theme_Light = 2131492881;
    public static final int Sherlock___Widget_ActionBar = 2131493127;
    public static final int Sherlock___Widget_ActionMode = 2131493128;
    public static final int Sherlock___Widget_ActivityChooserView = 2131493129;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131493130;
    public static final int Sherlock___Widget_Holo_ListView = 2131493131;
    public static final int Sherlock___Widget_Holo_Spinner = 2131492888;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131493132;
    /**
     * Spinner styles include one custom-background style and WorldCup forms for the spinner
     * itself, its item and its drop-down item. SpinnerWorldCup (2131492882) is the only one of
     * these from the lower block.
     */
    public static final int SpinnerCustomBackground = 2131493133;
    public static final int SpinnerDropDownItemWorldCup = 2131493134;
    public static final int SpinnerItemWorldCup = 2131493135;
    public static final int SpinnerWorldCup = 2131492882;
    /**
     * Two tab styles with consecutive ids, 2131493136 and 2131493137. The other tab entries in
     * this class are CustomTabWidget and CustomTabWidgetText.
     */
    public static final int TabTextWorldCup = 2131493136;
    public static final int TabWorldCup = 2131493137;
    /**
     * The twelve Drop_* appearances are four parts (Header, Subheader, Subtitle, Title) times
     * three variants (HoloDarkAB, HoloLight, HoloRed), running from 2131493138 to 2131493149. No
     * Drop_* entry has a WorldCup variant.
     */
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Header_HoloDarkAB = 2131493138;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Header_HoloLight = 2131493139;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Header_HoloRed = 2131493140;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subheader_HoloDarkAB = 2131493141;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subheader_HoloLight = 2131493142;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subheader_HoloRed = 2131493143;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subtitle_HoloDarkAB = 2131493144;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subtitle_HoloLight = 2131493145;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Subtitle_HoloRed = 2131493146;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Title_HoloDarkAB = 2131493147;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Title_HoloLight = 2131493148;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Drop_Title_HoloRed = 2131493149;
    /**
     * Outside the drop-down, Header has only its base name. Subtitle and Title each have a base
     * name plus HoloDarkAB, HoloLight, HoloRed and WorldCup variants.
     */
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Header = 2131493150;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle = 2131493151;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_HoloDarkAB = 2131493152;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_HoloLight = 2131493153;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_HoloRed = 2131493154;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Subtitle_WorldCup = 2131493155;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title = 2131493156;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_HoloDarkAB = 2131493157;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_HoloLight = 2131493158;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_HoloRed = 2131493159;
    public static final int TextAppearance_SecureMail_ActionBar_Spinner_Title_WorldCup = 2131493160;
    /**
     * DialogWindowTitle, Small, DropDownHint, DropDownItem and TextView_SpinnerItem appearances
     * are in the upper block. The Widget_ActionBar, Widget_ActionMode and Widget_PopupMenu
     * appearances, including the Light popup pair, take 2131492889 through 2131492902 in the lower
     * block.
     */
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131493161;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131493162;
    public static final int TextAppearance_Sherlock_Light_Small = 2131493163;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131492889;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131492890;
    public static final int TextAppearance_Sherlock_Small = 2131493164;
    /**
     * ActionBar and ActionMode each get a Title and a Subtitle, and each of those has an _Inverse
     * form. That gives eight ids, 2131492891 to 2131492898, in file order.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131492891;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131492892;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131492893;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131492894;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131492895;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131492896;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131492897;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131492898;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131492899;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131493165;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131493166;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131492900;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131492901;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131492902;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131493167;
    /**
     * The page indicator entries are spread across the file by name:
     * TextAppearance_TabPageIndicator (2131493168), Theme_PageIndicatorDefaults (2131493171),
     * Widget_IconPageIndicator (2131493197) and Widget_TabPageIndicator (2131493214).
     */
    public static final int TextAppearance_TabPageIndicator = 2131493168;
    public static final int Theme_HoloDialog = 2131493169;
    public static final int Theme_HoloEverywhereDark_Sherlock_Transl = 2131493170;
    public static final int Theme_PageIndicatorDefaults = 2131493171;
    /**
     * Each of the six main SecureMail themes has a _Dialog twin. For the HoloLight theme the twin
     * is not the next number. Theme_SecureMail_HoloLight is 2131493175, but its _Dialog is
     * 2131493178, because the HoloLight_DarkAB pair (2131493176 and 2131493177) sorts in between.
     */
    public static final int Theme_SecureMail_DialogActivity = 2131493172;
    public static final int Theme_SecureMail_HoloDark = 2131493173;
    public static final int Theme_SecureMail_HoloDark_Dialog = 2131493174;
    public static final int Theme_SecureMail_HoloLight = 2131493175;
    public static final int Theme_SecureMail_HoloLight_DarkAB = 2131493176;
    public static final int Theme_SecureMail_HoloLight_DarkAB_Dialog = 2131493177;
    public static final int Theme_SecureMail_HoloLight_Dialog = 2131493178;
    public static final int Theme_SecureMail_HoloRed = 2131493179;
    public static final int Theme_SecureMail_HoloRed_Dialog = 2131493180;
    public static final int Theme_SecureMail_HoloRed_Xmas = 2131493181;
    public static final int Theme_SecureMail_HoloRed_Xmas_Dialog = 2131493182;
    /**
     * WorldCup2014 and its dialog form end this run at 2131493184. Theme_Sherlock is 2131493189,
     * and 2131493185 to 2131493188 belong to no field here.
     */
    public static final int Theme_SecureMail_WorldCup2014 = 2131493183;
    public static final int Theme_SecureMail_WorldCup2014_Dialog = 2131493184;
    /**
     * Among the seven Theme_Sherlock entries, the base theme, _Light and _Light_DarkActionBar take
     * upper-block ids. _Dialog, _Light_Dialog, _Light_NoActionBar and _NoActionBar take
     * lower-block ids, 2131492903 to 2131492906.
     */
    public static final int Theme_Sherlock = 2131493189;
    public static final int Theme_Sherlock_Dialog = 2131492903;
    public static final int Theme_Sherlock_Light = 2131493190;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131493191;
    public static final int Theme_Sherlock_Light_Dialog = 2131492904;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131492905;
    public static final int Theme_Sherlock_NoActionBar = 2131492906;
    /**
     * Two tile styles at consecutive ids, 2131493192 and 2131493193.
     */
    public static final int TileButtonRed = 2131493192;
    public static final int TileOverlay = 2131493193;
    public static final int ToggleWorldCup = 2131492883;
    /**
     * The plain Widget and Widget_* names here are single entries with no dark or light variants.
     * Widget_IconPageIndicator and Widget_MenuDrawer sort among them by name.
     */
    public static final int Widget = 2131493194;
    public static final int Widget_CompoundButton_CheckBox = 2131493195;
    public static final int Widget_EditText = 2131493196;
    public static final int Widget_IconPageIndicator = 2131493197;
    public static final int Widget_ListView = 2131493198;
    public static final int Widget_MenuDrawer = 2131493199;
    /**
     * Four SecureMail action bar styles, the base Solid plus FullDark, Inverse and Red, run from
     * 2131493200 to 2131493203. 2131493204 is held by no field, and the next upper-block id is
     * Widget_Sherlock_ActivityChooserView at 2131493205.
     */
    public static final int Widget_SecureMail_ActionBar_Solid = 2131493200;
    public static final int Widget_SecureMail_ActionBar_Solid_FullDark = 2131493201;
    public static final int Widget_SecureMail_ActionBar_Solid_Inverse = 2131493202;
    public static final int Widget_SecureMail_ActionBar_Solid_Red = 2131493203;
    /**
     * The Widget_Sherlock dark and Light lists mostly mirror each other. The Light side adds
     * _Inverse forms for ActionBar_Solid, TabBar, TabText, TabView and ActionMode, and these have
     * no dark counterpart. Names that are in both lists are mostly in the lower block, from
     * 2131492907 to 2131492943.
     */
    public static final int Widget_Sherlock_ActionBar = 2131492907;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131492908;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131492909;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131492910;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131492911;
    public static final int Widget_Sherlock_ActionButton = 2131492912;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131492913;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131492914;
    public static final int Widget_Sherlock_ActionMode = 2131492915;
    /**
     * ActivityChooserView, Button_Small and DropDownItem_Spinner (2131493205 to 2131493207) are
     * upper-block ids, although the action bar styles above them are lower-block ids.
     */
    public static final int Widget_Sherlock_ActivityChooserView = 2131493205;
    public static final int Widget_Sherlock_Button_Small = 2131493206;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131493207;
    public static final int Widget_Sherlock_Light_ActionBar = 2131492916;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131492917;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131492918;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131492919;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131492920;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131492921;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492922;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131492923;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131492924;
    public static final int Widget_Sherlock_Light_ActionButton = 2131492925;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492926;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131492927;
    public static final int Widget_Sherlock_Light_ActionMode = 2131492928;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131492929;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131493208;
    public static final int Widget_Sherlock_Light_Button_Small = 2131493209;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131493210;
    /**
     * Light_ListPopupWindow (2131493211) is an upper-block id, while the Light styles just after
     * it return to the lower block, 2131492930 onward.
     */
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131493211;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131492930;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131492931;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131492932;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131492933;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131492934;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131492935;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131492936;
    public static final int Widget_Sherlock_ListPopupWindow = 2131493212;
    public static final int Widget_Sherlock_ListView_DropDown = 2131492937;
    public static final int Widget_Sherlock_PopupMenu = 2131492938;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131492939;
    public static final int Widget_Sherlock_ProgressBar = 2131492940;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131492941;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131492942;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131492943;
    /**
     * Widget_Sherlock_TextView_SpinnerItem has no Light counterpart in this class. Its text
     * appearance is TextAppearance_Sherlock_Widget_TextView_SpinnerItem.
     */
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131493213;
    public static final int Widget_TabPageIndicator = 2131493214;
    public static final int Widget_TextView = 2131493215;
    /**
     * Lower-case names begin here and sort after every capitalised name. From 2131493216 to the
     * end of the class the ids rise by one in file order.
     */
    public static final int alp_button_bar_button_style = 2131493216;
    public static final int alp_button_bar_style = 2131493217;
    /**
     * Four star check box styles: a base style and red, worldcup and xmas variants, from
     * 2131493218 to 2131493221. The suffixes are lower case, unlike the Xmas and WorldCup2014
     * parts of the SecureMail theme names.
     */
    public static final int checkbox_star = 2131493218;
    public static final int checkbox_star_red = 2131493219;
    public static final int checkbox_star_worldcup = 2131493220;
    public static final int checkbox_star_xmas = 2131493221;
    /**
     * The dialog_* fields form six families that share the same parts after the prefix: box,
     * button, buttons box, content box, separators, progress styles, text, title box, title image
     * and title text. dialog_common has thirteen parts and no viewOverlay.
     */
    public static final int dialog_common_dialogBox = 2131493222;
    public static final int dialog_common_dialogButton = 2131493223;
    public static final int dialog_common_dialogButtonsBox = 2131493224;
    public static final int dialog_common_dialogContentBox = 2131493225;
    public static final int dialog_common_dialogContentButtonsSeparator = 2131493226;
    public static final int dialog_common_dialogContentProgressDeterminate = 2131493227;
    public static final int dialog_common_dialogContentProgressIndeterminate = 2131493228;
    public static final int dialog_common_dialogContentProgressMessage = 2131493229;
    public static final int dialog_common_dialogContentText = 2131493230;
    public static final int dialog_common_dialogTitleBox = 2131493231;
    public static final int dialog_common_dialogTitleContentSeparator = 2131493232;
    public static final int dialog_common_dialogTitleImage = 2131493233;
    public static final int dialog_common_dialogTitleText = 2131493234;
    /**
     * The holo_darkAB family has fourteen entries, the thirteen shared parts plus viewOverlay,
     * from 2131493235 to 2131493248.
     */
    public static final int dialog_holo_darkAB_dialogBox = 2131493235;
    public static final int dialog_holo_darkAB_dialogButton = 2131493236;
    public static final int dialog_holo_darkAB_dialogButtonsBox = 2131493237;
    public static final int dialog_holo_darkAB_dialogContentBox = 2131493238;
    public static final int dialog_holo_darkAB_dialogContentButtonsSeparator = 2131493239;
    public static final int dialog_holo_darkAB_dialogContentProgressDeterminate = 2131493240;
    public static final int dialog_holo_darkAB_dialogContentProgressIndeterminate = 2131493241;
    public static final int dialog_holo_darkAB_dialogContentProgressMessage = 2131493242;
    public static final int dialog_holo_darkAB_dialogContentText = 2131493243;
    public static final int dialog_holo_darkAB_dialogTitleBox = 2131493244;
    public static final int dialog_holo_darkAB_dialogTitleContentSeparator = 2131493245;
    public static final int dialog_holo_darkAB_dialogTitleImage = 2131493246;
    public static final int dialog_holo_darkAB_dialogTitleText = 2131493247;
    public static final int dialog_holo_darkAB_viewOverlay = 2131493248;
    /**
     * The holo_full_dark family has eleven entries. It declares no
     * dialogContentProgressDeterminate, dialogContentProgressMessage or viewOverlay style, so a
     * lookup that swaps only the prefix has no field for those three parts here.
     */
    public static final int dialog_holo_full_dark_dialogBox = 2131493249;
    public static final int dialog_holo_full_dark_dialogButton = 2131493250;
    public static final int dialog_holo_full_dark_dialogButtonsBox = 2131493251;
    public static final int dialog_holo_full_dark_dialogContentBox = 2131493252;
    public static final int dialog_holo_full_dark_dialogContentButtonsSeparator = 2131493253;
    public static final int dialog_holo_full_dark_dialogContentProgressIndeterminate = 2131493254;
    public static final int dialog_holo_full_dark_dialogContentText = 2131493255;
    public static final int dialog_holo_full_dark_dialogTitleBox = 2131493256;
    public static final int dialog_holo_full_dark_dialogTitleContentSeparator = 2131493257;
    public static final int dialog_holo_full_dark_dialogTitleImage = 2131493258;
    public static final int dialog_holo_full_dark_dialogTitleText = 2131493259;
    /**
     * The holo_light family has the full fourteen parts, from 2131493260 to 2131493273, in the
     * same part order as holo_darkAB.
     */
    public static final int dialog_holo_light_dialogBox = 2131493260;
    public static final int dialog_holo_light_dialogButton = 2131493261;
    public static final int dialog_holo_light_dialogButtonsBox = 2131493262;
    public static final int dialog_holo_light_dialogContentBox = 2131493263;
    public static final int dialog_holo_light_dialogContentButtonsSeparator = 2131493264;
    public static final int dialog_holo_light_dialogContentProgressDeterminate = 2131493265;
    public static final int dialog_holo_light_dialogContentProgressIndeterminate = 2131493266;
    public static final int dialog_holo_light_dialogContentProgressMessage = 2131493267;
    public static final int dialog_holo_light_dialogContentText = 2131493268;
    public static final int dialog_holo_light_dialogTitleBox = 2131493269;
    public static final int dialog_holo_light_dialogTitleContentSeparator = 2131493270;
    public static final int dialog_holo_light_dialogTitleImage = 2131493271;
    public static final int dialog_holo_light_dialogTitleText = 2131493272;
    public static final int dialog_holo_light_viewOverlay = 2131493273;
    /**
     * The holo_red family also has fourteen parts, from 2131493274 to 2131493287, ending with
     * viewOverlay.
     */
    public static final int dialog_holo_red_dialogBox = 2131493274;
    public static final int dialog_holo_red_dialogButton = 2131493275;
    public static final int dialog_holo_red_dialogButtonsBox = 2131493276;
    public static final int dialog_holo_red_dialogContentBox = 2131493277;
    public static final int dialog_holo_red_dialogContentButtonsSeparator = 2131493278;
    public static final int dialog_holo_red_dialogContentProgressDeterminate = 2131493279;
    public static final int dialog_holo_red_dialogContentProgressIndeterminate = 2131493280;
    public static final int dialog_holo_red_dialogContentProgressMessage = 2131493281;
    public static final int dialog_holo_red_dialogContentText = 2131493282;
    public static final int dialog_holo_red_dialogTitleBox = 2131493283;
    public static final int dialog_holo_red_dialogTitleContentSeparator = 2131493284;
    public static final int dialog_holo_red_dialogTitleImage = 2131493285;
    public static final int dialog_holo_red_dialogTitleText = 2131493286;
    public static final int dialog_holo_red_viewOverlay = 2131493287;
    /**
     * The worldcup family is the last with fourteen parts, from 2131493288 to 2131493301. Its
     * prefix is the lower-case worldcup.
     */
    public static final int dialog_worldcup_dialogBox = 2131493288;
    public static final int dialog_worldcup_dialogButton = 2131493289;
    public static final int dialog_worldcup_dialogButtonsBox = 2131493290;
    public static final int dialog_worldcup_dialogContentBox = 2131493291;
    public static final int dialog_worldcup_dialogContentButtonsSeparator = 2131493292;
    public static final int dialog_worldcup_dialogContentProgressDeterminate = 2131493293;
    public static final int dialog_worldcup_dialogContentProgressIndeterminate = 2131493294;
    public static final int dialog_worldcup_dialogContentProgressMessage = 2131493295;
    public static final int dialog_worldcup_dialogContentText = 2131493296;
    public static final int dialog_worldcup_dialogTitleBox = 2131493297;
    public static final int dialog_worldcup_dialogTitleContentSeparator = 2131493298;
    public static final int dialog_worldcup_dialogTitleImage = 2131493299;
    public static final int dialog_worldcup_dialogTitleText = 2131493300;
    public static final int dialog_worldcup_viewOverlay = 2131493301;
    /**
     * Widget-level styles per palette. holo_dark and holo_light each have image button and spinner
     * styles, and holo_dark also has a spinner drop-down list style. holo_full_dark has only an
     * action bar style. holo_red has seven entries, from 2131493308 to 2131493314.
     */
    public static final int holo_dark_ab_spinner_dropdown_list_style = 2131493302;
    public static final int holo_dark_imagebutton = 2131493303;
    public static final int holo_dark_spinner = 2131493304;
    public static final int holo_full_dark_ab_style = 2131493305;
    public static final int holo_light_imagebutton = 2131493306;
    public static final int holo_light_spinner = 2131493307;
    public static final int holo_red_ab_spinner_header_text_style = 2131493308;
    public static final int holo_red_ab_style = 2131493309;
    public static final int holo_red_button = 2131493310;
    public static final int holo_red_edit_text = 2131493311;
    public static final int holo_red_imagebutton = 2131493312;
    public static final int holo_red_progressbar_horizontal = 2131493313;
    public static final int holo_red_spinner = 2131493314;
    /**
     * holo_red_xmas has only an action bar style. The ids ending in ab_style belong to
     * holo_full_dark, holo_red, holo_red_xmas and the next field.
     */
    public static final int holo_red_xmas_ab_style = 2131493315;
    /**
     * The largest id in the class is 2131493316. The smallest is Alp_BaseTheme_Dark's 2131492865.
     */
    public static final int wordcup_ab_style = 2131493316;
}
