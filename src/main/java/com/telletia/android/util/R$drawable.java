/*
 * Declares integer drawable resource ids as compile-time constants, one per field, for code that
 * refers to them by name. The values rise in the same order as the field names sort.
 * ic_no_image_data stands alone, and after a gap of 226 come 108 mbridge_ ids that run without a
 * break from 2131231587 to 2131231694. Each field is a static final int set to a literal, so javac
 * copies the value into every class that reads it, and a changed number reaches those callers only
 * after they are recompiled.
 */
package com.telletia.android.util;

/**
 * The $ belongs to this top-level class's own name, so Java source must write R$drawable rather
 * than R.drawable to reach these fields.
 */
public final class R$drawable {
    /**
     * This value sits 226 below the next field, since 2131231587 minus 2131231361 is 226, so this
     * id is not part of the consecutive run that follows.
     */
    public static final int ic_no_image_data = 2131231361;
    /**
     * From here each id is exactly one above the field before it, ending at 2131231694 on the last
     * field, 107 steps later.
     */
    public static final int mbridge_banner_close = 2131231587;
    public static final int mbridge_bottom_media_control = 2131231588;
    public static final int mbridge_cm_alertview_bg = 2131231589;
    /**
     * cancel_bg, cancel_bg_nor and cancel_bg_pressed take 2131231590 to 2131231592 in a row, and
     * confirm_bg repeats the pattern at 2131231593 to 2131231595.
     */
    public static final int mbridge_cm_alertview_cancel_bg = 2131231590;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231591;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231592;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231593;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231594;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231595;
    /**
     * The backward, exits, forward and refresh groups each keep their plain name first and their
     * suffixed names after it, because the suffixed names sort later.
     */
    public static final int mbridge_cm_backward = 2131231596;
    public static final int mbridge_cm_backward_disabled = 2131231597;
    public static final int mbridge_cm_backward_nor = 2131231598;
    public static final int mbridge_cm_backward_selected = 2131231599;
    public static final int mbridge_cm_btn_shake = 2131231600;
    public static final int mbridge_cm_circle_50black = 2131231601;
    public static final int mbridge_cm_end_animation = 2131231602;
    public static final int mbridge_cm_exits = 2131231603;
    public static final int mbridge_cm_exits_nor = 2131231604;
    public static final int mbridge_cm_exits_selected = 2131231605;
    public static final int mbridge_cm_feedback_btn_bg = 2131231606;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231607;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231608;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231609;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231610;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231611;
    public static final int mbridge_cm_forward = 2131231612;
    public static final int mbridge_cm_forward_disabled = 2131231613;
    public static final int mbridge_cm_forward_nor = 2131231614;
    public static final int mbridge_cm_forward_selected = 2131231615;
    public static final int mbridge_cm_head = 2131231616;
    public static final int mbridge_cm_highlight = 2131231617;
    public static final int mbridge_cm_progress = 2131231618;
    public static final int mbridge_cm_progress_drawable = 2131231619;
    public static final int mbridge_cm_progress_icon = 2131231620;
    public static final int mbridge_cm_refresh = 2131231621;
    public static final int mbridge_cm_refresh_nor = 2131231622;
    public static final int mbridge_cm_refresh_selected = 2131231623;
    public static final int mbridge_cm_tail = 2131231624;
    /**
     * Name order puts this _sel field before the _nor one because dialog sorts ahead of dilaog,
     * and the ids 2131231625 and 2131231626 follow that order.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131231625;
    public static final int mbridge_download_message_dilaog_star_nor = 2131231626;
    public static final int mbridge_finger_media_control = 2131231627;
    public static final int mbridge_icon_click_circle = 2131231628;
    public static final int mbridge_icon_click_hand = 2131231629;
    public static final int mbridge_icon_play_bg = 2131231630;
    public static final int mbridge_interstitial_close = 2131231631;
    public static final int mbridge_interstitial_over = 2131231632;
    public static final int mbridge_order_layout_list_bg = 2131231633;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231634;
    public static final int mbridge_reward_close = 2131231635;
    public static final int mbridge_reward_close_ec = 2131231636;
    public static final int mbridge_reward_end_close_shape_oval = 2131231637;
    public static final int mbridge_reward_end_land_shape = 2131231638;
    public static final int mbridge_reward_end_pager_logo = 2131231639;
    public static final int mbridge_reward_end_shape_oval = 2131231640;
    public static final int mbridge_reward_flag_cn = 2131231641;
    public static final int mbridge_reward_flag_en = 2131231642;
    public static final int mbridge_reward_more_offer_default_bg = 2131231643;
    public static final int mbridge_reward_notice = 2131231644;
    public static final int mbridge_reward_popview_close = 2131231645;
    public static final int mbridge_reward_shape_choice = 2131231646;
    public static final int mbridge_reward_shape_choice_rl = 2131231647;
    public static final int mbridge_reward_shape_end_pager = 2131231648;
    public static final int mbridge_reward_shape_mf_selector = 2131231649;
    public static final int mbridge_reward_shape_mof_like_normal = 2131231650;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131231651;
    public static final int mbridge_reward_shape_order = 2131231652;
    public static final int mbridge_reward_shape_order_history = 2131231653;
    public static final int mbridge_reward_shape_progress = 2131231654;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231655;
    public static final int mbridge_reward_sound_close = 2131231656;
    public static final int mbridge_reward_sound_open = 2131231657;
    /**
     * The two_title entries pair a _land and a _por field per name, with _land first because it
     * sorts ahead; zh and zh_trad at 2131231672 and 2131231673 have no such pair.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131231658;
    public static final int mbridge_reward_two_title_arabia_por = 2131231659;
    public static final int mbridge_reward_two_title_en_land = 2131231660;
    public static final int mbridge_reward_two_title_en_por = 2131231661;
    public static final int mbridge_reward_two_title_france_land = 2131231662;
    public static final int mbridge_reward_two_title_france_por = 2131231663;
    public static final int mbridge_reward_two_title_germany_land = 2131231664;
    public static final int mbridge_reward_two_title_germany_por = 2131231665;
    public static final int mbridge_reward_two_title_japan_land = 2131231666;
    public static final int mbridge_reward_two_title_japan_por = 2131231667;
    public static final int mbridge_reward_two_title_korea_land = 2131231668;
    public static final int mbridge_reward_two_title_korea_por = 2131231669;
    public static final int mbridge_reward_two_title_russian_land = 2131231670;
    public static final int mbridge_reward_two_title_russian_por = 2131231671;
    public static final int mbridge_reward_two_title_zh = 2131231672;
    public static final int mbridge_reward_two_title_zh_trad = 2131231673;
    public static final int mbridge_reward_user = 2131231674;
    public static final int mbridge_reward_vast_end_close = 2131231675;
    public static final int mbridge_reward_vast_end_ok = 2131231676;
    public static final int mbridge_reward_video_icon = 2131231677;
    /**
     * video_progress_bg and video_progressbar_bg are separate ids, 2131231678 and 2131231679, so a
     * caller must use the exact name it needs.
     */
    public static final int mbridge_reward_video_progress_bg = 2131231678;
    public static final int mbridge_reward_video_progressbar_bg = 2131231679;
    public static final int mbridge_reward_video_time_count_num_bg = 2131231680;
    public static final int mbridge_shape_btn = 2131231681;
    public static final int mbridge_shape_line = 2131231682;
    /**
     * The trailing 14 is only part of the name; the field holds 2131231683 like any other id in
     * this run.
     */
    public static final int mbridge_shape_splash_corners_14 = 2131231683;
    public static final int mbridge_slide_hand = 2131231684;
    public static final int mbridge_slide_rightarrow = 2131231685;
    public static final int mbridge_splash_adchoice = 2131231686;
    public static final int mbridge_splash_button_bg_gray = 2131231687;
    /**
     * bg_gray_55 sorts right after bg_gray, so it takes the next id, 2131231688.
     */
    public static final int mbridge_splash_button_bg_gray_55 = 2131231688;
    public static final int mbridge_splash_button_bg_green = 2131231689;
    public static final int mbridge_splash_close_bg = 2131231690;
    public static final int mbridge_splash_notice = 2131231691;
    public static final int mbridge_video_common_full_star = 2131231692;
    public static final int mbridge_video_common_full_while_star = 2131231693;
    /**
     * The last field closes the run at 2131231694, which is 2131231587 plus 107 for the 108
     * mbridge_ names.
     */
    public static final int mbridge_video_common_half_star = 2131231694;
}
