/*
 * Wires PhotoPreviewActivity's views. It stores the preview ImageView in the activity's field and
 * attaches debounced click listeners to the image and to the cancel button, and both listeners
 * call clickCancel. unbind reverses this and may run only once. target is cleared first, so a
 * second call throws IllegalStateException.
 */
package com.telletia.android.ui.activity.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoPreviewActivity target;

    /**
     * These views are kept so that unbind can still remove their listeners after the activity's
     * field has been nulled.
     */
    private View ivPreviewView;
    private View btnCancelPreviewView;

    @UiThread
    public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at bind time if the layout lacks iv_preview, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'clickCancel'");
        target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        ivPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_preview, "method 'clickCancel'");
        btnCancelPreviewView = view;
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
        PhotoPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPreview = null;

        ivPreviewView.setOnClickListener(null);
        ivPreviewView = null;
        btnCancelPreviewView.setOnClickListener(null);
        btnCancelPreviewView = null;
    }
}
