/*
 * Holds integer identifiers for named styles, themes, text appearances and widget styles, one
 * public static final int per name, with no methods or logic. Callers read a field such as
 * StyleIds.Holo_Button and pass the number on wherever a style identifier is expected. Most fields
 * are compile-time constants set where they are declared. Thirteen Theme_SecureMail fields are
 * blank finals filled in by the static initializer at the end of the class, so they behave
 * differently when compiled against. Every value shown shares the same upper sixteen bits, 0x7f0c,
 * and differs only in the low sixteen bits.
 */
package pl.meldetro.securemail.drawable;

/**
 * The class is final and has only static fields, so nothing is gained by subclassing or
 * instantiating it. Since no constructor is declared, Java still supplies a public no-argument
 * one. The fields are not declared in value order: they are sorted roughly by name, and the
 * numbers jump around. Anyone searching for the name behind a value must scan the whole table and
 * not rely on position.
 */
public final class StyleIds {

  /**
   * Each field initialised here with a literal is a compile-time constant, so javac copies its
   * value into every class that references it. If a value here changes, classes compiled earlier
   * keep the old number until they are recompiled too. The WorldCup-named widget entries near the
   * top hold some of the smallest values, 0x7f0c000b and 0x7f0c000c. The smallest values sit in a
   * run from 0x7f0c000b to 0x7f0c004f that is spread across many names further down.
   */
  public static final int AutoCompleteTextViewWorldCup = 0x7f0c000b;
  public static final int ButtonWorldCup = 0x7f0c000c;
  /**
   * The three CertView entries take consecutive values 0x7f0c0056, 0x7f0c0057 and 0x7f0c0058. The
   * base name comes first and the _Blue and _Red suffixed names follow. Keeping them adjacent is
   * only a property of the current numbers; no code here relies on the spacing.
   */
  public static final int CertView = 0x7f0c0056;
  public static final int CertView_Blue = 0x7f0c0057;
  public static final int CertView_Red = 0x7f0c0058;
  public static final int CheckBoxWorldCup = 0x7f0c0059;
  public static final int DialogWindowTitle_Sherlock = 0x7f0c0063;
  public static final int DialogWindowTitle_Sherlock_Light = 0x7f0c0064;
  public static final int EditTextWorldCup = 0x7f0c0065;
  /**
   * The Holo block starts at 0x7f0c0066 and mostly rises as the names advance. Names are compared
   * character by character, so "Holo_ButtonBar" sorts before "Holo_Button_Borderless" because 'B'
   * is below '_'. The values disagree with that order: Holo_ButtonBar is 0x7f0c007a, while
   * Holo_Button_Borderless is 0x7f0c0071.
   */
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
  /**
   * Here the declaration order and the value order part ways. Holo_ButtonBar (0x7f0c007a) and
   * Holo_ButtonBar_AlertDialog (0x7f0c007b) are declared before the Holo_Button_* variants
   * numbered 0x7f0c0071 through 0x7f0c0079. Adding a field by name position therefore says nothing
   * about which number it should take.
   */
  public static final int Holo_ButtonBar = 0x7f0c007a;
  public static final int Holo_ButtonBar_AlertDialog = 0x7f0c007b;
  public static final int Holo_Button_Borderless = 0x7f0c0071;
  public static final int Holo_Button_Borderless_Light = 0x7f0c0072;
  public static final int Holo_Button_Borderless_Small = 0x7f0c0073;
  public static final int Holo_Button_Borderless_Small_Light = 0x7f0c0074;
  public static final int Holo_Button_Light = 0x7f0c0075;
  public static final int Holo_Button_Small = 0x7f0c0076;
  public static final int Holo_Button_Small_Light = 0x7f0c0077;
  public static final int Holo_Button_Toggle = 0x7f0c0078;
  public static final int Holo_Button_Toggle_Light = 0x7f0c0079;
  public static final int Holo_CalendarView = 0x7f0c007c;
  /**
   * Holo_CalendarViewTextAppearanceWeekDayView (0x7f0c007e) is declared before
   * Holo_CalendarView_Light (0x7f0c007d). This is another place where name order and value order
   * swap, so neighbouring lines are no guide to the next free number.
   */
  public static final int Holo_CalendarViewTextAppearanceWeekDayView = 0x7f0c007e;
  public static final int Holo_CalendarView_Light = 0x7f0c007d;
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
  /**
   * The _Old switch entries keep the same pattern as their neighbours. Holo_Switch_Light_Old is
   * 0x7f0c00bc and Holo_Switch_Old is 0x7f0c00bd, one apart, each following the light/plain
   * pairing used throughout this block.
   */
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
   * Holo_Theme breaks the local run. Its neighbours sit near 0x7f0c00e2 and 0x7f0c00e3, but it
   * holds 0x7f0c0014. Holo_Theme_Light (0x7f0c0015) and Holo_Theme_Light_DarkActionBar
   * (0x7f0c0016) are likewise low, while the other Holo_Theme_* entries continue from 0x7f0c00e3
   * to 0x7f0c00ef.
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
  public static final int ListViewWorldCup = 0x7f0c00f3;
  public static final int ListViewWorldCup_White = 0x7f0c00f4;
  public static final int ProgressBarWorldCup = 0x7f0c000e;
  public static final int RadioButtonWorldCup = 0x7f0c00f9;
  /**
   * The two SecureMail_AB_OverflowItem entries are consecutive, 0x7f0c0103 and 0x7f0c0104. They
   * differ only in the _Light and _Worldcup suffix.
   */
  public static final int SecureMail_AB_OverflowItem_Light = 0x7f0c0103;
  public static final int SecureMail_AB_OverflowItem_Worldcup = 0x7f0c0104;
  public static final int SeekBarWorldCup = 0x7f0c000f;
  /**
   * The Sherlock___ names use three underscores, and a reference must match them exactly. Their
   * values are split between the low run (0x7f0c0010, 0x7f0c0011, 0x7f0c0017, 0x7f0c0018) and the
   * higher range starting at 0x7f0c0105.
   */
  public static final int Sherlock___TextAppearance_Small = 0x7f0c0105;
  public static final int Sherlock___Theme = 0x7f0c0010;
  public static final int Sherlock___Theme_DarkActionBar = 0x7f0c0017;
  public static final int Sherlock___Theme_Dialog = 0x7f0c0106;
  public static final int Sherlock___Theme_Light = 0x7f0c0011;
  public static final int Sherlock___Widget_ActionBar = 0x7f0c0107;
  public static final int Sherlock___Widget_ActionMode = 0x7f0c0108;
  public static final int Sherlock___Widget_ActivityChooserView = 0x7f0c0109;
  public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0c010a;
  public static final int Sherlock___Widget_Holo_ListView = 0x7f0c010b;
  public static final int Sherlock___Widget_Holo_Spinner = 0x7f0c0018;
  public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0c010c;
  public static final int SpinnerDropDownItemWorldCup = 0x7f0c010e;
  public static final int SpinnerItemWorldCup = 0x7f0c010f;
  public static final int SpinnerWorldCup = 0x7f0c0012;
  public static final int TabTextWorldCup = 0x7f0c0110;
  public static final int TabWorldCup = 0x7f0c0111;
  /**
   * This TextAppearance_SecureMail_ActionBar_Spinner group is the one stretch where declaration
   * order and value order fully agree. It runs from 0x7f0c0112 here to 0x7f0c0128 at the
   * _Title_WorldCup entry, one step per line, which is twenty-three entries. Not every suffix
   * appears for every part: the Header and Title/Subtitle families carry _WorldCup or unsuffixed
   * variants that the Drop families lack.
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
  /**
   * The TextAppearance_Sherlock entries mix the two ranges. Those with Widget_ActionBar,
   * Widget_ActionMode or Widget_PopupMenu in the name sit in the low run (0x7f0c0019 to
   * 0x7f0c0026). The others sit in 0x7f0c0129 to 0x7f0c012f.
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
  public static final int TextAppearance_TabPageIndicator = 0x7f0c0130;
  public static final int Theme_HoloDialog = 0x7f0c0131;
  public static final int Theme_HoloEverywhereDark_Sherlock_Transl = 0x7f0c0132;
  public static final int Theme_PageIndicatorDefaults = 0x7f0c0133;
  /**
   * These thirteen fields have no initializer, so each is a blank final. The static block must
   * assign each of them exactly once, or the class will not compile. Because they are not
   * compile-time constants, they cannot be used as switch case labels or annotation element
   * values. Other classes read them at run time rather than copying the number in, and the first
   * such read initialises StyleIds.
   */
  public static final int Theme_SecureMail_DialogActivity;
  public static final int Theme_SecureMail_HoloDark;
  public static final int Theme_SecureMail_HoloDark_Dialog;
  public static final int Theme_SecureMail_HoloLight;
  public static final int Theme_SecureMail_HoloLight_DarkAB;
  public static final int Theme_SecureMail_HoloLight_DarkAB_Dialog;
  public static final int Theme_SecureMail_HoloLight_Dialog;
  public static final int Theme_SecureMail_HoloRed;
  public static final int Theme_SecureMail_HoloRed_Dialog;
  public static final int Theme_SecureMail_HoloRed_Xmas;
  public static final int Theme_SecureMail_HoloRed_Xmas_Dialog;
  public static final int Theme_SecureMail_WorldCup2014;
  public static final int Theme_SecureMail_WorldCup2014_Dialog;
  /**
   * Theme_Sherlock continues after the Theme_SecureMail range, which the static block fills with
   * 0x7f0c0134 to 0x7f0c0140. Its siblings Theme_Sherlock_Light (0x7f0c0146) and
   * _Light_DarkActionBar (0x7f0c0147) follow it. The dialog and NoActionBar variants fall back
   * into the low run, 0x7f0c0027 to 0x7f0c002a.
   */
  public static final int Theme_Sherlock = 0x7f0c0145;
  public static final int Theme_Sherlock_Dialog = 0x7f0c0027;
  public static final int Theme_Sherlock_Light = 0x7f0c0146;
  public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0c0147;
  public static final int Theme_Sherlock_Light_Dialog = 0x7f0c0028;
  public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0c0029;
  public static final int Theme_Sherlock_NoActionBar = 0x7f0c002a;
  public static final int ToggleWorldCup = 0x7f0c0013;
  /**
   * Widget, Widget_IconPageIndicator and the Widget_SecureMail_ActionBar_Solid family take values
   * 0x7f0c014a, 0x7f0c014d and 0x7f0c0150 to 0x7f0c0153. These are spaced apart rather than
   * consecutive.
   */
  public static final int Widget = 0x7f0c014a;
  public static final int Widget_IconPageIndicator = 0x7f0c014d;
  public static final int Widget_SecureMail_ActionBar_Solid = 0x7f0c0150;
  public static final int Widget_SecureMail_ActionBar_Solid_FullDark = 0x7f0c0151;
  public static final int Widget_SecureMail_ActionBar_Solid_Inverse = 0x7f0c0152;
  public static final int Widget_SecureMail_ActionBar_Solid_Red = 0x7f0c0153;
  /**
   * The Widget_Sherlock entries from here through Widget_Sherlock_Spinner_DropDown_ActionBar
   * mostly fill 0x7f0c002b to 0x7f0c004f. The exceptions are the ActivityChooserView,
   * Button_Small, DropDownItem_Spinner, ListPopupWindow and TextView_SpinnerItem entries, which
   * sit between 0x7f0c0155 and 0x7f0c015d.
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
  /**
   * The lowercase names from here to the end of the field list are declared after all capitalised
   * ones, matching character-code ordering in which uppercase letters precede lowercase. Their
   * values run upward from 0x7f0c0162 in the same order as the lines.
   */
  public static final int checkbox_star = 0x7f0c0162;
  public static final int checkbox_star_red = 0x7f0c0163;
  public static final int checkbox_star_worldcup = 0x7f0c0164;
  public static final int checkbox_star_xmas = 0x7f0c0165;
  /**
   * Each dialog_<variant>_ prefix names a set of parts: box, button, buttons box, content box,
   * separators, progress, text, title box, title image and title text. The sets are not equal. The
   * common set has thirteen parts and lacks viewOverlay. The darkAB, holo_light, holo_red and
   * worldcup sets have fourteen. The full_dark set has eleven and lacks ProgressDeterminate,
   * ProgressMessage and viewOverlay. Code that picks a field by variant has no full_dark field to
   * use for those three parts.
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
   * The full_dark set is numbered 0x7f0c0181 to 0x7f0c018b, eleven values with no gaps for its
   * three absent parts. Because of that, the same part does not sit at a fixed offset from each
   * set's dialogBox. For example, dialogContentText is dialogBox + 6 here but dialogBox + 8 in the
   * holo_light set (0x7f0c018c to 0x7f0c0194).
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
   * These holo_ entries and the final wordcup_ab_style take consecutive values 0x7f0c01b6 to
   * 0x7f0c01c4. The name wordcup_ab_style is spelled without the 'l' that other WorldCup names
   * carry, and references must use it exactly as written.
   */
  public static final int holo_dark_ab_spinner_dropdown_list_style = 0x7f0c01b6;
  public static final int holo_dark_imagebutton = 0x7f0c01b7;
  public static final int holo_dark_spinner = 0x7f0c01b8;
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
  public static final int wordcup_ab_style = 0x7f0c01c4;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // The assignments run in declaration order and take consecutive values from 0x7f0c0134 to
    // 0x7f0c0140, one per field. That is 0x140 − 0x134 + 1 = 13 values for the 13 blank finals
    // declared above. Assigning any of them a second time, or leaving one out, is a compile-time
    // error under Java's definite-assignment rules for static finals.
    Theme_SecureMail_DialogActivity = 0x7f0c0134;
    Theme_SecureMail_HoloDark = 0x7f0c0135;
    Theme_SecureMail_HoloDark_Dialog = 0x7f0c0136;
    Theme_SecureMail_HoloLight = 0x7f0c0137;
    Theme_SecureMail_HoloLight_DarkAB = 0x7f0c0138;
    Theme_SecureMail_HoloLight_DarkAB_Dialog = 0x7f0c0139;
    Theme_SecureMail_HoloLight_Dialog = 0x7f0c013a;
    Theme_SecureMail_HoloRed = 0x7f0c013b;
    Theme_SecureMail_HoloRed_Dialog = 0x7f0c013c;
    Theme_SecureMail_HoloRed_Xmas = 0x7f0c013d;
    Theme_SecureMail_HoloRed_Xmas_Dialog = 0x7f0c013e;
    Theme_SecureMail_WorldCup2014 = 0x7f0c013f;
    Theme_SecureMail_WorldCup2014_Dialog = 0x7f0c0140;
  }

}
