package com.telletia.android.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.telletia.android.presentation.feature.R;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;

import dagger.android.support.DaggerFragment;

import timber.log.Timber;

/**
 * Class defines common attributes and methods application's fragments should have
 */
public abstract class BaseDaggerFragment extends DaggerFragment {
    private ProgressBar progressBar;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Hides the soft keyboard for the focused view and sets the window to keep it hidden. Any
     * failure, including a context that is not an Activity, is logged and then ignored.
     */
    public static void hideKeyboard(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // With no focused view there is no window token to hide from, so only the soft input
            // mode changes.
            if (((Activity) context).getCurrentFocus() != null
                    && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    /**
     * Show a dialog with an default error message
     *
     * @param activity parent activity object; nothing is shown if it is null or finishing
     */
    public static void showErrorDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            String errorMessage = activity.getString(R.string.feature_dialog_error);
            showErrorDialog(activity, errorMessage);
        }
    }

    /**
     * Show a dialog with a custom error message
     *
     * @param activity    parent activity object; nothing is shown if it is null or finishing
     * @param textMessage error message we want use
     */
    public static void showErrorDialog(Activity activity, final String textMessage) {
        if (activity != null && !activity.isFinishing()) {
            // Posted to the UI thread so this can be called from background threads.
            activity.runOnUiThread(() -> DialogUtils.showDialog(activity, textMessage));
        }
    }

    /**
     * This toggles, so if the keyboard is already showing, the call hides it. SHOW_FORCED keeps it
     * open until it is hidden explicitly.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Determine if progress bar in current activity is displaying or not,
     * if it is, plan on dismiss it after delayed time.
     */
    public void dismissProgressBar() {
        if (getActivity() == null) {
            return;
        }
        progressBar = getProgressBar();
        if (handler != null && progressBar != null && progressBar.isShown()) {
            // The bar is hidden after a fixed 1000 ms delay, not at once.
            handler.postDelayed(new DelayHandler(), 1000);
        }
    }

    /**
     * Dismiss progress bar in current activity anyway without checking whether it is displaying or not
     */
    public void dismissProgressBarAnyway() {
        if (getActivity() == null) {
            return;
        }
        setProgressBarVisibility(false);
    }

    /**
     * Dismiss progress bar in current activity if it is displaying.
     */

    public void dismissProgress() {
        if (getActivity() == null) {
            return;
        }
        progressBar = getProgressBar();
        if (getActivity() != null && progressBar != null && progressBar.isShown()) {
            getActivity().runOnUiThread(() -> setProgressBarVisibility(false));
        }
    }

    /**
     * Get progress bar of current activity, if it is available
     *
     * @return progress bar or null
     */
    @Nullable
    public ProgressBar getProgressBar() {
        try {
            // Looks up R.id.progress_bar only while nothing is cached. A detached fragment has no
            // activity, so the lookup throws and null is returned. A layout without that id also
            // gives null.
            return (progressBar == null) ? getActivity().findViewById(R.id.progress_bar) : progressBar;
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Set default background for an provided view.
     *
     * @param view view we want to set default background
     */
    public void setBackGroundDefault(View view) {
        // Null views are ignored.
        if (view != null) {
            view.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.feature_colorWhite));
        }
    }

    /**
     * Determine if progress bar in current activity is displaying or not,
     * if it is not, then show it immediately.
     */
    public void showProgress() {
        if (getActivity() == null) {
            return;
        }
        progressBar = getProgressBar();
        if (getActivity() != null && progressBar != null && !progressBar.isShown()) {
            getActivity().runOnUiThread(() -> setProgressBarVisibility(true));
        }
    }

    private void setProgressBarVisibility(boolean isVisible) {
        if (getActivity() == null) {
            return;
        }
        progressBar = getProgressBar();
        if (getActivity() != null && progressBar != null) {
            // Runs at once when already on the UI thread; otherwise it is queued there.
            getActivity().runOnUiThread(() -> progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Checks the activity again when it runs, because the fragment may have detached during the
     * delay.
     */
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            if (getActivity() != null) {
                setProgressBarVisibility(false);
            }
        }
    }
}
