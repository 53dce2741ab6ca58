// Stand-in for Google Mobile Ads (play-services-ads): the served play-services-ads 25.5.0 keeps its
// API classes in play-services-ads-api, which the registry does not serve. Nothing is loaded here:
// every load request ends in the failure callback ("No fill"), posted on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A banner view. It loads nothing: loadAd reports "No fill" to the listener. */
public abstract class BaseAdView extends ViewGroup {

    @Nullable
    private AdSize adSize;
    @NonNull
    private String adUnitId = "";
    @NonNull
    private AdListener adListener = new AdListener() {
    };

    protected BaseAdView(@NonNull Context context) {
        super(context);
    }

    protected BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        // Setting the size a second time simply replaces it here, while the Mobile Ads SDK throws
        // IllegalStateException when an AdView's ad size is set more than once.
        this.adSize = adSize;
        requestLayout();
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        // A second call just overwrites the ID in this stub, whereas the Mobile Ads SDK throws
        // IllegalStateException once an AdView's ad unit ID has already been set.
        this.adUnitId = adUnitId;
    }

    @NonNull
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    /** Requests an ad; no ad is ever served, so the listener's onAdFailedToLoad runs. */
    public void loadAd(@NonNull AdRequest adRequest) {
        final AdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = adSize != null ? adSize.getWidthInPixels(getContext()) : 0;
        int height = adSize != null ? adSize.getHeightInPixels(getContext()) : 0;
        setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
