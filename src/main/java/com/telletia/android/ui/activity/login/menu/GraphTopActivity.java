/*
 * Menu screen whose ten buttons each open GraphActivity on one graph, while the back button just
 * finishes. Each button's String tag is a key into extras loaded from R.xml.graph_val_extras, and
 * the int stored under that key becomes the graph position.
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

public class GraphTopActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void startGraphTopActivity(Activity activity) {
        Intent intent = new Intent(activity, GraphTopActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void clickBack() {
        this.finish();
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10})
    public void onClickButton(View view) {
        // The tag must be a String or the cast throws; the int looked up with it is passed on as
        // GraphActivity's position.
        GraphActivity.startGraphActivity(this, ResourcesAdditions.getResourcesExtras(getResources(), R.xml.graph_val_extras).getInt((String) view.getTag()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setStatusBarGradation(this);
        setContentView(R.layout.activity_graph_top);
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.graph));
    }
}
