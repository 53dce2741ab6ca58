/*
 * Provides integer ids that tie views and menu items declared in layouts and menus to code. Code
 * finds a view with findViewById, and matches a tapped menu item by comparing MenuItem.getItemId
 * against these constants; the same number is what a layout assigns with @+id. An id only finds
 * something inside a hierarchy that declares it. As static final ints, these values are inlined
 * and can serve as switch case labels.
 */
package com.telletia.android.presentation.feature;

public final class R$id {
    /**
     * When matched against MenuItem.getItemId, each action_ id is a distinct int, so a branch for
     * action_register (2131361886) does not also catch action_create_and_register (2131361868).
     */
    public static final int action_create_and_register = 2131361868;
    public static final int action_delete = 2131361869;
    public static final int action_register = 2131361886;
    public static final int action_text = 2131361889;
    public static final int action_update = 2131361907;
    /**
     * adView and adViewContainer are separate ids, 2131361913 and 2131361914. findViewById with
     * one returns only the view carrying that id, and null if the searched hierarchy has none.
     */
    public static final int adView = 2131361913;
    public static final int adViewContainer = 2131361914;
    public static final int addStepButton = 2131361922;
    /**
     * Mixed-case names such as arrangeCreateMyMenuFragment sit alongside snake_case ones like
     * arrange_my_menu; both are ordinary ids, and code must use the exact field name.
     */
    public static final int arrangeCreateMyMenuFragment = 2131362018;
    public static final int arrange_my_menu = 2131362019;
    public static final int attention_description = 2131362022;
    public static final int background_image = 2131362032;
    public static final int banner_image = 2131362038;
    public static final int bell_image = 2131362047;
    public static final int block_edit_view = 2131362049;
    public static final int blood_pressure = 2131362051;
    public static final int blood_pressure_free_notice = 2131362052;
    public static final int btn_cancel = 2131362112;
    public static final int button_not_share = 2131362184;
    public static final int button_share = 2131362185;
    /**
     * The telletia_menu group is five consecutive ids, 2131362188 to 2131362192. findViewById
     * returns the first matching descendant it reaches, so in a list that repeats one item layout
     * the search must start from that row's own root.
     */
    public static final int telletia_menu = 2131362188;
    public static final int telletia_menu_go_detail = 2131362189;
    public static final int telletia_menu_image = 2131362190;
    public static final int telletia_menu_name = 2131362191;
    public static final int telletia_menu_title = 2131362192;
    public static final int change = 2131362231;
    public static final int changeToggleContainer = 2131362232;
    public static final int compose_view = 2131362278;
    public static final int create_my_menu = 2131362298;
    public static final int create_my_menu_arrange = 2131362299;
    public static final int create_my_menu_manual = 2131362300;
    public static final int created_my_menu_list = 2131362304;
    /**
     * delete_button and delete_button_guideline differ only by suffix and have adjacent ids,
     * 2131362336 and 2131362337. Mixing them up returns a different view, which fails at the cast
     * if its type differs.
     */
    public static final int delete_button = 2131362336;
    public static final int delete_button_guideline = 2131362337;
    public static final int description_arrange = 2131362343;
    public static final int description_manual = 2131362345;
    public static final int double_registation_notice = 2131362368;
    public static final int edit_text_container = 2131362386;
    public static final int expandable_button = 2131362452;
    public static final int explain_how_to_connect = 2131362454;
    public static final int fat = 2131362459;
    public static final int first_divider = 2131362472;
    public static final int function_button = 2131362505;
    public static final int go_to_support_plan_lp = 2131362515;
    public static final int group_salt = 2131362564;
    public static final int group_sodium = 2131362565;
    /**
     * Several layouts can declare the same id, such as guideline_bottom or guideline_top, and a
     * lookup resolves only within the hierarchy it searches.
     */
    public static final int guideline_bottom = 2131362569;
    public static final int guideline_top = 2131362570;
    public static final int header_action_text = 2131362572;
    public static final int icon_image = 2131362623;
    public static final int info_text = 2131362639;
    public static final int ingredient_decomposition = 2131362642;
    public static final int ingredient_list = 2131362643;
    /**
     * Each input_ field pairs a view id with a _layout id, for example input_salt at 2131362657
     * and input_salt_layout at 2131362658. They name different views, so code must take the one
     * whose type it casts to.
     */
    public static final int input_nutrition = 2131362655;
    public static final int input_nutrition_layout = 2131362656;
    public static final int input_salt = 2131362657;
    public static final int input_salt_layout = 2131362658;
    public static final int input_sodium = 2131362659;
    public static final int input_sodium_layout = 2131362660;
    public static final int input_store = 2131362661;
    public static final int input_store_layout = 2131362662;
    public static final int input_text = 2131362663;
    public static final int input_text_layout = 2131362664;
    public static final int input_text_with_photo = 2131362665;
    public static final int input_text_with_photo_layout = 2131362666;
    /**
     * The iv_ values jump (2131362725, 2131362734, 2131362738), so no id can be computed from its
     * neighbour.
     */
    public static final int iv_facebook = 2131362725;
    public static final int iv_instagram = 2131362734;
    public static final int iv_logo = 2131362738;
    public static final int iv_next_arrow = 2131362745;
    public static final int iv_previous_arrow = 2131362754;
    public static final int iv_twiter = 2131362767;
    public static final int layout_web_view = 2131362790;
    public static final int left_align_photo = 2131362795;
    public static final int manualCreateMyMenuFragment = 2131362950;
    public static final int manual_my_menu = 2131362951;
    /**
     * max_height_sub_text, max_height_text and max_height_text_guide are three separate ids,
     * 2131362974 to 2131362976; their numeric order says nothing about nesting in any layout.
     */
    public static final int max_height_sub_text = 2131362974;
    public static final int max_height_text = 2131362975;
    public static final int max_height_text_guide = 2131362976;
    /**
     * The mbridge_ block runs consecutively from 2131362980 to 2131363106 with one value per
     * entry. These ids follow the same findViewById rules as the rest.
     */
    public static final int mbridge_animation_click_view = 2131362980;
    public static final int mbridge_bottom_finger_bg = 2131362981;
    public static final int mbridge_bottom_icon_iv = 2131362982;
    public static final int mbridge_bottom_item_rl = 2131362983;
    public static final int mbridge_bottom_iv = 2131362984;
    public static final int mbridge_bottom_play_bg = 2131362985;
    public static final int mbridge_bottom_ration = 2131362986;
    public static final int mbridge_bottom_title_tv = 2131362987;
    public static final int mbridge_bt_container = 2131362988;
    public static final int mbridge_bt_container_root = 2131362989;
    public static final int mbridge_center_view = 2131362990;
    public static final int mbridge_choice_frl = 2131362991;
    public static final int mbridge_choice_one_countdown_tv = 2131362992;
    public static final int mbridge_cta_layout = 2131362993;
    public static final int mbridge_ec_layout_center = 2131362994;
    public static final int mbridge_ec_layout_top = 2131362995;
    public static final int mbridge_interstitial_iv_close = 2131362996;
    public static final int mbridge_interstitial_pb = 2131362997;
    public static final int mbridge_interstitial_wv = 2131362998;
    public static final int mbridge_iv_adbanner = 2131362999;
    public static final int mbridge_iv_adbanner_bg = 2131363000;
    public static final int mbridge_iv_appicon = 2131363001;
    public static final int mbridge_iv_close = 2131363002;
    public static final int mbridge_iv_flag = 2131363003;
    public static final int mbridge_iv_icon = 2131363004;
    public static final int mbridge_iv_iconbg = 2131363005;
    public static final int mbridge_iv_link = 2131363006;
    public static final int mbridge_iv_logo = 2131363007;
    public static final int mbridge_iv_vastclose = 2131363008;
    public static final int mbridge_iv_vastok = 2131363009;
    public static final int mbridge_layout_bottomLayout = 2131363010;
    public static final int mbridge_lv_desc_tv = 2131363011;
    public static final int mbridge_lv_icon_iv = 2131363012;
    public static final int mbridge_lv_item_rl = 2131363013;
    public static final int mbridge_lv_iv = 2131363014;
    public static final int mbridge_lv_iv_bg = 2131363015;
    public static final int mbridge_lv_iv_burl = 2131363016;
    public static final int mbridge_lv_iv_cover = 2131363017;
    public static final int mbridge_lv_sv_starlevel = 2131363018;
    public static final int mbridge_lv_title_tv = 2131363019;
    public static final int mbridge_lv_tv_install = 2131363020;
    public static final int mbridge_more_offer_ll_item = 2131363021;
    public static final int mbridge_moreoffer_hls = 2131363022;
    public static final int mbridge_native_ec_controller = 2131363023;
    public static final int mbridge_native_ec_layer_layout = 2131363024;
    public static final int mbridge_native_ec_layout = 2131363025;
    public static final int mbridge_native_endcard_feed_btn = 2131363026;
    public static final int mbridge_native_order_camp_controller = 2131363027;
    public static final int mbridge_native_order_camp_feed_btn = 2131363028;
    public static final int mbridge_order_view_h_lv = 2131363029;
    public static final int mbridge_order_view_iv_close = 2131363030;
    public static final int mbridge_order_view_lv = 2131363031;
    public static final int mbridge_order_viewed_tv = 2131363032;
    public static final int mbridge_playercommon_ll_loading = 2131363033;
    public static final int mbridge_playercommon_ll_sur_container = 2131363034;
    public static final int mbridge_playercommon_rl_root = 2131363035;
    /**
     * mbridge_progressBar and mbridge_progressBar1 are distinct, 2131363036 and 2131363037; the
     * trailing digit is part of the name, not an index.
     */
    public static final int mbridge_progressBar = 2131363036;
    public static final int mbridge_progressBar1 = 2131363037;
    public static final int mbridge_reward_bottom_widget = 2131363038;
    public static final int mbridge_reward_choice_one_like_iv = 2131363039;
    public static final int mbridge_reward_click_tv = 2131363040;
    public static final int mbridge_reward_cta_layout = 2131363041;
    public static final int mbridge_reward_desc_tv = 2131363042;
    public static final int mbridge_reward_end_card_item_iv = 2131363043;
    public static final int mbridge_reward_end_card_item_title_tv = 2131363044;
    public static final int mbridge_reward_end_card_like_tv = 2131363045;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131363046;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131363047;
    public static final int mbridge_reward_icon_riv = 2131363048;
    public static final int mbridge_reward_logo_iv = 2131363049;
    public static final int mbridge_reward_popview = 2131363050;
    public static final int mbridge_reward_root_container = 2131363051;
    public static final int mbridge_reward_segment_progressbar = 2131363052;
    public static final int mbridge_reward_stars_mllv = 2131363053;
    public static final int mbridge_reward_title_tv = 2131363054;
    public static final int mbridge_rl_content = 2131363055;
    public static final int mbridge_rl_playing_close = 2131363056;
    public static final int mbridge_sound_switch = 2131363057;
    public static final int mbridge_sv_starlevel = 2131363058;
    public static final int mbridge_tag_icon = 2131363059;
    public static final int mbridge_tag_title = 2131363060;
    public static final int mbridge_temp_container = 2131363061;
    public static final int mbridge_textView = 2131363062;
    public static final int mbridge_text_layout = 2131363063;
    public static final int mbridge_title_layout = 2131363064;
    public static final int mbridge_top_control = 2131363065;
    public static final int mbridge_top_finger_bg = 2131363066;
    public static final int mbridge_top_icon_iv = 2131363067;
    public static final int mbridge_top_item_rl = 2131363068;
    public static final int mbridge_top_iv = 2131363069;
    public static final int mbridge_top_play_bg = 2131363070;
    public static final int mbridge_top_ration = 2131363071;
    public static final int mbridge_top_title_tv = 2131363072;
    public static final int mbridge_tv_appdesc = 2131363073;
    public static final int mbridge_tv_apptitle = 2131363074;
    public static final int mbridge_tv_count = 2131363075;
    public static final int mbridge_tv_cta = 2131363076;
    public static final int mbridge_tv_desc = 2131363077;
    public static final int mbridge_tv_install = 2131363078;
    public static final int mbridge_tv_number = 2131363079;
    public static final int mbridge_tv_number_layout = 2131363080;
    public static final int mbridge_tv_reward_status = 2131363081;
    public static final int mbridge_tv_title = 2131363082;
    public static final int mbridge_tv_vasttag = 2131363083;
    public static final int mbridge_tv_vasttitle = 2131363084;
    public static final int mbridge_vec_btn = 2131363085;
    public static final int mbridge_vec_iv_close = 2131363086;
    public static final int mbridge_vec_iv_icon = 2131363087;
    public static final int mbridge_vec_tv_desc = 2131363088;
    public static final int mbridge_vec_tv_title = 2131363089;
    public static final int mbridge_vfpv = 2131363090;
    public static final int mbridge_vfpv_fl = 2131363091;
    /**
     * Each alert view part has its own id (cancel, confirm, content, scroll view, private action,
     * title), so code that wires click handlers must look up each button by its own field.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131363092;
    public static final int mbridge_video_common_alertview_confirm_button = 2131363093;
    public static final int mbridge_video_common_alertview_contentview = 2131363094;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131363095;
    public static final int mbridge_video_common_alertview_private_action_button = 2131363096;
    public static final int mbridge_video_common_alertview_titleview = 2131363097;
    public static final int mbridge_video_progress_bar = 2131363098;
    public static final int mbridge_video_templete_container = 2131363099;
    public static final int mbridge_video_templete_progressbar = 2131363100;
    public static final int mbridge_video_templete_videoview = 2131363101;
    public static final int mbridge_video_templete_webview_parent = 2131363102;
    public static final int mbridge_videoview_bg = 2131363103;
    public static final int mbridge_viewgroup_ctaroot = 2131363104;
    public static final int mbridge_windwv_close = 2131363105;
    public static final int mbridge_windwv_content_rl = 2131363106;
    public static final int meal_summary_header_title = 2131363148;
    public static final int meal_top_tool_tip = 2131363168;
    public static final int menu_description = 2131363176;
    public static final int menu_name = 2131363177;
    public static final int menu_nutrition = 2131363178;
    public static final int message = 2131363180;
    public static final int my_menu_container = 2131363231;
    public static final int my_menu_share_tool_tip = 2131363233;
    /**
     * The salt_ and sodium_ sets each have function_button, horizontal_center, prefix and suffix
     * ids, while nutrition_ has the last three. No values are shared, so code matching salt_prefix
     * never matches sodium_prefix.
     */
    public static final int nutrition_horizontal_center = 2131363300;
    public static final int nutrition_prefix = 2131363301;
    public static final int nutrition_suffix = 2131363302;
    public static final int or = 2131363317;
    public static final int premium_web_toolbar = 2131363375;
    /**
     * progresbar, progress_bar and progressbar are three unrelated ids (2131363381, 2131363383,
     * 2131363389). A lookup with the wrong one returns null rather than a similar-looking view.
     */
    public static final int progresbar = 2131363381;
    public static final int progress_bar = 2131363383;
    public static final int progress_bar_layout = 2131363384;
    public static final int progressbar = 2131363389;
    public static final int remove_icon = 2131363438;
    public static final int salt_function_button = 2131363534;
    public static final int salt_horizontal_center = 2131363535;
    public static final int salt_prefix = 2131363536;
    public static final int salt_suffix = 2131363537;
    public static final int search_view = 2131363585;
    public static final int setting_toolbar = 2131363609;
    public static final int smoke = 2131363634;
    public static final int sodium_function_button = 2131363639;
    public static final int sodium_horizontal_center = 2131363640;
    public static final int sodium_prefix = 2131363641;
    public static final int sodium_suffix = 2131363642;
    public static final int space_right = 2131363644;
    public static final int steps = 2131363675;
    /**
     * findViewById's generic return type lets a wrong view type surface only as a
     * ClassCastException where the result is used.
     */
    public static final int swipe_refresher = 2131363685;
    public static final int switch_omron = 2131363688;
    public static final int text1 = 2131363738;
    public static final int text2 = 2131363739;
    public static final int title = 2131363764;
    public static final int title_text = 2131363767;
    /**
     * toggleButton_share (2131363771) and button_share (2131362185) are different ids, so a
     * listener must be attached through the one that names the intended view.
     */
    public static final int toggleButton_share = 2131363771;
    public static final int toolbar_barrier = 2131363779;
    /**
     * tv_title, title and title_text are three ids; tv_title jumps to 2131364096 from
     * toolbar_barrier's 2131363779, a gap that has no meaning for code.
     */
    public static final int tv_title = 2131364096;
    public static final int user_share_label = 2131364171;
    public static final int user_share_label_margin = 2131364172;
    public static final int value_text = 2131364175;
    public static final int web_view = 2131364192;
    /**
     * weight ends the list at 2131364198. Ids are regenerated at build time, so an id persisted
     * across app updates may later name a different view.
     */
    public static final int weight = 2131364198;
}
