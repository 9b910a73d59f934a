/*
 * Names the dimension resources by integer ID, as compile-time constants that javac copies into
 * each class that reads them; the sizes themselves are not held here. The IDs run from 2131361792
 * to 2131361867, with a few numbers unassigned, such as 2131361806, 2131361808 and 2131361826 to
 * 2131361828. Neither the source order nor name order follows the IDs.
 */
package pl.meldetro.securephone.android;

public final class R$dimen {
    /**
     * action_button_min_width (2131361801) and abs__action_button_min_width (2131361814) are
     * separate IDs, as are dialog_min_width_* and abs__dialog_min_width_*. Adding or dropping the
     * prefix selects a different resource.
     */
    public static final int action_button_min_width = 2131361801;

    public static final int abs__action_bar_default_height = 2131361793;
    public static final int abs__action_bar_icon_vertical_padding = 2131361794;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131361795;
    public static final int abs__action_bar_subtitle_text_size = 2131361796;
    public static final int abs__action_bar_subtitle_top_margin = 2131361797;
    public static final int abs__action_bar_title_text_size = 2131361798;
    /**
     * alert_dialog_button_bar_height holds the lowest ID, 2131361792, even though it is declared
     * after the abs__action_bar_* group, which spans 2131361793 to 2131361798.
     */
    public static final int alert_dialog_button_bar_height = 2131361792;
    public static final int pb_actionbar_refresh_size = 2131361800;

    public static final int abs__dialog_min_width_major = 2131361802;
    public static final int abs__dialog_min_width_minor = 2131361803;
    public static final int abs__action_button_min_width = 2131361814;
    public static final int abs__alert_dialog_title_height = 2131361815;

    public static final int dialog_min_width_major = 2131361804;
    public static final int dialog_min_width_minor = 2131361805;

    public static final int button_minWidth = 2131361825;
    public static final int fastscroll_overlay_size = 2131361844;

    /**
     * The aosp_dialog_fixed heights take the lower pair, 2131361810 and 2131361811, and the widths
     * take 2131361812 and 2131361813, the reverse of the declaration order.
     */
    public static final int aosp_dialog_fixed_width_major = 2131361812;
    public static final int aosp_dialog_fixed_height_major = 2131361810;
    public static final int aosp_dialog_fixed_width_minor = 2131361813;
    public static final int aosp_dialog_fixed_height_minor = 2131361811;

    public static final int help_text_size = 2131361807;

    public static final int fastscroll_thumb_height = 2131361845;
    public static final int fastscroll_thumb_width = 2131361846;

    /**
     * The fifteen preference_* IDs fill 2131361850 to 2131361864 with no gap, though they are
     * declared out of order. preference_widget_width, written first, holds the highest,
     * 2131361864.
     */
    public static final int preference_widget_width = 2131361864;
    public static final int preference_breadcrumb_paddingLeft = 2131361850;
    public static final int preference_breadcrumb_paddingRight = 2131361851;
    public static final int preference_icon_minWidth = 2131361855;
    public static final int preference_item_padding_inner = 2131361856;
    public static final int preference_item_padding_side = 2131361857;
    public static final int preference_screen_header_padding_side = 2131361859;
    public static final int preference_screen_header_vertical_padding = 2131361860;
    public static final int preference_child_padding_side = 2131361852;
    public static final int preference_fragment_padding_bottom = 2131361853;
    public static final int preference_fragment_padding_side = 2131361854;
    public static final int preference_screen_bottom_margin = 2131361858;
    public static final int preference_screen_side_margin = 2131361861;
    public static final int preference_screen_side_margin_negative = 2131361862;
    public static final int preference_screen_top_margin = 2131361863;

    public static final int tab_host_default_height = 2131361865;

    public static final int tile_interspace = 2131361866;
    public static final int tile_interspace_half = 2131361867;

    public static final int font_importing_credentials_stage_title = 2131361848;

    public static final int helpPage_content_margin_top = 2131361799;

    /**
     * alp_lockpatternview_size is 2131361823, one below alp_separator_size at 2131361824, despite
     * being declared second.
     */
    public static final int alp_separator_size = 2131361824;
    public static final int alp_lockpatternview_size = 2131361823;

    public static final int abs__config_prefDialogWidth = 2131361816;
    public static final int abs__search_view_preferred_width = 2131361820;
    public static final int abs__search_view_text_min_width = 2131361821;
    public static final int abs__dropdownitem_text_padding_left = 2131361818;
    public static final int abs__dropdownitem_text_padding_right = 2131361819;
    public static final int abs__dropdownitem_icon_width = 2131361817;

    /**
     * alert_dialog_title_height (2131361822) is a different ID from abs__alert_dialog_title_height
     * (2131361815).
     */
    public static final int alert_dialog_title_height = 2131361822;
    /**
     * The thirteen default_*_indicator_* dimensions occupy 2131361829 to 2131361841 consecutively,
     * in the order written. 2131361842 and 2131361843 are unassigned before
     * fastscroll_overlay_size at 2131361844.
     */
    public static final int default_circle_indicator_radius = 2131361829;
    public static final int default_circle_indicator_stroke_width = 2131361830;
    public static final int default_line_indicator_gap_width = 2131361831;
    public static final int default_line_indicator_line_width = 2131361832;
    public static final int default_line_indicator_stroke_width = 2131361833;
    public static final int default_title_indicator_clip_padding = 2131361834;
    public static final int default_title_indicator_footer_indicator_height = 2131361835;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131361836;
    public static final int default_title_indicator_footer_line_height = 2131361837;
    public static final int default_title_indicator_footer_padding = 2131361838;
    public static final int default_title_indicator_text_size = 2131361839;
    public static final int default_title_indicator_title_padding = 2131361840;
    public static final int default_title_indicator_top_padding = 2131361841;
    /**
     * helpPage_title_font_size, declared last, takes 2131361809, in the low block near
     * help_text_size at 2131361807 and helpPage_content_margin_top at 2131361799.
     */
    public static final int helpPage_title_font_size = 2131361809;
}
