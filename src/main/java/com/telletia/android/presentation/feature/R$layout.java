/*
 * Lists integer ids of layout resources that code inflates with LayoutInflater.inflate or passes
 * to setContentView. Inflation returns the root of the compiled layout. With a non-null parent and
 * attachToRoot false, the parent's LayoutParams are applied without adding the view.
 */
package com.telletia.android.presentation.feature;

public final class R$layout {
    /**
     * When a layout such as this goes to setContentView, a later call replaces the whole content,
     * so views found from the earlier layout are no longer shown.
     */
    public static final int activity_premium_web_view = 2131558470;
    public static final int arrange_create_my_menu_fragment = 2131558501;
    /**
     * If an _item layout is inflated for a RecyclerView row, attachToRoot must be false. The
     * RecyclerView adds the view itself, and adding a view that already has a parent throws
     * IllegalStateException.
     */
    public static final int compose_groupie_item = 2131558530;
    public static final int feature_activity_telletia_web_view = 2131558586;
    public static final int feature_activity_omron_setting = 2131558587;
    public static final int feature_bazooka_card_item = 2131558589;
    public static final int feature_telletia_menu_item = 2131558590;
    /**
     * The two pop-up web view fragment layouts differ only by _ad_, at 2131558592 and 2131558593.
     * Inflating the wrong one still runs, but lookups then find different views or null.
     */
    public static final int feature_dialog_pop_up_web_view_ad_fragment = 2131558592;
    public static final int feature_dialog_pop_up_web_view_fragment = 2131558593;
    public static final int feature_empty_box_item = 2131558595;
    public static final int feature_expandable_header = 2131558598;
    public static final int feature_fragment_debug_menu = 2131558599;
    public static final int feature_fragment_push_permission = 2131558600;
    public static final int feature_fragment_weekly_notice_dialog = 2131558601;
    public static final int feature_gam_rectangle_item = 2131558602;
    public static final int feature_image_pr_banner_item = 2131558603;
    public static final int feature_ingredient_search_fragment = 2131558604;
    public static final int feature_input_text_dialog = 2131558605;
    public static final int feature_input_text_item = 2131558606;
    /**
     * Layout ids skip values here (2131558606 to 2131558608, then to 2131558610), so none can be
     * derived from a neighbour.
     */
    public static final int feature_layout_setting_preference_gam_ad = 2131558608;
    public static final int feature_layout_setting_preference_sns = 2131558610;
    public static final int feature_layout_tool_bar_with_logo = 2131558611;
    public static final int feature_list_header_with_action_text = 2131558613;
    public static final int feature_max_height_text_item = 2131558614;
    public static final int feature_meal_top_nutrient_summary_header = 2131558615;
    public static final int feature_my_menu_activity = 2131558616;
    public static final int feature_nutrient_summary_detail_gam_adaptive_banner_item = 2131558617;
    public static final int feature_pfc_look_back_item = 2131558618;
    public static final int feature_photo_and_input_text_item = 2131558619;
    public static final int feature_search_ingredient_menu_item = 2131558620;
    public static final int feature_simple_nutrition_input_item = 2131558621;
    public static final int feature_simple_salt_nutrition_input_item = 2131558622;
    public static final int feature_text_button_item = 2131558623;
    public static final int feature_webview_dialog = 2131558624;
    public static final int feature_weekly_top_notice = 2131558625;
    /**
     * Layouts outside the feature_ prefix, such as layout_, manage_ and manual_, share the same
     * numeric sequence and are used the same way.
     */
    public static final int layout_floating_search_view_for_compose = 2131558699;
    public static final int layout_food_intake_ingredient_decomposition = 2131558701;
    public static final int manage_my_menu_fragment = 2131558759;
    public static final int manual_create_my_menu_fragment = 2131558760;
    /**
     * mbridge_bt_container shares its name with an id in R$id. The layout (2131558787) and the
     * view id (2131362988) are different kinds of resource and cannot stand in for one another.
     */
    public static final int mbridge_bt_container = 2131558787;
    public static final int mbridge_cm_alertview = 2131558788;
    public static final int mbridge_cm_feedback_notice_layout = 2131558789;
    public static final int mbridge_cm_feedbackview = 2131558790;
    public static final int mbridge_cm_loading_layout = 2131558791;
    public static final int mbridge_interstitial_activity = 2131558792;
    public static final int mbridge_more_offer_activity = 2131558793;
    public static final int mbridge_order_layout_item = 2131558794;
    public static final int mbridge_order_layout_list_landscape = 2131558795;
    public static final int mbridge_order_layout_list_portrait = 2131558796;
    public static final int mbridge_playercommon_player_view = 2131558797;
    public static final int mbridge_reward_activity_video_templete = 2131558798;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558799;
    public static final int mbridge_reward_clickable_cta = 2131558800;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558801;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558802;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558803;
    public static final int mbridge_reward_endcard_h5 = 2131558804;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558805;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558806;
    public static final int mbridge_reward_endcard_native_hor = 2131558807;
    public static final int mbridge_reward_endcard_native_land = 2131558808;
    public static final int mbridge_reward_endcard_vast = 2131558809;
    public static final int mbridge_reward_layer_floor = 2131558810;
    /**
     * The layer_floor variants with numeric suffixes (_302, _802, _904) are separate layouts;
     * their numbers belong to the name only.
     */
    public static final int mbridge_reward_layer_floor_302 = 2131558811;
    public static final int mbridge_reward_layer_floor_802 = 2131558812;
    public static final int mbridge_reward_layer_floor_904 = 2131558813;
    public static final int mbridge_reward_layer_floor_bottom = 2131558814;
    public static final int mbridge_reward_more_offer_view = 2131558815;
    public static final int mbridge_reward_videoend_cover = 2131558816;
    public static final int mbridge_reward_videoview_item = 2131558817;
    public static final int mbridge_reward_view_tag_item = 2131558818;
    /**
     * Landscape and portrait variants have different names, so resource qualifiers cannot choose
     * between them; the caller must pick the field for the current orientation.
     */
    public static final int mbridge_same_choice_one_layout_landscape = 2131558819;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558820;
}
