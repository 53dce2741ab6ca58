/*
 * An Activity base that adds UI helpers on top of DaggerAppCompatActivity. The static helpers take
 * the Activity, Context or View they act on, so any activity can call them. These cover the status
 * bar gradient, showing and hiding the keyboard, and the error dialog. setTitleBar, home-as-back
 * handling and the progress bar helpers act on this instance. The progress bar is found by id
 * through getProgressBar, and showProgress and dismissProgress store the result in a field.
 */
package com.telletia.android.di;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.telletia.android.presentation.feature.R;

import dagger.android.support.DaggerAppCompatActivity;

import timber.log.Timber;

/**
 * Base of the injected activities: title bar, progress bar, keyboard and error dialog helpers.
 * Injection itself runs in DaggerAppCompatActivity.onCreate.
 */
public abstract class BaseDaggerActivity extends DaggerAppCompatActivity {
    /**
     * Once showProgress or dismissProgress finds the bar, this field holds it. While the layout
     * has no R.id.progress_bar it stays null, so each call searches again.
     */
    private ProgressBar progressBar;

    /**
     * Makes the status and navigation bars transparent so the gradient window background shows
     * through beneath them.
     */
    public static void setStatusBarGradation(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(R.drawable.feature_gradation_toolbar);
        // The window must carry FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for setStatusBarColor and
        // setNavigationBarColor to take effect, so the flag is added before the colors are set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    /**
     * The context must be an Activity. Any other context, or any failure while hiding, is logged
     * and ignored.
     */
    public static void hideKeyboard(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Without a focused view that has a window token there is nothing to hide from, so
            // only the window's soft input mode changes.
            if (((Activity) context).getCurrentFocus() != null
                    && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            // Logs only the exception's message text, without the stack trace.
            Timber.e(e.getMessage());
        }
    }

    /**
     * Focuses the view and opens the keyboard for it; flags are InputMethodManager.showSoftInput's.
     */
    public static void showSoftInput(View view, int flags) {
        // showSoftInput acts only on a view that holds input focus, so focus is requested first.
        // The boolean result of showSoftInput is ignored.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, flags);
    }

    /**
     * Needs only the view's window token, not focus. Flags 0 hides the keyboard whether it was
     * opened explicitly or implicitly.
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the default error message. Nothing is shown for a null, finishing or destroyed
     * activity.
     */
    public static void showErrorDialog(Activity activity) {
        // Checked here as well as in the two-argument overload, so getString is never called on a
        // null activity.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            showErrorDialog(activity, activity.getString(R.string.feature_dialog_error));
        }
    }

    /**
     * Shows textMessage with a single OK button that only closes the dialog. The finishing and
     * destroyed checks run on the calling thread before the dialog is posted, not again when it
     * runs.
     */
    public static void showErrorDialog(Activity activity, String textMessage) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Posted to the UI thread so callers may run on background threads.
            activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                    .setMessage(textMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .show());
        }
    }

    protected void setTitleBar(Toolbar toolbar, boolean enableHomeButton) {
        // Passes an empty string, which replaces any title the action bar would otherwise show.
        setTitleBar(toolbar, "", enableHomeButton);
    }

    protected void setTitleBar(Toolbar toolbar, String title, boolean enableHomeButton) {
        // The toolbar must become the support action bar first, so that getSupportActionBar below
        // returns it. The null check covers the case where no action bar results.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(enableHomeButton);
        }
    }

    /**
     * The home button that setTitleBar shows acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing up through onBackPressed lets the arrow reuse any back handling a subclass
            // defines.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callable from any thread. If the layout has no R.id.progress_bar, this and dismissProgress
     * do nothing.
     */
    public void showProgress() {
        // isShown is also false when an ancestor is hidden or the view is detached, so a bar under
        // a hidden parent is still set to VISIBLE. An already shown bar is not posted again.
        progressBar = getProgressBar();
        if (progressBar != null && !progressBar.isShown()) {
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        }
    }

    public void dismissProgress() {
        // There is no visibility test here, unlike showProgress, so GONE is posted on every call.
        progressBar = getProgressBar();
        if (progressBar != null) {
            // GONE rather than INVISIBLE, so the bar gives up its layout space.
            runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        }
    }

    @Nullable
    public ProgressBar getProgressBar() {
        // findViewById runs only while the field is empty. This method never writes the field;
        // showProgress and dismissProgress store its result.
        return progressBar == null ? findViewById(R.id.progress_bar) : progressBar;
    }
}
