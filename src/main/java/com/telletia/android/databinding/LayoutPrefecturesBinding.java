/*
 * Binds a LinearLayout root that contains one Button, btnPrefectures. bind finds the button by id,
 * and if it is absent, throws a NullPointerException naming the missing resource.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class LayoutPrefecturesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPrefectures;

    private LayoutPrefecturesBinding(@NonNull LinearLayout rootView,
        @NonNull Button btnPrefectures) {
        this.rootView = rootView;
        this.btnPrefectures = btnPrefectures;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrefecturesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // With a single lookup, the block either returns or breaks with id set to
        // R.id.btn_prefectures.
        missingId: {
            id = R.id.btn_prefectures;
            Button btnPrefectures = ViewBindings.findChildViewById(rootView, id);
            if (btnPrefectures == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new LayoutPrefecturesBinding((LinearLayout) rootView, btnPrefectures);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
