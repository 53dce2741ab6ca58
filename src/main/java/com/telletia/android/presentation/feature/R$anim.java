/*
 * Holds integer ids for animation resources; each is a compile-time constant the resource system
 * resolves to an animation, and ids jump, for example from 2130771999 to 2130772001.
 */
package com.telletia.android.presentation.feature;

public final class R$anim {
    public static final int feature_from_left = 2130771996;
    public static final int feature_from_right = 2130771997;
    public static final int feature_to_left = 2130771998;
    public static final int feature_to_right = 2130771999;
    public static final int mbridge_reward_activity_open = 2130772001;
    public static final int mbridge_reward_activity_stay = 2130772002;
    public static final int nav_default_enter_anim = 2130772006;
    public static final int nav_default_exit_anim = 2130772007;
}
