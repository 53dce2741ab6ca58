package com.telletia.android.util.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     *
     * @param aContext コンテキスト
     * @param aMessage メッセージ
     */
    public static void showToast(final Context aContext, final String aMessage) {
        // Defaults to the short duration; use the three-argument overload with true for
        // Toast.LENGTH_LONG.
        showToast(aContext, aMessage, false);
    }

    /**
     *
     * @param aContext コンテキスト
     * @param aMessage メッセージ
     * @param aIsLong Toastの継続時間を大きくしたい場合使用
     */
    public static void showToast(final Context aContext, final String aMessage, final boolean aIsLong) {
        Toast.makeText(aContext, aMessage, aIsLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
