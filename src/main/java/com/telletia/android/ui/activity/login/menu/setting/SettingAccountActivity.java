/*
 * Shows the account settings screen: a title bar, a cancel button and a SettingAccountFragment
 * placed inside the bound container. startAccountActivity opens the screen with a right-to-left
 * slide, and finish plays the reverse slide. onCreate reports the screen as "menu_account" through
 * MainApplication, then builds an inner FrameLayout with a fixed id to host the fragment.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.ui.fragment.menu.SettingAccountFragment;

public class SettingAccountActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.fl_fragment_container)
    FrameLayout container;

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    /**
     * Overriding finish puts the exit animation on every way of closing, including clickCancel.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarGradation(this);

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        ((MainApplication) this.getApplication()).sendFAScreenView(this, "menu_account");
        tvTitle.setText(getString(R.string.feature_txt_account_login));

        // A fresh FrameLayout with the fixed id 10005 is built on every creation. The fragment
        // transaction targets this id, so a fragment restored after recreation finds its host by
        // that same id again.
        View container = new FrameLayout(this);
        container.setId(10005);
        // The fragment is added only on first creation. After a recreation the FragmentManager
        // restores it, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = getFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(),
                            fragment,
                            SettingAccountFragment.class.getName())
                            .commit();
        }
        // commit runs asynchronously, so this view is already attached before the fragment's view
        // is placed into it.
        this.container.addView(container);

    }

    private Fragment getFragment() {
        return SettingAccountFragment.newInstance();
    }

    /**
     * The enter animation is the mirror of the one in finish, so opening and closing slide in
     * opposite directions.
     */
    public static void startAccountActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingAccountActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }
}
