/*
 * Hosts the support fragment inside the shared settings layout. onCreate sets the layout, logs a
 * screen view named "menu_support" and sets the title. It then adds SettingSupportFragment to a
 * FrameLayout created in code, which replaces any views already in the bound container. Opening
 * uses a slide from the right; finish() is not overridden, so closing uses the default animation.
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
import com.telletia.android.ui.fragment.menu.SettingSupportFragment;

public class SettingSupportActivity extends BaseDaggerActivity {

    @BindView(R.id.fl_fragment_container)
    FrameLayout container;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    private Fragment getFragment() {
        return SettingSupportFragment.newInstance();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        ((MainApplication) getApplication())
                .sendFAScreenView(this,"menu_support");

        tvTitle.setText(getString(R.string.txt_setting_help));

        FrameLayout layout = new FrameLayout(this);
        // Hand-set id for the code-made host view, so the fragment transaction can target it.
        layout.setId(10007);
        // Only on a fresh start. After a restore, the saved fragment is re-attached to this same
        // id.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(layout.getId(), getFragment(), getFragment().getTag())
                    .commit();
        }
        // Empties the container first, so the new FrameLayout is its only child.
        container.removeAllViews();

        // The commit runs after onCreate returns, so this view is attached before the fragment
        // looks for its id.
        container.addView(layout);
        

    }


    /**
     * Static entry point with a slide-in animation.
     */
    public static void startSettingSupportActivity(Activity activity){
        activity.startActivity(new Intent(activity, SettingSupportActivity.class));
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

}
