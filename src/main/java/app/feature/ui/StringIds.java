/*
 * Holds named int constants, grouped by name prefix, so code can refer to a value by name instead
 * of by raw number. Most fields are compile-time constants initialized inline, so javac copies
 * their values into any class that reads them, and changing a value here means recompiling those
 * classes. The six open_key_ fields are blank finals set in the static block instead, so they are
 * read at run time, and reading one first initializes this class. Across every field, each value
 * is unique and the values rise in declaration order.
 */
package app.feature.ui;

public final class StringIds {
    /**
     * Stands apart from the values that follow: the next one, on abc_action_bar_home_description,
     * is 21 higher.
     */
    public static final int AppCallback = 2131886081;
    /**
     * Values from here through abc_toolbar_collapse_description run without gaps, 2131886102 to
     * 2131886128, one per field across 27 fields.
     */
    public static final int abc_action_bar_home_description = 2131886102;
    public static final int abc_action_bar_up_description = 2131886103;
    public static final int abc_action_menu_overflow_description = 2131886104;
    public static final int abc_action_mode_done = 2131886105;
    public static final int abc_activity_chooser_view_see_all = 2131886106;
    public static final int abc_activitychooserview_choose_application = 2131886107;
    public static final int abc_capital_off = 2131886108;
    public static final int abc_capital_on = 2131886109;
    public static final int abc_menu_alt_shortcut_label = 2131886110;
    public static final int abc_menu_ctrl_shortcut_label = 2131886111;
    public static final int abc_menu_delete_shortcut_label = 2131886112;
    public static final int abc_menu_enter_shortcut_label = 2131886113;
    public static final int abc_menu_function_shortcut_label = 2131886114;
    public static final int abc_menu_meta_shortcut_label = 2131886115;
    public static final int abc_menu_shift_shortcut_label = 2131886116;
    public static final int abc_menu_space_shortcut_label = 2131886117;
    public static final int abc_menu_sym_shortcut_label = 2131886118;
    public static final int abc_prepend_shortcut_label = 2131886119;
    public static final int abc_search_hint = 2131886120;
    public static final int abc_searchview_description_clear = 2131886121;
    public static final int abc_searchview_description_query = 2131886122;
    public static final int abc_searchview_description_search = 2131886123;
    public static final int abc_searchview_description_submit = 2131886124;
    public static final int abc_searchview_description_voice = 2131886125;
    public static final int abc_shareactionprovider_share_with = 2131886126;
    public static final int abc_shareactionprovider_share_with_application = 2131886127;
    public static final int abc_toolbar_collapse_description = 2131886128;
    /**
     * The unbroken run ends here: the value jumps from 2131886128 to 2131886133, skipping four
     * numbers.
     */
    public static final int androidx_startup = 2131886133;
    public static final int app_name = 2131886135;
    public static final int appbar_scrolling_view_behavior = 2131886136;
    /**
     * From here the values keep rising but skip numbers, for example 2131886139 followed by
     * 2131886152 on the next field.
     */
    public static final int bottom_sheet_behavior = 2131886139;
    public static final int character_counter_content_description = 2131886152;
    public static final int character_counter_overflowed_content_description = 2131886153;
    public static final int character_counter_pattern = 2131886154;
    public static final int chip_text = 2131886155;
    public static final int clear_text_end_icon_content_description = 2131886157;
    public static final int copy = 2131886162;
    public static final int error_icon_content_description = 2131886170;
    public static final int expand_button_title = 2131886222;
    public static final int exposed_dropdown_menu_content_description = 2131886223;
    public static final int fab_transformation_scrim_behavior = 2131886224;
    public static final int fab_transformation_sheet_behavior = 2131886225;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886234;
    public static final int icon_content_description = 2131886238;
    public static final int item_view_role_description = 2131886242;
    /**
     * The four loading_ values and the two ls values after them form one unbroken run, 2131886343
     * to 2131886348.
     */
    public static final int loading_empty = 2131886343;
    public static final int loading_error = 2131886344;
    public static final int loading_error2 = 2131886345;
    public static final int loading_loading = 2131886346;
    public static final int lsEmpty = 2131886347;
    public static final int lsError = 2131886348;
    public static final int material_slider_range_end = 2131886352;
    public static final int material_slider_range_start = 2131886353;
    /**
     * From here through mtrl_picker_toggle_to_year_selection the values are consecutive,
     * 2131886377 to 2131886411, which is 35 values for 35 fields.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886377;
    public static final int mtrl_chip_close_icon_content_description = 2131886378;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886379;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886380;
    public static final int mtrl_picker_a11y_next_month = 2131886381;
    public static final int mtrl_picker_a11y_prev_month = 2131886382;
    public static final int mtrl_picker_announce_current_selection = 2131886383;
    public static final int mtrl_picker_cancel = 2131886384;
    public static final int mtrl_picker_confirm = 2131886385;
    public static final int mtrl_picker_date_header_selected = 2131886386;
    public static final int mtrl_picker_date_header_title = 2131886387;
    public static final int mtrl_picker_date_header_unselected = 2131886388;
    public static final int mtrl_picker_day_of_week_column_header = 2131886389;
    public static final int mtrl_picker_invalid_format = 2131886390;
    public static final int mtrl_picker_invalid_format_example = 2131886391;
    public static final int mtrl_picker_invalid_format_use = 2131886392;
    public static final int mtrl_picker_invalid_range = 2131886393;
    public static final int mtrl_picker_navigate_to_year_description = 2131886394;
    public static final int mtrl_picker_out_of_range = 2131886395;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886396;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886397;
    public static final int mtrl_picker_range_header_selected = 2131886398;
    public static final int mtrl_picker_range_header_title = 2131886399;
    public static final int mtrl_picker_range_header_unselected = 2131886400;
    public static final int mtrl_picker_save = 2131886401;
    public static final int mtrl_picker_text_input_date_hint = 2131886402;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886403;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886404;
    public static final int mtrl_picker_text_input_day_abbr = 2131886405;
    public static final int mtrl_picker_text_input_month_abbr = 2131886406;
    public static final int mtrl_picker_text_input_year_abbr = 2131886407;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886408;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886409;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886410;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886411;
    public static final int not_set = 2131886414;
    /**
     * Together with not_set above, the open_ fields continue a run from 2131886414 to 2131886420;
     * 2131886421 and 2131886422 belong to no field in this class.
     */
    public static final int open_about_contact_details = 2131886415;
    public static final int open_cs_close_24h_summary = 2131886416;
    public static final int open_cs_close_24h_title = 2131886417;
    public static final int open_cs_close_forever_summary = 2131886418;
    public static final int open_cs_close_forever_title = 2131886419;
    public static final int open_cs_title = 2131886420;
    /**
     * Declared without an initializer, this and the five fields below it are blank finals rather
     * than compile-time constants, so callers read them from the field at run time and cannot use
     * them as switch case labels. The static block must assign each one exactly once, or the class
     * will not compile.
     */
    public static final int open_key_cs_close_24h;
    public static final int open_key_cs_close_forever;
    public static final int open_key_cs_more_settings;
    public static final int open_key_lsc_news_close_24h;
    public static final int open_key_lsc_news_close_forever;
    public static final int open_key_lsc_news_more_settings;
    /**
     * Values resume at 2131886429, just after the six set in the static block, so the run from
     * here through path_password_strike_through stays consecutive up to 2131886453.
     */
    public static final int open_lsc_news_close_24h_summary = 2131886429;
    public static final int open_lsc_news_close_24h_title = 2131886430;
    public static final int open_lsc_news_close_forever_summary = 2131886431;
    public static final int open_lsc_news_close_forever_title = 2131886432;
    public static final int open_lsc_news_title = 2131886433;
    public static final int open_more_settings = 2131886434;
    /**
     * The perm_desc and perm_name fields form matching triples with the suffixes cunchu, shebei
     * and weizhi, and each name value is three above the desc value with the same suffix.
     */
    public static final int open_perm_desc_cunchu = 2131886435;
    public static final int open_perm_desc_shebei = 2131886436;
    public static final int open_perm_desc_weizhi = 2131886437;
    public static final int open_perm_name_cunchu = 2131886438;
    public static final int open_perm_name_shebei = 2131886439;
    public static final int open_perm_name_weizhi = 2131886440;
    public static final int open_welcome_confirm_msg = 2131886441;
    public static final int open_welcome_confirm_ok = 2131886442;
    public static final int open_welcome_confirm_title = 2131886443;
    public static final int open_welcome_continue = 2131886444;
    public static final int open_welcome_continue_hint = 2131886445;
    public static final int open_welcome_continue_hint2 = 2131886446;
    public static final int open_welcome_disagree = 2131886447;
    public static final int open_welcome_perm_req = 2131886448;
    public static final int password_toggle_content_description = 2131886449;
    public static final int path_password_eye = 2131886450;
    public static final int path_password_eye_mask_strike_through = 2131886451;
    public static final int path_password_eye_mask_visible = 2131886452;
    public static final int path_password_strike_through = 2131886453;
    /**
     * The value skips from 2131886453 to 2131886456 here, and then to 2131886491 on the next
     * field.
     */
    public static final int pipe__code_ver = 2131886456;
    public static final int preference_copied = 2131886491;
    public static final int search_menu_title = 2131886497;
    public static final int status_bar_notification_info_overflow = 2131886507;
    public static final int summary_collapsed_preference_list = 2131886508;
    /**
     * The four tab_ values are consecutive, 2131886512 to 2131886515.
     */
    public static final int tab_act = 2131886512;
    public static final int tab_main = 2131886513;
    public static final int tab_news = 2131886514;
    public static final int tab_video = 2131886515;
    /**
     * The widest gap in this class comes before the v7_ pair: from 2131886515 up to 2131886690.
     */
    public static final int v7_preference_off = 2131886690;
    public static final int v7_preference_on = 2131886691;
    public static final int web_error_hint1 = 2131886707;
    public static final int web_error_hint2 = 2131886708;
    /**
     * Holds the highest value in the class, 2131886709.
     */
    public static final int web_retry = 2131886709;

    static {
        // These assignments run once, during class initialization, which is triggered by the first
        // read of any of these six fields or by other active use of the class; reading only the
        // inline constants does not trigger it.
        open_key_cs_close_24h = 2131886423;
        open_key_cs_close_forever = 2131886424;
        open_key_cs_more_settings = 2131886425;
        open_key_lsc_news_close_24h = 2131886426;
        open_key_lsc_news_close_forever = 2131886427;
        // Each value assigned here keeps its field in ascending order, filling 2131886423 to
        // 2131886428 between open_cs_title and open_lsc_news_close_24h_summary.
        open_key_lsc_news_more_settings = 2131886428;
    }
}
