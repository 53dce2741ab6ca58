/*
 * Thin static wrappers for resources: they turn HTML into styled text in legacy mode and look up
 * colors and drawables through a Context.
 */
package com.telletia.android.util.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public static Spanned fromHtml(String html){
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static int getColor(@NonNull Context context, int resId) {
        // ContextCompat uses the theme-aware lookup where the platform offers it.
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(@NonNull Context context, int resID) {
        return context.getDrawable(resID);
    }

}
