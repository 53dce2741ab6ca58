/*
 * Binds AnalysisActivity's WebView, progress bar, toolbar, date title and calendar icon, all as
 * required views, so a layout missing any of them fails at bind time. The calendar icon opens the
 * date picker through onClickCalendar, and btn_cancel closes the screen through clickCancel, each
 * behind a debounced listener. unbind nulls the fields, removes both listeners and may run only
 * once.
 */
package com.telletia.android.ui.activity.login.menu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
    private AnalysisActivity target;

    /**
     * These are stored so that unbind can detach their listeners, and btn_cancel has no field of
     * its own on the activity.
     */
    private View ivCalView;
    private View btnCancelView;

    @UiThread
    public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup with a type check, so a view of the wrong
        // class under web_view fails here rather than at first use.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_graph, "field 'toolbar'", Toolbar.class);
        target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.toolbar_analysis_date, "field 'tvTitleDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_cal, "field 'ivCal' and method 'onClickCalendar'");
        target.ivCal = Utils.castView(view, R.id.iv_cal, "field 'ivCal'", ImageView.class);
        ivCalView = view;
        // The debounced listener filters out repeat clicks that follow each other too quickly, so
        // a double tap does not open two date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCalendar();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, and listeners are then removed through this
        // binding's own view fields, since target.ivCal is already null by that point.
        target.webView = null;
        target.progressBar = null;
        target.toolbar = null;
        target.tvTitleDate = null;
        target.ivCal = null;

        ivCalView.setOnClickListener(null);
        ivCalView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
