/*
 * Base fragment whose helpers work on views of the host activity, not its own: R.id.progress_bar
 * and R.id.toolbar_title, found by id. It also sets a feature_colorWhite background and forwards
 * error dialogs to BaseDaggerActivity. Every progress helper ends in setProgressBarVisibility,
 * which does nothing while the fragment is detached or when the layout has no bar, and applies the
 * change on the UI thread.
 */
package com.telletia.android.ui.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telletia.android.R;
import com.telletia.android.di.BaseDaggerActivity;

/**
 * Base of the fragments that are not injected: the host activity's progress bar and toolbar title,
 * a default background and the error dialogs.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Filled from getProgressBar by showProgress and the dismiss methods; once non-null,
     * getProgressBar returns it without a new lookup.
     */
    private ProgressBar progressBar;
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread whatever thread calls
     * dismissProgressBar.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void showErrorDialog(Activity activity) {
        BaseDaggerActivity.showErrorDialog(activity);
    }

    public static void showErrorDialog(Activity activity, String textMessage) {
        BaseDaggerActivity.showErrorDialog(activity, textMessage);
    }

    /**
     * Shows the host activity's progress bar at once.
     */
    public void showProgressBar() {
        setProgressBarVisibility(true);
    }

    /**
     * Shows the progress bar if it is not showing yet.
     */
    public void showProgress() {
        progressBar = getProgressBar();
        if (progressBar != null && !progressBar.isShown()) {
            setProgressBarVisibility(true);
        }
    }

    /**
     * Hides a showing progress bar after a delay of 1000 ms; the fragment is checked again then.
     */
    public void dismissProgressBar() {
        progressBar = getProgressBar();
        if (progressBar != null && progressBar.isShown()) {
            handler.postDelayed(() -> setProgressBarVisibility(false), 1000);
        }
    }

    /**
     * Hides the progress bar if it is showing.
     */
    public void dismissProgress() {
        progressBar = getProgressBar();
        if (progressBar != null && progressBar.isShown()) {
            setProgressBarVisibility(false);
        }
    }

    /**
     * Hides the progress bar without checking whether it is showing.
     */
    public void dismissProgressBarAnyway() {
        setProgressBarVisibility(false);
    }

    /**
     * The host activity's R.id.progress_bar, or null when detached or when the layout has none.
     */
    @Nullable
    public ProgressBar getProgressBar() {
        if (progressBar != null) {
            return progressBar;
        }
        Activity activity = getActivity();
        return activity == null ? null : activity.findViewById(R.id.progress_bar);
    }

    /**
     * Sets the text of the host activity's R.id.toolbar_title, if it has one.
     */
    public void setToolBarTitle(String title) {
        Activity activity = getActivity();
        TextView toolbarTitle = activity == null ? null : activity.findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Sets the default background on the view; null views are ignored.
     */
    public void setBackGroundDefault(View view) {
        // getContext is null while detached, so no color is resolved or set then.
        if (view != null && getContext() != null) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feature_colorWhite));
        }
    }

    private void setProgressBarVisibility(boolean isVisible) {
        Activity activity = getActivity();
        ProgressBar bar = getProgressBar();
        if (activity != null && bar != null) {
            // runOnUiThread runs at once on the UI thread and posts otherwise, so background
            // threads may call the helpers above.
            activity.runOnUiThread(() -> bar.setVisibility(isVisible ? View.VISIBLE : View.GONE));
        }
    }
}
