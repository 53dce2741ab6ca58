/*
 * Shows one of four blood glucose charts and lets the user step between them with left and right
 * arrow buttons or a horizontal fling. The index in position picks a new fragment from
 * getFragment. That fragment goes into a FrameLayout with the fixed id 8889 inside the container,
 * and setView updates the title and hides the arrow at either end. Touches pass through
 * dispatchTouchEvent to a GestureDetector whose fling handler reuses the arrow click path. Between
 * onStart and onStop the activity listens on RxBus and hides the progress text when a matching
 * refresh event arrives.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.premium.PremiumHelper;
import com.telletia.android.premium.PremiumPlanCallFrom;
import com.telletia.android.premium.PremiumPlanCategory;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadGraphViewUpdateEvent;
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseCombineChartFragment;
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseCombineChartPeriodOfTimeFragment;
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseScatterChartFragment;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class BloodGlucoseGraphActivity extends BaseActivity {
    @BindView(R.id.btn_graph_left)
    ImageView btnLeft;
    @BindView(R.id.btn_graph_right)
    ImageView btnRight;
    @BindView(R.id.fl_graph_fragment_container)
    FrameLayout container;
    @BindView(R.id.toolbar_graph)
    Toolbar toolbar;
    @BindView(R.id.toolbar_graph_title)
    TextView tvTitle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Index of the chart on screen. It stays within 0 to 3 only because setView hides and disables
     * the arrow at each end. On recreation it is read from saved state rather than from the intent
     * extra.
     */
    private int position;
    /**
     * Holds the RxBus subscription; a new one is created in each onStart and cleared in onStop and
     * onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Starts this screen with the given chart index, which onCreate reads from the
     * PREMIUM_GRAPH_POSITION extra; getFragment and setView accept only 0 to 3.
     */
    public static void startBloodGlucoseGraphActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, BloodGlucoseGraphActivity.class);
        intent.putExtra("PREMIUM_GRAPH_POSITION", position);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_cancel)
    void clickCancel() {
        // Writes fixed values before finishing, whatever the user had chosen: chart position 1,
        // timeline position 0, and true for all four meal category flags.
        PreferenceUtils.setInt(this, "PREF_POSITION_BG_GRAPH_CHART", 1);
        PreferenceUtils.setInt(this, "PREF_POSITION_BG_TIMELINE", 0);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_BEFORE_MEAL_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_AFTER_MEAL_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_BEFORE_SLEEP_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_UN_CATEGORIZED_CLICKED", true);
        finish();
    }

    @OnClick(R.id.iv_output)
    void clickOutput() {
        // Returns early when CaloUtils.isClickEvent() reports false, so the purchase check runs
        // only for clicks it accepts.
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        showBloodGlucoseOutputIfEnable();
    }

    @OnClick({R.id.btn_graph_left, R.id.btn_graph_right})
    void clickChangeButton(View view) {
        // Moves one chart left or right with no bounds check here. The range rests on setView
        // disabling the button at position 0 or 3, and on the fling handler checking visibility.
        if (view.getId() == R.id.btn_graph_left) {
            position--;
        } else {
            position++;
        }

        // A fresh frame with the same id 8889 takes the place of the old one. Because commit()
        // only schedules the transaction, the frame is already in the container when the fragment
        // manager looks up that id.
        FrameLayout content = new FrameLayout(this);
        content.setId(8889);
        getSupportFragmentManager().beginTransaction().replace(content.getId(), getFragment(), getFragment().getTag()).commit();
        container.removeAllViews();
        container.addView(content);
        // Updates the title and arrows for the new position after the swap.
        setView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children receive the event first, but the value returned is the gesture detector's
        // rather than super's.
        super.dispatchTouchEvent(event);
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Turns a mostly horizontal fling into a chart change and always returns false. For example, a
     * drag from x 400 to x 300 at 250 px per second, with under 250 px of vertical travel, moves
     * to the next chart through btnRight. Any exception is logged, not thrown.
     */
    private final GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                               final float velocityX, final float velocityY) {
            try {
                Timber.d("横の移動距離:" +
                        Math.abs(e1.getX() - e2.getX()) +
                        " 横の移動スピード:" +
                        Math.abs(velocityX));
                //Y方向の移動距離が大きい場合、反応しない
                if (Math.abs(e1.getY() - e2.getY()) > 250) {
                    Timber.d("縦の移動距離が大きすぎ");
                    return false;
                }
                //X方向に移動（判定基準：50px以上、1秒で200px以上動く）
                if ((e1.getX() - e2.getX()) > 50 && Math.abs(velocityX) > 200) {
                    Timber.d("右から左");
                    // Visibility is checked here because clickChangeButton itself does not stop at
                    // the last or first chart.
                    if (btnRight.getVisibility() == View.VISIBLE) {
                        clickChangeButton(btnRight);
                    }
                } else if ((e2.getX() - e1.getX()) > 50 && Math.abs(velocityX) > 200) {
                    Timber.d("左から右");
                    if (btnLeft.getVisibility() == View.VISIBLE) {
                        clickChangeButton(btnLeft);
                    }
                }
            } catch (Exception e) {
                Timber.e(e.getMessage());
            }
            return false;
        }
    };

    /**
     * Created in onCreate after the views are bound; dispatchTouchEvent passes every later touch
     * to it.
     */
    private GestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_graph);
        BaseActivity.setStatusBarGradation(this);
        ButterKnife.bind(this);
        mGestureDetector = new GestureDetector(this, mOnGestureListener);
        // The progress text stays visible until generateConsumer receives a refresh event for view
        // type 2.
        tvProgress.setVisibility(View.VISIBLE);


        // Determine current position
        position = savedInstanceState != null
                ? savedInstanceState.getInt("PREMIUM_GRAPH_POSITION", 0)
                : getIntent().getIntExtra("PREMIUM_GRAPH_POSITION", 0);

        // The id must match the one used in clickChangeButton, because after recreation the
        // fragment manager puts the restored fragment back into a view with id 8889.
        FrameLayout content = new FrameLayout(this);
        content.setId(8889);
        // A fragment is added only on first launch; on recreation the restored fragment is reused
        // instead of a second one being stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), getFragment(), getFragment().getTag()).commit();
        }
        container.addView(content);
        setView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the index under the same key as the intent extra, so onCreate reads it back the
        // same way in both cases.
        outState.putInt("PREMIUM_GRAPH_POSITION", position);
    }


    /**
     * Builds a new chart fragment for position: 0 gives the combined chart, 1 the period-of-time
     * chart, and 2 or 3 the scatter chart. Each gets a SUB_URL_PART argument taken from a
     * different string resource. A position outside 0 to 3 throws IllegalArgumentException after
     * the fragment has been created.
     */
    private Fragment getFragment() {
        Fragment fragment;
        if (position == 0) {
            fragment = new BloodGlucoseCombineChartFragment();
        } else if (position == 1) {
            fragment = new BloodGlucoseCombineChartPeriodOfTimeFragment();
        } else {
            fragment = new BloodGlucoseScatterChartFragment();
        }
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                bundle.putString("SUB_URL_PART", getString(R.string.daily_en));
                break;
            case 1:
                bundle.putString("SUB_URL_PART", getString(R.string.timeline_en));
                break;
            case 2:
                bundle.putString("SUB_URL_PART", getString(R.string.weight_en));
                break;
            case 3:
                bundle.putString("SUB_URL_PART", getString(R.string.nutrition_en));
                break;
            default:
                throw new IllegalArgumentException();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setView() {
        // The title array is indexed directly by position, so it needs an entry for every index
        // from 0 to 3.
        String[] titles = getResources().getStringArray(R.array.blood_glucose_graph_titles);
        String title = titles[position];
        // Set title
        tvTitle.setText(title);
        // Setting visibility for Button Left and Right
        btnLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        btnLeft.setClickable(position != 0);
        btnRight.setVisibility(position == 3 ? View.INVISIBLE : View.VISIBLE);
        btnRight.setClickable(position != 3);

    }

    /**
     * Reads the purchase status JSON cached in preferences and parses it into PurchaseData. A
     * missing string, or a parse that yields null, leads to the premium dialog.
     */
    private void showBloodGlucoseOutputIfEnable() {
        String jsonData = PreferenceUtils.getString(this, "APP_PURCHASE_STATUS_INFO");
        if (jsonData != null) {
            PurchaseData data = null;
            try {
                // An IOException is only printed, which leaves data null so the check below shows
                // the dialog.
                data = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (data == null) {
                showDialogPremium();
                return;
            }
            List<PurchaseStatus> purchases = data.getPurchaseStatus();
            // The purchase list is sent before the access check, so it goes out whether or not
            // access is granted.
            CaloUtil.sendFAForPremiumService(this, purchases);
            boolean isGoodGlucose = false;
            // Access needs an entry named blood_glucose_ao or blood_glucose_bo whose paid member
            // value converts to 1; entries that convert to null are skipped. For example, a bo
            // entry with 0 followed by an ao entry with 1 stops the loop at the second entry, with
            // access granted.
            for (PurchaseStatus purchase : purchases) {
                if ("blood_glucose_ao".equals(purchase.getFunctionName()) || "blood_glucose_bo".equals(purchase.getFunctionName())) {
                    Integer paid = CaloUtils.convertToInteger(purchase.getPaidMember());
                    if (paid == null) {
                        continue;
                    }

                    if (paid == 1) {
                        isGoodGlucose = true;
                        break;
                    }
                }
            }

            if (isGoodGlucose) {
                runOnUiThread(() -> BloodGlucoseOutputActivity.startBloodGlucoseOutputActivity(this));
            } else {
                showDialogPremium();
            }
        } else {
            showDialogPremium();
        }
    }

    /**
     * Shows the blood glucose premium plan dialog for the output entry point with the code 503;
     * the list screen passes 502 instead.
     */
    private void showDialogPremium() {
        PremiumHelper premiumHelper = new PremiumHelper();
        premiumHelper.showDialogPremium(this, true, PremiumPlanCategory.BloodGlucose.INSTANCE, PremiumPlanCallFrom.Output, "503", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new container is made on each start because onStop clears the old one; events are
        // observed on the main thread.
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(RxBus.instanceOf().getObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generateConsumer(), Timber::e));
    }

    @Override
    public void onStop() {
        // Clearing disposes the bus subscription, so no events reach the activity while it is
        // stopped.
        compositeDisposable.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Builds the bus handler. Only a ThreadGraphViewUpdateEvent with refresh set and viewType 2
     * hides the progress text, and only while that text is still shown; all other objects are
     * ignored.
     */
    private Consumer<Object> generateConsumer() {
        return (Object o) -> {
            if (o instanceof ThreadGraphViewUpdateEvent) {
                ThreadGraphViewUpdateEvent event = (ThreadGraphViewUpdateEvent) o;
                if (event.refresh && event.viewType == 2 && tvProgress.isShown())
                    runOnUiThread(() -> tvProgress.setVisibility(View.GONE));
            }
        };
    }
}
