/*
 * Maps color resource names to integer ids that code passes to resource APIs such as
 * ContextCompat.getColor or getColorStateList to obtain the real color. The id itself is not a
 * color value. Every field is a static final int, so javac copies the number into each class that
 * reads it, and a class compiled against older ids keeps those numbers until it is rebuilt.
 */
package com.telletia.android.presentation.feature;

/**
 * The class is final and holds only static fields, so it cannot be subclassed and its members are
 * read statically.
 */
public final class R$color {
    /**
     * Suffixes such as 29b183 or F0F0F0 are only part of the name; the color comes from the
     * resource table. Passing this int straight to setBackgroundColor would paint the id's bits
     * instead of that color.
     */
    public static final int feature_color29b183 = 2131099918;
    public static final int feature_colorA0D = 2131099920;
    public static final int feature_colorBlack = 2131099921;
    public static final int feature_colorBlack5252 = 2131099922;
    public static final int feature_colorC6C = 2131099923;
    public static final int feature_colorDefaultText = 2131099924;
    public static final int feature_colorF0F0F0 = 2131099925;
    public static final int feature_colorF1F = 2131099926;
    public static final int feature_colorGreen = 2131099927;
    public static final int feature_colorPrimary = 2131099928;
    /**
     * feature_colorPrimary is 2131099928 and feature_colorRed is 2131099931, so ids skip values
     * between entries; no color id can be derived from another by adding an offset.
     */
    public static final int feature_colorRed = 2131099931;
    public static final int feature_colorWhite = 2131099932;
    public static final int feature_colorYellowFA = 2131099933;
    public static final int feature_default_text = 2131099934;
    public static final int feature_default_text_dark = 2131099935;
    public static final int feature_default_text_darkest = 2131099936;
    public static final int feature_dialogbg = 2131099937;
    public static final int feature_text_color_blue = 2131099938;
    /**
     * From here the mbridge_ entries run consecutively from 2131100009 to 2131100061, in the same
     * range as the feature_ ones; the prefix is naming only and does not separate them at runtime.
     */
    public static final int mbridge_black = 2131100009;
    public static final int mbridge_black_66 = 2131100010;
    public static final int mbridge_black_alpha_50 = 2131100011;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100012;
    /**
     * If this resource is a selector, getColor returns only its default state, so state-dependent
     * use needs getColorStateList.
     */
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100013;
    public static final int mbridge_color_999999 = 2131100014;
    public static final int mbridge_color_cc000000 = 2131100015;
    public static final int mbridge_common_white = 2131100016;
    public static final int mbridge_cpb_blue = 2131100017;
    public static final int mbridge_cpb_blue_dark = 2131100018;
    public static final int mbridge_cpb_green = 2131100019;
    public static final int mbridge_cpb_green_dark = 2131100020;
    public static final int mbridge_cpb_grey = 2131100021;
    public static final int mbridge_cpb_red = 2131100022;
    public static final int mbridge_cpb_red_dark = 2131100023;
    public static final int mbridge_cpb_white = 2131100024;
    public static final int mbridge_dd_grey = 2131100025;
    public static final int mbridge_ee_grey = 2131100026;
    public static final int mbridge_interstitial_black = 2131100027;
    public static final int mbridge_interstitial_white = 2131100028;
    public static final int mbridge_more_offer_list_bg = 2131100029;
    public static final int mbridge_purple_200 = 2131100030;
    public static final int mbridge_purple_500 = 2131100031;
    public static final int mbridge_purple_700 = 2131100032;
    public static final int mbridge_reward_black = 2131100033;
    public static final int mbridge_reward_cta_bg = 2131100034;
    public static final int mbridge_reward_desc_textcolor = 2131100035;
    public static final int mbridge_reward_endcard_hor_bg = 2131100036;
    public static final int mbridge_reward_endcard_land_bg = 2131100037;
    public static final int mbridge_reward_endcard_line_bg = 2131100038;
    public static final int mbridge_reward_endcard_vast_bg = 2131100039;
    public static final int mbridge_reward_kiloo_background = 2131100040;
    public static final int mbridge_reward_layer_text_bg = 2131100041;
    public static final int mbridge_reward_minicard_bg = 2131100042;
    public static final int mbridge_reward_six_black_transparent = 2131100043;
    public static final int mbridge_reward_six_black_transparent1 = 2131100044;
    public static final int mbridge_reward_six_black_transparent2 = 2131100045;
    public static final int mbridge_reward_title_textcolor = 2131100046;
    public static final int mbridge_reward_white = 2131100047;
    public static final int mbridge_teal_200 = 2131100048;
    public static final int mbridge_teal_700 = 2131100049;
    public static final int mbridge_video_common_alertview_bg = 2131100050;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100051;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100052;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100053;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100054;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100055;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100056;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100057;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100058;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100059;
    public static final int mbridge_white = 2131100060;
    /**
     * menu_icon_color has neither prefix yet is an ordinary entry that closes the consecutive run
     * at 2131100061.
     */
    public static final int menu_icon_color = 2131100061;
}
