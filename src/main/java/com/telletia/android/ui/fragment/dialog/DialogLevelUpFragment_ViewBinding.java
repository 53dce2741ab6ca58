/*
 * Connects DialogLevelUpFragment to its dialog views. The constructor assigns the text view and
 * checkbox fields and sends clicks on the outer layout, the inner layout and the cancel icon to
 * onClickOutside. unbind undoes all of this. The three clicked views are kept here only so that
 * unbind can detach their listeners.
 */
package com.telletia.android.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public class DialogLevelUpFragment_ViewBinding implements Unbinder {
    private DialogLevelUpFragment target;
    private View ivCancel;
    private View llChild;
    private View llWhole;

    public DialogLevelUpFragment_ViewBinding(DialogLevelUpFragment target, View view) {
        this.target = target;

        // A lookup fails with an error naming the field when the id is missing from the layout or
        // has another type, so layout changes show up at bind time.
        target.tvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.noMoreLevelUp = Utils.findRequiredViewAsType(view, R.id.no_more_level_up_in_next_time, "field 'noMoreLevelUp'", MaterialCheckBox.class);
        View view2 = Utils.findRequiredView(view, R.id.ll_whole, "method 'onClickOutside'");
        llWhole = view2;
        // The debouncing listener ignores clicks that come in quick succession after one has been
        // handled, so fast taps do not reach onClickOutside twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOutside(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ll_child, "method 'onClickOutside'");
        llChild = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOutside(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.iv_cancel, "method 'onClickOutside'");
        ivCancel = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOutside(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the field releases the fragment, and the local copy is then used to null out
        // the fragment's bound fields.
        DialogLevelUpFragment target = this.target;

        this.target = null;

        target.tvLevel = null;
        target.noMoreLevelUp = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // callbacks into the fragment.
        llWhole.setOnClickListener(null);
        llWhole = null;
        llChild.setOnClickListener(null);
        llChild = null;
        ivCancel.setOnClickListener(null);
        ivCancel = null;

    }
}
