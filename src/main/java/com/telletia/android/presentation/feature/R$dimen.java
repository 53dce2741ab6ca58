/*
 * Gives integer ids for dimension resources. Code turns an id into pixels with
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, which apply the device
 * density to the stored value.
 */
package com.telletia.android.presentation.feature;

public final class R$dimen {
    public static final int feature_ingredient_image_size = 2131165415;
    public static final int feature_meal_top_horizontal_margin = 2131165418;
    public static final int feature_meal_top_item_horizon_padding = 2131165419;
    public static final int feature_meal_top_item_vertical_padding = 2131165420;
    public static final int feature_meal_top_vertical_margin = 2131165421;
    public static final int feature_meal_top_vertical_margin_small = 2131165423;
    /**
     * Numeric suffixes like _1 or _100 are part of the name only; the size is whatever the
     * resource defines. getDimensionPixelSize rounds to whole pixels and returns at least 1 for a
     * nonzero value, while getDimensionPixelOffset truncates.
     */
    public static final int feature_size_1 = 2131165430;
    public static final int feature_size_10 = 2131165431;
    public static final int feature_size_100 = 2131165432;
    public static final int feature_size_12 = 2131165433;
    public static final int feature_size_16 = 2131165436;
    public static final int feature_size_18 = 2131165437;
    public static final int feature_size_2 = 2131165438;
    public static final int feature_size_20 = 2131165439;
    public static final int feature_size_24 = 2131165441;
    public static final int feature_size_32 = 2131165445;
    public static final int feature_size_34 = 2131165446;
    public static final int feature_size_36 = 2131165447;
    public static final int feature_size_4 = 2131165448;
    public static final int feature_size_48 = 2131165451;
    public static final int feature_size_54 = 2131165454;
    public static final int feature_size_6 = 2131165455;
    public static final int feature_size_60 = 2131165456;
    public static final int feature_size_76 = 2131165458;
    public static final int feature_size_8 = 2131165459;
    /**
     * Text sizes also come back in pixels. Passing that to TextView.setTextSize(float) would read
     * it as sp and scale it again, so a pixel result pairs with
     * setTextSize(TypedValue.COMPLEX_UNIT_PX, size).
     */
    public static final int feature_text_size_11 = 2131165461;
    public static final int feature_text_size_16 = 2131165462;
    public static final int feature_text_size_8 = 2131165463;
    public static final int feature_text_size_large = 2131165465;
    public static final int feature_text_size_medium = 2131165466;
    public static final int feature_text_size_small = 2131165467;
    public static final int feature_text_size_too_small = 2131165469;
    /**
     * The mbridge_ entries continue the ascending sequence after a gap, from 2131165469 to
     * 2131165563.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 2131165563;
    public static final int mbridge_video_common_alertview_button_height = 2131165564;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165565;
    public static final int mbridge_video_common_alertview_button_radius = 2131165566;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165567;
    public static final int mbridge_video_common_alertview_button_width = 2131165568;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165569;
    public static final int mbridge_video_common_alertview_content_size = 2131165570;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165571;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165572;
    public static final int mbridge_video_common_alertview_title_size = 2131165573;
}
