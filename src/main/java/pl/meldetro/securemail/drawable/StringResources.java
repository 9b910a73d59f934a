/*
 * Names string resources with int values that carry the 0x7f09 high bits. javac inlines each field
 * that has an initializer into its callers. The contacts_, force_update_ and theme_name_ fields,
 * along with no and yes, are blank finals whose values come from the static block and are read at
 * run time.
 */
package pl.meldetro.securemail.drawable;

/**
 * String resources.
 */
public final class StringResources
{
    /**
     * The abs__ strings run without gaps from 0x7f090464 to 0x7f090472.
     */
    public static final int abs__action_bar_home_description = 0x7f090464;

    public static final int abs__action_bar_up_description = 0x7f090465;

    public static final int abs__action_menu_overflow_description = 0x7f090466;

    public static final int abs__action_mode_done = 0x7f090467;

    public static final int abs__activity_chooser_view_dialog_title_default = 0x7f090468;

    public static final int abs__activity_chooser_view_see_all = 0x7f090469;

    public static final int abs__activitychooserview_choose_application = 0x7f09046a;

    public static final int abs__searchview_description_clear = 0x7f09046b;

    public static final int abs__searchview_description_query = 0x7f09046c;

    public static final int abs__searchview_description_search = 0x7f09046d;

    public static final int abs__searchview_description_submit = 0x7f09046e;

    public static final int abs__searchview_description_voice = 0x7f09046f;

    public static final int abs__share_action_provider_share_with = 0x7f090470;

    public static final int abs__shareactionprovider_share_with = 0x7f090471;

    public static final int abs__shareactionprovider_share_with_application = 0x7f090472;

    /**
     * back_button_label through yes cover 0x7f0903dc to 0x7f0903fb with no gaps. The date_picker_,
     * number_picker_, ringtone_ and time_picker_ groups fill the middle, and no and yes get
     * 0x7f0903eb and 0x7f0903fb from the static block.
     */
    public static final int back_button_label = 0x7f0903dc;

    public static final int candidates_style = 0x7f0903dd;

    public static final int capital_off = 0x7f0903de;

    public static final int capital_on = 0x7f0903df;

    /**
     * cert_view_ca and cert_view_self are adjacent at 0x7f0900ca and 0x7f0900cb, the lowest values
     * in this class.
     */
    public static final int cert_view_ca = 0x7f0900ca;

    public static final int cert_view_self = 0x7f0900cb;


    /**
     * These five get 0x7f090433 to 0x7f090437 in the static block, and force_update_message and
     * force_update_title follow at 0x7f09043f and 0x7f090440.
     */
    public static final int contacts_import_dialog_message;
    public static final int contacts_import_dialog_no_cn;
    public static final int contacts_import_dialog_title;
    public static final int contacts_invite_dialog_message;
    public static final int contacts_invite_dialog_title;


    public static final int date_picker_decrement_day_button = 0x7f0903e0;
    public static final int date_picker_decrement_month_button = 0x7f0903e1;
    public static final int date_picker_decrement_year_button = 0x7f0903e2;
    public static final int date_picker_dialog_title = 0x7f0903e3;
    public static final int date_picker_increment_day_button = 0x7f0903e4;
    public static final int date_picker_increment_month_button = 0x7f0903e5;
    public static final int date_picker_increment_year_button = 0x7f0903e6;
    public static final int date_time_done = 0x7f0903e7;
    public static final int date_time_set = 0x7f0903e8;

    public static final int force_update_message;
    public static final int force_update_title;


    public static final int loading = 0x7f0903e9;

    public static final int next_button_label = 0x7f0903ea;

    public static final int no;

    public static final int number_picker_decrement_button = 0x7f0903ec;

    public static final int number_picker_increment_button = 0x7f0903ed;

    public static final int number_picker_increment_scroll_action = 0x7f0903ee;

    public static final int number_picker_increment_scroll_mode = 0x7f0903ef;

    public static final int ringtone_default = 0x7f0903f0;

    public static final int ringtone_picker_title = 0x7f0903f1;

    public static final int ringtone_silent = 0x7f0903f2;

    public static final int skip_button_label = 0x7f0903f3;

    /**
     * The theme names get 0x7f0904db to 0x7f0904e0 in the static block, between taptoundo at
     * 0x7f0904da and time_picker_separator at 0x7f0904e1.
     */
    public static final int theme_name_holo_darkAB;
    public static final int theme_name_holo_full_dark;
    public static final int theme_name_holo_light;
    public static final int theme_name_holo_red;
    public static final int theme_name_holo_red_xmas;
    public static final int theme_name_worldcup;

    public static final int time_picker_decrement_hour_button = 0x7f0903f4;

    public static final int time_picker_decrement_minute_button = 0x7f0903f5;

    public static final int time_picker_decrement_set_am_button = 0x7f0903f6;

    public static final int time_picker_dialog_title = 0x7f0903f7;

    public static final int time_picker_increment_hour_button = 0x7f0903f8;

    public static final int time_picker_increment_minute_button = 0x7f0903f9;

    public static final int time_picker_increment_set_pm_button = 0x7f0903fa;

    /**
     * Numbered apart from the other time_picker_ strings, directly after theme_name_worldcup.
     */
    public static final int time_picker_separator = 0x7f0904e1;

    public static final int yes;

    public static final int taptoundo = 0x7f0904da;

    /**
     * Runs once, on first initialization of the class, which reading any field assigned here
     * triggers; fields with constant initializers are inlined by javac and do not trigger it.
     */
    static
    {
        contacts_import_dialog_message = 0x7f090433;
        contacts_import_dialog_no_cn = 0x7f090434;
        contacts_import_dialog_title = 0x7f090435;
        contacts_invite_dialog_message = 0x7f090436;
        contacts_invite_dialog_title = 0x7f090437;
        force_update_message = 0x7f09043f;
        force_update_title = 0x7f090440;
        no = 0x7f0903eb;
        theme_name_holo_darkAB = 0x7f0904db;
        theme_name_holo_full_dark = 0x7f0904dc;
        theme_name_holo_light = 0x7f0904dd;
        theme_name_holo_red = 0x7f0904de;
        theme_name_holo_red_xmas = 0x7f0904df;
        theme_name_worldcup = 0x7f0904e0;
        yes = 0x7f0903fb;
    }
}
