/*
 * Holds integer drawable resource ids as static int fields of one final class, with no methods and
 * no instance state. Callers read a field by name and pass its int on; nothing here looks up,
 * checks or maps an id. Most fields carry a literal and are compile-time constants, while six are
 * blank finals that the static block at the end fills in when the class is initialized. The values
 * share the high part 0x7f02 and mostly rise through the file in hex, with gaps where no field
 * holds the next value.
 */
package pl.meldetro.securemail.drawable;

/**
 * Declared final and given only static fields, so no subclass can add members and an instance
 * would carry no state of its own. A read of a field with a literal initializer is a constant
 * variable under Java's rules: the compiler copies the value into the reading class, and the read
 * does not initialize DrawableResources. Reading one of the six blank finals goes through the
 * field at run time instead, which initializes this class first and so runs the static block
 * before the value is seen.
 */
public final class DrawableResources {

    /*
     * Drawable resource ids.
     */

    public static final int abs__ab_bottom_solid_dark_holo = 0x7f020005;
    /**
     * Values appear in hex, and a log or debugger that prints them in decimal shows the same int
     * differently. Worked example: 0x7f020006 is 0x7f020000 plus 6, and 0x7f020000 is 127 times
     * 16777216 plus 2 times 65536, which is 2130837504, so this field reads as 2130837510 in
     * decimal. Every value in the class starts with 0x7f, so it is below 0x80000000 and each int
     * is positive.
     */
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020006;
    public static final int abs__ab_bottom_solid_light_holo = 0x7f020007;
    public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020008;
    public static final int abs__ab_bottom_transparent_light_holo = 0x7f020009;
    public static final int abs__ab_share_pack_holo_dark = 0x7f02000a;
    public static final int abs__ab_share_pack_holo_light = 0x7f02000b;
    public static final int abs__ab_solid_dark_holo = 0x7f02000c;
    public static final int abs__ab_solid_light_holo = 0x7f02000d;
    public static final int abs__ab_solid_shadow_holo = 0x7f02000e;
    public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000f;
    public static final int abs__ab_stacked_solid_light_holo = 0x7f020010;
    public static final int abs__ab_stacked_transparent_dark_holo = 0x7f020011;
    public static final int abs__ab_stacked_transparent_light_holo = 0x7f020012;
    public static final int abs__ab_transparent_dark_holo = 0x7f020013;
    public static final int abs__ab_transparent_light_holo = 0x7f020014;
    /**
     * The sequence jumps from 0x7f020014 on the line above to 0x7f020016 here, so 0x7f020015
     * belongs to no field in this class. Because of gaps like this one the ids cannot be walked by
     * adding one, and one id cannot be computed from another by a fixed offset; each must be read
     * from its own field.
     */
    public static final int abs__activated_background_holo_dark = 0x7f020016;
    public static final int abs__activated_background_holo_light = 0x7f020017;
    /**
     * Names in this stretch come in _dark and _light pairs whose values are adjacent, for example
     * 0x7f020018 and 0x7f020019 here. The class has no method that picks one of a pair, so the
     * choice between them is made in the calling code, and the two ints have no link beyond their
     * names.
     */
    public static final int abs__btn_cab_done_default_holo_dark = 0x7f020018;
    public static final int abs__btn_cab_done_default_holo_light = 0x7f020019;
    public static final int abs__btn_cab_done_focused_holo_dark = 0x7f02001a;
    public static final int abs__btn_cab_done_focused_holo_light = 0x7f02001b;
    public static final int abs__btn_cab_done_holo_dark = 0x7f02001c;
    public static final int abs__btn_cab_done_holo_light = 0x7f02001d;
    public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f02001e;
    public static final int abs__btn_cab_done_pressed_holo_light = 0x7f02001f;
    public static final int abs__cab_background_bottom_holo_dark = 0x7f020020;
    public static final int abs__cab_background_bottom_holo_light = 0x7f020021;
    public static final int abs__cab_background_top_holo_dark = 0x7f020022;
    public static final int abs__cab_background_top_holo_light = 0x7f020023;
    public static final int abs__dialog_full_holo_dark = 0x7f020024;
    public static final int abs__dialog_full_holo_light = 0x7f020025;
    public static final int abs__ic_ab_back_holo_dark = 0x7f020026;
    public static final int abs__ic_ab_back_holo_light = 0x7f020027;
    public static final int abs__ic_cab_done_holo_dark = 0x7f020028;
    public static final int abs__ic_cab_done_holo_light = 0x7f020029;
    /**
     * Fields such as this one are compile-time constants, so javac writes 0x7f02002a straight into
     * each class that reads abs__ic_clear rather than a reference to this field. Changing a
     * literal here therefore has no effect on a reading class until that class is recompiled too;
     * a build that recompiles only this file leaves the readers holding the old number.
     */
    public static final int abs__ic_clear = 0x7f02002a;
    public static final int abs__ic_clear_disabled = 0x7f02002b;
    public static final int abs__ic_clear_holo_light = 0x7f02002c;
    public static final int abs__ic_clear_normal = 0x7f02002d;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f02002e;
    public static final int abs__ic_clear_search_api_holo_light = 0x7f02002f;
    public static final int abs__ic_go = 0x7f020030;
    public static final int abs__ic_go_search_api_holo_light = 0x7f020031;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f020032;
    public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f020033;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f020034;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f020035;
    public static final int abs__ic_menu_share_holo_dark = 0x7f020036;
    public static final int abs__ic_menu_share_holo_light = 0x7f020037;
    public static final int abs__ic_search = 0x7f020038;
    public static final int abs__ic_search_api_holo_light = 0x7f020039;
    public static final int abs__ic_voice_search = 0x7f02003a;
    public static final int abs__ic_voice_search_api_holo_light = 0x7f02003b;
    public static final int abs__item_background_holo_dark = 0x7f02003c;
    public static final int abs__item_background_holo_light = 0x7f02003d;
    /**
     * abs__list_activated_holo has no _dark or _light twin, unlike most of its neighbours, and
     * sits alone at 0x7f02003e. The pairing seen elsewhere is a naming habit, not a rule that the
     * code enforces.
     */
    public static final int abs__list_activated_holo = 0x7f02003e;
    public static final int abs__list_divider_holo_dark = 0x7f02003f;
    public static final int abs__list_divider_holo_light = 0x7f020040;
    public static final int abs__list_focused_holo = 0x7f020041;
    public static final int abs__list_longpressed_holo = 0x7f020042;
    public static final int abs__list_pressed_holo_dark = 0x7f020043;
    public static final int abs__list_pressed_holo_light = 0x7f020044;
    public static final int abs__list_selector_background_transition_holo_dark = 0x7f020045;
    public static final int abs__list_selector_background_transition_holo_light = 0x7f020046;
    public static final int abs__list_selector_disabled_holo_dark = 0x7f020047;
    public static final int abs__list_selector_disabled_holo_light = 0x7f020048;
    public static final int abs__list_selector_holo_dark = 0x7f020049;
    public static final int abs__list_selector_holo_light = 0x7f02004a;
    public static final int abs__menu_dropdown_panel_holo_dark = 0x7f02004b;
    public static final int abs__menu_dropdown_panel_holo_light = 0x7f02004c;
    public static final int abs__progress_bg_holo_dark = 0x7f02004d;
    public static final int abs__progress_bg_holo_light = 0x7f02004e;
    public static final int abs__progress_horizontal_holo_dark = 0x7f02004f;
    public static final int abs__progress_horizontal_holo_light = 0x7f020050;
    public static final int abs__progress_medium_holo = 0x7f020051;
    public static final int abs__progress_primary_holo_dark = 0x7f020052;
    public static final int abs__progress_primary_holo_light = 0x7f020053;
    public static final int abs__progress_secondary_holo_dark = 0x7f020054;
    public static final int abs__progress_secondary_holo_light = 0x7f020055;
    public static final int abs__search_dropdown_dark = 0x7f020056;
    public static final int abs__search_dropdown_light = 0x7f020057;
    public static final int abs__spinner_48_inner_holo = 0x7f020058;
    public static final int abs__spinner_48_outer_holo = 0x7f020059;
    public static final int abs__spinner_ab_default_holo_dark = 0x7f02005a;
    public static final int abs__spinner_ab_default_holo_light = 0x7f02005b;
    public static final int abs__spinner_ab_disabled_holo_dark = 0x7f02005c;
    public static final int abs__spinner_ab_disabled_holo_light = 0x7f02005d;
    public static final int abs__spinner_ab_focused_holo_dark = 0x7f02005e;
    public static final int abs__spinner_ab_focused_holo_light = 0x7f02005f;
    public static final int abs__spinner_ab_holo_dark = 0x7f020060;
    public static final int abs__spinner_ab_holo_light = 0x7f020061;
    public static final int abs__spinner_ab_pressed_holo_dark = 0x7f020062;
    public static final int abs__spinner_ab_pressed_holo_light = 0x7f020063;
    public static final int abs__tab_indicator_ab_holo = 0x7f020064;
    public static final int abs__tab_selected_focused_holo = 0x7f020065;
    public static final int abs__tab_selected_holo = 0x7f020066;
    public static final int abs__tab_selected_pressed_holo = 0x7f020067;
    public static final int abs__tab_unselected_pressed_holo = 0x7f020068;
    public static final int abs__textfield_search_default_holo_dark = 0x7f020069;
    public static final int abs__textfield_search_default_holo_light = 0x7f02006a;
    public static final int abs__textfield_search_right_default_holo_dark = 0x7f02006b;
    public static final int abs__textfield_search_right_default_holo_light = 0x7f02006c;
    public static final int abs__textfield_search_right_selected_holo_dark = 0x7f02006d;
    public static final int abs__textfield_search_right_selected_holo_light = 0x7f02006e;
    public static final int abs__textfield_search_selected_holo_dark = 0x7f02006f;
    public static final int abs__textfield_search_selected_holo_light = 0x7f020070;
    public static final int abs__textfield_searchview_holo_dark = 0x7f020071;
    public static final int abs__textfield_searchview_holo_light = 0x7f020072;
    public static final int abs__textfield_searchview_right_holo_dark = 0x7f020073;
    public static final int abs__textfield_searchview_right_holo_light = 0x7f020074;
    /**
     * The step from abs__textfield_searchview_right_holo_light at 0x7f020074 to this field at
     * 0x7f020078 leaves 0x7f020075 through 0x7f020077 unheld. From this line on the abs__ prefix
     * ends and the names follow plain alphabetical order, which is also the order of their values
     * apart from transparent further down.
     */
    public static final int action_item_bgd = 0x7f020078;
    public static final int actionbar_tab_divider = 0x7f020079;
    public static final int activated_background_holo = 0x7f02007a;
    /**
     * Another gap: activated_background_holo above holds 0x7f02007a and this field holds
     * 0x7f0200b1, a difference of 0xb1 minus 0x7a, which is 177 minus 122, or 55. The 54 values
     * 0x7f02007b through 0x7f0200b0 are therefore held by no field of this class.
     */
    public static final int background_cache_hint_selector_holo_dark = 0x7f0200b1;
    public static final int background_cache_hint_selector_holo_light = 0x7f0200b2;
    public static final int background_holo_dark = 0x7f0200b3;
    public static final int background_holo_light = 0x7f0200b4;
    /**
     * bak_bgd_action_bar and bgd_action_bar are separate fields with separate values, 0x7f0200b5
     * and 0x7f0200b9. A caller that wants one must name it exactly, since nothing here links the
     * two.
     */
    public static final int bak_bgd_action_bar = 0x7f0200b5;
    public static final int bdg_slot_cert_manager = 0x7f0200b6;
    public static final int bdg_slot_cert_manager_holo_blue = 0x7f0200b7;
    public static final int bgd_action_bar = 0x7f0200b9;
    public static final int bgd_action_bar_full_dark = 0x7f0200ba;
    public static final int bgd_action_bar_worldcup = 0x7f0200bb;
    public static final int bgd_action_bar_xmas = 0x7f0200bc;
    public static final int bgd_action_bar_xmas_opia = 0x7f0200bd;
    public static final int bgd_actionbar_inverse = 0x7f0200be;
    public static final int bgd_actionbar_inverse_full_dark = 0x7f0200bf;
    public static final int bgd_actionbar_inverse_worldcup = 0x7f0200c0;
    public static final int bgd_actionbar_tab = 0x7f0200c1;
    /**
     * bgd_xmas jumps to 0x7f0200c9 from 0x7f0200c1 on the line above, so the seven values
     * 0x7f0200c2 to 0x7f0200c8 are not held here.
     */
    public static final int bgd_xmas = 0x7f0200c9;
    /**
     * Many btn_ names below come in three variants ending _holo_dark, _holo_light and _holo_red,
     * and a few in a _holo_blue variant. Each variant is its own constant; for instance
     * btn_check_off_focused_holo_dark, _light and _red hold 0x7f0200d9, 0x7f0200da and 0x7f0200db.
     */
    public static final int btn_certview_holo_blue = 0x7f0200cb;
    public static final int btn_certview_holo_red = 0x7f0200cc;
    public static final int btn_check_label_background = 0x7f0200cd;
    public static final int btn_check_off_disable_focused_holo_light = 0x7f0200ce;
    public static final int btn_check_off_disable_focused_holo_red = 0x7f0200cf;
    public static final int btn_check_off_disable_holo_dark = 0x7f0200d0;
    public static final int btn_check_off_disable_holo_light = 0x7f0200d1;
    public static final int btn_check_off_disable_holo_red = 0x7f0200d2;
    public static final int btn_check_off_disabled_focused_holo_dark = 0x7f0200d3;
    public static final int btn_check_off_disabled_focused_holo_light = 0x7f0200d4;
    public static final int btn_check_off_disabled_focused_holo_red = 0x7f0200d5;
    public static final int btn_check_off_disabled_holo_dark = 0x7f0200d6;
    public static final int btn_check_off_disabled_holo_light = 0x7f0200d7;
    public static final int btn_check_off_disabled_holo_red = 0x7f0200d8;
    public static final int btn_check_off_focused_holo_dark = 0x7f0200d9;
    public static final int btn_check_off_focused_holo_light = 0x7f0200da;
    public static final int btn_check_off_focused_holo_red = 0x7f0200db;
    /**
     * btn_check_off_holo has no colour suffix and sits at 0x7f0200dc, one below
     * btn_check_off_holo_dark at 0x7f0200dd. An unsuffixed name and its suffixed neighbours are
     * distinct ids, so swapping one for another in a caller selects a different drawable.
     */
    public static final int btn_check_off_holo = 0x7f0200dc;
    public static final int btn_check_off_holo_dark = 0x7f0200dd;
    public static final int btn_check_off_holo_light = 0x7f0200de;
    public static final int btn_check_off_holo_red = 0x7f0200df;
    public static final int btn_check_off_normal_holo_dark = 0x7f0200e0;
    public static final int btn_check_off_normal_holo_light = 0x7f0200e1;
    public static final int btn_check_off_normal_holo_red = 0x7f0200e2;
    public static final int btn_check_off_pressed_holo_dark = 0x7f0200e3;
    public static final int btn_check_off_pressed_holo_light = 0x7f0200e4;
    public static final int btn_check_off_pressed_holo_red = 0x7f0200e5;
    /**
     * The on-state check names do not mirror the off-state ones above one for one:
     * btn_check_off_disable_holo_red at 0x7f0200d2 has no on-state counterpart here, and
     * btn_check_on_disable_focused_holo_light has no _red form beside it. A name built by swapping
     * off for on must therefore be checked against this class before use.
     */
    public static final int btn_check_on_disable_focused_holo_light = 0x7f0200e6;
    public static final int btn_check_on_disable_holo_dark = 0x7f0200e7;
    public static final int btn_check_on_disable_holo_light = 0x7f0200e8;
    public static final int btn_check_on_disabled_focused_holo_dark = 0x7f0200e9;
    public static final int btn_check_on_disabled_focused_holo_light = 0x7f0200ea;
    public static final int btn_check_on_disabled_focused_holo_red = 0x7f0200eb;
    public static final int btn_check_on_disabled_holo_dark = 0x7f0200ec;
    public static final int btn_check_on_disabled_holo_light = 0x7f0200ed;
    public static final int btn_check_on_disabled_holo_red = 0x7f0200ee;
    public static final int btn_check_on_focused_holo_dark = 0x7f0200ef;
    public static final int btn_check_on_focused_holo_light = 0x7f0200f0;
    public static final int btn_check_on_focused_holo_red = 0x7f0200f1;
    public static final int btn_check_on_holo = 0x7f0200f2;
    public static final int btn_check_on_holo_dark = 0x7f0200f3;
    public static final int btn_check_on_holo_light = 0x7f0200f4;
    public static final int btn_check_on_holo_red = 0x7f0200f5;
    public static final int btn_check_on_pressed_holo_dark = 0x7f0200f6;
    public static final int btn_check_on_pressed_holo_light = 0x7f0200f7;
    public static final int btn_check_on_pressed_holo_red = 0x7f0200f8;
    public static final int btn_checkbox_holo_dark = 0x7f0200f9;
    public static final int btn_checkbox_holo_light = 0x7f0200fa;
    public static final int btn_checkbox_holo_red = 0x7f0200fb;
    /**
     * btn_checkbox_holo_red at 0x7f0200fb above is followed by 0x7f0200fd here, so 0x7f0200fc is
     * held by no field.
     */
    public static final int btn_default_disabled_focused_holo_dark = 0x7f0200fd;
    public static final int btn_default_disabled_focused_holo_light = 0x7f0200fe;
    public static final int btn_default_disabled_focused_holo_red = 0x7f0200ff;
    public static final int btn_default_disabled_holo_dark = 0x7f020100;
    public static final int btn_default_disabled_holo_light = 0x7f020101;
    public static final int btn_default_disabled_holo_red = 0x7f020102;
    public static final int btn_default_focused_holo_dark = 0x7f020103;
    public static final int btn_default_focused_holo_light = 0x7f020104;
    public static final int btn_default_focused_holo_red = 0x7f020105;
    /**
     * btn_default_holo_blue, 0x7f020106, is the only btn_default_holo_ name with a _blue ending;
     * it sorts before _dark and takes the value just below btn_default_holo_dark at 0x7f020107.
     */
    public static final int btn_default_holo_blue = 0x7f020106;
    public static final int btn_default_holo_dark = 0x7f020107;
    public static final int btn_default_holo_light = 0x7f020108;
    public static final int btn_default_holo_red = 0x7f020109;
    public static final int btn_default_normal_holo_dark = 0x7f02010a;
    public static final int btn_default_normal_holo_light = 0x7f02010b;
    public static final int btn_default_normal_holo_red = 0x7f02010c;
    public static final int btn_default_pressed_holo_dark = 0x7f02010d;
    public static final int btn_default_pressed_holo_light = 0x7f02010e;
    public static final int btn_default_pressed_holo_red = 0x7f02010f;
    public static final int btn_default_selected_holo_blue = 0x7f020110;
    public static final int btn_default_selected_holo_red = 0x7f020111;
    public static final int btn_dialog_focused_holo_red = 0x7f020112;
    public static final int btn_dialog_holo_red = 0x7f020113;
    public static final int btn_dialog_normal_holo_red = 0x7f020114;
    public static final int btn_dialog_pressed_holo_red = 0x7f020115;
    public static final int btn_group_disabled_holo_dark = 0x7f020116;
    public static final int btn_group_disabled_holo_light = 0x7f020117;
    public static final int btn_group_focused_holo_dark = 0x7f020118;
    public static final int btn_group_focused_holo_light = 0x7f020119;
    public static final int btn_group_holo_dark = 0x7f02011a;
    public static final int btn_group_holo_light = 0x7f02011b;
    public static final int btn_group_normal_holo_dark = 0x7f02011c;
    public static final int btn_group_normal_holo_light = 0x7f02011d;
    public static final int btn_group_pressed_holo_dark = 0x7f02011e;
    public static final int btn_group_pressed_holo_light = 0x7f02011f;
    /**
     * The btn_holo_red_dialog_ names here and the btn_dialog_..._holo_red names at 0x7f020112 to
     * 0x7f020115 look alike but are distinct fields with distinct values, 0x7f020120 to
     * 0x7f020122. Picking between the two sets by word order alone gives a different id.
     */
    public static final int btn_holo_red_dialog_focused = 0x7f020120;
    public static final int btn_holo_red_dialog_normal = 0x7f020121;
    public static final int btn_holo_red_dialog_pressed = 0x7f020122;
    public static final int btn_radio_holo_dark = 0x7f020123;
    public static final int btn_radio_holo_light = 0x7f020124;
    public static final int btn_radio_holo_red = 0x7f020125;
    public static final int btn_radio_label_background = 0x7f020126;
    public static final int btn_radio_off_disabled_focused_holo_dark = 0x7f020127;
    public static final int btn_radio_off_disabled_focused_holo_light = 0x7f020128;
    public static final int btn_radio_off_disabled_focused_holo_red = 0x7f020129;
    public static final int btn_radio_off_disabled_holo_dark = 0x7f02012a;
    public static final int btn_radio_off_disabled_holo_light = 0x7f02012b;
    public static final int btn_radio_off_disabled_holo_red = 0x7f02012c;
    public static final int btn_radio_off_focused_holo_dark = 0x7f02012d;
    public static final int btn_radio_off_focused_holo_light = 0x7f02012e;
    public static final int btn_radio_off_focused_holo_red = 0x7f02012f;
    public static final int btn_radio_off_holo = 0x7f020130;
    public static final int btn_radio_off_holo_dark = 0x7f020131;
    public static final int btn_radio_off_holo_light = 0x7f020132;
    public static final int btn_radio_off_holo_red = 0x7f020133;
    public static final int btn_radio_off_pressed_holo_dark = 0x7f020134;
    public static final int btn_radio_off_pressed_holo_light = 0x7f020135;
    public static final int btn_radio_off_pressed_holo_red = 0x7f020136;
    public static final int btn_radio_on_disabled_focused_holo_dark = 0x7f020137;
    public static final int btn_radio_on_disabled_focused_holo_light = 0x7f020138;
    public static final int btn_radio_on_disabled_focused_holo_red = 0x7f020139;
    public static final int btn_radio_on_disabled_holo_dark = 0x7f02013a;
    public static final int btn_radio_on_disabled_holo_light = 0x7f02013b;
    public static final int btn_radio_on_disabled_holo_red = 0x7f02013c;
    public static final int btn_radio_on_focused_holo_dark = 0x7f02013d;
    public static final int btn_radio_on_focused_holo_light = 0x7f02013e;
    public static final int btn_radio_on_focused_holo_red = 0x7f02013f;
    public static final int btn_radio_on_holo_dark = 0x7f020140;
    public static final int btn_radio_on_holo_light = 0x7f020141;
    public static final int btn_radio_on_holo_red = 0x7f020142;
    public static final int btn_radio_on_pressed_holo_dark = 0x7f020143;
    public static final int btn_radio_on_pressed_holo_light = 0x7f020144;
    public static final int btn_radio_on_pressed_holo_red = 0x7f020145;
    /**
     * btn_rating_star_ names come only in _dark and _light, with no _red variant, and run in one
     * unbroken block from 0x7f020146 to 0x7f020159: 0x159 minus 0x146 is 19, so 20 values for 20
     * fields.
     */
    public static final int btn_rating_star_off_disabled_focused_holo_dark = 0x7f020146;
    public static final int btn_rating_star_off_disabled_focused_holo_light = 0x7f020147;
    public static final int btn_rating_star_off_disabled_holo_dark = 0x7f020148;
    public static final int btn_rating_star_off_disabled_holo_light = 0x7f020149;
    public static final int btn_rating_star_off_focused_holo_dark = 0x7f02014a;
    public static final int btn_rating_star_off_focused_holo_light = 0x7f02014b;
    public static final int btn_rating_star_off_normal_holo_dark = 0x7f02014c;
    public static final int btn_rating_star_off_normal_holo_light = 0x7f02014d;
    public static final int btn_rating_star_off_pressed_holo_dark = 0x7f02014e;
    public static final int btn_rating_star_off_pressed_holo_light = 0x7f02014f;
    public static final int btn_rating_star_on_disabled_focused_holo_dark = 0x7f020150;
    public static final int btn_rating_star_on_disabled_focused_holo_light = 0x7f020151;
    public static final int btn_rating_star_on_disabled_holo_dark = 0x7f020152;
    public static final int btn_rating_star_on_disabled_holo_light = 0x7f020153;
    public static final int btn_rating_star_on_focused_holo_dark = 0x7f020154;
    public static final int btn_rating_star_on_focused_holo_light = 0x7f020155;
    public static final int btn_rating_star_on_normal_holo_dark = 0x7f020156;
    public static final int btn_rating_star_on_normal_holo_light = 0x7f020157;
    public static final int btn_rating_star_on_pressed_holo_dark = 0x7f020158;
    public static final int btn_rating_star_on_pressed_holo_light = 0x7f020159;
    /**
     * The btn_toggle_ block likewise runs unbroken, 0x7f02015a through 0x7f02016f, which is 22
     * fields for 22 values, again with no _red variant.
     */
    public static final int btn_toggle_holo_dark = 0x7f02015a;
    public static final int btn_toggle_holo_light = 0x7f02015b;
    public static final int btn_toggle_off_disabled_focused_holo_dark = 0x7f02015c;
    public static final int btn_toggle_off_disabled_focused_holo_light = 0x7f02015d;
    public static final int btn_toggle_off_disabled_holo_dark = 0x7f02015e;
    public static final int btn_toggle_off_disabled_holo_light = 0x7f02015f;
    public static final int btn_toggle_off_focused_holo_dark = 0x7f020160;
    public static final int btn_toggle_off_focused_holo_light = 0x7f020161;
    public static final int btn_toggle_off_normal_holo_dark = 0x7f020162;
    public static final int btn_toggle_off_normal_holo_light = 0x7f020163;
    public static final int btn_toggle_off_pressed_holo_dark = 0x7f020164;
    public static final int btn_toggle_off_pressed_holo_light = 0x7f020165;
    public static final int btn_toggle_on_disabled_focused_holo_dark = 0x7f020166;
    public static final int btn_toggle_on_disabled_focused_holo_light = 0x7f020167;
    public static final int btn_toggle_on_disabled_holo_dark = 0x7f020168;
    public static final int btn_toggle_on_disabled_holo_light = 0x7f020169;
    public static final int btn_toggle_on_focused_holo_dark = 0x7f02016a;
    public static final int btn_toggle_on_focused_holo_light = 0x7f02016b;
    public static final int btn_toggle_on_normal_holo_dark = 0x7f02016c;
    public static final int btn_toggle_on_normal_holo_light = 0x7f02016d;
    public static final int btn_toggle_on_pressed_holo_dark = 0x7f02016e;
    public static final int btn_toggle_on_pressed_holo_light = 0x7f02016f;
    /**
     * calendar_ic_agenda takes 0x7f020177 after 0x7f02016f above, leaving the seven values
     * 0x7f020170 to 0x7f020176 unheld; the four calendar_ fields are consecutive, 0x7f020177 to
     * 0x7f02017a.
     */
    public static final int calendar_ic_agenda = 0x7f020177;
    public static final int calendar_ic_day = 0x7f020178;
    public static final int calendar_ic_month = 0x7f020179;
    public static final int calendar_ic_week = 0x7f02017a;
    /**
     * The next jump is from 0x7f02017a to 0x7f020191, which skips 22 values. conversation_ names
     * pair a plain selector with a _holo_dark one, read before unread: 0x7f020191, 0x7f020192,
     * 0x7f020193, 0x7f020194.
     */
    public static final int conversation_read_selector = 0x7f020191;
    public static final int conversation_read_selector_holo_dark = 0x7f020192;
    public static final int conversation_unread_selector = 0x7f020193;
    public static final int conversation_unread_selector_holo_dark = 0x7f020194;
    public static final int day_picker_week_view_dayline_holo = 0x7f020195;
    public static final int def_list_selector = 0x7f020196;
    public static final int dialog_bottom_holo_dark = 0x7f020197;
    public static final int dialog_bottom_holo_light = 0x7f020198;
    public static final int dialog_bottom_holo_red = 0x7f020199;
    public static final int dialog_divider_horizontal_holo_dark = 0x7f02019a;
    public static final int dialog_divider_horizontal_holo_light = 0x7f02019b;
    public static final int dialog_divider_horizontal_holo_red = 0x7f02019c;
    public static final int dialog_full_holo_dark = 0x7f02019d;
    public static final int dialog_full_holo_light = 0x7f02019e;
    public static final int dialog_full_holo_red = 0x7f02019f;
    /**
     * dialog_middle_holo, with no colour suffix, precedes its _dark, _light and _red forms at
     * 0x7f0201a0; the other dialog_ groups, bottom, divider_horizontal, full and top, have only
     * the three suffixed forms.
     */
    public static final int dialog_middle_holo = 0x7f0201a0;
    public static final int dialog_middle_holo_dark = 0x7f0201a1;
    public static final int dialog_middle_holo_light = 0x7f0201a2;
    public static final int dialog_middle_holo_red = 0x7f0201a3;
    public static final int dialog_top_holo_dark = 0x7f0201a4;
    public static final int dialog_top_holo_light = 0x7f0201a5;
    public static final int dialog_top_holo_red = 0x7f0201a6;
    public static final int divider_horizontal = 0x7f0201a7;
    public static final int divider_horizontal_email = 0x7f0201a8;
    public static final int divider_horizontal_holo_blue = 0x7f0201a9;
    public static final int dropdown_select = 0x7f0201aa;
    public static final int dropdown_select_holo_blue = 0x7f0201ab;
    public static final int dropdown_select_off = 0x7f0201ac;
    /**
     * After the edit_text_ fields at 0x7f0201ad to 0x7f0201af, the expander_ fields continue with
     * no break up to 0x7f0201b8 on expander_open_holo_light.
     */
    public static final int edit_text_holo_dark = 0x7f0201ad;
    public static final int edit_text_holo_light = 0x7f0201ae;
    public static final int edit_text_holo_red = 0x7f0201af;
    public static final int expander_close_holo_dark = 0x7f0201b0;
    public static final int expander_close_holo_light = 0x7f0201b1;
    public static final int expander_group = 0x7f0201b2;
    public static final int expander_group_holo_dark = 0x7f0201b3;
    public static final int expander_group_holo_light = 0x7f0201b4;
    public static final int expander_ic_maximized = 0x7f0201b5;
    public static final int expander_ic_minimized = 0x7f0201b6;
    public static final int expander_open_holo_dark = 0x7f0201b7;
    public static final int expander_open_holo_light = 0x7f0201b8;
    /**
     * First of six blank finals: declared final with no initializer, so the compiler demands
     * exactly one assignment, which the static block makes. Since holo_dark is not a constant
     * variable, it cannot serve as a case label in a switch or as an annotation element value;
     * code that needs it there must compare the int with if and else. Its value, 0x7f0201e2, comes
     * after 0x7f0201b8 above, a skip of 41 values, 0x7f0201b9 to 0x7f0201e1.
     */
    public static final int holo_dark;
    /**
     * Though it has a literal, holo_darkab_list_selector holds 0x7f0201e3, between the
     * block-assigned holo_dark at 0x7f0201e2 and holo_full_dark at 0x7f0201e4. Together with the
     * static block, the values 0x7f0201e2 to 0x7f0201e9 are all taken, so a literal picked for a
     * new field by scanning only the initializers could collide with an id set at the bottom of
     * the file.
     */
    public static final int holo_darkab_list_selector = 0x7f0201e3;
    public static final int holo_full_dark;
    public static final int holo_light;
    public static final int holo_light_list_selector = 0x7f0201e6;
    public static final int holo_light_spinner_drop_selector = 0x7f0201e7;
    public static final int holo_red;
    public static final int holo_xmas;
    /**
     * ic_action_action_about takes 0x7f0201eb, so 0x7f0201ea, just after holo_xmas's 0x7f0201e9,
     * is not held by any field here.
     */
    public static final int ic_action_action_about = 0x7f0201eb;
    public static final int ic_action_av_replay = 0x7f0201ec;
    public static final int ic_action_collections_new_label = 0x7f0201ed;
    public static final int ic_action_collections_reorder = 0x7f0201ee;
    public static final int ic_action_content_discard = 0x7f0201ef;
    public static final int ic_action_content_new_event = 0x7f0201f0;
    public static final int ic_action_content_paste = 0x7f0201f1;
    public static final int ic_action_device_access_alarms = 0x7f0201f2;
    /**
     * ic_action_navigation_refresh takes 0x7f0201f4, skipping 0x7f0201f3 after
     * ic_action_device_access_alarms at 0x7f0201f2.
     */
    public static final int ic_action_navigation_refresh = 0x7f0201f4;
    public static final int ic_action_navigation_refresh_worldcup = 0x7f0201f5;
    public static final int ic_action_settings = 0x7f0201f6;
    public static final int ic_action_settings_blue = 0x7f0201f7;
    public static final int ic_action_social_add_person = 0x7f0201f8;
    public static final int ic_action_social_reply_all = 0x7f0201f9;
    public static final int ic_action_tasks_filter = 0x7f0201fa;
    /**
     * From here the ic_actionbar_ names mostly come as a plain form with a _holo_light form on the
     * next value, and sometimes a _worldcup form after that, as with ic_actionbar_compose at
     * 0x7f020219, 0x7f02021a and 0x7f02021b.
     */
    public static final int ic_actionbar_accounts = 0x7f0201fb;
    public static final int ic_actionbar_accounts_holo_light = 0x7f0201fc;
    public static final int ic_actionbar_add_account = 0x7f0201fd;
    public static final int ic_actionbar_add_account_holo_light = 0x7f0201fe;
    public static final int ic_actionbar_add_cert = 0x7f0201ff;
    public static final int ic_actionbar_add_cert_holo_light = 0x7f020200;
    public static final int ic_actionbar_archive_holo_dark = 0x7f020201;
    public static final int ic_actionbar_archive_holo_light = 0x7f020202;
    public static final int ic_actionbar_archive_worldcup = 0x7f020203;
    public static final int ic_actionbar_attachment = 0x7f020204;
    public static final int ic_actionbar_attachment_holo_light = 0x7f020205;
    public static final int ic_actionbar_attachment_worldcup = 0x7f020206;
    /**
     * The ic_actionbar_cert_ fields form pairs for check, download, expired, nocert, ok, revoked,
     * unknown and warning, each a plain form then a _holo_light form, running unbroken from
     * 0x7f020207 to 0x7f020216. The ic_message_view_cert_ fields further down use the same eight
     * words but hold 0x7f0202b2 to 0x7f0202b9, so the two sets are not interchangeable.
     */
    public static final int ic_actionbar_cert_check = 0x7f020207;
    public static final int ic_actionbar_cert_check_holo_light = 0x7f020208;
    public static final int ic_actionbar_cert_download = 0x7f020209;
    public static final int ic_actionbar_cert_download_holo_light = 0x7f02020a;
    public static final int ic_actionbar_cert_expired = 0x7f02020b;
    public static final int ic_actionbar_cert_expired_holo_light = 0x7f02020c;
    public static final int ic_actionbar_cert_nocert = 0x7f02020d;
    public static final int ic_actionbar_cert_nocert_holo_light = 0x7f02020e;
    public static final int ic_actionbar_cert_ok = 0x7f02020f;
    public static final int ic_actionbar_cert_ok_holo_light = 0x7f020210;
    public static final int ic_actionbar_cert_revoked = 0x7f020211;
    public static final int ic_actionbar_cert_revoked_holo_light = 0x7f020212;
    public static final int ic_actionbar_cert_unknown = 0x7f020213;
    public static final int ic_actionbar_cert_unknown_holo_light = 0x7f020214;
    public static final int ic_actionbar_cert_warning = 0x7f020215;
    public static final int ic_actionbar_cert_warning_holo_light = 0x7f020216;
    public static final int ic_actionbar_close_clear_cancel = 0x7f020217;
    public static final int ic_actionbar_close_clear_cancel_holo_light = 0x7f020218;
    public static final int ic_actionbar_compose = 0x7f020219;
    public static final int ic_actionbar_compose_holo_light = 0x7f02021a;
    public static final int ic_actionbar_compose_worldcup = 0x7f02021b;
    public static final int ic_actionbar_copy_holo_dark = 0x7f02021c;
    public static final int ic_actionbar_copy_holo_light = 0x7f02021d;
    public static final int ic_actionbar_delete = 0x7f02021e;
    public static final int ic_actionbar_delete_holo_light = 0x7f02021f;
    public static final int ic_actionbar_delete_worldcup = 0x7f020220;
    public static final int ic_actionbar_flag = 0x7f020221;
    public static final int ic_actionbar_flag_holo_light = 0x7f020222;
    public static final int ic_actionbar_flag_worldcup = 0x7f020223;
    public static final int ic_actionbar_folders = 0x7f020224;
    public static final int ic_actionbar_folders_holo_light = 0x7f020225;
    public static final int ic_actionbar_folders_worldcup = 0x7f020226;
    public static final int ic_actionbar_forward = 0x7f020227;
    public static final int ic_actionbar_forward_holo_light = 0x7f020228;
    public static final int ic_actionbar_forward_worldcup = 0x7f020229;
    public static final int ic_actionbar_mark_read = 0x7f02022a;
    public static final int ic_actionbar_mark_read_holo_light = 0x7f02022b;
    public static final int ic_actionbar_mark_read_worldcup = 0x7f02022c;
    public static final int ic_actionbar_mark_unread = 0x7f02022d;
    public static final int ic_actionbar_mark_unread_holo_light = 0x7f02022e;
    public static final int ic_actionbar_mark_unread_worldcup = 0x7f02022f;
    /**
     * ic_actionbar_move_ has only _holo_dark and _holo_light forms, 0x7f020230 and 0x7f020231,
     * with no plain form, unlike the next and prev pairs after it.
     */
    public static final int ic_actionbar_move_holo_dark = 0x7f020230;
    public static final int ic_actionbar_move_holo_light = 0x7f020231;
    public static final int ic_actionbar_next = 0x7f020232;
    public static final int ic_actionbar_next_holo_light = 0x7f020233;
    public static final int ic_actionbar_prev = 0x7f020234;
    public static final int ic_actionbar_prev_holo_light = 0x7f020235;
    public static final int ic_actionbar_refresh = 0x7f020236;
    public static final int ic_actionbar_refresh_holo_light = 0x7f020237;
    public static final int ic_actionbar_refresh_worldcup = 0x7f020238;
    public static final int ic_actionbar_reply = 0x7f020239;
    public static final int ic_actionbar_reply_holo_light = 0x7f02023a;
    public static final int ic_actionbar_reply_worldcup = 0x7f02023b;
    public static final int ic_actionbar_replyall = 0x7f02023c;
    public static final int ic_actionbar_replyall_holo_light = 0x7f02023d;
    public static final int ic_actionbar_replyall_worldcup = 0x7f02023e;
    /**
     * ic_actionbar_save_dark and _light take 0x7f020240 and 0x7f020241, leaving 0x7f02023f after
     * ic_actionbar_replyall_worldcup unheld; these two end in _dark and _light without holo.
     */
    public static final int ic_actionbar_save_dark = 0x7f020240;
    public static final int ic_actionbar_save_light = 0x7f020241;
    public static final int ic_actionbar_search = 0x7f020242;
    public static final int ic_actionbar_search_advanced = 0x7f020243;
    public static final int ic_actionbar_search_advanced_holo_light = 0x7f020244;
    public static final int ic_actionbar_search_advanced_worldcup = 0x7f020245;
    public static final int ic_actionbar_search_holo_light = 0x7f020246;
    public static final int ic_actionbar_search_worldcup = 0x7f020247;
    public static final int ic_actionbar_send = 0x7f020248;
    public static final int ic_actionbar_send_holo_light = 0x7f020249;
    public static final int ic_actionbar_send_outbox_worldcup = 0x7f02024a;
    public static final int ic_actionbar_send_worldcup = 0x7f02024b;
    /**
     * ic_actionbar_spam1_holo_dark_worldcup sits between the _holo_dark and _holo_light forms at
     * 0x7f02024d, so alphabetical order, not a shared suffix pattern, decides where a value falls.
     */
    public static final int ic_actionbar_spam1_holo_dark = 0x7f02024c;
    public static final int ic_actionbar_spam1_holo_dark_worldcup = 0x7f02024d;
    public static final int ic_actionbar_spam1_holo_light = 0x7f02024e;
    public static final int ic_actionbar_unflag = 0x7f02024f;
    public static final int ic_actionbar_unflag_holo_light = 0x7f020250;
    public static final int ic_actionbar_unflag_worldcup = 0x7f020251;
    /**
     * 0x7f020252 is skipped before ic_adv_search_add_condition at 0x7f020253. In this
     * ic_adv_search_ block some names have a _full_dark form on the next value and others have
     * none.
     */
    public static final int ic_adv_search_add_condition = 0x7f020253;
    public static final int ic_adv_search_add_condition_full_dark = 0x7f020254;
    public static final int ic_adv_search_clear_condition = 0x7f020255;
    public static final int ic_adv_search_clear_condition_full_dark = 0x7f020256;
    public static final int ic_adv_search_dates = 0x7f020257;
    public static final int ic_adv_search_menu = 0x7f020258;
    public static final int ic_adv_search_person = 0x7f020259;
    public static final int ic_adv_search_remove_condition = 0x7f02025a;
    public static final int ic_adv_search_remove_condition_full_dark = 0x7f02025b;
    public static final int ic_adv_search_star = 0x7f02025c;
    public static final int ic_adv_search_subject_content = 0x7f02025d;
    /**
     * ic_cert_download takes 0x7f020266 after 0x7f02025d, skipping eight values, and
     * ic_compose_add_mail then starts at 0x7f020271, skipping ten more. It is a third id beside
     * ic_actionbar_cert_download and ic_message_view_cert_download, each with its own value.
     */
    public static final int ic_cert_download = 0x7f020266;
    public static final int ic_compose_add_mail = 0x7f020271;
    public static final int ic_compose_add_mail_holo_light = 0x7f020272;
    public static final int ic_compose_add_mail_selected = 0x7f020273;
    public static final int ic_compose_add_mail_selected_holo_light = 0x7f020274;
    public static final int ic_compose_add_mail_selection_indicator = 0x7f020275;
    public static final int ic_compose_add_mail_selection_indicator_holo_blue = 0x7f020276;
    public static final int ic_compose_add_mail_worldcup = 0x7f020277;
    public static final int ic_compose_badge_contact = 0x7f020278;
    public static final int ic_compose_badge_contact_holo_light = 0x7f020279;
    public static final int ic_compose_badge_contact_worldcup = 0x7f02027a;
    public static final int ic_compose_getcert = 0x7f02027b;
    /**
     * The ic_compose_ words plain, se, ses and sign each have plain, _disabled,
     * _disabled_holo_blue, _holo_blue, _on and _on_holo_blue forms on consecutive values.
     * ic_compose_plain alone adds _on_worldcup at 0x7f020282, so ic_compose_se starts at
     * 0x7f020283, and ic_compose_show has just two forms between ses and sign.
     */
    public static final int ic_compose_plain = 0x7f02027c;
    public static final int ic_compose_plain_disabled = 0x7f02027d;
    public static final int ic_compose_plain_disabled_holo_blue = 0x7f02027e;
    public static final int ic_compose_plain_holo_blue = 0x7f02027f;
    public static final int ic_compose_plain_on = 0x7f020280;
    public static final int ic_compose_plain_on_holo_blue = 0x7f020281;
    public static final int ic_compose_plain_on_worldcup = 0x7f020282;
    public static final int ic_compose_se = 0x7f020283;
    public static final int ic_compose_se_disabled = 0x7f020284;
    public static final int ic_compose_se_disabled_holo_blue = 0x7f020285;
    public static final int ic_compose_se_holo_blue = 0x7f020286;
    public static final int ic_compose_se_on = 0x7f020287;
    public static final int ic_compose_se_on_holo_blue = 0x7f020288;
    public static final int ic_compose_ses = 0x7f020289;
    public static final int ic_compose_ses_disabled = 0x7f02028a;
    public static final int ic_compose_ses_disabled_holo_blue = 0x7f02028b;
    public static final int ic_compose_ses_holo_blue = 0x7f02028c;
    public static final int ic_compose_ses_on = 0x7f02028d;
    public static final int ic_compose_ses_on_holo_blue = 0x7f02028e;
    public static final int ic_compose_show = 0x7f02028f;
    public static final int ic_compose_show_full_dark = 0x7f020290;
    public static final int ic_compose_sign = 0x7f020291;
    public static final int ic_compose_sign_disabled = 0x7f020292;
    public static final int ic_compose_sign_disabled_holo_blue = 0x7f020293;
    public static final int ic_compose_sign_holo_blue = 0x7f020294;
    public static final int ic_compose_sign_on = 0x7f020295;
    public static final int ic_compose_sign_on_holo_blue = 0x7f020296;
    /**
     * ic_content_undo resumes at 0x7f02029c after ic_compose_sign_on_holo_blue at 0x7f020296,
     * leaving the five values 0x7f020297 to 0x7f02029b unheld.
     */
    public static final int ic_content_undo = 0x7f02029c;
    public static final int ic_content_undo_full_dark = 0x7f02029d;
    /**
     * The three ic_crypto_ fields hold consecutive values 0x7f02029e, 0x7f02029f and 0x7f0202a0;
     * they are separate from the ico_message_ encrypted, sign_encr and signed fields further down
     * at 0x7f0202e1 to 0x7f0202e6.
     */
    public static final int ic_crypto_encr_sign = 0x7f02029e;
    public static final int ic_crypto_encrypted = 0x7f02029f;
    public static final int ic_crypto_signed = 0x7f0202a0;
    public static final int ic_device_access_secure = 0x7f0202a1;
    public static final int ic_device_access_secure_worldcup = 0x7f0202a2;
    public static final int ic_email_attachment_small = 0x7f0202a4;
    public static final int ic_email_attachment_small_xmas = 0x7f0202a5;
    /**
     * ic_launcher is 0x7f0202aa, which is 2130837504 plus 0x2aa, or plus 682, giving 2130838186 in
     * decimal; that is the number to look for when this id is printed as a decimal int.
     */
    public static final int ic_launcher = 0x7f0202aa;
    public static final int ic_license_buy = 0x7f0202ab;
    public static final int ic_message_view_cert_check = 0x7f0202b2;
    public static final int ic_message_view_cert_download = 0x7f0202b3;
    public static final int ic_message_view_cert_expired = 0x7f0202b4;
    public static final int ic_message_view_cert_nocert = 0x7f0202b5;
    public static final int ic_message_view_cert_ok = 0x7f0202b6;
    public static final int ic_message_view_cert_revoked = 0x7f0202b7;
    public static final int ic_message_view_cert_unknown = 0x7f0202b8;
    public static final int ic_message_view_cert_warning = 0x7f0202b9;
    public static final int ic_message_view_encrypted_holo_blue = 0x7f0202ba;
    public static final int ic_message_view_signed_holo_blue = 0x7f0202bb;
    /**
     * ic_new_messages_envelope_blue and _red hold 0x7f0202bc and 0x7f0202bd, and 0x7f0202be is
     * then skipped before ic_package_download at 0x7f0202bf.
     */
    public static final int ic_new_messages_envelope_blue = 0x7f0202bc;
    public static final int ic_new_messages_envelope_red = 0x7f0202bd;
    public static final int ic_package_download = 0x7f0202bf;
    /**
     * ic_star_ names mix _blue forms and _xmas forms, and ic_star_worldcup_off and
     * ic_star_worldcup_on put worldcup before the state rather than after it, holding 0x7f0202cb
     * and 0x7f0202cc.
     */
    public static final int ic_star_big_on = 0x7f0202c0;
    public static final int ic_star_big_on_blue = 0x7f0202c1;
    public static final int ic_star_off = 0x7f0202c2;
    public static final int ic_star_off_blue = 0x7f0202c3;
    public static final int ic_star_off_focussed_xmas = 0x7f0202c4;
    public static final int ic_star_off_pressed_xmas = 0x7f0202c5;
    public static final int ic_star_on = 0x7f0202c6;
    public static final int ic_star_on_blue = 0x7f0202c7;
    public static final int ic_star_on_focussed_xmas = 0x7f0202c8;
    public static final int ic_star_on_pressed_xmas = 0x7f0202c9;
    public static final int ic_star_on_xmas = 0x7f0202ca;
    public static final int ic_star_worldcup_off = 0x7f0202cb;
    public static final int ic_star_worldcup_on = 0x7f0202cc;
    /**
     * ico_key starts at 0x7f0202de after ic_star_worldcup_on at 0x7f0202cc, a skip of 17 values.
     * The ico_message_ fields below alternate a base form and an _on form for encrypted, sign_encr
     * and signed.
     */
    public static final int ico_key = 0x7f0202de;
    public static final int ico_key_holo_blue = 0x7f0202df;
    public static final int ico_key_nocert = 0x7f0202e0;
    public static final int ico_message_encrypted_holo_blue = 0x7f0202e1;
    public static final int ico_message_encrypted_on_holo_blue = 0x7f0202e2;
    public static final int ico_message_sign_encr_holo_blue = 0x7f0202e3;
    public static final int ico_message_sign_encr_on_holo_blue = 0x7f0202e4;
    public static final int ico_message_signed_holo_blue = 0x7f0202e5;
    public static final int ico_message_signed_on_holo_blue = 0x7f0202e6;
    /**
     * item_background_holo_dark at 0x7f0202f0 is distinct from abs__item_background_holo_dark at
     * 0x7f02003c near the top; the abs__ prefix is part of the name, so the two never share a
     * value.
     */
    public static final int item_background_holo_dark = 0x7f0202f0;
    public static final int item_background_holo_light = 0x7f0202f1;
    public static final int list_activated_holo = 0x7f0202f8;
    public static final int list_divider_holo_dark = 0x7f0202f9;
    public static final int list_divider_holo_light = 0x7f0202fa;
    public static final int list_focused_holo = 0x7f0202fb;
    public static final int list_longpressed_holo = 0x7f0202fc;
    /**
     * list_pressed_holo has a plain form plus _dark, _light and _red at 0x7f0202fd to 0x7f020300,
     * while list_read_holo and list_unread_holo, 0x7f020301 and 0x7f02030d, have none. 0x7f020302,
     * between list_read_holo and list_section_divider_holo_dark, is unheld.
     */
    public static final int list_pressed_holo = 0x7f0202fd;
    public static final int list_pressed_holo_dark = 0x7f0202fe;
    public static final int list_pressed_holo_light = 0x7f0202ff;
    public static final int list_pressed_holo_red = 0x7f020300;
    public static final int list_read_holo = 0x7f020301;
    public static final int list_section_divider_holo_dark = 0x7f020303;
    public static final int list_section_divider_holo_light = 0x7f020304;
    public static final int list_selected_holo = 0x7f020305;
    public static final int list_selector_background_transition_holo_dark = 0x7f020306;
    public static final int list_selector_background_transition_holo_light = 0x7f020307;
    public static final int list_selector_disabled_holo_dark = 0x7f020308;
    public static final int list_selector_disabled_holo_light = 0x7f020309;
    public static final int list_selector_disabled_holo_red = 0x7f02030a;
    public static final int list_selector_holo_dark = 0x7f02030b;
    public static final int list_selector_holo_light = 0x7f02030c;
    public static final int list_unread_holo = 0x7f02030d;
    /**
     * menu_dropdown_panel_ runs 0x7f020312 to 0x7f020314, after a skip of the four values
     * 0x7f02030e to 0x7f020311 following list_unread_holo.
     */
    public static final int menu_dropdown_panel_holo_dark = 0x7f020312;
    public static final int menu_dropdown_panel_holo_light = 0x7f020313;
    public static final int menu_dropdown_panel_holo_red = 0x7f020314;
    public static final int modal_background_holo_dark = 0x7f020315;
    public static final int modal_background_holo_light = 0x7f020316;
    /**
     * msm_ fields run 0x7f020317 to 0x7f02031b, with the three msm_main_progressbar fields, plain,
     * _grey and _red, taking the last three.
     */
    public static final int msm_ab_menu_overflow_default = 0x7f020317;
    public static final int msm_ab_menu_overflow_worldcup = 0x7f020318;
    public static final int msm_main_progressbar = 0x7f020319;
    public static final int msm_main_progressbar_grey = 0x7f02031a;
    public static final int msm_main_progressbar_red = 0x7f02031b;
    /**
     * transparent holds 0x7f02040a, far above its neighbours 0x7f02031b and 0x7f020321, so it
     * breaks the otherwise ascending order of values in this file. Its value instead lies between
     * toast_frame at 0x7f020409 and vertical_separator at 0x7f020410 near the end. Anything that
     * assumes the declarations are sorted by value must treat this line apart; the value, not the
     * line it sits on, is what a caller gets. In decimal it is 2130837504 plus 1034, or
     * 2130838538.
     */
    public static final int transparent = 0x7f02040a;
    /**
     * numberpicker_selection_divider picks the main sequence back up at 0x7f020321, after
     * 0x7f02031b on msm_main_progressbar_red; 0x7f02031c to 0x7f020320 are not held here.
     */
    public static final int numberpicker_selection_divider = 0x7f020321;
    /**
     * old_switch_ fields and the switch_ fields further down share endings but not values, for
     * example old_switch_thumb_holo_dark at 0x7f020328 against switch_thumb_holo_dark at
     * 0x7f0203d1.
     */
    public static final int old_switch_inner_holo_dark = 0x7f020322;
    public static final int old_switch_inner_holo_light = 0x7f020323;
    public static final int old_switch_thumb_activated_holo_dark = 0x7f020324;
    public static final int old_switch_thumb_activated_holo_light = 0x7f020325;
    public static final int old_switch_thumb_disabled_holo_dark = 0x7f020326;
    public static final int old_switch_thumb_disabled_holo_light = 0x7f020327;
    public static final int old_switch_thumb_holo_dark = 0x7f020328;
    public static final int old_switch_thumb_holo_light = 0x7f020329;
    public static final int old_switch_thumb_pressed_holo_dark = 0x7f02032a;
    public static final int old_switch_thumb_pressed_holo_light = 0x7f02032b;
    /**
     * overscroll_edge and overscroll_glow are 0x7f02032c and 0x7f02032d, and 0x7f02032e is then
     * skipped before popup_action_item_focused at 0x7f02032f.
     */
    public static final int overscroll_edge = 0x7f02032c;
    public static final int overscroll_glow = 0x7f02032d;
    public static final int popup_action_item_focused = 0x7f02032f;
    public static final int popup_action_item_selected = 0x7f020330;
    public static final int popup_arrow_down = 0x7f020331;
    public static final int popup_arrow_up = 0x7f020332;
    public static final int popup_bgd = 0x7f020333;
    /**
     * progress_bg_holo_dark starts at 0x7f020335 after popup_bgd at 0x7f020333, leaving 0x7f020334
     * unheld.
     */
    public static final int progress_bg_holo_dark = 0x7f020335;
    public static final int progress_bg_holo_light = 0x7f020336;
    public static final int progress_bg_holo_red = 0x7f020337;
    public static final int progress_horizontal_holo_dark = 0x7f020338;
    public static final int progress_horizontal_holo_light = 0x7f020339;
    public static final int progress_horizontal_holo_red = 0x7f02033a;
    public static final int progress_indeterminate_horizontal_holo = 0x7f02033b;
    public static final int progress_indeterminate_horizontal_holo_red = 0x7f02033c;
    public static final int progress_large_holo = 0x7f02033d;
    public static final int progress_medium_holo = 0x7f02033e;
    public static final int progress_primary_holo_dark = 0x7f02033f;
    public static final int progress_primary_holo_light = 0x7f020340;
    public static final int progress_primary_holo_red = 0x7f020341;
    public static final int progress_secondary_holo_dark = 0x7f020342;
    public static final int progress_secondary_holo_light = 0x7f020343;
    public static final int progress_secondary_holo_red = 0x7f020344;
    public static final int progress_small_holo = 0x7f020345;
    /**
     * The eight progressbar_indeterminate_holo fields are consecutive: the field ending in n holds
     * 0x7f020345 plus n, so holo1 is 0x7f020346 and holo8 is 0x7f02034d. The code computes nothing
     * from this; the pattern is only a property of the literals and lasts only while they are kept
     * in step.
     */
    public static final int progressbar_indeterminate_holo1 = 0x7f020346;
    public static final int progressbar_indeterminate_holo2 = 0x7f020347;
    public static final int progressbar_indeterminate_holo3 = 0x7f020348;
    public static final int progressbar_indeterminate_holo4 = 0x7f020349;
    public static final int progressbar_indeterminate_holo5 = 0x7f02034a;
    public static final int progressbar_indeterminate_holo6 = 0x7f02034b;
    public static final int progressbar_indeterminate_holo7 = 0x7f02034c;
    public static final int progressbar_indeterminate_holo8 = 0x7f02034d;
    /**
     * The _red1 to _red8 fields continue straight on, 0x7f02034e to 0x7f020355, so the red field
     * ending in n holds 0x7f02034d plus n, and red1 follows holo8 with no gap.
     */
    public static final int progressbar_indeterminate_holo_red1 = 0x7f02034e;
    public static final int progressbar_indeterminate_holo_red2 = 0x7f02034f;
    public static final int progressbar_indeterminate_holo_red3 = 0x7f020350;
    public static final int progressbar_indeterminate_holo_red4 = 0x7f020351;
    public static final int progressbar_indeterminate_holo_red5 = 0x7f020352;
    public static final int progressbar_indeterminate_holo_red6 = 0x7f020353;
    public static final int progressbar_indeterminate_holo_red7 = 0x7f020354;
    public static final int progressbar_indeterminate_holo_red8 = 0x7f020355;
    /**
     * rate_star_ fields begin at 0x7f02035e after eight unheld values, 0x7f020356 to 0x7f02035d,
     * and then run unbroken through ratingbar_small_holo_light at 0x7f020373, which is 22 fields
     * for 22 values.
     */
    public static final int rate_star_big_half_holo_dark = 0x7f02035e;
    public static final int rate_star_big_half_holo_light = 0x7f02035f;
    public static final int rate_star_big_off_holo_dark = 0x7f020360;
    public static final int rate_star_big_off_holo_light = 0x7f020361;
    public static final int rate_star_big_on_holo_dark = 0x7f020362;
    public static final int rate_star_big_on_holo_light = 0x7f020363;
    public static final int rate_star_small_half_holo_dark = 0x7f020364;
    public static final int rate_star_small_half_holo_light = 0x7f020365;
    public static final int rate_star_small_off_holo_dark = 0x7f020366;
    public static final int rate_star_small_off_holo_light = 0x7f020367;
    public static final int rate_star_small_on_holo_dark = 0x7f020368;
    public static final int rate_star_small_on_holo_light = 0x7f020369;
    public static final int ratingbar_full_empty_holo_dark = 0x7f02036a;
    public static final int ratingbar_full_empty_holo_light = 0x7f02036b;
    public static final int ratingbar_full_filled_holo_dark = 0x7f02036c;
    public static final int ratingbar_full_filled_holo_light = 0x7f02036d;
    public static final int ratingbar_full_holo_dark = 0x7f02036e;
    public static final int ratingbar_full_holo_light = 0x7f02036f;
    public static final int ratingbar_holo_dark = 0x7f020370;
    public static final int ratingbar_holo_light = 0x7f020371;
    public static final int ratingbar_small_holo_dark = 0x7f020372;
    public static final int ratingbar_small_holo_light = 0x7f020373;
    /**
     * sb_ fields take 0x7f020376 to 0x7f02037b, after 0x7f020374 and 0x7f020375 are skipped;
     * sb_trustm_list_selector has both a _for_disabled form and a _holo_blue form.
     */
    public static final int sb_icon = 0x7f020376;
    public static final int sb_popup_frame = 0x7f020377;
    public static final int sb_popup_frame_red = 0x7f020378;
    public static final int sb_trustm_list_selector = 0x7f020379;
    public static final int sb_trustm_list_selector_for_disabled = 0x7f02037a;
    public static final int sb_trustm_list_selector_holo_blue = 0x7f02037b;
    /**
     * scrollbar_handle_ takes 0x7f02037d and 0x7f02037e, skipping 0x7f02037c. The scrubber_ block
     * after it mixes names with no suffix and names ending in _holo_dark, _holo_light and
     * _holo_red.
     */
    public static final int scrollbar_handle_holo_dark = 0x7f02037d;
    public static final int scrollbar_handle_holo_light = 0x7f02037e;
    public static final int scrubber_control_disabled_holo = 0x7f02037f;
    public static final int scrubber_control_focused_holo = 0x7f020380;
    public static final int scrubber_control_normal_holo = 0x7f020381;
    public static final int scrubber_control_pressed_holo = 0x7f020382;
    public static final int scrubber_control_selector_holo = 0x7f020383;
    public static final int scrubber_primary_holo = 0x7f020384;
    public static final int scrubber_progress_horizontal_holo_dark = 0x7f020385;
    public static final int scrubber_progress_horizontal_holo_light = 0x7f020386;
    public static final int scrubber_secondary_holo = 0x7f020387;
    public static final int scrubber_track_holo_dark = 0x7f020388;
    public static final int scrubber_track_holo_light = 0x7f020389;
    public static final int scrubber_track_holo_red = 0x7f02038a;
    /**
     * separator and separator_2 each have a _holo_blue form; their four values are 0x7f02038c to
     * 0x7f02038f, and 0x7f02038b before them is not held here.
     */
    public static final int separator = 0x7f02038c;
    public static final int separator_2 = 0x7f02038d;
    public static final int separator_2_holo_blue = 0x7f02038e;
    public static final int separator_holo_blue = 0x7f02038f;
    /**
     * The spinner_ sizes 16, 20, 48 and 76 each have an inner and an outer field, eight values
     * from 0x7f0203a5 to 0x7f0203ac, reached after 21 unheld values from 0x7f020390.
     * spinner_48_inner_holo here is 0x7f0203a9, not the 0x7f020058 of abs__spinner_48_inner_holo
     * near the top.
     */
    public static final int spinner_16_inner_holo = 0x7f0203a5;
    public static final int spinner_16_outer_holo = 0x7f0203a6;
    public static final int spinner_20_inner_holo = 0x7f0203a7;
    public static final int spinner_20_outer_holo = 0x7f0203a8;
    public static final int spinner_48_inner_holo = 0x7f0203a9;
    public static final int spinner_48_outer_holo = 0x7f0203aa;
    public static final int spinner_76_inner_holo = 0x7f0203ab;
    public static final int spinner_76_outer_holo = 0x7f0203ac;
    public static final int spinner_background_holo_dark = 0x7f0203ad;
    public static final int spinner_background_holo_light = 0x7f0203ae;
    public static final int spinner_background_holo_red = 0x7f0203af;
    /**
     * spinner_default_ starts at 0x7f0203b2, leaving 0x7f0203b0 and 0x7f0203b1 after
     * spinner_background_holo_red unheld; 0x7f0203b8, between the disabled and focused groups, is
     * skipped as well.
     */
    public static final int spinner_default_holo_dark = 0x7f0203b2;
    public static final int spinner_default_holo_light = 0x7f0203b3;
    public static final int spinner_default_holo_red = 0x7f0203b4;
    public static final int spinner_disabled_holo_dark = 0x7f0203b5;
    public static final int spinner_disabled_holo_light = 0x7f0203b6;
    public static final int spinner_disabled_holo_red = 0x7f0203b7;
    public static final int spinner_focused_holo_dark = 0x7f0203b9;
    public static final int spinner_focused_holo_light = 0x7f0203ba;
    public static final int spinner_focused_holo_red = 0x7f0203bb;
    public static final int spinner_pressed_holo_dark = 0x7f0203bc;
    public static final int spinner_pressed_holo_light = 0x7f0203bd;
    public static final int spinner_pressed_holo_red = 0x7f0203be;
    /**
     * star, star_blue, star_worldcup and star_xmas are four consecutive ids, 0x7f0203bf to
     * 0x7f0203c2, apart from the ic_star_ fields above.
     */
    public static final int star = 0x7f0203bf;
    public static final int star_blue = 0x7f0203c0;
    public static final int star_worldcup = 0x7f0203c1;
    public static final int star_xmas = 0x7f0203c2;
    /**
     * After 0x7f0203c3 and 0x7f0203c4 are skipped, the switch_ fields run unbroken from 0x7f0203c5
     * to 0x7f0203d6 in _dark and _light pairs, 18 fields for 18 values.
     */
    public static final int switch_bg_disabled_holo_dark = 0x7f0203c5;
    public static final int switch_bg_disabled_holo_light = 0x7f0203c6;
    public static final int switch_bg_focused_holo_dark = 0x7f0203c7;
    public static final int switch_bg_focused_holo_light = 0x7f0203c8;
    public static final int switch_bg_holo_dark = 0x7f0203c9;
    public static final int switch_bg_holo_light = 0x7f0203ca;
    public static final int switch_inner_holo_dark = 0x7f0203cb;
    public static final int switch_inner_holo_light = 0x7f0203cc;
    public static final int switch_thumb_activated_holo_dark = 0x7f0203cd;
    public static final int switch_thumb_activated_holo_light = 0x7f0203ce;
    public static final int switch_thumb_disabled_holo_dark = 0x7f0203cf;
    public static final int switch_thumb_disabled_holo_light = 0x7f0203d0;
    public static final int switch_thumb_holo_dark = 0x7f0203d1;
    public static final int switch_thumb_holo_light = 0x7f0203d2;
    public static final int switch_thumb_pressed_holo_dark = 0x7f0203d3;
    public static final int switch_thumb_pressed_holo_light = 0x7f0203d4;
    public static final int switch_track_holo_dark = 0x7f0203d5;
    public static final int switch_track_holo_light = 0x7f0203d6;
    /**
     * tabview_selection_indicator at 0x7f0203e1 follows ten unheld values, 0x7f0203d7 to
     * 0x7f0203e0, after switch_track_holo_light.
     */
    public static final int tabview_selection_indicator = 0x7f0203e1;
    public static final int textfield_activated_holo_blue = 0x7f0203e2;
    public static final int textfield_activated_holo_dark = 0x7f0203e3;
    public static final int textfield_activated_holo_light = 0x7f0203e4;
    public static final int textfield_activated_holo_red = 0x7f0203e5;
    /**
     * textfield_bg_ fields come only in _holo_dark forms, 0x7f0203e6 to 0x7f0203ea, while the
     * textfield_ and textfield_multiline_ groups around them have _dark, _light and _red forms.
     */
    public static final int textfield_bg_activated_holo_dark = 0x7f0203e6;
    public static final int textfield_bg_default_holo_dark = 0x7f0203e7;
    public static final int textfield_bg_disabled_focused_holo_dark = 0x7f0203e8;
    public static final int textfield_bg_disabled_holo_dark = 0x7f0203e9;
    public static final int textfield_bg_focused_holo_dark = 0x7f0203ea;
    public static final int textfield_default_holo_dark = 0x7f0203eb;
    public static final int textfield_default_holo_light = 0x7f0203ec;
    public static final int textfield_default_holo_red = 0x7f0203ed;
    public static final int textfield_disabled_focused_holo_dark = 0x7f0203ee;
    public static final int textfield_disabled_focused_holo_light = 0x7f0203ef;
    public static final int textfield_disabled_focused_holo_red = 0x7f0203f0;
    public static final int textfield_disabled_holo_dark = 0x7f0203f1;
    public static final int textfield_disabled_holo_light = 0x7f0203f2;
    public static final int textfield_disabled_holo_red = 0x7f0203f3;
    public static final int textfield_focused_holo_dark = 0x7f0203f4;
    public static final int textfield_focused_holo_light = 0x7f0203f5;
    public static final int textfield_focused_holo_red = 0x7f0203f6;
    public static final int textfield_multiline_activated_holo_dark = 0x7f0203f7;
    public static final int textfield_multiline_activated_holo_light = 0x7f0203f8;
    public static final int textfield_multiline_activated_holo_red = 0x7f0203f9;
    public static final int textfield_multiline_default_holo_dark = 0x7f0203fa;
    public static final int textfield_multiline_default_holo_light = 0x7f0203fb;
    public static final int textfield_multiline_default_holo_red = 0x7f0203fc;
    public static final int textfield_multiline_disabled_focused_holo_dark = 0x7f0203fd;
    public static final int textfield_multiline_disabled_focused_holo_light = 0x7f0203fe;
    public static final int textfield_multiline_disabled_focused_holo_red = 0x7f0203ff;
    public static final int textfield_multiline_disabled_holo_dark = 0x7f020400;
    public static final int textfield_multiline_disabled_holo_light = 0x7f020401;
    public static final int textfield_multiline_disabled_holo_red = 0x7f020402;
    public static final int textfield_multiline_focused_holo_dark = 0x7f020403;
    public static final int textfield_multiline_focused_holo_light = 0x7f020404;
    public static final int textfield_multiline_focused_holo_red = 0x7f020405;
    /**
     * The theme_securemail_ field follows textfield_multiline_focused_holo_red at 0x7f020405 with
     * no gap, at 0x7f020406; it holds a different value from
     * worldcup_textfield_disabled_focused_holo_light at 0x7f02047f even though the name endings
     * match.
     */
    public static final int theme_securemail_worldcup2014_textfield_disabled_focused_holo_light = 0x7f020406;
    /**
     * toast_frame takes 0x7f020409, skipping 0x7f020407 and 0x7f020408; the next value,
     * 0x7f02040a, belongs to transparent, declared much higher up.
     */
    public static final int toast_frame = 0x7f020409;
    /**
     * vertical_separator at 0x7f020410 leaves 0x7f02040b to 0x7f02040f unheld after transparent's
     * value.
     */
    public static final int vertical_separator = 0x7f020410;
    public static final int view_overlay_holo_light = 0x7f020411;
    public static final int view_overlay_holo_red = 0x7f020412;
    /**
     * vpi__ fields, with a double underscore as in abs__, run 0x7f020413 to 0x7f020419;
     * vpi__tab_indicator and worldcup_tab_indicator_holo are separate ids.
     */
    public static final int vpi__tab_indicator = 0x7f020413;
    public static final int vpi__tab_selected_focused_holo = 0x7f020414;
    public static final int vpi__tab_selected_holo = 0x7f020415;
    public static final int vpi__tab_selected_pressed_holo = 0x7f020416;
    public static final int vpi__tab_unselected_focused_holo = 0x7f020417;
    public static final int vpi__tab_unselected_holo = 0x7f020418;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f020419;
    /**
     * worldcup is the last blank final; the static block gives it 0x7f02041a, which fits exactly
     * between vpi__tab_unselected_pressed_holo at 0x7f020419 and
     * worldcup_activated_background_holo_light at 0x7f02041b. In decimal that is 2130837504 plus
     * 1050, or 2130838554.
     */
    public static final int worldcup;
    /**
     * From here each name starts with worldcup_ and the values run with no break to the end of the
     * list: 0x481 minus 0x41b is 102, so 103 fields for 103 values. Most of these names end in
     * _holo_light, with no _dark or _red form beside them.
     */
    public static final int worldcup_activated_background_holo_light = 0x7f02041b;
    public static final int worldcup_btn_check_holo_light = 0x7f02041c;
    public static final int worldcup_btn_check_off_disabled_focused_holo_light = 0x7f02041d;
    public static final int worldcup_btn_check_off_disabled_holo_light = 0x7f02041e;
    public static final int worldcup_btn_check_off_focused_holo_light = 0x7f02041f;
    public static final int worldcup_btn_check_off_holo_light = 0x7f020420;
    public static final int worldcup_btn_check_off_pressed_holo_light = 0x7f020421;
    public static final int worldcup_btn_check_on_disabled_focused_holo_light = 0x7f020422;
    public static final int worldcup_btn_check_on_disabled_holo_light = 0x7f020423;
    public static final int worldcup_btn_check_on_focused_holo_light = 0x7f020424;
    public static final int worldcup_btn_check_on_holo_light = 0x7f020425;
    public static final int worldcup_btn_check_on_pressed_holo_light = 0x7f020426;
    public static final int worldcup_btn_default_disabled_focused_holo_light = 0x7f020427;
    public static final int worldcup_btn_default_disabled_holo_light = 0x7f020428;
    public static final int worldcup_btn_default_focused_holo_light = 0x7f020429;
    public static final int worldcup_btn_default_holo_light = 0x7f02042a;
    public static final int worldcup_btn_default_normal_holo_light = 0x7f02042b;
    public static final int worldcup_btn_default_pressed_holo_light = 0x7f02042c;
    public static final int worldcup_btn_radio_holo_light = 0x7f02042d;
    public static final int worldcup_btn_radio_off_disabled_focused_holo_light = 0x7f02042e;
    public static final int worldcup_btn_radio_off_disabled_holo_light = 0x7f02042f;
    public static final int worldcup_btn_radio_off_focused_holo_light = 0x7f020430;
    public static final int worldcup_btn_radio_off_holo_light = 0x7f020431;
    public static final int worldcup_btn_radio_off_pressed_holo_light = 0x7f020432;
    public static final int worldcup_btn_radio_on_disabled_focused_holo_light = 0x7f020433;
    public static final int worldcup_btn_radio_on_disabled_holo_light = 0x7f020434;
    public static final int worldcup_btn_radio_on_focused_holo_light = 0x7f020435;
    public static final int worldcup_btn_radio_on_holo_light = 0x7f020436;
    public static final int worldcup_btn_radio_on_pressed_holo_light = 0x7f020437;
    public static final int worldcup_btn_toggle_holo_light = 0x7f020438;
    public static final int worldcup_btn_toggle_off_disabled_focused_holo_light = 0x7f020439;
    public static final int worldcup_btn_toggle_off_disabled_holo_light = 0x7f02043a;
    public static final int worldcup_btn_toggle_off_focused_holo_light = 0x7f02043b;
    public static final int worldcup_btn_toggle_off_normal_holo_light = 0x7f02043c;
    public static final int worldcup_btn_toggle_off_pressed_holo_light = 0x7f02043d;
    public static final int worldcup_btn_toggle_on_disabled_focused_holo_light = 0x7f02043e;
    public static final int worldcup_btn_toggle_on_disabled_holo_light = 0x7f02043f;
    public static final int worldcup_btn_toggle_on_focused_holo_light = 0x7f020440;
    public static final int worldcup_btn_toggle_on_normal_holo_light = 0x7f020441;
    public static final int worldcup_btn_toggle_on_pressed_holo_light = 0x7f020442;
    public static final int worldcup_edit_text_holo_light = 0x7f020443;
    public static final int worldcup_fastscroll_thumb_default_holo = 0x7f020444;
    public static final int worldcup_fastscroll_thumb_holo = 0x7f020445;
    public static final int worldcup_fastscroll_thumb_pressed_holo = 0x7f020446;
    public static final int worldcup_item_background_holo_light = 0x7f020447;
    public static final int worldcup_list_activated_holo = 0x7f020448;
    public static final int worldcup_list_focused_holo = 0x7f020449;
    public static final int worldcup_list_longpressed_holo = 0x7f02044a;
    public static final int worldcup_list_pressed_holo_light = 0x7f02044b;
    public static final int worldcup_list_selector_background_transition_holo_light = 0x7f02044c;
    public static final int worldcup_list_selector_disabled_holo_light = 0x7f02044d;
    public static final int worldcup_list_selector_holo_light = 0x7f02044e;
    public static final int worldcup_progress_bg_holo_light = 0x7f02044f;
    public static final int worldcup_progress_horizontal_holo_light = 0x7f020450;
    public static final int worldcup_progress_indeterminate_horizontal_holo_light = 0x7f020451;
    public static final int worldcup_progress_primary_holo_light = 0x7f020452;
    public static final int worldcup_progress_secondary_holo_light = 0x7f020453;
    /**
     * worldcup_progressbar_indeterminate_holo1 to holo8 hold 0x7f020454 to 0x7f02045b, so the
     * field ending in n holds 0x7f020453 plus n: the same layout as the plain and red sets above,
     * at a different base.
     */
    public static final int worldcup_progressbar_indeterminate_holo1 = 0x7f020454;
    public static final int worldcup_progressbar_indeterminate_holo2 = 0x7f020455;
    public static final int worldcup_progressbar_indeterminate_holo3 = 0x7f020456;
    public static final int worldcup_progressbar_indeterminate_holo4 = 0x7f020457;
    public static final int worldcup_progressbar_indeterminate_holo5 = 0x7f020458;
    public static final int worldcup_progressbar_indeterminate_holo6 = 0x7f020459;
    public static final int worldcup_progressbar_indeterminate_holo7 = 0x7f02045a;
    public static final int worldcup_progressbar_indeterminate_holo8 = 0x7f02045b;
    public static final int worldcup_scrubber_control_disabled_holo = 0x7f02045c;
    public static final int worldcup_scrubber_control_focused_holo = 0x7f02045d;
    public static final int worldcup_scrubber_control_normal_holo = 0x7f02045e;
    public static final int worldcup_scrubber_control_pressed_holo = 0x7f02045f;
    public static final int worldcup_scrubber_control_selector_holo_light = 0x7f020460;
    public static final int worldcup_scrubber_primary_holo = 0x7f020461;
    public static final int worldcup_scrubber_progress_horizontal_holo_light = 0x7f020462;
    public static final int worldcup_scrubber_secondary_holo = 0x7f020463;
    public static final int worldcup_scrubber_track_holo_light = 0x7f020464;
    public static final int worldcup_spinner_background_holo_light = 0x7f020465;
    public static final int worldcup_spinner_default_holo_light = 0x7f020466;
    public static final int worldcup_spinner_disabled_holo_light = 0x7f020467;
    public static final int worldcup_spinner_focused_holo_light = 0x7f020468;
    public static final int worldcup_spinner_pressed_holo_light = 0x7f020469;
    public static final int worldcup_switch_bg_disabled_holo_light = 0x7f02046a;
    public static final int worldcup_switch_bg_focused_holo_light = 0x7f02046b;
    public static final int worldcup_switch_bg_holo_light = 0x7f02046c;
    public static final int worldcup_switch_inner_holo_light = 0x7f02046d;
    public static final int worldcup_switch_thumb_activated_holo_light = 0x7f02046e;
    public static final int worldcup_switch_thumb_disabled_holo_light = 0x7f02046f;
    public static final int worldcup_switch_thumb_holo_light = 0x7f020470;
    public static final int worldcup_switch_thumb_pressed_holo_light = 0x7f020471;
    public static final int worldcup_switch_track_holo_light = 0x7f020472;
    public static final int worldcup_tab_indicator_holo = 0x7f020473;
    public static final int worldcup_tab_selected_focused_holo = 0x7f020474;
    public static final int worldcup_tab_selected_holo = 0x7f020475;
    public static final int worldcup_tab_selected_pressed_holo = 0x7f020476;
    public static final int worldcup_tab_unselected_focused_holo = 0x7f020477;
    public static final int worldcup_tab_unselected_holo = 0x7f020478;
    public static final int worldcup_tab_unselected_pressed_holo = 0x7f020479;
    /**
     * worldcup_text_select_handle_left, _middle and _right hold 0x7f02047a to 0x7f02047c; no
     * text_select_handle field without the worldcup_ prefix appears in this class.
     */
    public static final int worldcup_text_select_handle_left = 0x7f02047a;
    public static final int worldcup_text_select_handle_middle = 0x7f02047b;
    public static final int worldcup_text_select_handle_right = 0x7f02047c;
    public static final int worldcup_textfield_activated_holo_light = 0x7f02047d;
    public static final int worldcup_textfield_default_holo_light = 0x7f02047e;
    public static final int worldcup_textfield_disabled_focused_holo_light = 0x7f02047f;
    public static final int worldcup_textfield_disabled_holo_light = 0x7f020480;
    /**
     * The last literal and the highest value here, 0x7f020481, which is 2130837504 plus 1153, or
     * 2130838657 in decimal. A new field given a literal must not reuse any value above, including
     * the six set only in the static block, since two fields sharing one int could not be told
     * apart by a caller.
     */
    public static final int worldcup_textfield_focused_holo_light = 0x7f020481;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Each blank final is assigned once here; assigning one twice, or leaving one out, is a
        // compile error under Java's definite-assignment rules. The block stores only literals and
        // calls nothing, so it cannot throw, and the order of the six lines does not matter.
        // holo_dark's 0x7f0201e2 is 2130837986 in decimal.
        holo_dark = 0x7f0201e2;
        // holo_full_dark and holo_light, on the next line, take 0x7f0201e4 and 0x7f0201e5, the
        // values between the literals of holo_darkab_list_selector at 0x7f0201e3 and
        // holo_light_list_selector at 0x7f0201e6.
        holo_full_dark = 0x7f0201e4;
        holo_light = 0x7f0201e5;
        // holo_red and holo_xmas take 0x7f0201e8 and 0x7f0201e9, right after
        // holo_light_spinner_drop_selector at 0x7f0201e7, so the block fills five of the eight
        // values from 0x7f0201e2 to 0x7f0201e9.
        holo_red = 0x7f0201e8;
        holo_xmas = 0x7f0201e9;
        // worldcup's 0x7f02041a is the only value set in this block outside the range 0x7f0201e2
        // to 0x7f0201e9; it lies just below the worldcup_ literals that start at 0x7f02041b.
        worldcup = 0x7f02041a;
    }

}
