/*
 * Connects GraphTopActivity's title field and eleven click handlers to views in a layout. The
 * constructor finds each required view by id, records the clickable ones and attaches debouncing
 * listeners. The cancel button forwards to clickBack, and btn1 to btn10 all forward to
 * onClickButton with the tapped view. unbind clears the title field, removes every listener and
 * drops the stored views; it may run only once.
 */
package com.telletia.android.ui.activity.login.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class GraphTopActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means this binding has already been
     * released.
     */
    private GraphTopActivity target;

    /**
     * Kept only so that unbind can remove its listener, since the activity has no field for this
     * view.
     */
    private View viewBtnCancel;

    /**
     * viewBtn1 to viewBtn10 hold the ten graph buttons in the same way. Their numbering follows
     * the ids, not the graph position, which comes from each view's tag.
     */
    private View viewBtn1;

    private View viewBtn2;

    private View viewBtn3;

    private View viewBtn4;

    private View viewBtn5;

    private View viewBtn6;

    private View viewBtn7;

    private View viewBtn8;

    private View viewBtn9;

    private View viewBtn10;

    /**
     * Every lookup throws if its id is missing, so the layout must define tv_title, btn_cancel and
     * btn1 to btn10.
     */
    public GraphTopActivity_ViewBinding(final GraphTopActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickBack'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        // The listener passes the tapped view itself, because onClickButton reads the graph key
        // from that view's tag.
        view = Utils.findRequiredView(source, R.id.btn1, "method 'onClickButton'");
        viewBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        // Wired the same way as btn1; only the view, and so its tag, differs.
        view = Utils.findRequiredView(source, R.id.btn2, "method 'onClickButton'");
        viewBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3, "method 'onClickButton'");
        viewBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn4, "method 'onClickButton'");
        viewBtn4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn5, "method 'onClickButton'");
        viewBtn5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn6, "method 'onClickButton'");
        viewBtn6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn7, "method 'onClickButton'");
        viewBtn7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn8, "method 'onClickButton'");
        viewBtn8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn9, "method 'onClickButton'");
        viewBtn9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        // The last of the ten graph buttons, finishing the same pattern that starts at btn1.
        view = Utils.findRequiredView(source, R.id.btn10, "method 'onClickButton'");
        viewBtn10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GraphTopActivity target = this.target;
        // A second call throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // tvTitle is the only field set on the activity; the buttons are reached through the
        // stored views below.
        target.tvTitle = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // activity.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtn1.setOnClickListener(null);
        viewBtn1 = null;
        viewBtn2.setOnClickListener(null);
        viewBtn2 = null;
        viewBtn3.setOnClickListener(null);
        viewBtn3 = null;
        viewBtn4.setOnClickListener(null);
        viewBtn4 = null;
        viewBtn5.setOnClickListener(null);
        viewBtn5 = null;
        viewBtn6.setOnClickListener(null);
        viewBtn6 = null;
        viewBtn7.setOnClickListener(null);
        viewBtn7 = null;
        viewBtn8.setOnClickListener(null);
        viewBtn8 = null;
        viewBtn9.setOnClickListener(null);
        viewBtn9 = null;
        viewBtn10.setOnClickListener(null);
        viewBtn10 = null;
    }
}
