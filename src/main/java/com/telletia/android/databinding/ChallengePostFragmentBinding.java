/*
 * Base binding for challenge_post_fragment; it holds a ChallengePostViewModel but exposes no
 * views. The three-argument inflate supplies DataBindingUtil's default component and delegates to
 * the four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal
 * and casts the result to this type.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.ChallengePostViewModel;

public abstract class ChallengePostFragmentBinding extends ViewDataBinding {
    protected ChallengePostViewModel mViewModel;
    protected ChallengePostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by the layout's binding subclass, which stores the model in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.ChallengePostViewModel ViewModel);

    @Nullable
    public com.telletia.android.challenge.viewmodel.ChallengePostViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static ChallengePostFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component, possibly null, is passed to inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static ChallengePostFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChallengePostFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenge_post_fragment, root, attachToRoot, component);
    }
}
