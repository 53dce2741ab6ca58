/*
 * Hosts the billing settings fragment inside the shared settings layout. onCreate injects
 * dependencies, sets the layout, logs a screen view named "menu_payment" and sets the title. It
 * then adds SettingBillingPreferencesFragment to a FrameLayout that is created in code and placed
 * inside the bound container. Opening and closing the screen use paired slide animations.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.ui.fragment.menu.SettingBillingPreferencesFragment;

import dagger.android.AndroidInjection;

public class SettingBillingPreferencesActivity extends BaseDaggerActivity {

    @BindView(R.id.fl_fragment_container)
    FrameLayout container;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    private Fragment getFragment() {
        return SettingBillingPreferencesFragment.newInstance();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, the order AndroidInjection expects for activities.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        ((MainApplication) getApplication())
                .sendFAScreenView(this,"menu_payment");

        tvTitle.setText(getString(R.string.txt_menu_billing_setting));

        // The fragment's host is this new FrameLayout. Its id is set by hand so the transaction
        // can target it.
        FrameLayout layout = new FrameLayout(this);
        layout.setId(9004);
        // Only on a fresh start. After a restore, the fragment manager re-attaches the saved
        // fragment to the same id, and adding another would create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(layout.getId(), getFragment(), getFragment().getTag())
                    .commit();
        }

        // commit() only schedules the transaction, so the view with this id is in the hierarchy
        // before the fragment is attached.
        container.addView(layout);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Opens the screen with a slide in from the right.
     */
    public static void startSettingBillingPreferencesActivity(Activity activity){
        activity.startActivity(new Intent(activity, SettingBillingPreferencesActivity.class));
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() to replace the closing animation with the reverse slide.
        overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

}
