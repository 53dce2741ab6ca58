/*
 * Lists analysis options as two buttons. Tapping one looks up an integer in an XML extras
 * resource, keyed by that button's tag, and opens AnalysisActivity with that value. The cancel
 * button closes the screen, and onCreate sets the title from a string resource.
 */
package com.telletia.android.ui.activity.login.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.util.common.ResourcesAdditions;

public class AnalysisTopActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onClickButton(View view){
        // Each button's tag must be a String key in analysis_val_extras, and a tag that is not a
        // String makes the cast throw.
        int analysisPosition = ResourcesAdditions.getResourcesExtras(this.getResources(), R.xml.analysis_val_extras).getInt((String) view.getTag());
        AnalysisActivity.startAnalysisTopActivity(this, analysisPosition);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarGradation(this);
        setContentView(R.layout.fragment_analysis_top);
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.txt_menu_analysis));
    }

    public static void startAnalysisTopActivity(Activity activity) {
        Intent intent = new Intent(activity, AnalysisTopActivity.class);
        activity.startActivity(intent);
    }
}
