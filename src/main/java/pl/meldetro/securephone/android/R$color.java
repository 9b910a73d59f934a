/*
 * Gives each color resource a named integer ID. Each ID is declared static final with a literal,
 * so javac copies the number into every class that reads it, and a changed ID reaches those
 * classes only after they are recompiled. The class holds IDs only, never the colors. The values
 * run from 2131689472 to 2131689665 in two runs, each sorted by name: one up to 2131689636 and one
 * from 2131689637. The source order below follows neither run.
 */
package pl.meldetro.securephone.android;

public final class R$color {
    /**
     * focused and pressed do not share a sequence: focused is 2131689541 and pressed is
     * 2131689606. Each sits among the IDs of names that sort next to it.
     */
    public static final int focused = 2131689541;
    public static final int lru_list_selector = 2131689645;
    public static final int pressed = 2131689606;
    public static final int holo_red_focused = 2131689582;
    public static final int holo_red_pressed = 2131689584;
    public static final int preference_list_selector = 2131689646;

    /**
     * The holo_red_* IDs fill 2131689581 to 2131689587 in name order, so holo_red_dialog
     * (2131689581) comes before holo_red_focused (2131689582), and spinner_drop_header,
     * spinner_drop_item and spinner_item take 2131689585, 2131689586 and 2131689587.
     * holo_red_light, declared far below, takes 2131689583 inside this span.
     */
    public static final int holo_red_dialog = 2131689581;
    public static final int holo_red_spinner_drop_item = 2131689586;
    public static final int holo_red_spinner_item = 2131689587;
    public static final int holo_red_spinner_drop_header = 2131689585;

    /**
     * The five msm_ml_* IDs are consecutive, 2131689592 to 2131689596, in name order: from_synced,
     * from_unsynced, preview_synced, preview_unsynced, undo_bgd. Each synced entry is one below
     * its unsynced partner.
     */
    public static final int msm_ml_preview_synced = 2131689594;
    public static final int msm_ml_preview_unsynced = 2131689595;
    public static final int msm_ml_from_synced = 2131689592;
    public static final int msm_ml_from_unsynced = 2131689593;
    public static final int msm_ml_undo_bgd = 2131689596;

    /**
     * vpi__bright_foreground_inverse_holo_light is 2131689633, next to the other vpi__* IDs
     * 2131689626 to 2131689632 declared near the end. vpi__dark_theme and vpi__light_theme,
     * 2131689664 and 2131689665, close the second run.
     */
    public static final int vpi__bright_foreground_inverse_holo_light = 2131689633;
    public static final int vpi__dark_theme = 2131689664;
    public static final int vpi__light_theme = 2131689665;
    /**
     * The nine default_*_indicator_* IDs are consecutive, 2131689519 to 2131689527. Within each
     * indicator they follow the name, so the circle fill color (2131689519) sits below page
     * (2131689520) and stroke (2131689521).
     */
    public static final int default_circle_indicator_page_color = 2131689520;
    public static final int default_circle_indicator_fill_color = 2131689519;
    public static final int default_circle_indicator_stroke_color = 2131689521;
    public static final int default_line_indicator_unselected_color = 2131689523;
    public static final int default_line_indicator_selected_color = 2131689522;
    public static final int default_title_indicator_footer_color = 2131689524;
    public static final int default_title_indicator_selected_color = 2131689525;
    public static final int default_title_indicator_text_color = 2131689526;
    public static final int default_underline_indicator_selected_color = 2131689527;
    /**
     * tab_text_color_selector, 2131689660, lies in the second run, between the secondary_text_*
     * and tertiary_text_* IDs.
     */
    public static final int tab_text_color_selector = 2131689660;

    /**
     * The ten abs__* colors from abs__background_holo_dark to abs__holo_red_light take the lowest
     * IDs, 2131689472 to 2131689481. The four abs__primary_text_* entries below them take
     * 2131689637 to 2131689640, at the start of the second run.
     */
    public static final int abs__background_holo_dark = 2131689472;
    public static final int abs__background_holo_light = 2131689473;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131689474;
    public static final int abs__bright_foreground_disabled_holo_light = 2131689475;
    public static final int abs__bright_foreground_holo_dark = 2131689476;
    public static final int abs__bright_foreground_holo_light = 2131689477;
    public static final int abs__bright_foreground_inverse_holo_dark = 2131689478;
    public static final int abs__bright_foreground_inverse_holo_light = 2131689479;
    public static final int abs__holo_blue_light = 2131689480;
    public static final int abs__holo_red_light = 2131689481;
    public static final int abs__primary_text_disable_only_holo_dark = 2131689637;
    public static final int abs__primary_text_disable_only_holo_light = 2131689638;
    public static final int abs__primary_text_holo_dark = 2131689639;
    public static final int abs__primary_text_holo_light = 2131689640;

    public static final int alp_pattern_path_dark = 2131689483;
    public static final int alp_pattern_path_light = 2131689484;

    /**
     * Although light is declared first, color_action_bar_dark has the lower ID, 2131689508 against
     * 2131689509, which matches name order.
     */
    public static final int color_action_bar_light = 2131689509;
    public static final int color_action_bar_dark = 2131689508;

    /**
     * These four spinner colors sit in the second run at 2131689641 to 2131689644, with
     * holo_dark_ab_* before holo_light_*. Each drop_item is one below its drop_subitem.
     */
    public static final int holo_light_spinner_drop_subitem_color = 2131689644;
    public static final int holo_light_spinner_drop_item_color = 2131689643;
    public static final int holo_dark_ab_spinner_drop_subitem_color = 2131689642;
    public static final int holo_dark_ab_spinner_drop_item_color = 2131689641;

    /**
     * From here on the fields are written in name order, and first-run IDs rise with them. A field
     * whose ID belongs to the second run, such as primary_text_disable_only_holo_dark, breaks the
     * rise.
     */
    public static final int action_item_bgd = 2131689482;
    public static final int background_dark = 2131689490;
    public static final int background_holo_dark = 2131689491;
    public static final int background_holo_light = 2131689492;
    public static final int background_light = 2131689493;
    public static final int bgd_boxes = 2131689494;
    public static final int bgd_dialog_alpha_black = 2131689495;
    public static final int bright_foreground_dark = 2131689496;
    public static final int bright_foreground_dark_disabled = 2131689497;
    public static final int bright_foreground_dark_inverse = 2131689498;
    public static final int bright_foreground_disabled_holo_dark = 2131689499;
    public static final int bright_foreground_disabled_holo_light = 2131689500;
    public static final int bright_foreground_holo_dark = 2131689501;
    public static final int bright_foreground_holo_light = 2131689502;
    public static final int bright_foreground_inverse_holo_dark = 2131689503;
    public static final int bright_foreground_inverse_holo_light = 2131689504;
    public static final int bright_foreground_light = 2131689505;
    public static final int bright_foreground_light_disabled = 2131689506;
    public static final int bright_foreground_light_inverse = 2131689507;
    public static final int color_email_name = 2131689510;
    public static final int color_red_text = 2131689511;
    public static final int color_red_title = 2131689512;
    public static final int color_spinner_header = 2131689513;
    public static final int common_dialog_main = 2131689514;
    public static final int common_list_divider = 2131689515;
    public static final int dialog_text = 2131689528;
    public static final int dialog_title = 2131689529;
    public static final int dim_foreground_dark = 2131689531;
    public static final int dim_foreground_dark_inverse = 2131689532;
    public static final int dim_foreground_disabled_holo_dark = 2131689533;
    public static final int dim_foreground_disabled_holo_light = 2131689534;
    public static final int dim_foreground_holo_dark = 2131689535;
    public static final int dim_foreground_holo_light = 2131689536;
    public static final int dim_foreground_inverse_disabled_holo_dark = 2131689537;
    public static final int dim_foreground_inverse_disabled_holo_light = 2131689538;
    public static final int dim_foreground_inverse_holo_dark = 2131689539;
    public static final int dim_foreground_inverse_holo_light = 2131689540;
    public static final int highlighted_text_holo_dark = 2131689542;
    public static final int highlighted_text_holo_light = 2131689543;
    public static final int hint_foreground_holo_dark = 2131689544;
    public static final int hint_foreground_holo_light = 2131689545;
    public static final int holo_blue_bright = 2131689546;
    public static final int holo_blue_dark = 2131689547;
    public static final int holo_blue_focused = 2131689548;
    public static final int holo_blue_light = 2131689549;
    public static final int holo_blue_pressed = 2131689550;
    /**
     * holo_darkAB_* and holo_dark_ab_* are different names with different IDs, for example
     * 2131689552 for holo_darkAB_ab_spinner_drop_item against 2131689641 for
     * holo_dark_ab_spinner_drop_item_color. A reference must match the exact spelling.
     */
    public static final int holo_darkAB_ab_spinner_drop_header = 2131689551;
    public static final int holo_darkAB_ab_spinner_drop_item = 2131689552;
    public static final int holo_darkAB_ab_spinner_drop_subheader = 2131689553;
    public static final int holo_darkAB_ab_spinner_item = 2131689554;
    public static final int holo_darkAB_mc_smime_divider = 2131689555;
    public static final int holo_darkAB_mc_smime_text = 2131689556;
    public static final int holo_dark_ab_blue_light = 2131689557;
    public static final int holo_dark_ab_gray = 2131689558;
    public static final int holo_dark_ab_gray_dark = 2131689559;
    public static final int holo_dark_list_bgd_read_normal = 2131689560;
    public static final int holo_dark_list_bgd_unread_normal = 2131689561;
    public static final int holo_dark_list_divider = 2131689562;
    public static final int holo_dark_list_txt_read = 2131689563;
    public static final int holo_dark_list_txt_unread = 2131689564;
    public static final int holo_green_dark = 2131689565;
    public static final int holo_green_light = 2131689566;
    public static final int holo_light_ab_spinner_drop_header = 2131689567;
    public static final int holo_light_ab_spinner_drop_item = 2131689568;
    public static final int holo_light_ab_spinner_drop_subheader = 2131689569;
    public static final int holo_light_ab_spinner_item = 2131689570;
    public static final int holo_light_ab_text = 2131689571;
    public static final int holo_light_blue_dark = 2131689572;
    public static final int holo_light_blue_light = 2131689573;
    public static final int holo_light_mc_smime_divider = 2131689574;
    public static final int holo_light_mc_smime_text = 2131689575;
    public static final int holo_orange_dark = 2131689576;
    public static final int holo_orange_light = 2131689577;
    public static final int holo_purple = 2131689578;
    public static final int holo_red_ab_text = 2131689579;
    public static final int holo_red_dark = 2131689580;
    public static final int holo_red_light = 2131689583;
    public static final int link_text_holo_dark = 2131689589;
    public static final int link_text_holo_light = 2131689590;
    public static final int md__defaultBackground = 2131689591;
    public static final int preference_category_title = 2131689601;
    public static final int preference_summary = 2131689602;
    public static final int preference_summary_disabled = 2131689603;
    public static final int preference_title = 2131689604;
    public static final int preference_title_disabled = 2131689605;
    public static final int primary_text_blue = 2131689607;
    public static final int primary_text_dark = 2131689608;
    /**
     * This pair jumps from the first run to the second: primary_text_dark above is 2131689608,
     * this line is 2131689647, and primary_text_grey below returns to 2131689609.
     */
    public static final int primary_text_disable_only_holo_dark = 2131689647;
    public static final int primary_text_disable_only_holo_light = 2131689648;
    public static final int primary_text_grey = 2131689609;
    public static final int primary_text_holo_dark = 2131689649;
    public static final int primary_text_holo_light = 2131689650;
    public static final int primary_text_light = 2131689610;
    public static final int primary_text_nodisable_holo_dark = 2131689651;
    public static final int primary_text_nodisable_holo_light = 2131689652;
    public static final int sb_cert_selector_list_selector = 2131689653;
    public static final int sb_preference_summary_text_color = 2131689654;
    public static final int sb_preference_title_text_color = 2131689655;
    public static final int secondary_text_holo_dark = 2131689656;
    public static final int secondary_text_holo_light = 2131689657;
    public static final int secondary_text_nodisable_holo_dark = 2131689658;
    public static final int secondary_text_nodisable_holo_light = 2131689659;
    /**
     * The seven sp_cert_details_screen_* IDs are consecutive, 2131689611 to 2131689617, in the
     * name order of their suffixes: bgd_color, expired, ok, revoked, unknown, validating, warning.
     */
    public static final int sp_cert_details_screen_bgd_color = 2131689611;
    public static final int sp_cert_details_screen_expired_color = 2131689612;
    public static final int sp_cert_details_screen_ok_color = 2131689613;
    public static final int sp_cert_details_screen_revoked_color = 2131689614;
    public static final int sp_cert_details_screen_unknown_color = 2131689615;
    public static final int sp_cert_details_screen_validating_color = 2131689616;
    public static final int sp_cert_details_screen_warning_color = 2131689617;
    public static final int tertiary_text_holo_dark = 2131689661;
    public static final int tertiary_text_holo_light = 2131689662;
    public static final int tile_btn_txt_color = 2131689663;
    /**
     * No field here takes 2131689618 to 2131689621, the numbers between
     * sp_cert_details_screen_warning_color (2131689617) and tile_overlay_pressed (2131689622).
     * Other unassigned numbers in the first run include 2131689530 and 2131689588.
     */
    public static final int tile_overlay_pressed = 2131689622;
    public static final int transparent = 2131689623;
    public static final int view_overlay_blue = 2131689624;
    public static final int view_overlay_red = 2131689625;
    public static final int vpi__background_holo_dark = 2131689626;
    public static final int vpi__background_holo_light = 2131689627;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131689628;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131689629;
    public static final int vpi__bright_foreground_holo_dark = 2131689630;
    public static final int vpi__bright_foreground_holo_light = 2131689631;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131689632;
    /**
     * white (2131689634) and the two worldcup_* IDs (2131689635, 2131689636) end the first run.
     * The next number, 2131689637, starts the second run with
     * abs__primary_text_disable_only_holo_dark.
     */
    public static final int white = 2131689634;
    public static final int worldcup_color = 2131689635;
    public static final int worldcup_color_yellow = 2131689636;
}
