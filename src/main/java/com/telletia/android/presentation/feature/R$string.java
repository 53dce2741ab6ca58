/*
 * Maps string resource names to integer ids. Code reads the text with Context.getString or
 * Resources.getString, which picks the translation for the current locale, and getString(id, args)
 * applies String.format to any placeholders. The int is not the text, so concatenating it or using
 * it as a key yields digits rather than words. A lookup for an id absent from the loaded resources
 * throws Resources.NotFoundException.
 */
package com.telletia.android.presentation.feature;

/**
 * The class is final and holds only static fields; an entry appears here only after a string
 * resource is added and the project is rebuilt.
 */
public final class R$string {
    /**
     * Fields whose names end in _id are still string resource ids; any identifier text they hold
     * is obtained only through getString, never from this int.
     */
    public static final int amazon_ad_menu_top_id = 2131951718;
    /**
     * cancel, feature_cancel and feature_button_cancel are separate resources (2131951780,
     * 2131952129, 2131952123). They may hold the same words, but their ids differ, so comparing
     * ids never treats them as equal.
     */
    public static final int cancel = 2131951780;
    public static final int choice_from_lib = 2131951792;
    public static final int failed_to_get_image = 2131952047;
    public static final int feature_about_details = 2131952055;
    public static final int feature_about_hour = 2131952056;
    public static final int feature_about_nutrient_summary = 2131952057;
    public static final int feature_active_level_caution = 2131952058;
    public static final int feature_active_level_description = 2131952059;
    public static final int feature_active_level_high = 2131952060;
    public static final int feature_active_level_high_desc = 2131952061;
    public static final int feature_active_level_high_example = 2131952062;
    public static final int feature_active_level_low = 2131952063;
    public static final int feature_active_level_low_desc = 2131952064;
    public static final int feature_active_level_low_example = 2131952065;
    public static final int feature_active_level_none = 2131952066;
    public static final int feature_active_level_none_desc = 2131952067;
    public static final int feature_active_level_normal = 2131952069;
    public static final int feature_active_level_normal_desc = 2131952070;
    public static final int feature_active_level_normal_example = 2131952071;
    public static final int feature_active_level_title = 2131952072;
    public static final int feature_add_ingredient = 2131952074;
    public static final int feature_add_menu_group = 2131952075;
    public static final int feature_add_new_food_stuff = 2131952078;
    public static final int feature_added_ingredient_list = 2131952079;
    public static final int feature_admob_unit_id_menu_top_adaptive_banner = 2131952089;
    public static final int feature_admob_unit_id_nutrition_summary_detail_adaptive_banner = 2131952090;
    public static final int feature_album_oc_button = 2131952099;
    public static final int feature_album_oc_button_first = 2131952100;
    public static final int feature_alert_ingredient_not_reflected = 2131952101;
    public static final int feature_app_bar_menu_add = 2131952103;
    public static final int feature_app_bar_menu_group_create = 2131952104;
    public static final int feature_app_bar_menu_group_edit = 2131952105;
    public static final int feature_app_bar_menu_group_list = 2131952106;
    public static final int feature_app_bar_menu_group_record = 2131952107;
    /**
     * If the text of an argument_key or bundle_pass_key entry is used as a Bundle key, writer and
     * reader must both resolve it from the same resource. Bundle keys compare by string content,
     * so a mismatch makes the get return null or its default.
     */
    public static final int feature_argument_key_barcode_register_date_yyyymmdd_str = 2131952108;
    public static final int feature_argument_key_barcode_register_meal_timing_str = 2131952109;
    public static final int feature_arrange_create_my_menu = 2131952110;
    public static final int feature_ask_delete_memo = 2131952111;
    public static final int feature_attention_input_text_dialog = 2131952113;
    public static final int feature_attention_with_share_1 = 2131952114;
    public static final int feature_attention_with_share_2 = 2131952115;
    public static final int feature_auto_calculate = 2131952116;
    public static final int feature_barcode_result_prefix = 2131952118;
    public static final int feature_button_camera_ocr_retry = 2131952122;
    public static final int feature_button_cancel = 2131952123;
    public static final int feature_button_ocr_retry_album = 2131952124;
    public static final int feature_button_ok = 2131952125;
    public static final int feature_camera_ocr_button = 2131952126;
    public static final int feature_camera_ocr_button_first = 2131952127;
    public static final int feature_camera_roll_analysis_was_invalidated = 2131952128;
    public static final int feature_cancel = 2131952129;
    /**
     * The four cannot_do_ocr dialog strings (description, negative, positive, title) have ids
     * 2131952130 to 2131952133. Each text is taken by its own id, so swapping the positive and
     * negative fields silently swaps the button labels.
     */
    public static final int feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_description = 2131952130;
    public static final int feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_negative_button = 2131952131;
    public static final int feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_positive_button = 2131952132;
    public static final int feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_title = 2131952133;
    public static final int feature_change_register_by_barcode_date_dialog_description = 2131952136;
    public static final int feature_change_register_date_dialog_title = 2131952138;
    public static final int feature_confirm_to_delete = 2131952140;
    public static final int feature_creaste_and_registered = 2131952141;
    public static final int feature_create_arrange_my_menu = 2131952143;
    public static final int feature_create_arrange_my_menu_description = 2131952144;
    public static final int feature_create_manual_my_menu = 2131952145;
    public static final int feature_create_manual_my_menu_description = 2131952146;
    public static final int feature_create_my_menu = 2131952147;
    public static final int feature_create_my_menu_choice_dialog_description = 2131952148;
    public static final int feature_cuisine = 2131952149;
    public static final int feature_delete = 2131952151;
    public static final int feature_delete_button_with_space = 2131952152;
    public static final int feature_deleted = 2131952153;
    public static final int feature_description_search_meal = 2131952154;
    public static final int feature_description_searched_meal = 2131952155;
    public static final int feature_dialog_delete = 2131952157;
    public static final int feature_dialog_delete_done = 2131952158;
    public static final int feature_dialog_delete_suffix = 2131952159;
    public static final int feature_dialog_error = 2131952160;
    /**
     * The five purchase message strings (2131952165 to 2131952169) are separate texts, and a
     * caller needs a branch per id. A string missing from the active locale falls back to the
     * default resources.
     */
    public static final int feature_dialog_purchase_message = 2131952165;
    public static final int feature_dialog_purchase_message_change_plan = 2131952166;
    public static final int feature_dialog_purchase_message_change_plan_analysis = 2131952167;
    public static final int feature_dialog_purchase_message_my_menu_limit_up = 2131952168;
    public static final int feature_dialog_purchase_registration_screen = 2131952169;
    public static final int feature_discard_changes = 2131952170;
    public static final int feature_eating_out = 2131952172;
    public static final int feature_error_happened = 2131952174;
    /**
     * If this text carries a format placeholder, getString without arguments returns the raw
     * placeholder, and too few arguments make String.format throw MissingFormatArgumentException.
     */
    public static final int feature_error_happened_with_error_code = 2131952175;
    public static final int feature_error_input_zero = 2131952176;
    public static final int feature_error_message = 2131952177;
    public static final int feature_error_offline = 2131952178;
    public static final int feature_evening = 2131952180;
    public static final int feature_failed_to_load_url = 2131952182;
    /**
     * Field names are generated exactly from resource names, as with feature_falilure_create;
     * renaming the resource renames the constant and breaks each reference at compile time.
     */
    public static final int feature_falilure_create = 2131952183;
    public static final int feature_falilure_registered_new_my_menu = 2131952184;
    public static final int feature_find_no_item = 2131952185;
    public static final int feature_foodstuff = 2131952186;
    /**
     * Weekday ids are scattered: monday is 2131952251 but friday 2131952187, saturday 2131952344
     * and wednesday 2131952416. Mapping a day number to text needs an explicit table, since no
     * arithmetic on these ids yields the next day.
     */
    public static final int feature_friday = 2131952187;
    public static final int feature_general = 2131952189;
    /**
     * The hide_ and show_ pairs are far apart in value, for example feature_hide_all_nutrition at
     * 2131952192 and feature_show_all_nutrition at 2131952361, so a toggle label must hold both
     * ids explicitly.
     */
    public static final int feature_hide_all_nutrition = 2131952192;
    public static final int feature_hide_left_gram = 2131952193;
    public static final int feature_hint_category = 2131952194;
    public static final int feature_hint_gram = 2131952195;
    public static final int feature_ingredient = 2131952196;
    public static final int feature_ingredient_edit_description = 2131952197;
    public static final int feature_ingredient_edit_title = 2131952198;
    public static final int feature_ingredient_space = 2131952199;
    public static final int feature_input_amount_by_gram = 2131952200;
    public static final int feature_input_gram_dialog_description = 2131952201;
    public static final int feature_input_gram_dialog_title = 2131952202;
    public static final int feature_input_nutrition = 2131952203;
    public static final int feature_invalid_displayed_item = 2131952205;
    public static final int feature_loading_ocr = 2131952206;
    public static final int feature_maximum_menu_group_count_over = 2131952207;
    public static final int feature_maximum_my_menu_count_over = 2131952208;
    public static final int feature_meal_history_tab_on_boarding_description = 2131952209;
    public static final int feature_meal_history_tab_on_boarding_title = 2131952210;
    public static final int feature_meal_seearch_tab_on_boarding_description1 = 2131952221;
    public static final int feature_meal_seearch_tab_on_boarding_title = 2131952222;
    public static final int feature_meal_top_open_web_button = 2131952223;
    public static final int feature_memo_delete_success = 2131952224;
    public static final int feature_memo_register_error_empty = 2131952225;
    public static final int feature_memo_register_success = 2131952226;
    public static final int feature_menu_category = 2131952227;
    public static final int feature_menu_category_free_input = 2131952228;
    public static final int feature_menu_group = 2131952229;
    public static final int feature_menu_group_add_menu = 2131952230;
    public static final int feature_menu_group_create_announcement = 2131952231;
    public static final int feature_menu_group_delete_success_announcement = 2131952232;
    public static final int feature_menu_group_description = 2131952233;
    public static final int feature_menu_group_description_button = 2131952234;
    public static final int feature_menu_group_detail_add_menu_to_menu_group_success = 2131952235;
    public static final int feature_menu_group_detail_alert_no_menu = 2131952236;
    public static final int feature_menu_group_limit_up = 2131952237;
    public static final int feature_menu_group_menu_list_title = 2131952238;
    public static final int feature_menu_group_name_title = 2131952239;
    public static final int feature_menu_group_update_announcement = 2131952240;
    public static final int feature_menu_name = 2131952247;
    public static final int feature_menu_name_and_photo = 2131952248;
    public static final int feature_menu_request_register = 2131952249;
    public static final int feature_message_category = 2131952250;
    public static final int feature_monday = 2131952251;
    public static final int feature_morning = 2131952252;
    /**
     * The dateStr and mealTypeInt keys are separate strings. If their text becomes Bundle keys,
     * the put and get on each side must use the same type, since Bundle returns the default when
     * the stored type differs.
     */
    public static final int feature_my_menu_create_and_register_bundle_pass_key = 2131952254;
    public static final int feature_my_menu_create_and_register_dateStr_bundle_pass_key = 2131952255;
    public static final int feature_my_menu_create_and_register_mealTypeInt_bundle_pass_key = 2131952256;
    public static final int feature_my_menu_json_string_bundle_pass_key = 2131952259;
    public static final int feature_my_menu_limit_up = 2131952260;
    public static final int feature_my_menu_tab_on_boarding_description_1 = 2131952261;
    public static final int feature_my_menu_tab_on_boarding_description_2 = 2131952262;
    public static final int feature_my_menu_tab_on_boarding_title_1 = 2131952263;
    public static final int feature_my_menu_tab_on_boarding_title_2 = 2131952264;
    public static final int feature_mymenu_share_additional_input_dialog_title = 2131952265;
    public static final int feature_mymenu_share_amount = 2131952266;
    public static final int feature_mymenu_share_amount_description1 = 2131952267;
    public static final int feature_mymenu_share_amount_description2 = 2131952268;
    public static final int feature_mymenu_share_barcode = 2131952269;
    public static final int feature_mymenu_share_barcode_description = 2131952270;
    public static final int feature_never_show_from_next_time = 2131952271;
    public static final int feature_no_ingredient = 2131952273;
    public static final int feature_no_registers = 2131952275;
    public static final int feature_noon = 2131952277;
    public static final int feature_not_allow_empty_nutrition_title = 2131952278;
    public static final int feature_notice_correct_info = 2131952280;
    public static final int feature_nutrient_summary_share_pfc = 2131952281;
    public static final int feature_nutrient_summary_share_pfc_new = 2131952282;
    public static final int feature_nutrient_summary_share_sns = 2131952283;
    public static final int feature_nutrient_summary_share_sns_new = 2131952284;
    public static final int feature_ocr_failure_dialog_description = 2131952285;
    public static final int feature_ocr_failure_dialog_description_album = 2131952286;
    public static final int feature_ocr_failure_dialog_title = 2131952287;
    public static final int feature_ok = 2131952288;
    /**
     * These app id, scheme, host and package name entries are strings. Building a Uri or Intent
     * from them needs getString for each part, because the id numbers are not the values
     * themselves.
     */
    public static final int feature_omron_api_app_id = 2131952289;
    public static final int feature_omron_connect_app_cooperationsetting_host = 2131952291;
    public static final int feature_omron_connect_app_scheme = 2131952292;
    public static final int feature_omron_not_install_error = 2131952294;
    public static final int feature_omron_package_name = 2131952295;
    public static final int feature_omron_return_host_onboarding = 2131952296;
    public static final int feature_omron_return_host_setting = 2131952297;
    public static final int feature_omron_return_scheme = 2131952298;
    public static final int feature_on_boarding_before_ocr_description = 2131952299;
    public static final int feature_output = 2131952301;
    public static final int feature_pfc_balance_image_share = 2131952302;
    public static final int feature_premium_bazooka_lean_method = 2131952303;
    public static final int feature_premium_pfc_look_back = 2131952304;
    public static final int feature_premium_plan = 2131952306;
    /**
     * The premium_service company, screen, url and variant parts are four ids (2131952307 to
     * 2131952310). Combining them means resolving each one and joining the results in code, since
     * the resources hold them separately.
     */
    public static final int feature_premium_service_company_part = 2131952307;
    public static final int feature_premium_service_screen_part = 2131952308;
    public static final int feature_premium_service_url_part = 2131952309;
    public static final int feature_premium_service_variant_part = 2131952310;
    public static final int feature_premium_support_plan = 2131952311;
    public static final int feature_premium_week_calorie_free = 2131952312;
    public static final int feature_re_input = 2131952314;
    public static final int feature_record = 2131952315;
    public static final int feature_recorded = 2131952317;
    /**
     * The recording_api strings have connect, disconnect, now_connecting and now_disconnecting
     * forms, each its own int (2131952318 to 2131952323), with the two description entries between
     * connect and disconnect.
     */
    public static final int feature_recording_api_connect = 2131952318;
    public static final int feature_recording_api_description1 = 2131952319;
    public static final int feature_recording_api_description2 = 2131952320;
    public static final int feature_recording_api_disconnect = 2131952321;
    public static final int feature_recording_api_now_connecting = 2131952322;
    public static final int feature_recording_api_now_disconnecting = 2131952323;
    public static final int feature_recording_api_title = 2131952324;
    public static final int feature_register_in_another_way = 2131952326;
    public static final int feature_register_new_info = 2131952333;
    /**
     * register_with_not_share (2131952334) and register_with_share (2131952335) happen to be
     * adjacent. A boolean choice between them still needs an explicit conditional, because adding
     * the flag to an id breaks once ids shift in a rebuild.
     */
    public static final int feature_register_with_not_share = 2131952334;
    public static final int feature_register_with_share = 2131952335;
    public static final int feature_registered = 2131952336;
    public static final int feature_renew_create_with_space = 2131952339;
    public static final int feature_renew_update_with_space = 2131952340;
    public static final int feature_restaurant = 2131952342;
    public static final int feature_retry_scan = 2131952343;
    public static final int feature_saturday = 2131952344;
    public static final int feature_save_with_space = 2131952348;
    public static final int feature_scanned_result = 2131952349;
    public static final int feature_search_result_not_found = 2131952351;
    public static final int feature_see_detail = 2131952352;
    public static final int feature_select_category = 2131952353;
    public static final int feature_select_from_album = 2131952354;
    public static final int feature_setting = 2131952355;
    public static final int feature_show_all_nutrition = 2131952361;
    public static final int feature_show_left_gram = 2131952362;
    public static final int feature_snack = 2131952363;
    /**
     * The two source_for_my_menu bundle_pass_key entries name different keys, one for a base64
     * preference and one for a JSON string. Each resolves to its own text, so the writer and
     * reader of a value must use the same field.
     */
    public static final int feature_source_for_my_menu_base64_preference_key_bundle_pass_key = 2131952364;
    public static final int feature_source_for_my_menu_for_navigation_pass_json_string_bundle_pass_key = 2131952365;
    public static final int feature_store_name = 2131952367;
    public static final int feature_suggest_search_ingredient_long_ver = 2131952368;
    public static final int feature_suggest_search_ingredient_short_ver = 2131952369;
    public static final int feature_sum_of_nutrition = 2131952370;
    public static final int feature_sunday = 2131952371;
    public static final int feature_take_photo = 2131952372;
    public static final int feature_thursday = 2131952373;
    public static final int feature_timing = 2131952374;
    public static final int feature_title_category = 2131952375;
    public static final int feature_title_omron_setting = 2131952376;
    public static final int feature_tuesday = 2131952379;
    public static final int feature_txt_app_notifications_view = 2131952384;
    public static final int feature_txt_bikou = 2131952385;
    /**
     * calculation_error_not_enter_1 and _2 are two strings, 2131952388 and 2131952389; nothing
     * here joins them, so any combined order is set by the calling code.
     */
    public static final int feature_txt_calculation_error_not_enter_1 = 2131952388;
    public static final int feature_txt_calculation_error_not_enter_2 = 2131952389;
    public static final int feature_txt_glucometer = 2131952390;
    public static final int feature_txt_memo = 2131952394;
    public static final int feature_txt_no_meal = 2131952403;
    public static final int feature_txt_nutrients = 2131952404;
    public static final int feature_txt_premium_pack = 2131952405;
    public static final int feature_txt_premium_service_blood_glucose = 2131952406;
    public static final int feature_txt_premium_service_blood_pressure = 2131952407;
    public static final int feature_txt_premium_service_food_suggestion = 2131952408;
    public static final int feature_txt_sphygmomanometer = 2131952411;
    public static final int feature_user_share_item = 2131952414;
    public static final int feature_wednesday = 2131952416;
    /**
     * The mbridge_ strings form a consecutive run from 2131952592 to 2131952613 and are looked up
     * by the same getString rules as the feature_ ones.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131952592;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131952593;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131952594;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131952595;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131952596;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131952597;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131952598;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131952599;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131952600;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131952601;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131952602;
    public static final int mbridge_cm_feedback_dialog_title = 2131952603;
    public static final int mbridge_reward_appdesc = 2131952604;
    public static final int mbridge_reward_apptitle = 2131952605;
    public static final int mbridge_reward_clickable_cta_btntext = 2131952606;
    public static final int mbridge_reward_endcard_ad = 2131952607;
    public static final int mbridge_reward_endcard_vast_notice = 2131952608;
    public static final int mbridge_reward_heat_count_unit = 2131952609;
    public static final int mbridge_reward_install = 2131952610;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131952611;
    public static final int mbridge_reward_video_view_reward_time_left = 2131952612;
    public static final int mbridge_reward_viewed_text_str = 2131952613;
    /**
     * The model_ entries, such as model_salt (2131952642) and model_salt_with_arrow (2131952643),
     * are separate strings; each variant is chosen by its field, not by adding to a base id.
     */
    public static final int model_carbohydrate = 2131952620;
    public static final int model_fat = 2131952624;
    public static final int model_fiber = 2131952626;
    public static final int model_kcal = 2131952631;
    public static final int model_protein = 2131952640;
    public static final int model_salt = 2131952642;
    public static final int model_salt_with_arrow = 2131952643;
    public static final int model_sodium = 2131952647;
    public static final int model_sodium_with_arrow = 2131952648;
    public static final int model_sugar = 2131952649;
    /**
     * take_photo (2131952898) is a different resource from feature_take_photo (2131952372), so
     * changing or translating one leaves the other as it was.
     */
    public static final int not_found_images = 2131952721;
    public static final int take_photo = 2131952898;
}
