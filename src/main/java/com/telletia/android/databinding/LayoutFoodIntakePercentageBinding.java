/*
 * Wraps a MaterialButtonToggleGroup root holding seven MaterialButtons, rb100 through rbFree. bind
 * looks up each button by id in a fixed order and stops at the first one not found. It turns that
 * id into a resource name for the NullPointerException message. When all seven are found, it
 * builds the binding in one constructor call. The root is exposed both by getRoot and as
 * togglePercentage, which refer to the same object.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LayoutFoodIntakePercentageBinding implements ViewBinding {
    @NonNull
    private final MaterialButtonToggleGroup rootView;

    @NonNull
    public final MaterialButton rb100;

    @NonNull
    public final MaterialButton rb200;

    @NonNull
    public final MaterialButton rb25;

    @NonNull
    public final MaterialButton rb50;

    @NonNull
    public final MaterialButton rb75;

    @NonNull
    public final MaterialButton rbEnter;

    @NonNull
    public final MaterialButton rbFree;

    /**
     * This is the same instance as rootView, not a separate child.
     */
    @NonNull
    public final MaterialButtonToggleGroup togglePercentage;

    private LayoutFoodIntakePercentageBinding(@NonNull MaterialButtonToggleGroup rootView,
        @NonNull MaterialButton rb100, @NonNull MaterialButton rb200, @NonNull MaterialButton rb25,
        @NonNull MaterialButton rb50, @NonNull MaterialButton rb75, @NonNull MaterialButton rbEnter,
        @NonNull MaterialButton rbFree, @NonNull MaterialButtonToggleGroup togglePercentage) {
        this.rootView = rootView;
        this.rb100 = rb100;
        this.rb200 = rb200;
        this.rb25 = rb25;
        this.rb50 = rb50;
        this.rb75 = rb75;
        this.rbEnter = rbEnter;
        this.rbFree = rbFree;
        this.togglePercentage = togglePercentage;
    }

    @Override
    @NonNull
    public MaterialButtonToggleGroup getRoot() {
        return rootView;
    }

    /**
     * rootView must itself be a MaterialButtonToggleGroup, or the casts below throw
     * ClassCastException. The buttons are looked up below it by id.
     */
    @NonNull
    public static LayoutFoodIntakePercentageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // A break jumps past the return with id still set to the lookup that failed. For example,
        // if rb_25 is absent, rb_100 and rb_200 pass, id is R.id.rb_25, and the message names that
        // resource.
        missingId: {
            id = R.id.rb_100;
            MaterialButton rb100 = ViewBindings.findChildViewById(rootView, id);
            if (rb100 == null) {
                break missingId;
            }

            id = R.id.rb_200;
            MaterialButton rb200 = ViewBindings.findChildViewById(rootView, id);
            if (rb200 == null) {
                break missingId;
            }

            id = R.id.rb_25;
            MaterialButton rb25 = ViewBindings.findChildViewById(rootView, id);
            if (rb25 == null) {
                break missingId;
            }

            id = R.id.rb_50;
            MaterialButton rb50 = ViewBindings.findChildViewById(rootView, id);
            if (rb50 == null) {
                break missingId;
            }

            id = R.id.rb_75;
            MaterialButton rb75 = ViewBindings.findChildViewById(rootView, id);
            if (rb75 == null) {
                break missingId;
            }

            id = R.id.rb_enter;
            MaterialButton rbEnter = ViewBindings.findChildViewById(rootView, id);
            if (rbEnter == null) {
                break missingId;
            }

            id = R.id.rb_free;
            MaterialButton rbFree = ViewBindings.findChildViewById(rootView, id);
            if (rbFree == null) {
                break missingId;
            }

            // The group is the root itself, so it needs no lookup and cannot fail the null checks.
            MaterialButtonToggleGroup togglePercentage = (MaterialButtonToggleGroup) rootView;

            return new LayoutFoodIntakePercentageBinding((MaterialButtonToggleGroup) rootView, rb100,
                rb200, rb25, rb50, rb75, rbEnter, rbFree, togglePercentage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is reached only through a break, so id always belongs to the first missing button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
