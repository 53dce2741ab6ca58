/*
 * Binds AnalysisTopActivity's title text and three click targets. btn_cancel calls clickCancel,
 * while btn1 and btn2 both call onClickButton with the clicked view, whose tag chooses the
 * analysis to open. Only the title is stored on the activity. The buttons are kept here solely so
 * that unbind can remove their listeners, and unbind throws on a second call.
 */
package com.telletia.android.ui.activity.login.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class AnalysisTopActivity_ViewBinding implements Unbinder {
    private AnalysisTopActivity target;

    private View btnCancelView;
    private View btn1View;
    private View btn2View;

    @UiThread
    public AnalysisTopActivity_ViewBinding(final AnalysisTopActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        // Both buttons share onClickButton, and passing p0 lets the handler read the tag of
        // whichever button was tapped.
        view = Utils.findRequiredView(source, R.id.btn1, "method 'onClickButton'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "method 'onClickButton'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check on target guards against a second unbind. After it passes, the title
        // field is cleared and all three listeners are detached.
        AnalysisTopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
    }
}
