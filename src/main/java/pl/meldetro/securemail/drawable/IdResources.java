/*
 * Maps view and attribute-value names to int identifiers in one flat table of static fields. Most
 * fields are compile-time constants that javac copies into each caller, so changing one means
 * recompiling its callers. The blank finals declared without a value get their numbers only in the
 * static block at the end and are read from this class at run time. Every value except
 * alarm_placeholder_unused shares the 0x7f10 high bits, and several groups of related names hold
 * consecutive values even where their declarations are scattered through the file.
 */
package pl.meldetro.securemail.drawable;

/**
 * Identifier resources.
 */
public final class IdResources
{
    /**
     * The abs__ entries hold 0x7f100000 to 0x7f100005 and a run from 0x7f10004e to 0x7f100070, a
     * run that also contains edit_query at 0x7f100065, so every value in those ranges is already
     * taken.
     */
    public static final int abs__action_bar = 0x7f100060;

    public static final int abs__action_bar_container = 0x7f10005f;

    public static final int abs__action_bar_subtitle = 0x7f10004f;

    public static final int abs__action_bar_title = 0x7f10004e;

    public static final int abs__action_context_bar = 0x7f100061;

    public static final int abs__action_menu_divider = 0x7f100000;

    public static final int abs__action_menu_presenter = 0x7f100001;

    public static final int abs__action_mode_bar = 0x7f100064;

    public static final int abs__action_mode_bar_stub = 0x7f100063;

    public static final int abs__action_mode_close_button = 0x7f100052;

    public static final int abs__activity_chooser_view_content = 0x7f100053;

    public static final int abs__checkbox = 0x7f10005c;

    public static final int abs__content = 0x7f10005b;

    public static final int abs__default_activity_button = 0x7f100056;

    public static final int abs__expand_activities_button = 0x7f100054;

    public static final int abs__home = 0x7f100002;

    public static final int abs__icon = 0x7f100058;

    public static final int abs__image = 0x7f100055;

    public static final int abs__imageButton = 0x7f100050;

    public static final int abs__list_item = 0x7f100057;

    public static final int abs__progress_circular = 0x7f100003;

    public static final int abs__progress_horizontal = 0x7f100004;

    public static final int abs__radio = 0x7f10005e;

    public static final int abs__search_badge = 0x7f100067;

    public static final int abs__search_bar = 0x7f100066;

    public static final int abs__search_button = 0x7f100068;

    public static final int abs__search_close_btn = 0x7f10006d;

    public static final int abs__search_edit_frame = 0x7f100069;

    public static final int abs__search_go_btn = 0x7f10006f;

    public static final int abs__search_mag_icon = 0x7f10006a;

    public static final int abs__search_plate = 0x7f10006b;

    public static final int abs__search_src_text = 0x7f10006c;

    public static final int abs__search_voice_btn = 0x7f100070;

    public static final int abs__shortcut = 0x7f10005d;

    public static final int abs__split_action_bar = 0x7f100062;

    public static final int abs__submit_area = 0x7f10006e;

    public static final int abs__textButton = 0x7f100051;

    public static final int abs__title = 0x7f100059;

    public static final int abs__titleDivider = 0x7f10005a;

    public static final int abs__up = 0x7f100005;

    /**
     * alarm, notification and ringtone hold 0x7f100037 to 0x7f100039, while music, ring, system
     * and voice sit apart at 0x7f100048 to 0x7f10004b.
     */
    public static final int alarm = 0x7f100037;

    /**
     * Gets 0x7f10009a in the static block, inside the dialog run listed at parentPanel; as a blank
     * final it is not a constant expression, so unlike title_template it cannot serve as a switch
     * case label.
     */
    public static final int alertTitle;

    /**
     * all, beginning, middle and none take 0x7f100033 to 0x7f100036, continuing straight on from
     * top at 0x7f100032 and followed by alarm.
     */
    public static final int all = 0x7f100033;//R.id.all  
    public static final int beginning = 0x7f100034;//R.id.beginning
    public static final int middle = 0x7f100035;//R.id.middle
    public static final int none = 0x7f100036;

    /**
     * The picker parts form two runs: datePicker, pickers, month, day, year and calendar_view hold
     * 0x7f1000fe to 0x7f100103, and timePicker, hour, divider, minute and amPm hold 0x7f100297 to
     * 0x7f10029b.
     */
    public static final int amPm = 0x7f10029b;//R.id.amPm
    /**
     * LayoutResources also declares a calendar_view with a different value, so a caller has to
     * name the class it means.
     */
    public static final int calendar_view = 0x7f100103;//R.id.calendar_view
    public static final int datePicker = 0x7f1000fe;
    public static final int pickers = 0x7f1000ff;
    public static final int timePicker = 0x7f100297;
    public static final int divider = 0x7f100299;
    public static final int minute = 0x7f10029a;

    /**
     * Part of the run from summary at 0x7f10018c to switchWidget at 0x7f100199, which also takes
     * button_bar, skip_button, next_button and empty.
     */
    public static final int back_button = 0x7f100195;
    public static final int button_bar = 0x7f100194;

    /**
     * button1 sits at 0x7f100079, apart from button2 and button3 at 0x7f1000a3 and 0x7f1000a4, so
     * the three do not form one contiguous range.
     */
    public static final int button1 = 0x7f100079;//R.id.button1
    public static final int button2 = 0x7f1000a3;
    public static final int button3 = 0x7f1000a4;

    public static final int buttonPanel = 0x7f1000a1;
    public static final int buttonPanelTopDivivder = 0x7f1000a2;

    /**
     * bottom through fill_vertical fill 0x7f100025 to 0x7f10002e, except for 0x7f10002b, which
     * belongs to end further down; left, right, start and top continue the run up to 0x7f100032.
     */
    public static final int bottom = 0x7f100025;
    public static final int center = 0x7f100026;
    public static final int center_horizontal = 0x7f100027;
    public static final int center_vertical = 0x7f100028;
    public static final int clip_horizontal = 0x7f100029;
    public static final int clip_vertical = 0x7f10002a;
    public static final int fill = 0x7f10002c;
    public static final int fill_horizontal = 0x7f10002d;
    public static final int fill_vertical = 0x7f10002e;

    public static final int checkbox = 0x7f100145;

    public static final int contentPanel = 0x7f10009c;
    public static final int custom = 0x7f1000a0;
    public static final int customPanel = 0x7f10009f;

    /**
     * These blank finals and the four title_ fields below get 0x7f100104 to 0x7f100116 in the
     * static block, a run of nineteen values ending just before expanded_menu; each must be
     * assigned exactly once there, or the class does not compile.
     */
    public static final int button_custom_wrapper;
    public static final int button_negative;
    public static final int button_neutral;
    public static final int button_positive;//R.id.button_positive
    public static final int button_wrapper;
    public static final int buttons_switcher;
    public static final int content_adapter_wrapper;
    public static final int content_custom_wrapper;
    public static final int content_image;
    public static final int content_message;
    public static final int content_progress_determinate;
    public static final int content_progress_indeterminate;
    public static final int content_progress_message;
    public static final int content_progress_switcher;
    public static final int content_switcher;


    public static final int day = 0x7f100101;//R.id.day
    public static final int day_names = 0x7f1000bf;//R.id.day_names

    public static final int decrement = 0x7f10000b;
    public static final int increment = 0x7f100010;

    /**
     * LayoutResources has its own dialog field holding a different value, so the two are not
     * interchangeable.
     */
    public static final int dialog = 0x7f100044;
    public static final int dropdown = 0x7f100045;

    /**
     * disableHome through wrap_content take 0x7f10003d to 0x7f100043, directly after listMode,
     * normal and tabMode at 0x7f10003a to 0x7f10003c, and dialog and dropdown follow at 0x7f100044
     * and 0x7f100045.
     */
    public static final int disableHome = 0x7f10003d;
    public static final int homeAsUp = 0x7f10003e;
    public static final int showCustom = 0x7f10003f;
    public static final int showHome = 0x7f100040;
    public static final int showTitle = 0x7f100041;
    public static final int useLogo = 0x7f100042;
    public static final int wrap_content = 0x7f100043;

    public static final int listMode = 0x7f10003a;
    public static final int normal = 0x7f10003b;
    public static final int tabMode = 0x7f10003c;

    public static final int edit = 0x7f10000f;
    public static final int edit_query = 0x7f100065;
    public static final int edittext_container = 0x7f10018e;

    public static final int empty = 0x7f100198;//R.id.empty
    public static final int internalEmpty = 0x7f100142;

    public static final int expanded_menu = 0x7f100117;

    public static final int headers = 0x7f100190;

    /**
     * The static block gives icon 0x7f100099, inside the dialog run listed at parentPanel, and
     * gives id and item values inside the run listed at listContainer.
     */
    public static final int icon;
    public static final int id;
    public static final int identity_certificate = 0x7f1000e9;//R.id.identity_certificate
    public static final int identity_issuer;
    public static final int identity_name;
    public static final int left = 0x7f10002f;//R.id.left
    public static final int leftSpacer = 0x7f100011;
    public static final int left_icon = 0x7f10011d;//R.id.left_icon

    /**
     * Together with identity_certificate, identity_name and identity_issuer, these two fields make
     * up 0x7f1000e7 to 0x7f1000eb, and every one of them except identity_certificate gets its
     * value in the static block.
     */
    public static final int import_contacts_certificates;
    public static final int import_contacts_message;

    public static final int item;

    public static final int message = 0x7f10009e;

    public static final int month = 0x7f100100;//R.id.month
    public static final int month_name = 0x7f1000be;//R.id.month_name

    public static final int hour = 0x7f100298;//R.id.hour

    public static final int list;
    /**
     * progressContainer, listContainer, internalEmpty, id, item, checkbox, shortcut and radio hold
     * 0x7f100140 to 0x7f100147 in that order.
     */
    public static final int listContainer = 0x7f100141;
    public static final int list_footer = 0x7f100191;

    public static final int next_button = 0x7f100197;//R.id.next_button

    public static final int numberpicker_input = 0x7f100165;//R.id.numberpicker_input

    /**
     * Holds 0, the only value here outside the 0x7f10 range, so a comparison against it matches
     * only a zero id.
     */
    public static final int alarm_placeholder_unused = 0;

    public static final int music = 0x7f100048;
    public static final int notification = 0x7f100038;
    public static final int ring = 0x7f100049;
    public static final int ringtone = 0x7f100039;
    public static final int system = 0x7f10004a;
    public static final int voice = 0x7f10004b;


    public static final int pagerTag = 0x7f10001a;//R.id.pagerTag
    /**
     * parentPanel through title_container cover 0x7f100095 to 0x7f1000a8 without gaps, counting
     * icon, alertTitle and list, whose values come from the static block.
     */
    public static final int parentPanel = 0x7f100095;

    public static final int prefs = 0x7f100193;//R.id.prefs
    public static final int prefs_frame = 0x7f100192;//R.id.prefs_frame

    public static final int progress = 0x7f10001b;
    public static final int progressContainer = 0x7f100140;
    public static final int progress_number = 0x7f1000a7;
    public static final int progress_percent = 0x7f1000a6;
    public static final int secondaryProgress = 0x7f100021;

    public static final int radio = 0x7f100147;//R.id.radio

    public static final int right = 0x7f100030;
    public static final int rightSpacer = 0x7f100020;

    public static final int scrollView = 0x7f10009d;

    public static final int seekbar = 0x7f10018f;

    public static final int select_dialog_listview = 0x7f1001ad;

    public static final int shortcut = 0x7f100146;

    public static final int skip_button = 0x7f100196;//R.id.skip_button

    /**
     * The smime_ fields take 0x7f100161 to 0x7f100164, directly after the undo_row pair at
     * 0x7f10015f and 0x7f100160 and just before numberpicker_input.
     */
    public static final int smime_cert_email = 0x7f100163;
    public static final int smime_cert_ico = 0x7f100161;
    public static final int smime_cert_name = 0x7f100162;
    public static final int smime_issuer = 0x7f100164;//R.id.smime_issuer


    public static final int start = 0x7f100031;//R.id.start
    public static final int end = 0x7f10002b;//R.id.end



    public static final int switchWidget = 0x7f100199;//R.id.switchWidget
    public static final int summary = 0x7f10018c;//R.id.summary

    public static final int title = 0x7f1000b1;
    public static final int title_container = 0x7f1000a8;
    public static final int title_template = 0x7f100098;

    public static final int title_custom_wrapper;//R.id.title_custom_wrapper
    public static final int title_icon;//R.id.title_icon
    public static final int title_switcher;//R.id.title_switcher
    public static final int title_text;//R.id.title_text

    public static final int titleDivider = 0x7f10009b;//R.id.titleDivider
    public static final int titleDividerTop = 0x7f100097;
    public static final int topPanel = 0x7f100096;

    public static final int triangle = 0x7f100046;
    public static final int typeface = 0x7f100024;
    public static final int underline = 0x7f100047;

    public static final int undo_row_texttv = 0x7f10015f;//R.id.undo_row_texttv
    public static final int undo_row_undobutton = 0x7f100160;//R.id.undo_row_undobutton

    public static final int top = 0x7f100032;//R.id.top

    public static final int widget_frame = 0x7f10018d;//R.id.widget_frame

    public static final int year = 0x7f100102;//R.id.year

    /**
     * Runs once, when the class is first initialized. Reading any field assigned here triggers
     * that, while reading a field with a constant initializer does not, because javac inlines its
     * value.
     */
    static
    {
        alertTitle = 0x7f10009a;
        button_custom_wrapper = 0x7f100116;
        button_negative = 0x7f100113;
        button_neutral = 0x7f100114;
        button_positive = 0x7f100115;
        button_wrapper = 0x7f100112;
        buttons_switcher = 0x7f100111;
        content_adapter_wrapper = 0x7f100110;
        content_custom_wrapper = 0x7f10010f;
        content_image = 0x7f100109;
        content_message = 0x7f10010a;
        content_progress_determinate = 0x7f10010d;
        content_progress_indeterminate = 0x7f10010c;
        content_progress_message = 0x7f10010e;
        content_progress_switcher = 0x7f10010b;
        content_switcher = 0x7f100108;
        icon = 0x7f100099;
        id = 0x7f100143;
        identity_issuer = 0x7f1000eb;
        identity_name = 0x7f1000ea;
        import_contacts_certificates = 0x7f1000e8;
        import_contacts_message = 0x7f1000e7;
        item = 0x7f100144;
        list = 0x7f1000a5;
        title_custom_wrapper = 0x7f100107;
        title_icon = 0x7f100105;
        title_switcher = 0x7f100104;
        title_text = 0x7f100106;
    }
}
