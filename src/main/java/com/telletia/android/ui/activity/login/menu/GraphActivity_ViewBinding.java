/*
 * Connects GraphActivity's annotated fields and click handlers to views in a layout. The
 * constructor looks up each view by id and stores it in the activity's fields. For the clickable
 * views it keeps a reference and attaches a listener that forwards to the activity. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.telletia.android.ui.activity.login.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class GraphActivity_ViewBinding implements Unbinder {
    private GraphActivity target;

    private View viewBtnGraphLeft;

    private View viewBtnGraphRight;

    private View viewBtnCancel;

    /**
     * Each required lookup throws an exception naming the field or method if its id is missing or
     * the view has the wrong type, so the layout must contain every id used here.
     */
    public GraphActivity_ViewBinding(final GraphActivity target, View source) {
        this.target = target;

        View view;
        target.container = Utils.findRequiredViewAsType(source, R.id.fl_graph_fragment_container, "field 'container'", FrameLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_graph, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_graph_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_graph_left, "field 'btnLeft' and method 'clickChangeButton'");
        target.btnLeft = Utils.castView(view, R.id.btn_graph_left, "field 'btnLeft'", ImageView.class);
        viewBtnGraphLeft = view;
        // The debouncing listener drops a second click that comes before the first has finished
        // dispatching, so a quick double tap does not step position twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangeButton(v);
            }
        });
        // Both arrows call the same method, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_graph_right, "field 'btnRight' and method 'clickChangeButton'");
        target.btnRight = Utils.castView(view, R.id.btn_graph_right, "field 'btnRight'", ImageView.class);
        viewBtnGraphRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangeButton(v);
            }
        });
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", ViewGroup.class);
        // The cancel button has no field on the activity, so it is kept only in viewBtnCancel for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GraphActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.tvProgress = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.adViewContainer = null;

        // The listeners are removed so the views no longer hold a reference to the activity.
        viewBtnGraphLeft.setOnClickListener(null);
        viewBtnGraphLeft = null;
        viewBtnGraphRight.setOnClickListener(null);
        viewBtnGraphRight = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
