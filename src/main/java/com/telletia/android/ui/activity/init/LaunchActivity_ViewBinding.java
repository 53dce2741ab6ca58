/*
 * Looks up the launch screen's views in a root view, stores several of them in LaunchActivity
 * fields and routes taps on ten views to five click handlers. Every view that gets a listener is
 * also kept in a private field so that unbind can detach it. The constructor does all lookups at
 * once, so the layout must contain every listed id. Unbind reverses the work and may run only once
 * per binding.
 */
package com.telletia.android.ui.activity.init;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared so that a second unbind can
     * be detected.
     */
    private LaunchActivity target;

    /**
     * These view fields exist only so that unbind can remove the listeners. The activity's own
     * references live in its rlFb, rlAddress and similar fields.
     */
    private View viewRlFacebook;

    private View viewRlAddress;

    private View viewTvAlreadyRegisteredMember;

    private View viewRlLogoutUserView;

    private View viewBtnStart;

    private View viewTvTitleFacebook;

    private View viewIvFacebook;

    private View viewTvTitleAddress;

    private View viewIvAddress;

    private View viewTvLogoutUserOtherLoginType;

    /**
     * Each required lookup throws with the description string as its message when the id is
     * missing or the view has the wrong type. A layout that drops or retypes one of these views
     * therefore fails here, before any handler can run.
     */
    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_facebook, "field 'rlFb' and method 'clickFacebook'");
        target.rlFb = Utils.castView(view, R.id.rl_facebook, "field 'rlFb'", RelativeLayout.class);
        viewRlFacebook = view;
        // The debouncing listener filters out rapid repeated taps, so a quick double tap on the
        // row normally reaches clickFacebook once. The anonymous class holds the target activity,
        // which is why unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'clickAddress'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        viewRlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddress();
            }
        });
        // flWhole and, further down, tvOr are bound as fields only, with no listener, so no view
        // reference is kept for them.
        target.flWhole = Utils.findRequiredViewAsType(source, R.id.fl_whole, "field 'flWhole'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_already_registered_member, "field 'tvAlreadyRegisteredMember' and method 'clickAlreadyRegisteredMember'");
        target.tvAlreadyRegisteredMember = Utils.castView(view, R.id.tv_already_registered_member, "field 'tvAlreadyRegisteredMember'", TextView.class);
        viewTvAlreadyRegisteredMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAlreadyRegisteredMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_logout_user_view, "field 'rlLogoutUserView' and method 'clickLogoutUserView'");
        target.rlLogoutUserView = Utils.castView(view, R.id.rl_logout_user_view, "field 'rlLogoutUserView'", RelativeLayout.class);
        viewRlLogoutUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogoutUserView();
            }
        });
        // The field is named btnStart, but the tap goes to clickNoLogin.
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'clickNoLogin'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        viewBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNoLogin();
            }
        });
        target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
        // Title and icon views get no activity field. rl_facebook, tv_title_facebook and
        // iv_facebook all call clickFacebook, so a tap anywhere on that row acts the same.
        view = Utils.findRequiredView(source, R.id.tv_title_facebook, "method 'clickFacebook'");
        viewTvTitleFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'clickFacebook'");
        viewIvFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFacebook();
            }
        });
        // The same pattern as the Facebook row: rl_address, tv_title_address and iv_address all
        // lead to clickAddress.
        view = Utils.findRequiredView(source, R.id.tv_title_address, "method 'clickAddress'");
        viewTvTitleAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_address, "method 'clickAddress'");
        viewIvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddress();
            }
        });
        // This second view shares clickLogoutUserView with rl_logout_user_view.
        view = Utils.findRequiredView(source, R.id.tv_logout_user_other_login_type, "method 'clickLogoutUserView'");
        viewTvLogoutUserOtherLoginType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogoutUserView();
            }
        });
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        // The target is read and then cleared, so a repeated unbind throws instead of nulling
        // already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlFb = null;
        target.rlAddress = null;
        target.flWhole = null;
        target.tvAlreadyRegisteredMember = null;
        target.rlLogoutUserView = null;
        target.btnStart = null;
        target.tvOr = null;

        // Removing each listener drops the anonymous object that holds the activity, so the views
        // no longer reach it after unbind.
        viewRlFacebook.setOnClickListener(null);
        viewRlFacebook = null;
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewTvAlreadyRegisteredMember.setOnClickListener(null);
        viewTvAlreadyRegisteredMember = null;
        viewRlLogoutUserView.setOnClickListener(null);
        viewRlLogoutUserView = null;
        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
        viewTvTitleFacebook.setOnClickListener(null);
        viewTvTitleFacebook = null;
        viewIvFacebook.setOnClickListener(null);
        viewIvFacebook = null;
        viewTvTitleAddress.setOnClickListener(null);
        viewTvTitleAddress = null;
        viewIvAddress.setOnClickListener(null);
        viewIvAddress = null;
        viewTvLogoutUserOtherLoginType.setOnClickListener(null);
        viewTvLogoutUserOtherLoginType = null;
    }
}
