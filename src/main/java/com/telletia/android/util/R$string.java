/*
 * Declares string resource ids as compile-time int constants: food1 to food4 at 2131952429 to
 * 2131952432, then 22 mbridge_ ids from 2131952592 to 2131952613, then three txt_ ids with a gap
 * before the last. As with the other constants, readers get these values inlined at compile time.
 */
package com.telletia.android.util;

public final class R$string {
    /**
     * The food ids rise by one per digit, so food4 is food1 plus 3.
     */
    public static final int food1 = 2131952429;
    public static final int food2 = 2131952430;
    public static final int food3 = 2131952431;
    public static final int food4 = 2131952432;
    /**
     * A gap of 160 separates food4 from this id; the run then climbs by one per field in name
     * order through viewed_text_str.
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
    public static final int txt_android_screen_resolution = 2131953180;
    public static final int txt_android_version_info = 2131953181;
    /**
     * This id sits 55 above version_info, so it does not continue the txt_android pair.
     */
    public static final int txt_choice_prefectures = 2131953236;
}
