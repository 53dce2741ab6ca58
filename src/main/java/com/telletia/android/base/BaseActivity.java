/*
 * Base activity with shared UI helpers: toolbar setup, a gradient window background behind
 * transparent system bars, keyboard hiding, error dialogs, a slide-back transition and a progress
 * bar. showProgress and dismissProgress both go through getProgressBar, which looks up
 * R.id.progress_bar and caches it in progressBar so later calls reuse the same view. The static
 * helpers take the activity as an argument, so code outside subclasses can also call them.
 */
package com.telletia.android.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telletia.android.presentation.feature.R;
import com.telletia.android.util.common.DialogUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * Stays null until showProgress or dismissProgress first looks it up, and stays null if the
     * layout has no view with that id.
     */
    private ProgressBar progressBar;

    protected void setTitleBar(Toolbar toolbar, boolean enableHomeButton) {
        setSupportActionBar(toolbar);
        // With no support action bar, the toolbar is still installed but the title and home button
        // are left unchanged.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(enableHomeButton);
        }
    }

    public static void setStatusBarGradation(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(R.drawable.feature_gradation_toolbar);

        // This flag lets the window draw the system bar areas; with both bar colors transparent,
        // the gradient set as the window background shows through them.
        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        window.addFlags(flags);

        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    public static void hideKeyboard(Context context) {
        // A non-Activity context throws ClassCastException here, which the catch prints and
        // swallows, so the keyboard is left as is.
        try {
            ((Activity) context).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // hideSoftInputFromWindow needs a window token, so the call is skipped when no view
            // has focus or the focused view is not attached.
            if (((Activity) context).getCurrentFocus() != null &&
                    ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager mgr = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(((Activity) context).getCurrentFocus()
                        .getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorDialog(Activity activity) {
        // Showing a dialog on a finishing or destroyed activity would fail, so those cases are
        // silently skipped; the same guard repeats in the two-argument overload.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            showErrorDialog(activity, activity.getString(R.string.feature_dialog_error));
        }
    }

    public static void showErrorDialog(Activity activity, String error) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Posting to the UI thread lets callers report errors from background threads.
            activity.runOnUiThread(() -> DialogUtils.showDialog(activity, error));
        }
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Reacts only to the key-down half of a back press, queues the slide-back animation, then
        // still passes the event to super so normal back handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is treated like back, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgress() {
        try {
            progressBar = getProgressBar();
            // The lambda reads the progressBar field when it runs, not when it is posted; the
            // isShown check avoids posting again while the bar is already visible.
            if (progressBar != null && !progressBar.isShown()) {
                runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
            }
        } catch (Exception ignored) {
        }
    }

    public void dismissProgress() {
        try {
            progressBar = getProgressBar();
            if (progressBar != null) {
                runOnUiThread(() -> progressBar.setVisibility(View.GONE));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the cached bar if present, otherwise finds it; findViewById can return null, so
     * callers check before use.
     */
    public ProgressBar getProgressBar() throws NullPointerException {
        return progressBar == null ? findViewById(R.id.progress_bar) : progressBar;
    }

}
