/*
 * Shows one of five blood pressure graph pages inside a single activity and lets the user step
 * between them with left and right arrow buttons. The page index, position, comes from saved state
 * or the launch intent. getFragment uses it to pick the fragment and its SUB_URL_PART argument,
 * and setView uses it for the toolbar title and the arrows; every page change runs both again. A
 * progress label stays visible until an RxBus event of the expected kind arrives. The output
 * button opens the export screen only when stored purchase data shows an active blood pressure
 * plan, and otherwise shows the premium plan dialog.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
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
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureCombineChartFragment;
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureCombineChartPeriodOfTimeFragment;
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureScatterChartFragment;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class BloodPressureGraphActivity extends BaseActivity {

    /**
     * Key for both the intent extra and the saved state; the launcher, onCreate and
     * onSaveInstanceState must all use it.
     */
    private static final String PREMIUM_GRAPH_POSITION = "PREMIUM_GRAPH_POSITION";

    @BindView(R.id.toolbar_graph)
    Toolbar toolbar;

    @BindView(R.id.toolbar_graph_title)
    TextView tvTitle;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.fl_graph_fragment_container)
    FrameLayout container;

    @BindView(R.id.btn_graph_left)
    ImageView btnLeft;

    @BindView(R.id.btn_graph_right)
    ImageView btnRight;

    /**
     * Stays within 0 to 4 because setView hides and disables the arrow that would step past either
     * end; getFragment throws for any other value.
     */
    private int position; // 0: 日毎　1: 時間帯 2: 体温 3: 体重 4: 栄養素
    /**
     * Holds the RxBus subscription made in onCreate so onDestroy can drop it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Builds the bus listener that hides the progress label once the graph reports a refresh;
     * every other event is ignored.
     */
    private Consumer<Object> generateConsumer(){

        return event -> {
            if (event instanceof ThreadGraphViewUpdateEvent) {
                ThreadGraphViewUpdateEvent e = (ThreadGraphViewUpdateEvent) event;
                // Only a refresh with viewType 2 counts; a refresh with any other viewType leaves
                // the label showing.
                if (e.refresh && e.viewType == 2) {
                    if (tvProgress.isShown()) {
                        // Events already arrive on the main thread, where runOnUiThread applies
                        // the change at once.
                        runOnUiThread(() -> tvProgress.setVisibility(View.GONE));
                    }
                }
            }
        };
    }

    /**
     * Creates a new fragment for the current page and records a screen view for it. Page 0 gets
     * BloodPressureCombineChartFragment and page 1 the period-of-time variant, while pages 2 to 4
     * share the scatter chart class and differ only in the SUB_URL_PART string in their arguments.
     */
    private Fragment getFragment() {

        Fragment fragment;
        if (position == 0) {
            fragment = new BloodPressureCombineChartFragment();
        } else if (position == 1) {
            fragment = new BloodPressureCombineChartPeriodOfTimeFragment();
        } else {
            fragment = new BloodPressureScatterChartFragment();
        }

        // Each case sends its own screen name and stores a string resource under SUB_URL_PART; for
        // example, position 3 sends blood_pressure_graph_weight and passes R.string.weight_en.
        Bundle bundle = new Bundle();
        switch (position) {
        case 0:
            sendFAScreenTrackingEvent(this, "blood_pressure_graph_daily");
            bundle.putString("SUB_URL_PART", getString(R.string.daily_en));
            fragment.setArguments(bundle);
            break;
        case 1:
            sendFAScreenTrackingEvent(this, "blood_pressure_graph_timezone");
            bundle.putString("SUB_URL_PART", getString(R.string.timezone_en));
            fragment.setArguments(bundle);
            break;
        case 2:
            sendFAScreenTrackingEvent(this, "blood_pressure_graph_temperature");
            bundle.putString("SUB_URL_PART", getString(R.string.temperature_en));
            fragment.setArguments(bundle);
            break;
        case 3:
            sendFAScreenTrackingEvent(this, "blood_pressure_graph_weight");
            bundle.putString("SUB_URL_PART", getString(R.string.weight_en));
            fragment.setArguments(bundle);
            break;
        case 4:
            sendFAScreenTrackingEvent(this, "blood_pressure_graph_nutrient");
            bundle.putString("SUB_URL_PART", getString(R.string.nutrition_en));
            fragment.setArguments(bundle);
            break;
        default:
            // Reached for a position outside 0 to 4, such as an out-of-range intent extra.
            throw new IllegalArgumentException();
        }

        return fragment;
    }

    /**
     * Does nothing when given null; otherwise the application object is cast to MainApplication
     * and receives the screen name.
     */
    private void sendFAScreenTrackingEvent(@Nullable Activity activity, String currentScreenName) {
        if (activity != null) {
            MainApplication application = (MainApplication) activity.getApplication();
            application.sendFAScreenView(activity, currentScreenName);
        }
    }

    /**
     * 画面タイトルと左右ボタンの表示切替
     */
    private void setView() {
        // The title array is indexed by position, so it needs at least five entries, in the same
        // page order as getFragment.
        String[] titles = getResources().getStringArray(R.array.blood_pressure_graph_titles);
        tvTitle.setText(titles[position]);

        // On the first page the left arrow is hidden and unclickable, and on page 4 the right one
        // is; this keeps clickChangeButton from moving position outside 0 to 4.
        btnLeft.setVisibility((position == 0) ? View.INVISIBLE : View.VISIBLE);
        btnLeft.setClickable((position == 0) ? false : true);
        btnRight.setVisibility((position == 4) ? View.INVISIBLE : View.VISIBLE);
        btnRight.setClickable((position == 4) ? false : true);
    }

    /**
     * Writes chart setting 1 and selects only the one-day option before closing, so the next visit
     * starts from that state.
     */
    @OnClick(R.id.iv_cancel)
    void clickCancel() {

        // グラフ表示設定を初期状態に戻す
        PreferenceUtils.setInt(this, "PREF_POSITION_BP_GRAPH_CHART", 1);

        PreferenceUtils.setBoolean(this, "PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BP_GRAPH_MORNING_CLICKED", false);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BP_GRAPH_NIGHT_CLICKED", false);

        finish();
    }

    /**
     * Both arrows share this handler and are told apart by view id. After position changes, a
     * fresh frame with the same id replaces the old one, and the new page fragment replaces the
     * old fragment. Because commit runs the transaction later, the frame is attached by the time
     * it executes.
     */
    @OnClick({R.id.btn_graph_left, R.id.btn_graph_right})
    void clickChangeButton(View view) {

        if (view.getId() == R.id.btn_graph_left) {
            position--;
        } else {
            position++;
        }

        FrameLayout f = new FrameLayout(this);
        // Same id as the frame made in onCreate, so the replace transaction targets the host that
        // holds the current fragment.
        f.setId(7778);
        Fragment fragment = getFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(f.getId(), fragment, fragment.getTag())
                .commit();
        container.removeAllViews();
        container.addView(f);
        setView();
    }

    /**
     * Clicks that CaloUtils.isClickEvent rejects are dropped before the plan check.
     */
    @OnClick(R.id.iv_output)
    void clickOutput() {
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        showBloodPressureOutputIfEnable();
    }

    /**
     * Reads the purchase JSON saved in preferences and reports the plan list for analytics. It
     * then scans for an entry named blood_pressure_ao or blood_pressure_bo whose paid-member value
     * converts to 1, and the first such entry opens BloodPressureOutputActivity. Missing JSON, an
     * empty list or no match all lead to the premium dialog.
     */
    private void showBloodPressureOutputIfEnable() {
        String jsonPurchaseStatus = PreferenceUtils.getString(this, "APP_PURCHASE_STATUS_INFO");
        if (jsonPurchaseStatus != null) {
            PurchaseData purchaseStatus = null;
            try {
                purchaseStatus = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonPurchaseStatus);
            } catch (IOException e) {
                e.printStackTrace();
            }

            List<PurchaseStatus> purchaseStatusList = purchaseStatus.getPurchaseStatus();
            CaloUtil.sendFAForPremiumService(this, purchaseStatusList);
            boolean isSubscribe = false;
            for (PurchaseStatus status : purchaseStatusList) {
                if (!"blood_pressure_ao".equals(status.getFunctionName())
                        && !"blood_pressure_bo".equals(status.getFunctionName())) {
                    continue;
                }

                // A value converting to 1 ends the scan as subscribed; a value converting to 0
                // moves on to the next entry.
                Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                if (paidMember == null) {
                    continue;
                }

                if (paidMember == 1) {
                    isSubscribe = true;
                    break;
                }
            }
            if (isSubscribe) {
                runOnUiThread(() -> BloodPressureOutputActivity.startBloodPressureOutputActivity(BloodPressureGraphActivity.this));
            } else {
                // show premium plan
                showDialogPremium();
            }
        } else {
            // show premium plan
            showDialogPremium();
        }
    }

    /**
     * Opens the blood pressure premium plan dialog for the output feature; the list screen passes
     * "402" in the slot where this passes "403".
     */
    private void showDialogPremium() {
        PremiumHelper premiumHelper = new PremiumHelper();
        premiumHelper.showDialogPremium(this, true,
                PremiumPlanCategory.BloodPressure.INSTANCE,
                PremiumPlanCallFrom.Output, "403", null);
    }

    /**
     * Entry point for this screen; position must be 0 to 4, or fragment creation throws as the
     * activity starts.
     */
    public static void startBloodPressureGraphActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, BloodPressureGraphActivity.class);
        intent.putExtra(PREMIUM_GRAPH_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_graph);
        BaseActivity.setStatusBarGradation(this);
        ButterKnife.bind(this);

        // Visible from the start and hidden only by the bus event that generateConsumer handles.
        tvProgress.setVisibility(View.VISIBLE);

        // Saved state takes precedence over the intent, so a recreated activity returns to the
        // page last viewed; both sources default to page 0.
        position = savedInstanceState != null
                ? savedInstanceState.getInt(PREMIUM_GRAPH_POSITION, 0)
                : getIntent().getIntExtra(PREMIUM_GRAPH_POSITION, 0);
        // フラグメント切替用の枠。フラグメントの追加先としてidが必要
        FrameLayout f = new FrameLayout(this);
        f.setId(7778);
        // After recreation the fragment manager restores the earlier fragment into the frame with
        // the same id, so adding another fragment would duplicate it.
        if (savedInstanceState == null) {
            Fragment fragment = getFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(f.getId(), fragment, fragment.getTag())
                    .commit();
        }
        container.addView(f);

        compositeDisposable = new CompositeDisposable();
        // Subscribes on a new thread but delivers events on the main thread, and errors are logged
        // through Timber.
        compositeDisposable.add(
                RxBus.instanceOf()
                        .getObservable()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(generateConsumer(),
                                Timber::e));

        // Runs after position is set, so the title and arrows match the page shown.
        setView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page so onCreate can restore it.
        outState.putInt(PREMIUM_GRAPH_POSITION, position);
    }

    @Override
    public void onDestroy() {
        // Disposes the bus subscription, so the handler no longer touches this activity's views
        // after destruction.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
