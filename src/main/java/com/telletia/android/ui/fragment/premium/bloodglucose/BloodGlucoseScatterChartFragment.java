/*
 * Fetches blood-glucose graph data over the network and plots glucose readings as a scatter chart,
 * with x being body weight or, in nutrition mode, the intake of one chosen nutrient. onCreateView
 * binds the views, reads the mode from the arguments, restores saved selections in initGraphView
 * and then starts getBloodGlucoseData. A successful response is stored in pBloodGlucoseGraph, and
 * setGraphData rebuilds the chart on the UI thread through changeRange and setBloodGlucoseData.
 * Each click handler changes one selection field, usually saves it to preferences, and runs the
 * same rebuild from the stored data without a new request. The graphMin/Max fields are shared
 * state: generateScatterData widens them, axis setup then reads them, and setGraphData must reset
 * them before every rebuild.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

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
import com.telletia.android.domain.model.BGBaseData;
import com.telletia.android.domain.model.BloodGlucoseConfig;
import com.telletia.android.domain.model.BloodGlucoseGraph;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.repository.DatabaseHelper;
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
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BloodGlucoseScatterChartFragment extends BaseGraphFragment {

    /**
     * Time-of-day icons in morning, daytime, night order, selected and unselected; index i here
     * belongs to timelinePosition i + 1, because position 0 ("all") has no icon.
     */
    private static final int[] ivTimeZoneSelected = { R.drawable.icon_morning_clicked, R.drawable.icon_noon_clicked, R.drawable.icon_dinner_clicked };
    private static final int[] ivTimeZone = { R.drawable.icon_morning_s, R.drawable.icon_noon_s, R.drawable.icon_night_s };

    /**
     * Nutrient icons, selected and unselected, in the same order as the nutrient view arrays, so
     * index i belongs to nutrientPosition i (0 calorie through 4 salt).
     */
    private static final int[] ivNutrientsSelected = { R.drawable.ic_calorie_white, R.drawable.ic_protein_white, R.drawable.ic_lipid_white, R.drawable.ic_ac_white, R.drawable.ic_salt_white };
    private static final int[] ivNutrients = { R.drawable.ic_calorie_green, R.drawable.ic_protein_green, R.drawable.ic_lipid_green, R.drawable.ic_ac_green, R.drawable.ic_salt_green };

    @BindView(R.id.ll_nutrients)
    LinearLayout llNutrients;

    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_morning)
    RelativeLayout rlMorning;

    @BindView(R.id.rl_daytime)
    RelativeLayout rlDaytime;
    @BindView(R.id.rl_night)
    RelativeLayout rlNight;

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
    @BindView(R.id.chart1)
    ScatterChart chart;

    @BindView(R.id.btn_1_week)
    Button btn1Week;
    @BindView(R.id.btn_1_month)
    Button btn1Month;
    @BindView(R.id.btn_3_month)
    Button btn3Month;

    @BindView(R.id.tv_no_data_chart)
    TextView tvNoDataChart;

    @BindView(R.id.btn_before_meal)
    Button btnBeforeMeal;
    @BindView(R.id.btn_after_meal)
    Button btnAfterMeal;
    @BindView(R.id.btn_before_sleep)
    Button btnBeforeSleep;
    @BindView(R.id.btn_un_categorized)
    Button btnUnCategorized;

    @BindView(R.id.tv_graph_x_unit)
    TextView tvGraphXUnit;
    @BindView(R.id.tv_graph_y_unit)
    TextView tvGraphYUnit;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_morning_period)
    TextView tvMorningPeriod;

    @BindView(R.id.tv_daytime_period)
    TextView tvDaytimePeriod;
    @BindView(R.id.tv_night_period)
    TextView tvNightPeriod;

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

    @BindView(R.id.iv_morning)
    ImageView ivMorning;
    @BindView(R.id.iv_daytime)
    ImageView ivDaytime;
    @BindView(R.id.iv_night)
    ImageView ivNight;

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

    /**
     * Parallel arrays filled in initGraphView; index equals timelinePosition (0 all, 1 morning, 2
     * daytime, 3 night), except ivAryTimezone, which has only three icons and is read at index
     * minus one.
     */
    private RelativeLayout[] rlAryTimezone;
    private TextView[] tvAryTimezonePeriod;
    private ImageView[] ivAryTimezone;
    /**
     * Restored from preferences; setBloodGlucoseData treats any value other than 1 to 3 as "all".
     */
    private int timelinePosition;

    private RelativeLayout[] rlAryNutrient;
    private TextView[] tvAryNutrient;
    private ImageView[] ivAryNutrient;
    /**
     * Index into the nutrient arrays, 0 to 4; it starts at 0 on each creation because, unlike the
     * other selections, it is never saved to preferences.
     */
    private int nutrientPosition;

    /**
     * Replaced by the parsed response on a successful fetch and then reused for every rebuild, so
     * changes to range, category, time zone or nutrient never trigger a new request.
     */
    private BloodGlucoseGraph pBloodGlucoseGraph = new BloodGlucoseGraph();

    // 1: one week, 2: one month, 3: three months
    private int graphPosition = 1;

    /**
     * Y bounds in mg/dL, widened while points are added; 0 means "not set yet" in isAddEntryList.
     */
    private int graphMaxVal = 0;
    private int graphMinVal = 0;
    /**
     * X bounds are seeded from the first point through the haveEntryVal flag rather than a 0
     * sentinel, so an x of 0 is handled like any other value.
     */
    private float graphMaxXVal = 0;
    private float graphMinXVal = 0;

    /**
     * Which reading categories are plotted; initGraphView overwrites these defaults with the
     * values saved in preferences.
     */
    private boolean flgBeforeMealClicked = true;
    private boolean flgAfterMealClicked = false;
    private boolean flgBeforeSleepClicked = false;
    private boolean flgUnCategorizedClicked = false;

    /**
     * True when the SUB_URL_PART argument equals the nutrition string; it makes the x axis
     * nutrient intake instead of weight and shows the nutrient selector.
     */
    private boolean isNutrition;
    private DatabaseHelper db;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_glucose_scatter_chart, container, false);
        ButterKnife.bind(this, view);

        db = new DatabaseHelper(getActivity());

        // Needs an arguments bundle; getArguments() returning null would throw here.
        isNutrition = getString(R.string.nutrition_en).equals(getArguments().getString("SUB_URL_PART"));
        // Must run after ButterKnife.bind, because it reads the bound views, and before the fetch,
        // because the render reads the selection fields it restores.
        initGraphView();

        getBloodGlucoseData();

        return view;
    }

    private void initGraphView() {
        rlAryTimezone = new RelativeLayout[] { rlAll, rlMorning, rlDaytime, rlNight };
        tvAryTimezonePeriod = new TextView[] { tvAll, tvMorningPeriod, tvDaytimePeriod, tvNightPeriod };
        ivAryTimezone = new ImageView[] { ivMorning, ivDaytime, ivNight };

        rlAryNutrient = new RelativeLayout[] { rlCalorie, rlProtein, rlLipid, rlAc, rlSalt };
        tvAryNutrient = new TextView[] { tvCalorie, tvProtein, tvLipid, tvAc, tvSalt };
        ivAryNutrient = new ImageView[] { ivCalorie, ivProtein, ivLipid, ivAc, ivSalt };
        changeStatusNutrients();

        // A saved value of 0 counts as unset and keeps the default of 1 (one week); a saved value
        // outside 1 to 3 matches no case and leaves all three period buttons unhighlighted.
        if (PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BG_GRAPH_CHART") != 0) {
            graphPosition = PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BG_GRAPH_CHART");
        }
        switch (graphPosition) {
            case 1:
                changePeriodButtonBackground(getActivity(), true, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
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

        flgBeforeMealClicked = PreferenceUtils.getBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_BEFORE_MEAL_CLICKED");
        // Each category button is coloured with the same colour its series gets in
        // addIScatterDataSetList, so the buttons work as the chart legend.
        changePeriodButtonColor(getActivity(), flgBeforeMealClicked, btnBeforeMeal, R.color.colorFF9);

        flgAfterMealClicked = PreferenceUtils.getBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_AFTER_MEAL_CLICKED");
        changePeriodButtonColor(getActivity(), flgAfterMealClicked, btnAfterMeal, R.color.color110);

        flgBeforeSleepClicked = PreferenceUtils.getBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_BEFORE_SLEEP_CLICKED");
        changePeriodButtonColor(getActivity(), flgBeforeSleepClicked, btnBeforeSleep, R.color.color05D);

        flgUnCategorizedClicked = PreferenceUtils.getBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_UN_CATEGORIZED_CLICKED");
        changePeriodButtonColor(getActivity(), flgUnCategorizedClicked, btnUnCategorized, R.color.colorDC0);

        // Read without a fallback, so a missing preference that reads as 0 selects "all".
        timelinePosition = PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BG_TIMELINE");
        changeStatusTimeZone();

        llNutrients.setVisibility(isNutrition ? View.VISIBLE : View.GONE);

        chart.setDrawingCacheEnabled(false);
        chart.setDescription(null);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataText("");

        YAxis leftAxis = chart.getAxisLeft();
        // Forces exactly six evenly spaced labels between the axis minimum and maximum that
        // setBloodGlucoseData sets later.
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Keeps x labels at least one unit apart, so weights like 60.2 and 60.7 do not get
        // separate labels.
        xAxis.setGranularity(1f);
    }

    /**
     * Shows the progress bar first; the failure branches dismiss it directly, and the success
     * branch dismisses it at the end of changeRange.
     */
    private void getBloodGlucoseData() {
        String subUrlPart = getArguments().getString("SUB_URL_PART");
        showProgressBar();
        if (getActivity() != null) {
            // Only SUB_URL_PART goes into the request; the selected range is applied locally
            // afterwards by getWithinPeriodBGBaseData.
            Networks.postBloodGlucoseGraph(getActivity(), subUrlPart, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String response) {
                    try {
                        Moshi jsonConverter = ApiClient.jsonConverter;
                        JsonAdapter<Results> adapterResults = jsonConverter.adapter(Results.class);
                        // The body is parsed twice: first as Results just to read the status, then
                        // as the full graph or error type.
                        Results results = adapterResults.fromJson(response);
                        // A null status would throw here and end in the catch block below, which
                        // still hides the progress bar.
                        if (results.getResult().equalsIgnoreCase("ok")) {
                            JsonAdapter<BloodGlucoseGraph> adapterBloodGlucose = jsonConverter.adapter(BloodGlucoseGraph.class);
                            setBloodGlucoseGraph(adapterBloodGlucose.fromJson(response));
                            refreshGraphData();
                        } else {
                            JsonAdapter<ResultsError> adapterResultsError = jsonConverter.adapter(ResultsError.class);
                            ResultsError resultsError = adapterResultsError.fromJson(response);
                            Timber.d("error:" + resultsError.getErrorMessage());
                            dismissProgressBar();
                        }
                    } catch (Exception e) {
                        // Catches parse failures and anything thrown while storing or rendering,
                        // so the progress bar never stays up after an exception.
                        Timber.e(e.getMessage());
                        dismissProgressBar();
                    }
                }

                @Override
                public void onFailed() {
                    dismissProgressBar();
                }
            });
        } else {
            dismissProgressBar();
        }
    }

    private void refreshGraphData() {
        setGraphData();
    }

    /**
     * Resets the bounds so extremes from the last render, for example a category now toggled off,
     * do not widen the new axes; chart work is posted to the UI thread because callers may not be
     * on it.
     */
    private void setGraphData() {
        graphMaxVal = 0;
        graphMinVal = 0;
        graphMaxXVal = 0;
        graphMinXVal = 0;

        getActivity().runOnUiThread(() -> changeRange());
    }

    private void changeRange() {
        // Clears the old data sets before the new ones are built, so no stale points remain.
        chart.clear();

        setBloodGlucoseData();
        dismissProgressBar();
    }

    private void setBloodGlucoseGraph(BloodGlucoseGraph pBloodGlucoseGraph) {
        this.pBloodGlucoseGraph = pBloodGlucoseGraph;
    }

    private void setBloodGlucoseData() {
        BloodGlucoseConfig setting = pBloodGlucoseGraph.getSetting();
        // Without a setting the three period labels keep their current text.
        if (setting != null) {
            tvMorningPeriod.setText(getString(R.string.txt_graph_time_period_from_to, getTimeWithColon(setting.getMorningStartTime()), getTimeWithColon(setting.getMorningEndTime())));
            tvDaytimePeriod.setText(getString(R.string.txt_graph_time_period_from_to, getTimeWithColon(setting.getDaytimeStartTime()), getTimeWithColon(setting.getDaytimeEndTime())));
            tvNightPeriod.setText(getString(R.string.txt_graph_time_period_from_to, getTimeWithColon(setting.getNightStartTime()), getTimeWithColon(setting.getNightEndTime())));
        }

        List<BGBaseData> data;
        List<IScatterDataSet> dataSets = new ArrayList<>();

        // Interaction is turned off, so the axis ranges set below are the only view the user gets.
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);

        // Chooses the list for the selected time of day; each is first narrowed to the selected
        // date range.
        switch (timelinePosition) {
            case 1:
                data = getWithinPeriodBGBaseData(pBloodGlucoseGraph.getMorning());
                break;
            case 2:
                data = getWithinPeriodBGBaseData(pBloodGlucoseGraph.getDaytime());
                break;
            case 3:
                data = getWithinPeriodBGBaseData(pBloodGlucoseGraph.getNight());
                break;
            default:
                data = getWithinPeriodBGBaseData(pBloodGlucoseGraph.getAll());
                break;
        }
        // A null list (the response had no list for that time of day) and an empty list both leave
        // dataSets empty.
        if (data != null && data.size() > 0) {
            dataSets.addAll(generateScatterData(data));
        }

        // Also true when every category is toggled off, or when no item in range has a reading for
        // an enabled category.
        boolean isNoData = dataSets.size() == 0;
        tvNoDataChart.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        chart.setVisibility(isNoData ? View.GONE : View.VISIBLE);

        tvGraphYUnit.setText(getString(R.string.unit_brood_glucose_mgdl));
        String xUnit;
        if (!isNutrition) {
            xUnit = getString(R.string.unit_kg);
        } else {
            // Calorie (position 0) is shown in kcal; the other four nutrients are shown in grams.
            xUnit = nutrientPosition == 0 ? getString(R.string.unit_intake_kcal) : getString(R.string.unit_intake_g);
        }
        tvGraphXUnit.setText(xUnit);

        // Pads the y range by 5 mg/dL on each side; readings from 90 to 180 give an axis from 85
        // to 185.
        chart.getAxisLeft().setAxisMaximum(graphMaxVal + 5f);
        chart.getAxisLeft().setAxisMinimum(graphMinVal - 5f);
        // Pads the x range by one unit on each side; weights from 60.5 to 72 give an axis from
        // 59.5 to 73.
        chart.getXAxis().setAxisMaximum(getAxisMinMaxDiff(false));
        chart.getXAxis().setAxisMinimum(getAxisMinMaxDiff(true));

        ScatterData scatterData = new ScatterData(dataSets);
        chart.setData(scatterData);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    /**
     * Returns graphMinXVal − 1 when isMin is true, otherwise graphMaxXVal + 1.
     */
    private float getAxisMinMaxDiff(boolean isMin) {
        float defVal;
        if (isMin) {
            defVal = graphMinXVal;
        } else {
            defVal = graphMaxXVal;
        }

        if (isMin) {
            defVal = defVal - 1;
        } else {
            defVal = defVal + 1;
        }

        return defVal;
    }

    /**
     * Makes one pass over the items and builds up to four series; each item gives one point per
     * enabled category that has a reading, and all its points share the same x. As a side effect
     * it widens the graph bound fields.
     */
    private ArrayList<IScatterDataSet> generateScatterData(@NonNull List<BGBaseData> data) {
        ArrayList<Entry> beforeMealEntries = new ArrayList<>();
        ArrayList<Entry> afterMealEntries = new ArrayList<>();
        ArrayList<Entry> beforeSleepEntries = new ArrayList<>();
        ArrayList<Entry> unCategorizedEntries = new ArrayList<>();

        boolean haveEntryVal = false;

        for (int i = 0; i < data.size(); i++) {
            BGBaseData bgBaseData = data.get(i);

            Integer beforeMealVal = bgBaseData.getBeforeMealBloodGlucoseLevel();
            Integer afterMealVal = bgBaseData.getAfterMealBloodGlucoseLevel();
            Integer beforeSleepVal = bgBaseData.getBeforeSleepBloodGlucoseLevel();
            Integer unCategorizedVal = bgBaseData.getUncategorizedBloodGlucoseLevel();
            Float weight = bgBaseData.getWeight();
            // In weight mode, items without a weight are skipped entirely, even when they have
            // glucose readings.
            if (!isNutrition && weight == null) {
                continue;
            }
            // Unboxing weight is safe here, because the null case was skipped above when
            // isNutrition is false.
            float xVal = isNutrition ? getBGNutrientsVal(nutrientPosition, bgBaseData) : weight;

            // haveEntryVal is passed through all four calls, so only the first point added in the
            // whole pass seeds the x bounds.
            haveEntryVal = isAddEntryList(beforeMealEntries, flgBeforeMealClicked, beforeMealVal, xVal, haveEntryVal);
            haveEntryVal = isAddEntryList(afterMealEntries, flgAfterMealClicked, afterMealVal, xVal, haveEntryVal);
            haveEntryVal = isAddEntryList(beforeSleepEntries, flgBeforeSleepClicked, beforeSleepVal, xVal, haveEntryVal);
            haveEntryVal = isAddEntryList(unCategorizedEntries, flgUnCategorizedClicked, unCategorizedVal, xVal, haveEntryVal);
        }

        ArrayList<IScatterDataSet> sets = new ArrayList<>();
        // Sets are added in a fixed order (before meal, after meal, before sleep, other); type 0
        // falls to the default "other" label and colour.
        addIScatterDataSetList(sets, flgBeforeMealClicked, beforeMealEntries, 1);
        addIScatterDataSetList(sets, flgAfterMealClicked, afterMealEntries, 2);
        addIScatterDataSetList(sets, flgBeforeSleepClicked, beforeSleepEntries, 3);
        addIScatterDataSetList(sets, flgUnCategorizedClicked, unCategorizedEntries, 0);

        return sets;
    }

    /**
     * Adds a point only when its category is enabled and the reading exists, widens the bounds,
     * and returns the updated haveEntryVal. Y example: readings 120 then 95 move graphMinVal 0 →
     * 120 → 95 and leave graphMaxVal at 120. A reading of 0 is indistinguishable from the "unset"
     * sentinel.
     */
    private boolean isAddEntryList(ArrayList<Entry> entries, boolean isClicked, Integer val, float xVal, boolean haveEntryVal) {
        if (isClicked && val != null) {
            entries.add(new Entry(xVal, (float) val));
            if (graphMinVal == 0 || val < graphMinVal) {
                graphMinVal = val;
            }
            if (graphMaxVal == 0 || graphMaxVal < val) {
                graphMaxVal = val;
            }

            // Seeding from the first point keeps the x range tight; weights 60 and 70 give 60 to
            // 70 rather than 0 to 70.
            if (haveEntryVal) {
                if (graphMaxXVal < xVal) {
                    graphMaxXVal = xVal;
                }
                if (xVal < graphMinXVal) {
                    graphMinXVal = xVal;
                }
            } else {
                graphMaxXVal = xVal;
                graphMinXVal = xVal;
                haveEntryVal = true;
            }
        }
        return haveEntryVal;
    }

    /**
     * Maps the type code to the label and colour that match the category buttons, and skips
     * disabled or empty categories so the chart never gets an empty set.
     */
    private void addIScatterDataSetList(ArrayList<IScatterDataSet> sets, boolean isClicked, ArrayList<Entry> entries, int type) {
        String label;
        int colorId;
        switch (type) {
            case 3:
                label = getString(R.string.txt_before_sleep);
                colorId = R.color.color05D;
                break;
            case 2:
                label = getString(R.string.txt_after_meal);
                colorId = R.color.color110;
                break;
            case 1:
                label = getString(R.string.txt_before_meal);
                colorId = R.color.colorFF9;
                break;
            default:
                label = getString(R.string.txt_other);
                colorId = R.color.colorDC0;
                break;
        }

        if (isClicked && !entries.isEmpty()) {
            ScatterDataSet d1 = new ScatterDataSet(entries, label);
            d1.setScatterShape(ScatterChart.ScatterShape.SQUARE);
            d1.setScatterShapeSize(24);
            d1.setAxisDependency(YAxis.AxisDependency.LEFT);
            d1.setColor(ResourceUtils.getColor(getActivity(), colorId));
            d1.setDrawValues(false);

            sets.add(d1);
        }
    }

    /**
     * Changing the range only changes which start date getStartDate picks, so the chart is rebuilt
     * from the stored data with no new request.
     */
    @OnClick({R.id.btn_1_week, R.id.btn_1_month, R.id.btn_3_month})
    public void onClickChangeRange(View view) {
        switch (view.getId()) {
            case R.id.btn_1_week:
                graphPosition = 1;
                changePeriodButtonBackground(getActivity(), true, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case R.id.btn_1_month:
                graphPosition = 2;
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), true, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case R.id.btn_3_month:
                graphPosition = 3;
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), true, btn3Month);
                break;
        }

        PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BG_GRAPH_CHART", graphPosition);
        showProgressBar();

        setGraphData();
    }

    /**
     * The category button and its bottom row toggle the same flag; the new state is saved so it
     * survives the next creation.
     */
    @OnClick({R.id.btn_before_meal, R.id.btn_after_meal, R.id.btn_before_sleep, R.id.btn_un_categorized, R.id.rl_bottom_before_meal, R.id.rl_bottom_after_meal, R.id.rl_bottom_before_sleep, R.id.rl_bottom_un_categorized})
    public void onClickTimeLine(View view) {
        switch (view.getId()) {
            case R.id.btn_before_meal:
            case R.id.rl_bottom_before_meal:
                flgBeforeMealClicked = !flgBeforeMealClicked;
                changePeriodButtonColor(getActivity(), flgBeforeMealClicked, btnBeforeMeal, R.color.colorFF9);

                PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_BEFORE_MEAL_CLICKED", flgBeforeMealClicked);
                break;
            case R.id.btn_after_meal:
            case R.id.rl_bottom_after_meal:
                flgAfterMealClicked = !flgAfterMealClicked;
                changePeriodButtonColor(getActivity(), flgAfterMealClicked, btnAfterMeal, R.color.color110);

                PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_AFTER_MEAL_CLICKED", flgAfterMealClicked);
                break;
            case R.id.btn_before_sleep:
            case R.id.rl_bottom_before_sleep:
                flgBeforeSleepClicked = !flgBeforeSleepClicked;
                changePeriodButtonColor(getActivity(), flgBeforeSleepClicked, btnBeforeSleep, R.color.color05D);

                PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_BEFORE_SLEEP_CLICKED", flgBeforeSleepClicked);
                break;
            case R.id.btn_un_categorized:
            case R.id.rl_bottom_un_categorized:
                flgUnCategorizedClicked = !flgUnCategorizedClicked;
                changePeriodButtonColor(getActivity(), flgUnCategorizedClicked, btnUnCategorized, R.color.colorDC0);

                PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_UN_CATEGORIZED_CLICKED", flgUnCategorizedClicked);
                break;
        }
        showProgressBar();

        setGraphData();
    }

    /**
     * The selection is saved before the highlight and chart are refreshed.
     */
    @OnClick({R.id.rl_all, R.id.tv_all, R.id.rl_morning, R.id.tv_morning_period, R.id.iv_morning, R.id.rl_daytime, R.id.tv_daytime_period, R.id.iv_daytime, R.id.rl_night, R.id.tv_night_period, R.id.iv_night})
    public void onClickTimeZone(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
            case R.id.tv_all:
                timelinePosition = 0;
                break;
            case R.id.rl_morning:
            case R.id.tv_morning_period:
            case R.id.iv_morning:
                timelinePosition = 1;
                break;
            case R.id.rl_daytime:
            case R.id.tv_daytime_period:
            case R.id.iv_daytime:
                timelinePosition = 2;
                break;
            case R.id.rl_night:
            case R.id.tv_night_period:
            case R.id.iv_night:
                timelinePosition = 3;
        }

        PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BG_TIMELINE", timelinePosition);
        showProgressBar();

        // Posted to the UI thread like the chart rebuild, so the highlight and the chart update in
        // the same order they are queued.
        getActivity().runOnUiThread(() -> changeStatusTimeZone());
        setGraphData();
    }

    /**
     * The choice only affects x values when isNutrition is true, since the selector is hidden
     * otherwise; it is not saved to preferences.
     */
    @OnClick({R.id.rl_calorie, R.id.iv_calorie, R.id.tv_calorie, R.id.rl_protein, R.id.iv_protein, R.id.tv_protein, R.id.rl_lipid, R.id.iv_lipid, R.id.tv_lipid, R.id.rl_ac, R.id.iv_ac, R.id.tv_ac, R.id.rl_salt, R.id.iv_salt, R.id.tv_salt})
    public void onClickNutrients(View view) {
        switch (view.getId()) {
            case R.id.rl_calorie:
            case R.id.tv_calorie:
            case R.id.iv_calorie:
                nutrientPosition = 0;
                break;
            case R.id.rl_protein:
            case R.id.tv_protein:
            case R.id.iv_protein:
                nutrientPosition = 1;
                break;
            case R.id.rl_lipid:
            case R.id.tv_lipid:
            case R.id.iv_lipid:
                nutrientPosition = 2;
                break;
            case R.id.rl_ac:
            case R.id.tv_ac:
            case R.id.iv_ac:
                nutrientPosition = 3;
                break;
            case R.id.rl_salt:
            case R.id.tv_salt:
            case R.id.iv_salt:
                nutrientPosition = 4;
                break;
        }
        showProgressBar();

        getActivity().runOnUiThread(() -> changeStatusNutrients());
        setGraphData();
    }

    /**
     * Highlights the selected time-of-day cell with a green background and white text and sets the
     * others to the reverse; a timelinePosition outside 0 to 3 leaves every cell unselected.
     */
    private void changeStatusTimeZone() {
        for (int i = 0; i < rlAryTimezone.length; i++) {
            boolean isChecked = timelinePosition == i;
            rlAryTimezone[i].setBackgroundColor(ResourceUtils.getColor(getActivity(), isChecked ? R.color.colorGreen : R.color.feature_colorWhite));
            tvAryTimezonePeriod[i].setTextColor(ResourceUtils.getColor(getActivity(), isChecked ? R.color.feature_colorWhite : R.color.colorGreen));
            // the "all" entry has no icon, so icons are offset by one
            if (i > 0) {
                ivAryTimezone[i - 1].setImageDrawable(ResourceUtils.getDrawable(getActivity(), isChecked ? ivTimeZoneSelected[i - 1] : ivTimeZone[i - 1]));
            }
        }
    }

    /**
     * Same highlighting as changeStatusTimeZone, but all five cells have an icon, so the three
     * arrays and both icon arrays share the same index.
     */
    private void changeStatusNutrients() {
        for (int i = 0; i < rlAryNutrient.length; i++) {
            boolean isChecked = nutrientPosition == i;
            rlAryNutrient[i].setBackgroundColor(ResourceUtils.getColor(getActivity(), isChecked ? R.color.colorGreen : R.color.feature_colorWhite));
            tvAryNutrient[i].setTextColor(ResourceUtils.getColor(getActivity(), isChecked ? R.color.feature_colorWhite : R.color.colorGreen));

            ivAryNutrient[i].setImageDrawable(ResourceUtils.getDrawable(getActivity(), isChecked ? ivNutrientsSelected[i] : ivNutrients[i]));
        }
    }

    /**
     * Maps graphPosition to one of the start dates supplied in the response; any value other than
     * 2 or 3 falls back to the one-week date.
     */
    @NonNull
    private String getStartDate() {
        String defaultDate;
        switch (graphPosition) {
            case 1:
            default:
                defaultDate = pBloodGlucoseGraph.getWeekDate();
                break;
            case 2:
                defaultDate = pBloodGlucoseGraph.getMonthDate();
                break;
            case 3:
                defaultDate = pBloodGlucoseGraph.getQuarterDate();
                break;
        }
        return defaultDate;
    }

    /**
     * Returns null for a null list; otherwise returns a new list, in the original order, of items
     * whose date DateFormatUtils.isWithinPeriod accepts for the current start date, leaving the
     * source list unchanged.
     */
    @Nullable
    private List<BGBaseData> getWithinPeriodBGBaseData(@Nullable List<BGBaseData> list) {
        if (list == null) {
            return null;
        }
        List<BGBaseData> itemsWithinPeriod = new ArrayList<>();
        String startDate = getStartDate();
        for (BGBaseData item : list) {
            if (DateFormatUtils.isWithinPeriod(item.getDate(), startDate)) {
                itemsWithinPeriod.add(item);
            }
        }

        return itemsWithinPeriod;
    }
}
