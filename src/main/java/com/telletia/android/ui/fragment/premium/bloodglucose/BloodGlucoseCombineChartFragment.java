/*
 * Shows a blood glucose line chart that is loaded over the network when the view is created and
 * then redrawn locally as the user changes the range, the time zone or the reading types.
 * onCreateView binds the views, restores the last range, zone and series toggles from preferences
 * in initGraphView, then posts a request whose response is stored in pBloodGlucoseGraph before
 * setGraphData redraws. Each redraw resets the value extremes, picks the zone's list, builds one
 * line per enabled reading type plus two flat target lines, and sizes the left axis from those
 * extremes. Every click handler stores its choice in preferences and redraws from the stored graph
 * without making a new request.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.graph.CustomXAxisValueFormatterForAWeek;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BloodGlucoseCombineChartFragment extends BaseGraphFragment {

	private DatabaseHelper db;

	// 0:A, 1:Mor, 2:Day, 3:Night
	private int timelinePosition;
	// 1:週, 2:月, 3:3か月
	private int graphPosition;
	/**
	 * Holds the chart data from the last successful response and starts as an empty instance until
	 * one arrives; every redraw reads its zone lists and its setting from here.
	 */
	private BloodGlucoseGraph pBloodGlucoseGraph = new BloodGlucoseGraph();

	/**
	 * Highest and lowest reading plotted in the current redraw, where 0 means none yet;
	 * generateILineData only widens them and generateLineData turns them into the left axis range.
	 */
	int graphMaxVal = 0;
	int graphMinVal = 0;

	@BindView(R.id.chart) CombinedChart chart;
	@BindView(R.id.tv_graph_y_unit) TextView tvGraphYUnit;
	@BindView(R.id.tv_graph_x_unit) TextView tvGraphXUnit;
	@BindView(R.id.btn_before_meal) Button btnBeforeMeal;
	@BindView(R.id.btn_after_meal) Button btnAfterMeal;
	@BindView(R.id.btn_before_sleep) Button btnBeforeSleep;
	@BindView(R.id.btn_un_categorized) Button btnUnCategorized;
	@BindView(R.id.tv_no_data_chart) TextView tvNoDataChart;
	@BindView(R.id.btn_1_week) Button btn1Week;
	@BindView(R.id.btn_1_month) Button btn1Month;
	@BindView(R.id.btn_3_month) Button btn3Month;

	@BindView(R.id.rl_all) RelativeLayout rlAll;
	@BindView(R.id.rl_morning) RelativeLayout rlMorning;
	@BindView(R.id.rl_daytime) RelativeLayout rlDaytime;
	@BindView(R.id.rl_night) RelativeLayout rlNight;
	/**
	 * Zone cells in the order All, Morning, Daytime, Night, so an index equals timelinePosition;
	 * the array is built in initGraphView once the views are bound.
	 */
	private RelativeLayout[] rlAryTimezone;
	@BindView(R.id.tv_all) TextView tvAll;
	@BindView(R.id.tv_morning_period) TextView tvMorningPeriod;
	@BindView(R.id.tv_daytime_period) TextView tvDaytimePeriod;
	@BindView(R.id.tv_night_period) TextView tvNightPeriod;
	private TextView[] tvAryTimezonePeriod;
	@BindView(R.id.iv_morning) ImageView ivMorning;
	@BindView(R.id.iv_daytime) ImageView ivDaytime;
	@BindView(R.id.iv_night) ImageView ivNight;
	/**
	 * Only Morning, Daytime and Night have icons, so zone i uses index i - 1 here.
	 */
	private ImageView[] ivAryTimezone;

	/**
	 * Icons for the selected zone, indexed by zone minus one.
	 */
	private static final int[] ivResourcesA = {
			R.drawable.icon_morning_clicked,
			R.drawable.icon_noon_clicked,
			R.drawable.icon_dinner_clicked
	};

	/**
	 * Icons for an unselected zone, indexed the same way as ivResourcesA.
	 */
	private static final int[] ivResourcesB = {
			R.drawable.icon_morning_s,
			R.drawable.icon_noon_s,
			R.drawable.icon_night_s
	};

	/**
	 * Which reading series are drawn; these starting values are replaced by the stored preferences
	 * in initGraphView, and each one is flipped by its own button.
	 */
	private boolean flgBeforeMealClicked = true;
	private boolean flgAfterMealClicked = false;
	private boolean flgBeforeSleepClicked = false;
	private boolean flgUnCategorizedClicked = false;

	/**
	 * The week range is the default until initGraphView finds a stored nonzero range.
	 */
	public BloodGlucoseCombineChartFragment() {
		this.graphMinVal = 0;
		this.graphMaxVal = 0;
		this.graphPosition = 1;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_blood_glucose_combine_chart, container, false);

		ButterKnife.bind(this, view);
		db = new DatabaseHelper(getActivity());

		// initGraphView must run before the request: it builds the zone arrays and restores the
		// positions and flags that the redraw after the response reads.
		initGraphView();
		getBloodGlucoseData();

		return view;

	}

	/**
	 * Sets the range from the tapped button, highlights only that button, stores it for the next
	 * view creation and redraws from the data already loaded; a longer range fetches nothing more,
	 * so the loaded lists must already hold enough entries for it.
	 */
	@OnClick({R.id.btn_1_week, R.id.btn_1_month, R.id.btn_3_month})
	public void onClickChangeRange(View v) {

		switch (v.getId()) {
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
	 * Each button and its matching bottom row toggle the same flag; the button is recoloured with
	 * the same colour that generateILineData gives that series' line, and the new state is stored.
	 */
	@OnClick({R.id.btn_before_meal, R.id.btn_after_meal, R.id.btn_before_sleep, R.id.btn_un_categorized,
			R.id.rl_bottom_before_meal, R.id.rl_bottom_after_meal, R.id.rl_bottom_before_sleep,
			R.id.rl_bottom_un_categorized})
	public void onClickTimeLine(View v) {

		switch (v.getId()) {
			case R.id.btn_before_meal:
			case R.id.rl_bottom_before_meal:
				flgBeforeMealClicked = !flgBeforeMealClicked;

				changePeriodButtonColor(getActivity(), flgBeforeMealClicked, btnBeforeMeal, R.color.colorFF9);
				PreferenceUtils.setBoolean(getActivity(),
						"PREF_STATUS_BG_GRAPH_BEFORE_MEAL_CLICKED", flgBeforeMealClicked);
				break;
			case R.id.btn_after_meal:
			case R.id.rl_bottom_after_meal:
				flgAfterMealClicked = !flgAfterMealClicked;

				changePeriodButtonColor(getActivity(), flgAfterMealClicked, btnAfterMeal, R.color.color110);
				PreferenceUtils.setBoolean(getActivity(),
						"PREF_STATUS_BG_GRAPH_AFTER_MEAL_CLICKED", flgAfterMealClicked);
				break;
			case R.id.btn_before_sleep:
			case R.id.rl_bottom_before_sleep:
				flgBeforeSleepClicked = !flgBeforeSleepClicked;

				changePeriodButtonColor(getActivity(), flgBeforeSleepClicked, btnBeforeSleep, R.color.color05D);
				PreferenceUtils.setBoolean(getActivity(),
						"PREF_STATUS_BG_GRAPH_BEFORE_SLEEP_CLICKED", flgBeforeSleepClicked);
				break;
			case R.id.btn_un_categorized:
			case R.id.rl_bottom_un_categorized:
				flgUnCategorizedClicked = !flgUnCategorizedClicked;

				changePeriodButtonColor(getActivity(), flgUnCategorizedClicked, btnUnCategorized, R.color.colorDC0);
				PreferenceUtils.setBoolean(getActivity(),
						"PREF_STATUS_BG_GRAPH_UN_CATEGORIZED_CLICKED", flgUnCategorizedClicked);
				break;
		}

		showProgressBar();
		setGraphData();
	}

	/**
	 * Maps the zone's cell, label or icon to a timelinePosition from 0 to 3, stores it, restyles
	 * the zone cells and then redraws the chart.
	 */
	@OnClick({R.id.tv_all, R.id.rl_all, R.id.tv_morning_period, R.id.rl_morning, R.id.tv_daytime_period, R.id
			.rl_daytime,
			R.id.tv_night_period, R.id.rl_night, R.id.iv_morning,
			R.id.iv_daytime, R.id.iv_night})
	public void onClickTimeZone(View v) {

		switch (v.getId()) {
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
				break;
		}

		PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BG_TIMELINE", timelinePosition);

		showProgressBar();
		getActivity().runOnUiThread(() -> {
			changeStatusTimeZone();
		});

		setGraphData();
	}


	//****************************************************************//
	// PRIVATE
	//****************************************************************//

	private void setGraphData() {
		// The extremes are reset because generateILineData only widens them; without this a
		// previous selection's readings would keep stretching the axis.
		this.graphMaxVal = 0;
		this.graphMinVal = 0;
		// Drawing touches views, so it is posted to the UI thread; changeRange ends by hiding the
		// progress bar that every caller shows first.
		getActivity().runOnUiThread(() -> {
			changeRange();
		});
	}

	private void changeRange() {
		chart.clear();
		setBloodGlucoseData();
		dismissProgressBar();
	}

	/**
	 * Gives the selected zone a green cell, white text and its selected icon, and every other zone
	 * a white cell, green text and the plain icon; a timelinePosition outside 0 to 3 leaves no
	 * cell selected.
	 */
	private void changeStatusTimeZone() {
		for (int i = 0; i < rlAryTimezone.length; i++) {
			boolean isClicked = false;
			if (timelinePosition == i) {
				isClicked = true;
			}

			rlAryTimezone[i].setBackgroundColor(ResourceUtils.getColor(getActivity(), isClicked ? R.color.colorGreen
					: R.color.feature_colorWhite));
			tvAryTimezonePeriod[i].setTextColor(ResourceUtils.getColor(getActivity(), isClicked ? R.color
					.feature_colorWhite : R.color.colorGreen));

			// The All cell at index 0 has no icon, hence the offset by one.
			if (i > 0) {
				ivAryTimezone[i - 1].setImageDrawable(ResourceUtils.getDrawable(getActivity(), isClicked ?
						ivResourcesA[i - 1] : ivResourcesB[i - 1]));
			}
		}
	}

	/**
	 * Fills the zone period labels from the setting only when one is present, then sets freshly
	 * built line data on a chart with touch, scaling, axis lines, description and legend turned
	 * off.
	 */
	private void setBloodGlucoseData() {
		BloodGlucoseConfig config = pBloodGlucoseGraph.getSetting();

		if (config != null) {
			tvMorningPeriod.setText(getString(R.string.txt_graph_time_period_from_to, getTimeWithColon(config
					.getMorningStartTime()), getTimeWithColon(config.getMorningEndTime())));
			tvDaytimePeriod.setText(getString(R.string.txt_graph_time_period_from_to,
					getTimeWithColon(config.getDaytimeStartTime()),
					getTimeWithColon(config.getDaytimeEndTime())));
			tvNightPeriod.setText(getString(R.string.txt_graph_time_period_from_to, getTimeWithColon(config
					.getNightStartTime()), getTimeWithColon(config.getNightEndTime())));
		}

		CombinedData data = new CombinedData();
		// generateLineData also updates the no-data message, the unit labels and the axis range,
		// so it has to run before setData and invalidate.
		data.setData(generateLineData());
		chart.setScaleEnabled(false);
		chart.setTouchEnabled(false);

		// 目盛り線を非表示にするなど
		chart.getAxisLeft().setDrawAxisLine(false);
		chart.getAxisRight().setDrawAxisLine(false);
		chart.getAxisLeft().setDrawGridLines(false);
		chart.getXAxis().setDrawGridLines(false);

		chart.setData(data);
		chart.setDescription(null);
		Legend l = chart.getLegend();
		l.setEnabled(false);
		chart.invalidate();

	}

	/**
	 * Builds the zone arrays, restores range, series flags and zone from preferences and styles
	 * their controls, then sets the chart options that stay fixed across redraws.
	 */
	private void initGraphView() {
		rlAryTimezone = new RelativeLayout[]{rlAll, rlMorning, rlDaytime, rlNight};
		tvAryTimezonePeriod = new TextView[]{tvAll, tvMorningPeriod, tvDaytimePeriod, tvNightPeriod};
		ivAryTimezone = new ImageView[]{ivMorning, ivDaytime, ivNight};

		// A stored 0 counts as no stored range and keeps the constructor's week default; a stored
		// value outside 1 to 3 is kept but highlights no range button.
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

		flgBeforeMealClicked = PreferenceUtils.getBoolean(getActivity(),
				"PREF_STATUS_BG_GRAPH_BEFORE_MEAL_CLICKED");
		changePeriodButtonColor(getActivity(), flgBeforeMealClicked, btnBeforeMeal, R.color.colorFF9);

		flgAfterMealClicked = PreferenceUtils.getBoolean(getActivity(),
				"PREF_STATUS_BG_GRAPH_AFTER_MEAL_CLICKED");
		changePeriodButtonColor(getActivity(), flgAfterMealClicked, btnAfterMeal, R.color.color110);

		flgBeforeSleepClicked = PreferenceUtils.getBoolean(getActivity(),
				"PREF_STATUS_BG_GRAPH_BEFORE_SLEEP_CLICKED");
		changePeriodButtonColor(getActivity(), flgBeforeSleepClicked, btnBeforeSleep, R.color.color05D);

		flgUnCategorizedClicked = PreferenceUtils.getBoolean(getActivity(),
				"PREF_STATUS_BG_GRAPH_UN_CATEGORIZED_CLICKED");
		changePeriodButtonColor(getActivity(), flgUnCategorizedClicked, btnUnCategorized, R.color.colorDC0);

		timelinePosition = PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BG_TIMELINE");
		// Must come after the arrays above are built, since changeStatusTimeZone indexes them.
		changeStatusTimeZone();

		chart.setDrawingCacheEnabled(false);
		chart.setDescription(null);
		chart.setPinchZoom(false);
		chart.setDrawGridBackground(false);
		chart.setNoDataText("");

		YAxis leftAxis = chart.getAxisLeft();
		// Six evenly spaced labels on the left axis; its minimum and maximum are set again on
		// every redraw in generateLineData.
		leftAxis.setLabelCount(6, true);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setSpaceTop(15f);

		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setDrawGridLines(false);
		rightAxis.setDrawLabels(false);

		XAxis x1 = chart.getXAxis();
		x1.setPosition(XAxis.XAxisPosition.BOTTOM);
		// A granularity of 1 keeps x steps on whole numbers, matching the integer x positions
		// every series uses.
		x1.setGranularity(1f);

	}

	/**
	 * Requests the chart data for the SUB_URL_PART argument. The body is parsed first as a generic
	 * result; only an ok result, compared ignoring case, is parsed again as the graph, stored and
	 * redrawn, and that redraw hides the progress bar. An error result, a parse exception, a
	 * failed call or a missing activity each hide the progress bar and leave the stored graph
	 * unchanged.
	 */
	private void getBloodGlucoseData() {
		String subUrlPart = getArguments().getString("SUB_URL_PART");

		showProgressBar();
		if (getActivity() != null) {
			Networks.postBloodGlucoseGraph(getActivity(), subUrlPart, new Networks.NetworksCallback() {
				@Override
				public void onFinished(String responseBody) {
					try {
						Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(responseBody);
						if (results.getResult().equalsIgnoreCase("ok")) {
							setBloodGlucoseGraph(BloodGlucoseCombineChartFragment.this,
									ApiClient.jsonConverter.adapter(BloodGlucoseGraph.class).fromJson
									(responseBody));
							refreshGraphData(BloodGlucoseCombineChartFragment.this);
						} else {
							ResultsError resultsError = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson
									(responseBody);
							Timber.d("error:" + resultsError.getErrorMessage());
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
		} else {
			dismissProgressBar();
		}
	}

	/**
	 * Lets the anonymous callback store the graph through an explicit fragment reference.
	 */
	static void setBloodGlucoseGraph(BloodGlucoseCombineChartFragment fragment, BloodGlucoseGraph graph) {
		fragment.pBloodGlucoseGraph = graph;
	}

	/**
	 * Lets the anonymous callback trigger a redraw through an explicit fragment reference.
	 */
	static void refreshGraphData(BloodGlucoseCombineChartFragment fragment) {
		fragment.setGraphData();
	}

	/**
	 * Builds one series of the given type from a zone's list. For a range of n it reads entries n
	 * - 1 down to 0, so x 0 shows the last list entry and x n - 1 the first, and the list needs at
	 * least n entries. A null reading adds no entry at that x, each plotted value widens the
	 * extremes, and null is returned when nothing was plotted.
	 */
	private LineDataSet generateILineData(@NonNull List<BGBaseData> period, int type) {

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		if (period.size() > 0) {

			for (int i = 0; i < getGraphPremiumRange(this.graphPosition); i++) {

				Integer value;
				// Types 1, 2 and 3 are before meal, after meal and before sleep; any other type,
				// such as the 0 passed by getILineDataSet, reads the uncategorized level.
				switch (type) {
					case 1:
						value = period.get((getGraphPremiumRange(this.graphPosition) - i) - 1)
								.getBeforeMealBloodGlucoseLevel();
						break;
					case 2:
						value = period.get((getGraphPremiumRange(this.graphPosition) - i) - 1)
								.getAfterMealBloodGlucoseLevel();
						break;
					case 3:
						value = period.get((getGraphPremiumRange(this.graphPosition) - i) - 1)
								.getBeforeSleepBloodGlucoseLevel();
						break;
					default:
						value = period.get((getGraphPremiumRange(this.graphPosition) - i) - 1)
								.getUncategorizedBloodGlucoseLevel();
						break;
				}

				if (value != null) {
					yVals1.add(new Entry(i, value.floatValue()));

					// Because 0 means unset, the first reading always replaces both extremes; a
					// reading of 0 is overwritten as the minimum by the next reading.
					if (this.graphMaxVal == 0 || this.graphMaxVal < value) {
						this.graphMaxVal = value;
					}

					if (this.graphMinVal == 0 || value < this.graphMinVal) {
						this.graphMinVal = value;
					}
				}
			}
		}

		// The caller skips a null set, so a type with no readings in the range draws no line.
		if (yVals1.isEmpty()) {
			return null;
		}

		String label;
		int color;

		// The colour ids match those used for the toggle buttons in onClickTimeLine and
		// initGraphView, so each line matches its button.
		switch (type) {
			case 1:
				label = getString(R.string.txt_before_meal);
				color = R.color.colorFF9;
				break;
			case 2:
				label = getString(R.string.txt_after_meal);
				color = R.color.color110;
				break;
			case 3:
				label = getString(R.string.txt_before_sleep);
				color = R.color.color05D;
				break;
			default:
				label = getString(R.string.txt_other);
				color = R.color.colorDC0;
				break;
		}

		// create a dataset and give it a type
		LineDataSet set1 = new LineDataSet(yVals1, label);
		set1.setAxisDependency(YAxis.AxisDependency.LEFT);
		set1.setColor(ResourceUtils.getColor(getActivity(), color));
		set1.setLineWidth(1.75f);
		set1.setDrawCircles(true);
		set1.setCircleRadius(3f);
		set1.setCircleColor(ResourceUtils.getColor(getActivity(), color));
		set1.setDrawCircleHole(false);
		set1.setDrawValues(false);
		return set1;
	}

	/**
	 * Picks the list for timelinePosition, where any position other than 1 to 3 means All, and
	 * adds one series per enabled flag in the fixed order before meal, after meal, before sleep,
	 * uncategorized. A null or empty list gives an empty result, which generateLineData shows as
	 * the no-data message.
	 */
	private List<ILineDataSet> getILineDataSet() {
		List<ILineDataSet> iLineDataSetList = new ArrayList<>();

		List<BGBaseData> morning;
		if (timelinePosition == 1) {
			morning = pBloodGlucoseGraph.getMorning();
		} else if (timelinePosition == 2) {
			morning = pBloodGlucoseGraph.getDaytime();
		} else if (timelinePosition == 3) {
			morning = pBloodGlucoseGraph.getNight();
		} else {
			morning = pBloodGlucoseGraph.getAll();
		}

		if (morning == null || morning.size() == 0) {
			return iLineDataSetList;
		}

		if (flgBeforeMealClicked) {
			LineDataSet setA = generateILineData(morning, 1);
			if (setA != null) {
				iLineDataSetList.add(setA);
			}
		}
		if (flgAfterMealClicked) {
			LineDataSet setB = generateILineData(morning, 2);
			if (setB != null) {
				iLineDataSetList.add(setB);
			}
		}
		if (flgBeforeSleepClicked) {
			LineDataSet setC = generateILineData(morning, 3);
			if (setC != null) {
				iLineDataSetList.add(setC);
			}
		}

		if (flgUnCategorizedClicked) {
			LineDataSet setD = generateILineData(morning, 0);
			if (setD != null) {
				iLineDataSetList.add(setD);
			}
		}

		return iLineDataSetList;
	}

	/**
	 * Combines the reading series with two target lines, toggles the no-data message against the
	 * chart, sets the unit labels, fits the left axis to readings and targets, and installs the x
	 * labels for the current range.
	 */
	private LineData generateLineData() {

		chart.setScaleEnabled(false);
		chart.setTouchEnabled(false);

		List<ILineDataSet> iLineDataSetList = getILineDataSet();
		iLineDataSetList = new ArrayList<>(iLineDataSetList);
		// Emptiness is judged before the two target lines are added, so targets alone never count
		// as data; with no readings the chart is hidden and the message shown.
		boolean isShowNoDataMsg = iLineDataSetList.size() == 0;
		tvNoDataChart.setVisibility(isShowNoDataMsg ? View.VISIBLE : View.GONE);

		tvGraphYUnit.setText(getString(R.string.unit_brood_glucose_mgdl));
		tvGraphXUnit.setText(getString(R.string.space));

		chart.setVisibility(isShowNoDataMsg ? View.GONE : View.VISIBLE);

		// Two flat lines span every x of the range, one at each target level, in the border colour
		// with no circles or values drawn.
		BloodGlucoseConfig config = pBloodGlucoseGraph.getSetting();
		ArrayList<Entry> yVals3 = new ArrayList<Entry>();
		int targetFasting = config.getTargetFastingBloodGlucoseLevel();

		for (int i = 0; i < getGraphPremiumRange(this.graphPosition); i++) {
			yVals3.add(new Entry(i, targetFasting));
		}

		ArrayList<Entry> yVals4 = new ArrayList<Entry>();
		int targetAfterMeal = config.getTargetAfterMealBloodGlucoseLevel();

		for (int i = 0; i < getGraphPremiumRange(this.graphPosition); i++) {
			yVals4.add(new Entry(i, targetAfterMeal));
		}

		LineDataSet set3 = new LineDataSet(yVals3, "目標空腹時血糖値");
		set3.setAxisDependency(YAxis.AxisDependency.LEFT);
		set3.setColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
		set3.setLineWidth(1.75f);
		set3.setFillAlpha(65);
		set3.setFillColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
		set3.setDrawCircleHole(false);
		set3.setHighLightColor(Color.rgb(244, 117, 117));
		set3.setDrawValues(false);
		set3.setDrawCircles(false);

		iLineDataSetList.add(set3);

		LineDataSet set4 = new LineDataSet(yVals4, "目標食後血糖値");
		set4.setAxisDependency(YAxis.AxisDependency.LEFT);
		set4.setColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
		set4.setLineWidth(1.75f);
		set4.setFillAlpha(65);
		set4.setFillColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
		set4.setDrawCircleHole(false);
		set4.setHighLightColor(Color.rgb(244, 117, 117));
		set4.setDrawValues(false);
		set4.setDrawCircles(false);
		iLineDataSetList.add(set4);

		// A 5-unit margin around the readings and the target levels. For readings between 90 and
		// 180 and targets between them the axis runs from 85 to 185. A target of 0 is no value.
		int targetMin = Math.min(targetFasting, targetAfterMeal);
		// Uses the extremes that getILineDataSet gathered earlier in this call; with no readings
		// plotted graphMinVal is still 0, so the lower target sets the minimum.
		int axisMin = (this.graphMinVal == 0 || (targetMin > 0 && targetMin < this.graphMinVal)) ? targetMin : this.graphMinVal;
		chart.getAxisLeft().setAxisMaximum(Math.max(this.graphMaxVal, Math.max(targetFasting, targetAfterMeal)) + 5.0f);
		chart.getAxisLeft().setAxisMinimum(axisMin - 5.0f);

		LineData d = new LineData(iLineDataSetList);

		// The second argument is 4 for range 2, 12 for range 3 and 0 otherwise; the labels go to
		// the formatter and their count sets the x label count.
		String[] premiumLabels = getTypexPremiumIntervalAxis(graphPosition, graphPosition == 2 ? 4 : graphPosition
				== 3 ? 12 : 0).toArray(new String[0]);
		chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(premiumLabels));
		chart.getXAxis().setLabelCount(premiumLabels.length);

		return d;
	}
}
