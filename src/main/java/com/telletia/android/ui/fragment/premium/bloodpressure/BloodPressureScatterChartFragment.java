/*
 * Shows blood pressure readings as a scatter chart with mmHg on the y axis and, on the x axis,
 * body weight, temperature or a nutrient intake, chosen from the SUB_URL_PART argument.
 * onCreateView binds the views and restores the saved period and series choices through
 * initGraphView. getBloodPressureData then fetches the readings and stores them in
 * pBloodPressureBase. Every redraw goes setGraphData, changeRange, setBPData, whether it follows
 * the fetch or a period, series or nutrient click; setBPData filters the stored lists by the
 * chosen period and builds a systolic and a diastolic data set for each shown series. Axis bounds
 * live in fields that generateScatterData widens as it adds points, so they are reset before each
 * build.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.BPBaseData;
import com.telletia.android.domain.model.BloodPressureBase;
import com.telletia.android.domain.model.PBPSetting;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.graph.BaseGraphFragment;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BloodPressureScatterChartFragment extends BaseGraphFragment {
    /**
     * Preference keys for the chosen period and the three series toggles; initGraphView reads them
     * back, so the choices are restored the next time the view is created.
     */
    private static final String PREF_POSITION_BP_GRAPH_CHART = "PREF_POSITION_BP_GRAPH_CHART";
    private static final String PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED = "PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED";
    private static final String PREF_STATUS_BP_GRAPH_MORNING_CLICKED = "PREF_STATUS_BP_GRAPH_MORNING_CLICKED";
    private static final String PREF_STATUS_BP_GRAPH_NIGHT_CLICKED = "PREF_STATUS_BP_GRAPH_NIGHT_CLICKED";

    @BindView(R.id.btn_1_week)
    Button btn1Week;
    @BindView(R.id.btn_1_month)
    Button btn1Month;
    @BindView(R.id.btn_3_month)
    Button btn3Month;

    @BindView(R.id.tv_graph_x_unit)
    TextView tvGraphXUnit;
    @BindView(R.id.tv_graph_y_unit)
    TextView tvGraphYUnit;

    @BindView(R.id.btn_one_day_sb)
    Button btnOneDaySb;
    @BindView(R.id.btn_one_day_db)
    Button btnOneDayDb;
    @BindView(R.id.btn_mo_sb)
    Button btnMoSb;
    @BindView(R.id.btn_mo_db)
    Button btnMoDb;
    @BindView(R.id.btn_night_sb)
    Button btnNightSb;
    @BindView(R.id.btn_night_db)
    Button btnNightDb;

    @BindView(R.id.tv_mo_time_period)
    TextView tvMoTimePeriod;
    @BindView(R.id.tv_night_time_period)
    TextView tvNightTimePeriod;

    @BindView(R.id.chart)
    ScatterChart chart;
    @BindView(R.id.ll_nutrients)
    LinearLayout llNutrients;
    @BindView(R.id.rl_calorie)
    RelativeLayout rlCalorie;
    @BindView(R.id.rl_protein)
    RelativeLayout rlProtein;
    @BindView(R.id.rl_lipid)
    RelativeLayout rlLipid;
    @BindView(R.id.rl_ac)
    RelativeLayout rlAc;
    @BindView(R.id.rl_salt)
    RelativeLayout rlSalt;
    /**
     * Built in initGraphView in calorie, protein, lipid, ac, salt order, so index i matches
     * nutrientPosition i and the same index in tvAryNutrient, ivAryNutrient and both icon tables.
     */
    private RelativeLayout[] rlAryNutrient;

    @BindView(R.id.iv_calorie)
    ImageView ivCalorie;
    @BindView(R.id.iv_protein)
    ImageView ivProtein;
    @BindView(R.id.iv_lipid)
    ImageView ivLipid;
    @BindView(R.id.iv_ac)
    ImageView ivAc;
    @BindView(R.id.iv_salt)
    ImageView ivSalt;
    private ImageView[] ivAryNutrient;
    /**
     * Icon for the selected nutrient item, indexed like rlAryNutrient; ivResourcesB holds the icon
     * for items that are not selected.
     */
    private static final int[] ivResourcesA = {
        R.drawable.ic_bp_calorie_white,
        R.drawable.ic_bp_protein_white,
        R.drawable.ic_bp_lipid_white,
        R.drawable.ic_bp_ac_white,
        R.drawable.ic_bp_salt_white
    };
    private static final int[] ivResourcesB = {
        R.drawable.ic_bp_calorie_green,
        R.drawable.ic_bp_protein_green,
        R.drawable.ic_bp_lipid_green,
        R.drawable.ic_bp_ac_green,
        R.drawable.ic_bp_salt_green
    };

    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_protein)
    TextView tvProtein;
    @BindView(R.id.tv_lipid)
    TextView tvLipid;
    @BindView(R.id.tv_ac)
    TextView tvAc;
    @BindView(R.id.tv_salt)
    TextView tvSalt;
    private TextView[] tvAryNutrient;
    @BindView(R.id.tv_no_data_chart)
    TextView tvNoDataChart;

    /**
     * Last parsed server response. It starts empty and is replaced only when a response whose
     * result is ok is parsed; redraws triggered by clicks reuse it without a new request.
     */
    private BloodPressureBase pBloodPressureBase = new BloodPressureBase();
    /**
     * 1 = week, 2 = month, 3 = quarter; getStartDate maps it to the start date of the period
     * filter and treats any other value as week.
     */
    private int graphPosition = 1;
    /**
     * Whether the all-day, morning and night series are shown; initGraphView overwrites these
     * defaults with the stored preferences.
     */
    private boolean flgOneDayClicked = true;
    private boolean flgMoClicked = false;
    private boolean flgNightClicked = false;
    /**
     * Index 0 to 4 of the selected nutrient, used only when isNutrition is set; it picks the
     * plotted value, the x axis padding and the unit label.
     */
    private int nutrientPosition;
    private boolean isTemperature;
    private boolean isNutrition;

    /**
     * Highest systolic and lowest diastolic value plotted; 0 means no value yet, so the first
     * reading always replaces it. setGraphData resets both before each redraw.
     */
    private int graphMaxVal = 0;
    private int graphMinVal = 0;

    /**
     * Range of plotted x values across all shown series; isInitialized records whether the first
     * point has set them yet, since 0 can be a real x value.
     */
    private float graphMaxXVal = 0;
    private float graphMinXVal = 0;
    boolean isInitialized = false;

    /**
     * Runs on the UI thread through setGraphData: it clears the old entries, rebuilds the chart
     * from pBloodPressureBase and hides the progress bar that the caller showed.
     */
    private void changeRange() {
        chart.clear();
        setBPData();
        dismissProgressBar();
    }

    /**
     * Switches the period; the chart is rebuilt from the data already fetched rather than from a
     * new request, and the choice is stored so initGraphView restores it.
     */
    @OnClick({R.id.btn_1_month, R.id.btn_1_week, R.id.btn_3_month})
    public void onClickChangeRange(View view) {
        switch(view.getId()) {
            case R.id.btn_1_month:
                graphPosition = 2;
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), true, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case R.id.btn_1_week:
                graphPosition = 1;
                changePeriodButtonBackground(getActivity(), true, btn1Week);
                changePeriodButtonBackground(getActivity(), false,  btn1Month);
                changePeriodButtonBackground(getActivity(), false,  btn3Month);
                break;
            case R.id.btn_3_month:
                graphPosition = 3;
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), true, btn3Month);
                break;
        }
        PreferenceUtils.setInt(getActivity(), PREF_POSITION_BP_GRAPH_CHART, graphPosition);
        showProgressBar();
        setGraphData();
    }

    /**
     * Each series can be toggled from either of its two buttons or from its bottom row; the two
     * buttons take the same colors that generateScatterData gives that series' systolic and
     * diastolic points.
     */
    @OnClick({R.id.btn_one_day_sb, R.id.btn_one_day_db, R.id.btn_mo_sb, R.id.btn_mo_db,
            R.id.btn_night_sb, R.id.btn_night_db, R.id.rl_bottom_day, R.id.rl_bottom_morning, R.id.rl_bottom_night})
    public void onClickBottom(View view) {
        switch(view.getId()) {
            case R.id.btn_one_day_sb:
            case R.id.btn_one_day_db:
            case R.id.rl_bottom_day:
                flgOneDayClicked = !flgOneDayClicked;
                changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDaySb, R.color.color009);
                changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDayDb, R.color.color8CE);
                PreferenceUtils.setBoolean(getActivity(), PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED, flgOneDayClicked);
                break;
            case R.id.btn_mo_sb:
            case R.id.btn_mo_db:
            case R.id.rl_bottom_morning:
                flgMoClicked = !flgMoClicked;
                changePeriodButtonColor(getActivity(), flgMoClicked, btnMoSb, R.color.colorDC0);
                changePeriodButtonColor(getActivity(), flgMoClicked, btnMoDb, R.color.colorFF9);
                PreferenceUtils.setBoolean(getActivity(), PREF_STATUS_BP_GRAPH_MORNING_CLICKED, flgMoClicked);
                break;
            case R.id.btn_night_sb:
            case R.id.btn_night_db:
            case R.id.rl_bottom_night:
                flgNightClicked = !flgNightClicked;
                changePeriodButtonColor(getActivity(), flgNightClicked, btnNightSb, R.color.color110);
                changePeriodButtonColor(getActivity(), flgNightClicked, btnNightDb, R.color.color05D);
                PreferenceUtils.setBoolean(getActivity(), PREF_STATUS_BP_GRAPH_NIGHT_CLICKED, flgNightClicked);
                break;
        }
        showProgressBar();
        setGraphData();
    }

    /**
     * Highlights the item at nutrientPosition with a green background, white text and its icon
     * from ivResourcesA, and shows every other item with the colors swapped and its icon from
     * ivResourcesB. Needs the arrays built by initGraphView.
     */
    private void changeStatusNutrients() {
        for(int i = 0; i < rlAryNutrient.length; i++) {
            boolean selected = nutrientPosition == i;
            rlAryNutrient[i].setBackgroundColor(ResourceUtils.getColor(getActivity(),
                selected ? R.color.colorGreen : R.color.feature_colorWhite));
            tvAryNutrient[i].setTextColor(ResourceUtils.getColor(getActivity(),
                selected ? R.color.feature_colorWhite : R.color.colorGreen));
            ivAryNutrient[i].setImageDrawable(ResourceUtils.getDrawable(getActivity(),
                selected ? ivResourcesA[i] : ivResourcesB[i]));
        }
    }

    /**
     * Any of the three views of a nutrient item selects it; the positions follow the order of the
     * nutrient arrays.
     */
    @OnClick({R.id.tv_calorie, R.id.rl_calorie, R.id.iv_calorie, R.id.tv_protein, R.id.rl_protein, R.id.iv_protein,
            R.id.tv_lipid, R.id.rl_lipid, R.id.iv_lipid, R.id.tv_ac, R.id.rl_ac, R.id.iv_ac, R.id.tv_salt, R.id.rl_salt, R.id.iv_salt})
    public void onClickNutrients(View view) {
        switch(view.getId()) {
            case R.id.tv_calorie:
            case R.id.rl_calorie:
            case R.id.iv_calorie:
                nutrientPosition = 0;
                Timber.d("");
                break;
            case R.id.tv_protein:
            case R.id.rl_protein:
            case R.id.iv_protein:
                nutrientPosition = 1;
                Timber.d("");
                break;
            case R.id.tv_lipid:
            case R.id.rl_lipid:
            case R.id.iv_lipid:
                nutrientPosition = 2;
                Timber.d("");
                break;
            case R.id.tv_ac:
            case R.id.rl_ac:
            case R.id.iv_ac:
                nutrientPosition = 3;
                Timber.d("");
                break;
            case R.id.tv_salt:
            case R.id.rl_salt:
            case R.id.iv_salt:
                nutrientPosition = 4;
                Timber.d("");
                break;
        }
        // 背景色の変更
        // グラフ再描画
        showProgressBar();
        // On the UI thread runOnUiThread runs the action at once, so the highlight is updated
        // before setGraphData rebuilds the chart.
        getActivity().runOnUiThread(() -> changeStatusNutrients());
        setGraphData();
    }

    /**
     * Fetches the readings; the endpoint part comes from the SUB_URL_PART argument, the same value
     * onCreateView used to pick the x axis mode. Every path either redraws through setGraphData,
     * whose rebuild ends in dismissProgressBar, or dismisses the progress bar itself.
     */
    private void getBloodPressureData() {
        Bundle bundle = getArguments();
        String subUrlPart = bundle.getString("SUB_URL_PART");
        showProgressBar();
        if (getActivity() != null) {
            Networks.postPremiumBloodPressure(getActivity(), subUrlPart, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String response) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;
                        // The response is first parsed as the generic Results envelope to read its
                        // result field, then parsed again as either the full model or the error
                        // model, depending on that field.
                        Results res = moshi.adapter(Results.class).fromJson(response);
                        // ok is compared ignoring case; any other value leaves the previous data
                        // and chart as they were.
                        if (res.getResult().equalsIgnoreCase("ok")) {
                            pBloodPressureBase = moshi.adapter(BloodPressureBase.class).fromJson(response);
                            setGraphData();
                        } else {
                            ResultsError result = moshi.adapter(ResultsError.class).fromJson(response);
                            Timber.d("error:" + result.getErrorMessage());

                            dismissProgressBar();
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        dismissProgressBar();
                    }
                }

                @Override
                public void onFailed() {
                    dismissProgressBar();
                }
            });
        }
        else {
            dismissProgressBar();
        }
    }
    /**
     * Turns one series' readings into two scatter sets, systolic first and diastolic second, both
     * keyed by the same x value, and widens the shared axis bound fields as it goes. The id only
     * picks the colors: rl_bottom_day and rl_bottom_morning each get their own pair, and any other
     * id gets the night pair.
     */
    private ArrayList<IScatterDataSet> generateScatterData(int id, @NonNull List<BPBaseData> listData) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();

        if (listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                BPBaseData data = listData.get(i);
                Integer bpSys = data.getSystolicBloodPressure();
                Integer bpDia = data.getDiastolicBloodPressure();
                Float temperature = data.getTemperature();
                Float weight = data.getWeight();

                float val;
                // In nutrition mode the x value always comes from getBPNutrientsVal, so no reading
                // is skipped here.
                if (isNutrition) {
                    val = getBPNutrientsVal(nutrientPosition, data);
                } else {
                    // Temperature and weight are boxed, so a reading without a value for the
                    // chosen axis is skipped. If neither flag is set, weight is plotted.
                    Float xVal = isTemperature ? temperature : weight;
                    if (xVal == null)
                        continue;
                    val = xVal;
                }
                // Systolic and diastolic are checked separately, so a reading that has only one of
                // them still adds a point to that set.
                if (bpSys != null) {
                    yVals1.add(new Entry(val, (float) bpSys));

                    // Example: systolic 128, 142, 135 leave graphMaxVal at 142; diastolic 80, 68,
                    // 75 leave graphMinVal at 68, so setBPData sets the y axis to 63..147.
                    if (graphMaxVal == 0 || graphMaxVal < bpSys)
                        graphMaxVal = bpSys;
                }
                if (bpDia != null) {
                    yVals2.add(new Entry(val, (float) bpDia));

                    if (graphMinVal == 0 || bpDia < graphMinVal)
                        graphMinVal = bpDia;
                }
                // isInitialized is reset only in setBPData, so the first point of the first shown
                // series seeds the x range and later series can only widen it.
                if (isInitialized) {
                    if (graphMaxXVal < val)
                        graphMaxXVal = val;
                    if (val < graphMinXVal)
                        graphMinXVal = val;
                } else {
                    graphMaxXVal = val;
                    graphMinXVal = val;
                    isInitialized = true;
                }
            }
        }
        int colorHeightPressure;
        int colorLowPressure;
        // These pairs match the colors that onClickBottom and initGraphView give each series'
        // buttons.
        if (id == R.id.rl_bottom_day) {
            colorHeightPressure = R.color.color009;
            colorLowPressure = R.color.color8CE;
        } else if (id == R.id.rl_bottom_morning) {
            colorHeightPressure = R.color.colorDC0;
            colorLowPressure = R.color.colorFF9;
        } else {
            colorHeightPressure = R.color.color110;
            colorLowPressure = R.color.color05D;
        }
        // The labels are not displayed, because setBPData turns the legend off.
        ScatterDataSet set1 = new ScatterDataSet(yVals1, "高血圧");
        set1.setScatterShape(ScatterChart.ScatterShape.SQUARE);
        set1.setScatterShapeSize(24);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ResourceUtils.getColor(getActivity(), colorHeightPressure));
        set1.setDrawValues(false);

        ScatterDataSet set2 = new ScatterDataSet(yVals2, "低血圧");
        set2.setScatterShape(ScatterChart.ScatterShape.SQUARE);
        set2.setScatterShapeSize(24);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(ResourceUtils.getColor(getActivity(), colorLowPressure));
        set2.setDrawValues(false);

        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        // Both sets are returned even when the loop skipped every reading, and setBPData then
        // counts them as data.
        dataSets.add(set1); // add the data sets
        dataSets.add(set2); // add the data sets
        return dataSets;
    }

    /**
     * Start of the period for the current graphPosition, read from the server response;
     * DateFormatUtils.isWithinPeriod compares each reading's date against it.
     */
    @NonNull
    private String getStartDate() {
        String startDate;
        switch (graphPosition) {
            case 2:
                startDate = pBloodPressureBase.getMonthDate();
                break;
            case 3:
                startDate = pBloodPressureBase.getQuarterDate();
                break;
            case 1:
            default:
                startDate = pBloodPressureBase.getWeekDate();
                break;
        }
        return startDate;
    }

    /**
     * Returns null for a null list; otherwise returns a new list, possibly empty, of the readings
     * whose date falls within the current period, leaving the source list unchanged.
     */
    @Nullable
    private List<BPBaseData> getWithinPeriodBPBaseData(@Nullable List<BPBaseData> listSrc) {
        if (listSrc == null) {
            return null;
        }
        List<BPBaseData> result = new ArrayList<>();
        String startDate = getStartDate();
        for (BPBaseData data : listSrc) {
            if (DateFormatUtils.isWithinPeriod(data.getDate(), startDate)) {
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Pads one end of the x range so that edge points are not drawn on the axis border. The
     * padding is 1 for weight, temperature and salt, 100 for calories and 15 for protein, lipid
     * and ac. Example: calorie intakes from 1800 to 2400 give an x axis of 1700..2500.
     */
    private float getAxisMinMaxDiff(boolean min) {
        float orignal = min ? graphMinXVal : graphMaxXVal;
        float diff = 1.0f;
        if (isNutrition) {
            switch (nutrientPosition) {
                case 0:
                    diff = 100.0f;
                    break;
                case 1:
                case 2:
                case 3:
                    diff = 15.0f;
                    break;
            }
        }
        return min ? orignal - diff : orignal + diff;
    }

    /**
     * Builds the whole chart from pBloodPressureBase and the current toggles. The data sets are
     * generated before any axis limit is set, because generateScatterData is what fills
     * graphMaxVal, graphMinVal and the x range fields.
     */
    private void setBPData() {
        PBPSetting pSetting = pBloodPressureBase.getPBPSetting();
        // Without a setting, the morning and night time labels keep their previous text.
        if (pSetting != null) {
            tvMoTimePeriod.setText(getString(R.string.txt_graph_time_period_from_to,
                    getTimeWithColon(pSetting.getMorningStartTime()),
                    getTimeWithColon(pSetting.getMorningEndTime())));
            tvNightTimePeriod.setText(getString(R.string.txt_graph_time_period_from_to,
                    getTimeWithColon(pSetting.getNightStartTime()),
                    getTimeWithColon(pSetting.getNightEndTime())));
        }

        List<IScatterDataSet> sets = new ArrayList<>();
        // Touch and scaling are turned off on every redraw, so the chart cannot be zoomed or
        // dragged.
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false); //vertical grid

        // Lets the first point of this build seed the x range instead of the zeros left by
        // setGraphData.
        isInitialized = false;

        // Each shown series is filtered to the current period and skipped when nothing is left, so
        // its two sets are not added at all.
        if (flgOneDayClicked) {
            List<BPBaseData> list = getWithinPeriodBPBaseData(pBloodPressureBase.getAll());
            if (list != null && list.size() > 0)
                sets.addAll(generateScatterData(R.id.rl_bottom_day, list));
        }
        if (flgMoClicked) {
            List<BPBaseData> list = getWithinPeriodBPBaseData(pBloodPressureBase.getMorning());
            if (list != null && list.size() > 0)
                sets.addAll(generateScatterData(R.id.rl_bottom_morning, list));
        }
        if (flgNightClicked) {
            List<BPBaseData> list = getWithinPeriodBPBaseData(pBloodPressureBase.getNight());
            if (list != null && list.size() > 0)
                sets.addAll(generateScatterData(R.id.rl_bottom_night, list));
        }
        // Shows the no-data label instead of the chart when no series added any sets, either
        // because none is toggled on or because none has readings in the period.
        boolean noData = sets.size() == 0;
        tvNoDataChart.setVisibility(noData ? View.VISIBLE : View.GONE);
        chart.setVisibility(noData ? View.GONE : View.VISIBLE);

        tvGraphYUnit.setText(getString(R.string.unit_brood_pressure_mmhg));
        String xUnit;
        // Temperature is checked first; with neither temperature nor nutrition the x axis is
        // weight, matching the value generateScatterData plots.
        if (isTemperature) {
            xUnit = getString(R.string.unit_temperature);
        } else if (!isNutrition) {
            xUnit = getString(R.string.unit_kg);
        } else if (nutrientPosition == 0) {
            xUnit = getString(R.string.unit_intake_kcal);
        } else {
            xUnit = getString(R.string.unit_intake_g);
        }
        tvGraphXUnit.setText(xUnit);
        // With no data the bounds stay at their reset zeros, giving a y axis of -5..5 and an x
        // axis of -1..1, or -100..100 for calories.
        chart.getAxisLeft().setAxisMaximum((float) (graphMaxVal + 5));
        chart.getAxisLeft().setAxisMinimum((float) (graphMinVal - 5));
        chart.getXAxis().setAxisMaximum(getAxisMinMaxDiff(false));
        chart.getXAxis().setAxisMinimum(getAxisMinMaxDiff(true));

        // create a data object with the data sets
        ScatterData data = new ScatterData(sets);

        // set data
        chart.setData(data);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        // Forces a redraw with the new data and axis limits.
        chart.invalidate();
    }

    /**
     * Every redraw starts here. It resets the axis bounds that generateScatterData widens, then
     * posts the rebuild to the UI thread, because the network callback also calls it. It
     * dereferences getActivity, so the fragment must be attached.
     */
    private void setGraphData() {
        graphMaxVal = graphMinVal = 0;
        graphMaxXVal = graphMinXVal = 0;
        getActivity().runOnUiThread(() -> changeRange());
    }

    /**
     * Requires the views bound by ButterKnife. It builds the parallel nutrient arrays, restores
     * the period and series toggles from preferences and styles their buttons, shows the nutrient
     * row only in nutrition mode, and sets the chart and axis options that stay the same across
     * redraws.
     */
    private void initGraphView() {
        rlAryNutrient = new RelativeLayout[]{
                rlCalorie, rlProtein, rlLipid, rlAc, rlSalt
        };
        tvAryNutrient = new TextView[]{
                tvCalorie, tvProtein, tvLipid, tvAc, tvSalt
        };
        ivAryNutrient = new ImageView[]{
                ivCalorie, ivProtein, ivLipid, ivAc, ivSalt
        };

        changeStatusNutrients();

        // A stored 0 is treated as no saved choice and leaves the 1 week default.
        if (PreferenceUtils.getInt(getActivity(), PREF_POSITION_BP_GRAPH_CHART) != 0)
            graphPosition = PreferenceUtils.getInt(getActivity(), PREF_POSITION_BP_GRAPH_CHART);
        switch (graphPosition) {
            case 1:
                changePeriodButtonBackground(getActivity(), true, btn1Week);
                changePeriodButtonBackground(getActivity(), false,  btn1Month);
                changePeriodButtonBackground(getActivity(), false,  btn3Month);
                break;
            case 2:
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), true, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case 3:
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), true, btn3Month);
                break;
        }

        // The stored booleans replace the field defaults, and the buttons are colored to match
        // them before the first draw.
        flgOneDayClicked = PreferenceUtils.getBoolean(getActivity(), PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED);
        changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDaySb, R.color.color009);
        changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDayDb, R.color.color8CE);
        flgMoClicked = PreferenceUtils.getBoolean(getActivity(), PREF_STATUS_BP_GRAPH_MORNING_CLICKED);
        changePeriodButtonColor(getActivity(), flgMoClicked, btnMoSb, R.color.colorDC0);
        changePeriodButtonColor(getActivity(), flgMoClicked, btnMoDb, R.color.colorFF9);
        flgNightClicked = PreferenceUtils.getBoolean(getActivity(), PREF_STATUS_BP_GRAPH_NIGHT_CLICKED);
        changePeriodButtonColor(getActivity(), flgNightClicked, btnNightSb, R.color.color110);
        changePeriodButtonColor(getActivity(), flgNightClicked, btnNightDb, R.color.color05D);

        llNutrients.setVisibility(isNutrition ? View.VISIBLE : View.GONE);

        chart.setDrawingCacheEnabled(false);
        chart.setDescription(null); //public description
        chart.setPinchZoom(false); // 拡大を無効化
        chart.setDrawGridBackground(false);
        chart.setNoDataText("");

        YAxis yAxisLeft = chart.getAxisLeft();
        // Forces exactly six evenly spaced labels between the axis minimum and maximum that
        // setBPData sets.
        yAxisLeft.setLabelCount(6, true);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setSpaceTop(15f);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x axis labels at least one unit apart.
        xAxis.setGranularity(1f);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_pressure_scatter_chart, container, false);

        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Both flags compare SUB_URL_PART with string resources; when neither matches, the chart
        // plots weight.
        isNutrition = getString(R.string.nutrition_en).equals(bundle.getString("SUB_URL_PART"));
        isTemperature = getString(R.string.temperature_en).equals(bundle.getString("SUB_URL_PART"));
        initGraphView();

        // Starts the network request; later clicks redraw from its stored result.
        getBloodPressureData();
        return view;
    }
}
