/*
 * Names layout resources with int values that all carry the 0x7f03 high bits. Most fields are
 * compile-time constants inlined into callers. alert_dialog_holo_list, dialog, list_element and
 * both contacts_import_dialog fields are blank finals that get their values in the static block
 * and are read at run time. Related layouts hold consecutive values, so a gap in one run may
 * already be filled by a field declared elsewhere in the file.
 */
package pl.meldetro.securemail.drawable;

/**
 * Layout resources.
 */
public final class LayoutResources
{
    /**
     * The abs__ layouts run without gaps from 0x7f030001 to 0x7f030017, twenty-three values in
     * declaration order.
     */
    public static final int abs__action_bar_home = 0x7f030001;

    public static final int abs__action_bar_tab = 0x7f030002;

    public static final int abs__action_bar_tab_bar_view = 0x7f030003;

    public static final int abs__action_bar_title_item = 0x7f030004;

    public static final int abs__action_menu_item_layout = 0x7f030005;

    public static final int abs__action_menu_layout = 0x7f030006;

    public static final int abs__action_mode_bar = 0x7f030007;

    public static final int abs__action_mode_close_item = 0x7f030008;

    public static final int abs__activity_chooser_view = 0x7f030009;

    public static final int abs__activity_chooser_view_list_item = 0x7f03000a;

    public static final int abs__dialog_title_holo = 0x7f03000b;

    public static final int abs__list_menu_item_checkbox = 0x7f03000c;

    public static final int abs__list_menu_item_icon = 0x7f03000d;

    public static final int abs__list_menu_item_layout = 0x7f03000e;

    public static final int abs__list_menu_item_radio = 0x7f03000f;

    public static final int abs__popup_menu_item_layout = 0x7f030010;

    public static final int abs__screen_action_bar = 0x7f030011;

    public static final int abs__screen_action_bar_overlay = 0x7f030012;

    public static final int abs__screen_simple = 0x7f030013;

    public static final int abs__screen_simple_overlay_action_mode = 0x7f030014;

    public static final int abs__search_dropdown_item_icons_2line = 0x7f030015;

    public static final int abs__search_view = 0x7f030016;

    public static final int abs__simple_dropdown_hint = 0x7f030017;

    /**
     * alert_dialog_holo through alert_dialog_title take 0x7f030021 to 0x7f030025, with
     * alert_dialog_holo_list getting 0x7f030022 from the static block.
     */
    public static final int alert_dialog_holo = 0x7f030021;

    public static final int alert_dialog_holo_list;

    public static final int alert_dialog_message = 0x7f030023;

    public static final int alert_dialog_progress_holo = 0x7f030024;

    public static final int alert_dialog_title = 0x7f030025;

    public static final int breadcrumbs_in_fragment = 0x7f03002a;

    public static final int calendar_view = 0x7f03002d;

    /**
     * date_picker_dialog, date_picker_holo, dialog, expandable_list_content and
     * expanded_menu_layout run from 0x7f030043 to 0x7f030047, and dialog's value comes from the
     * static block.
     */
    public static final int date_picker_dialog = 0x7f030043;

    public static final int date_picker_holo = 0x7f030044;

    /**
     * Shares its name with IdResources.dialog but receives 0x7f030045, a different value, so which
     * class is used decides the number obtained.
     */
    public static final int dialog;

    public static final int expandable_list_content = 0x7f030046;

    public static final int expanded_menu_layout = 0x7f030047;

    public static final int fragment_bread_crumb_item = 0x7f03004a;

    public static final int fragment_bread_crumbs = 0x7f03004b;

    /**
     * list_element gets 0x7f030066 in the static block, between list_content and
     * list_item_checked, and no field here takes 0x7f030067.
     */
    public static final int list_content = 0x7f030065;

    public static final int list_element;

    public static final int list_item_checked = 0x7f030068;

    public static final int list_menu_item_checkbox = 0x7f030069;

    public static final int list_menu_item_icon = 0x7f03006a;

    public static final int list_menu_item_layout = 0x7f03006b;

    public static final int list_menu_item_radio = 0x7f03006c;

    public static final int message_list_undo_row = 0x7f030078;

    public static final int message_view_certificate = 0x7f030079;

    public static final int number_picker_with_selector_wheel = 0x7f03007a;

    /**
     * The preference_ layouts hold fifteen consecutive values, 0x7f030085 to 0x7f030093.
     */
    public static final int preference_category_holo = 0x7f030085;

    public static final int preference_child_holo = 0x7f030086;

    public static final int preference_dialog_edittext = 0x7f030087;

    public static final int preference_dialog_numberpicker = 0x7f030088;

    public static final int preference_dialog_seekbar = 0x7f030089;

    public static final int preference_dialog_seekbar_widget = 0x7f03008a;

    public static final int preference_header_item = 0x7f03008b;

    public static final int preference_holo = 0x7f03008c;

    public static final int preference_information_holo = 0x7f03008d;

    public static final int preference_list_content = 0x7f03008e;

    public static final int preference_list_content_single = 0x7f03008f;

    public static final int preference_list_fragment = 0x7f030090;

    public static final int preference_widget_checkbox = 0x7f030091;

    public static final int preference_widget_seekbar = 0x7f030092;

    public static final int preference_widget_switch = 0x7f030093;

    public static final int progress_dialog_holo = 0x7f030094;

    /**
     * The select_dialog_, sherlock_spinner_ and simple_ layouts together span 0x7f0300a0 to
     * 0x7f0300b3 without a gap.
     */
    public static final int select_dialog_holo = 0x7f0300a0;

    public static final int select_dialog_item_holo = 0x7f0300a1;

    public static final int select_dialog_multichoice_holo = 0x7f0300a2;

    public static final int select_dialog_singlechoice_holo = 0x7f0300a3;

    public static final int sherlock_spinner_dropdown_item = 0x7f0300a4;

    public static final int sherlock_spinner_item = 0x7f0300a5;

    public static final int sherlock_spinner_item_1 = 0x7f0300a6;

    public static final int sherlock_spinner_item_2 = 0x7f0300a7;

    public static final int simple_dropdown_hint = 0x7f0300a8;

    public static final int simple_dropdown_item_1line = 0x7f0300a9;

    public static final int simple_list_item_1 = 0x7f0300aa;

    public static final int simple_list_item_2 = 0x7f0300ab;

    public static final int simple_list_item_2_single_choice = 0x7f0300ac;

    public static final int simple_list_item_activated_1 = 0x7f0300ad;

    public static final int simple_list_item_activated_2 = 0x7f0300ae;

    public static final int simple_list_item_checked = 0x7f0300af;

    public static final int simple_list_item_multiple_choice = 0x7f0300b0;

    public static final int simple_list_item_single_choice = 0x7f0300b1;

    public static final int simple_spinner_dropdown_item = 0x7f0300b2;

    public static final int simple_spinner_item = 0x7f0300b3;

    /**
     * time_picker_dialog and time_picker_holo are adjacent at 0x7f0300e2 and 0x7f0300e3, and
     * worldcup_tab_indicator_holo follows at 0x7f0300e5.
     */
    public static final int time_picker_dialog = 0x7f0300e2;

    public static final int time_picker_holo = 0x7f0300e3;

    public static final int worldcup_tab_indicator_holo = 0x7f0300e5;


    /**
     * Blank finals that get 0x7f03003c and 0x7f03003d in the static block; since they are not
     * constant expressions, they cannot be switch case labels, and reading either one initializes
     * this class.
     */
    public static final int contacts_import_dialog;
    public static final int contacts_import_dialog_item;//R.layout.contacts_import_dialog_item

    /**
     * Each blank final above must be assigned here exactly once; removing or duplicating an
     * assignment stops the class from compiling.
     */
    static
    {
        alert_dialog_holo_list = 0x7f030022;
        contacts_import_dialog = 0x7f03003c;
        contacts_import_dialog_item = 0x7f03003d;
        dialog = 0x7f030045;
        list_element = 0x7f030066;
    }
}
