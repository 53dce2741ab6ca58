/*
 * Hosts the "other settings" fragment inside the shared settings layout. onCreate sets the layout,
 * logs a screen view under the name "menu_data_linkage" and sets the title. It then adds
 * SettingOtherFragment to a FrameLayout created in code and nested in the bound container. The
 * screen slides in from the right and slides back when it finishes.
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
import com.telletia.android.ui.fragment.menu.SettingOtherFragment;

public class SettingOtherActivity extends BaseDaggerActivity {

    @BindView(R.id.fl_fragment_container)
    FrameLayout container;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    private Fragment getFragment() {
        return SettingOtherFragment.newInstance();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        ((MainApplication) getApplication())
                .sendFAScreenView(this,"menu_data_linkage");

        tvTitle.setText(getString(R.string.txt_menu_other_settings));

        // Hand-set id for the code-made host view, so the fragment transaction can target it.
        FrameLayout layout = new FrameLayout(this);
        layout.setId(9004);
        // Only on a fresh start. A restored activity gets its saved fragment back on the same id
        // without a new add.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(layout.getId(), getFragment(), getFragment().getTag())
                    .commit();
        }

        // The commit runs later, so this view is attached before the fragment looks for its id.
        container.addView(layout);
        

    }


    /**
     * Static entry point with a slide-in transition.
     */
    public static void startSettingOtherActivity(Activity activity){
        activity.startActivity(new Intent(activity, SettingOtherActivity.class));
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The reverse slide replaces the default exit animation on every finish(), including the
        // cancel button.
        overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

}
