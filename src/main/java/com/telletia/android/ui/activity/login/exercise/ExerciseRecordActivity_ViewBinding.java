/*
 * Connects an ExerciseRecordActivity to its inflated layout using ButterKnife. The constructor
 * looks up each required view by resource id, stores it in the activity's fields, and attaches
 * debounced click listeners that forward taps to the activity's handler methods. The 35 clickable
 * views are also kept in this object's own fields so that unbind can later remove their listeners,
 * including four views that have no activity field at all. Construction must come first and unbind
 * may run only once after it; unbind nulls every activity field the constructor set and detaches
 * every listener it attached.
 */
package com.telletia.android.ui.activity.login.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;

/**
 * Implements ButterKnife's Unbinder, so the activity holds this object and calls unbind when its
 * views go away. The class holds no logic of its own beyond lookups, casts and listener wiring.
 */
public class ExerciseRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared first thing in unbind, and
   * unbind relies on that null to detect a second call.
   */
  private ExerciseRecordActivity target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can call
   * setOnClickListener(null) on it. The activity fields cannot serve for this, because unbind
   * nulls them first and some clickable views have no activity field.
   */
  private View llCategoryUserExerciseView;
  private View llCategoryWalkingView;
  private View llCategoryGymView;
  private View llCategoryDanceView;
  private View llCategoryRunningView;
  private View llCategoryCyclingView;
  private View llCategoryHouseworkView;
  private View llCategoryBathingView;
  private View llCategoryDriveView;
  private View llCategorySwimmingView;
  private View llCategoryGolfView;
  private View llCategorySoccerView;
  private View llCategoryTennisView;
  private View llCategoryVolleyballView;
  private View llCategoryBasketballView;
  private View llCategoryHobbyView;
  private View llCategoryBadmintonView;
  private View llCategoryBoxingView;
  private View llCategoryBaseballView;
  private View llCategorySportsView;
  private View llCategoryMusicView;
  private View llCategoryDiyView;
  private View llCategoryTableTennisView;
  private View llCategoryWaterSportsView;
  private View llCategoryFishingView;
  /**
   * These six hold the non-category clickable views that also have activity fields: the time and
   * count rows, the exercise time text, the two buttons and the date.
   */
  private View tvCategoryTimeExerciseView;
  private View tvExerciseTimeView;
  private View tvCategoryNumberOfTimesExerciseView;
  private View btnCategoryViewMoreView;
  private View btnRecordView;
  private View tvDateView;
  /**
   * These four are bound for clicks only. The activity has no field for them, so these references
   * are the only way unbind can reach them to remove their listeners.
   */
  private View rlUserExerciseView;
  private View ivUserExerciseView;
  private View metLinkView;
  private View ivCloseView;

  /**
   * Runs every lookup in a fixed sequence against the source view, which is the root the activity
   * passes in. If any lookup or cast throws, the views handled before it already carry listeners
   * that call into the activity, and no binding object is returned to unbind them. A layout change
   * that drops or retypes any listed id therefore breaks the whole screen at bind time.
   */
  public ExerciseRecordActivity_ViewBinding(ExerciseRecordActivity target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener, so each
    // block must finish with it before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the source tree.
    // The quoted description is only used to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_category_user_exercise, "field 'llCategoryUserExercise' and method 'onClickCategory'");
    // castView checks that the found view is a LinearLayout and throws IllegalStateException
    // otherwise, so the activity field always holds the declared type or the bind fails.
    target.llCategoryUserExercise = Utils.castView(view, R.id.ll_category_user_exercise, "field 'llCategoryUserExercise'", LinearLayout.class);
    // Saved here so unbind can detach the listener after the activity field has been nulled.
    llCategoryUserExerciseView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable has run. That gate is shared by all instances, so a quick tap on a second view
    // right after the first can be ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onClickCategory receives the tapped view. All 25 category
        // rows share it, so the activity must tell them apart from the view it is given, for
        // example by its id.
        target.onClickCategory(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each remaining category row, each one
    // forwarding to onClickCategory with its own view.
    view = Utils.findRequiredView(source, R.id.ll_category_walking, "field 'llCategoryWalking' and method 'onClickCategory'");
    target.llCategoryWalking = Utils.castView(view, R.id.ll_category_walking, "field 'llCategoryWalking'", LinearLayout.class);
    llCategoryWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_gym, "field 'llCategoryGym' and method 'onClickCategory'");
    target.llCategoryGym = Utils.castView(view, R.id.ll_category_gym, "field 'llCategoryGym'", LinearLayout.class);
    llCategoryGymView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_dance, "field 'llCategoryDance' and method 'onClickCategory'");
    target.llCategoryDance = Utils.castView(view, R.id.ll_category_dance, "field 'llCategoryDance'", LinearLayout.class);
    llCategoryDanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_running, "field 'llCategoryRunning' and method 'onClickCategory'");
    target.llCategoryRunning = Utils.castView(view, R.id.ll_category_running, "field 'llCategoryRunning'", LinearLayout.class);
    llCategoryRunningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_cycling, "field 'llCategoryCycling' and method 'onClickCategory'");
    target.llCategoryCycling = Utils.castView(view, R.id.ll_category_cycling, "field 'llCategoryCycling'", LinearLayout.class);
    llCategoryCyclingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_housework, "field 'llCategoryHousework' and method 'onClickCategory'");
    target.llCategoryHousework = Utils.castView(view, R.id.ll_category_housework, "field 'llCategoryHousework'", LinearLayout.class);
    llCategoryHouseworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_bathing, "field 'llCategoryBathing' and method 'onClickCategory'");
    target.llCategoryBathing = Utils.castView(view, R.id.ll_category_bathing, "field 'llCategoryBathing'", LinearLayout.class);
    llCategoryBathingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_drive, "field 'llCategoryDrive' and method 'onClickCategory'");
    target.llCategoryDrive = Utils.castView(view, R.id.ll_category_drive, "field 'llCategoryDrive'", LinearLayout.class);
    llCategoryDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_swimming, "field 'llCategorySwimming' and method 'onClickCategory'");
    target.llCategorySwimming = Utils.castView(view, R.id.ll_category_swimming, "field 'llCategorySwimming'", LinearLayout.class);
    llCategorySwimmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_golf, "field 'llCategoryGolf' and method 'onClickCategory'");
    target.llCategoryGolf = Utils.castView(view, R.id.ll_category_golf, "field 'llCategoryGolf'", LinearLayout.class);
    llCategoryGolfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_soccer, "field 'llCategorySoccer' and method 'onClickCategory'");
    target.llCategorySoccer = Utils.castView(view, R.id.ll_category_soccer, "field 'llCategorySoccer'", LinearLayout.class);
    llCategorySoccerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_tennis, "field 'llCategoryTennis' and method 'onClickCategory'");
    target.llCategoryTennis = Utils.castView(view, R.id.ll_category_tennis, "field 'llCategoryTennis'", LinearLayout.class);
    llCategoryTennisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_volleyball, "field 'llCategoryVolleyball' and method 'onClickCategory'");
    target.llCategoryVolleyball = Utils.castView(view, R.id.ll_category_volleyball, "field 'llCategoryVolleyball'", LinearLayout.class);
    llCategoryVolleyballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_basketball, "field 'llCategoryBasketball' and method 'onClickCategory'");
    target.llCategoryBasketball = Utils.castView(view, R.id.ll_category_basketball, "field 'llCategoryBasketball'", LinearLayout.class);
    llCategoryBasketballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_hobby, "field 'llCategoryHobby' and method 'onClickCategory'");
    target.llCategoryHobby = Utils.castView(view, R.id.ll_category_hobby, "field 'llCategoryHobby'", LinearLayout.class);
    llCategoryHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_badminton, "field 'llCategoryBadminton' and method 'onClickCategory'");
    target.llCategoryBadminton = Utils.castView(view, R.id.ll_category_badminton, "field 'llCategoryBadminton'", LinearLayout.class);
    llCategoryBadmintonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_boxing, "field 'llCategoryBoxing' and method 'onClickCategory'");
    target.llCategoryBoxing = Utils.castView(view, R.id.ll_category_boxing, "field 'llCategoryBoxing'", LinearLayout.class);
    llCategoryBoxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_baseball, "field 'llCategoryBaseball' and method 'onClickCategory'");
    target.llCategoryBaseball = Utils.castView(view, R.id.ll_category_baseball, "field 'llCategoryBaseball'", LinearLayout.class);
    llCategoryBaseballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_sports, "field 'llCategorySports' and method 'onClickCategory'");
    target.llCategorySports = Utils.castView(view, R.id.ll_category_sports, "field 'llCategorySports'", LinearLayout.class);
    llCategorySportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_music, "field 'llCategoryMusic' and method 'onClickCategory'");
    target.llCategoryMusic = Utils.castView(view, R.id.ll_category_music, "field 'llCategoryMusic'", LinearLayout.class);
    llCategoryMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_diy, "field 'llCategoryDiy' and method 'onClickCategory'");
    target.llCategoryDiy = Utils.castView(view, R.id.ll_category_diy, "field 'llCategoryDiy'", LinearLayout.class);
    llCategoryDiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_table_tennis, "field 'llCategoryTableTennis' and method 'onClickCategory'");
    target.llCategoryTableTennis = Utils.castView(view, R.id.ll_category_table_tennis, "field 'llCategoryTableTennis'", LinearLayout.class);
    llCategoryTableTennisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_water_sports, "field 'llCategoryWaterSports' and method 'onClickCategory'");
    target.llCategoryWaterSports = Utils.castView(view, R.id.ll_category_water_sports, "field 'llCategoryWaterSports'", LinearLayout.class);
    llCategoryWaterSportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    // This is the 25th and last category row. A row added to the layout needs a matching block
    // here, an entry in the View fields and a cleanup pair in unbind, or its listener would
    // outlive the binding.
    view = Utils.findRequiredView(source, R.id.ll_category_fishing, "field 'llCategoryFishing' and method 'onClickCategory'");
    target.llCategoryFishing = Utils.castView(view, R.id.ll_category_fishing, "field 'llCategoryFishing'", LinearLayout.class);
    llCategoryFishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory(p0);
      }
    });
    // The 25 icon views, one per category row, are fetched with findRequiredViewAsType, which
    // combines the lookup and the ImageView type check. No listener is attached, so taps on an
    // icon reach only whatever handler its parent row has.
    target.ivCategoryUserExercise = Utils.findRequiredViewAsType(source, R.id.iv_category_user_exercise, "field 'ivCategoryUserExercise'", ImageView.class);
    target.ivCategoryWalking = Utils.findRequiredViewAsType(source, R.id.iv_category_walking, "field 'ivCategoryWalking'", ImageView.class);
    target.ivCategoryGym = Utils.findRequiredViewAsType(source, R.id.iv_category_gym, "field 'ivCategoryGym'", ImageView.class);
    target.ivCategoryDance = Utils.findRequiredViewAsType(source, R.id.iv_category_dance, "field 'ivCategoryDance'", ImageView.class);
    target.ivCategoryRunning = Utils.findRequiredViewAsType(source, R.id.iv_category_running, "field 'ivCategoryRunning'", ImageView.class);
    target.ivCategoryCycling = Utils.findRequiredViewAsType(source, R.id.iv_category_cycling, "field 'ivCategoryCycling'", ImageView.class);
    target.ivCategoryHousework = Utils.findRequiredViewAsType(source, R.id.iv_category_housework, "field 'ivCategoryHousework'", ImageView.class);
    target.ivCategoryBathing = Utils.findRequiredViewAsType(source, R.id.iv_category_bathing, "field 'ivCategoryBathing'", ImageView.class);
    target.ivCategoryDrive = Utils.findRequiredViewAsType(source, R.id.iv_category_drive, "field 'ivCategoryDrive'", ImageView.class);
    target.ivCategorySwimming = Utils.findRequiredViewAsType(source, R.id.iv_category_swimming, "field 'ivCategorySwimming'", ImageView.class);
    target.ivCategoryGolf = Utils.findRequiredViewAsType(source, R.id.iv_category_golf, "field 'ivCategoryGolf'", ImageView.class);
    target.ivCategorySoccer = Utils.findRequiredViewAsType(source, R.id.iv_category_soccer, "field 'ivCategorySoccer'", ImageView.class);
    target.ivCategoryTennis = Utils.findRequiredViewAsType(source, R.id.iv_category_tennis, "field 'ivCategoryTennis'", ImageView.class);
    target.ivCategoryVolleyball = Utils.findRequiredViewAsType(source, R.id.iv_category_volleyball, "field 'ivCategoryVolleyball'", ImageView.class);
    target.ivCategoryBasketball = Utils.findRequiredViewAsType(source, R.id.iv_category_basketball, "field 'ivCategoryBasketball'", ImageView.class);
    target.ivCategoryHobby = Utils.findRequiredViewAsType(source, R.id.iv_category_hobby, "field 'ivCategoryHobby'", ImageView.class);
    target.ivCategoryBadminton = Utils.findRequiredViewAsType(source, R.id.iv_category_badminton, "field 'ivCategoryBadminton'", ImageView.class);
    target.ivCategoryBoxing = Utils.findRequiredViewAsType(source, R.id.iv_category_boxing, "field 'ivCategoryBoxing'", ImageView.class);
    target.ivCategoryBaseball = Utils.findRequiredViewAsType(source, R.id.iv_category_baseball, "field 'ivCategoryBaseball'", ImageView.class);
    target.ivCategorySports = Utils.findRequiredViewAsType(source, R.id.iv_category_sports, "field 'ivCategorySports'", ImageView.class);
    target.ivCategoryMusic = Utils.findRequiredViewAsType(source, R.id.iv_category_music, "field 'ivCategoryMusic'", ImageView.class);
    target.ivCategoryDiy = Utils.findRequiredViewAsType(source, R.id.iv_category_diy, "field 'ivCategoryDiy'", ImageView.class);
    target.ivCategoryTableTennis = Utils.findRequiredViewAsType(source, R.id.iv_category_table_tennis, "field 'ivCategoryTableTennis'", ImageView.class);
    target.ivCategoryWaterSports = Utils.findRequiredViewAsType(source, R.id.iv_category_water_sports, "field 'ivCategoryWaterSports'", ImageView.class);
    target.ivCategoryFishing = Utils.findRequiredViewAsType(source, R.id.iv_category_fishing, "field 'ivCategoryFishing'", ImageView.class);
    // The 25 label views follow in the same category order as the rows and icons. They are
    // display-only TextViews with no listeners, so nothing about them needs to be kept for unbind.
    target.tvCategoryUserExercise = Utils.findRequiredViewAsType(source, R.id.tv_category_user_exercise, "field 'tvCategoryUserExercise'", TextView.class);
    target.tvCategoryWalking = Utils.findRequiredViewAsType(source, R.id.tv_category_walking, "field 'tvCategoryWalking'", TextView.class);
    target.tvCategoryGym = Utils.findRequiredViewAsType(source, R.id.tv_category_gym, "field 'tvCategoryGym'", TextView.class);
    target.tvCategoryDance = Utils.findRequiredViewAsType(source, R.id.tv_category_dance, "field 'tvCategoryDance'", TextView.class);
    target.tvCategoryRunning = Utils.findRequiredViewAsType(source, R.id.tv_category_running, "field 'tvCategoryRunning'", TextView.class);
    target.tvCategoryCycling = Utils.findRequiredViewAsType(source, R.id.tv_category_cycling, "field 'tvCategoryCycling'", TextView.class);
    target.tvCategoryHousework = Utils.findRequiredViewAsType(source, R.id.tv_category_housework, "field 'tvCategoryHousework'", TextView.class);
    target.tvCategoryBathing = Utils.findRequiredViewAsType(source, R.id.tv_category_bathing, "field 'tvCategoryBathing'", TextView.class);
    target.tvCategoryDrive = Utils.findRequiredViewAsType(source, R.id.tv_category_drive, "field 'tvCategoryDrive'", TextView.class);
    target.tvCategorySwimming = Utils.findRequiredViewAsType(source, R.id.tv_category_swimming, "field 'tvCategorySwimming'", TextView.class);
    target.tvCategoryGolf = Utils.findRequiredViewAsType(source, R.id.tv_category_golf, "field 'tvCategoryGolf'", TextView.class);
    target.tvCategorySoccer = Utils.findRequiredViewAsType(source, R.id.tv_category_soccer, "field 'tvCategorySoccer'", TextView.class);
    target.tvCategoryTennis = Utils.findRequiredViewAsType(source, R.id.tv_category_tennis, "field 'tvCategoryTennis'", TextView.class);
    target.tvCategoryVolleyball = Utils.findRequiredViewAsType(source, R.id.tv_category_volleyball, "field 'tvCategoryVolleyball'", TextView.class);
    target.tvCategoryBasketball = Utils.findRequiredViewAsType(source, R.id.tv_category_basketball, "field 'tvCategoryBasketball'", TextView.class);
    target.tvCategoryHobby = Utils.findRequiredViewAsType(source, R.id.tv_category_hobby, "field 'tvCategoryHobby'", TextView.class);
    target.tvCategoryBadminton = Utils.findRequiredViewAsType(source, R.id.tv_category_badminton, "field 'tvCategoryBadminton'", TextView.class);
    target.tvCategoryBoxing = Utils.findRequiredViewAsType(source, R.id.tv_category_boxing, "field 'tvCategoryBoxing'", TextView.class);
    target.tvCategoryBaseball = Utils.findRequiredViewAsType(source, R.id.tv_category_baseball, "field 'tvCategoryBaseball'", TextView.class);
    target.tvCategorySports = Utils.findRequiredViewAsType(source, R.id.tv_category_sports, "field 'tvCategorySports'", TextView.class);
    target.tvCategoryMusic = Utils.findRequiredViewAsType(source, R.id.tv_category_music, "field 'tvCategoryMusic'", TextView.class);
    target.tvCategoryDiy = Utils.findRequiredViewAsType(source, R.id.tv_category_diy, "field 'tvCategoryDiy'", TextView.class);
    target.tvCategoryTableTennis = Utils.findRequiredViewAsType(source, R.id.tv_category_table_tennis, "field 'tvCategoryTableTennis'", TextView.class);
    target.tvCategoryWaterSports = Utils.findRequiredViewAsType(source, R.id.tv_category_water_sports, "field 'tvCategoryWaterSports'", TextView.class);
    target.tvCategoryFishing = Utils.findRequiredViewAsType(source, R.id.tv_category_fishing, "field 'tvCategoryFishing'", TextView.class);
    // The time option's exercise label is clickable and calls clickCategoryTimeExercise with no
    // argument, so the handler cannot see which view fired; only this view leads to it.
    view = Utils.findRequiredView(source, R.id.tv_category_time_exercise, "field 'tvCategoryTimeExercise' and method 'clickCategoryTimeExercise'");
    target.tvCategoryTimeExercise = Utils.castView(view, R.id.tv_category_time_exercise, "field 'tvCategoryTimeExercise'", TextView.class);
    tvCategoryTimeExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategoryTimeExercise();
      }
    });
    // The exercise time text has its own handler, clickExerciseTime, which is separate from the
    // label above.
    view = Utils.findRequiredView(source, R.id.tv_exercise_time, "field 'tvExerciseTime' and method 'clickExerciseTime'");
    target.tvExerciseTime = Utils.castView(view, R.id.tv_exercise_time, "field 'tvExerciseTime'", TextView.class);
    tvExerciseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExerciseTime();
      }
    });
    // The calorie text for the time option is display-only and gets only the type-checked lookup.
    target.tvCategoryTimeNumOfCalorie = Utils.findRequiredViewAsType(source, R.id.tv_category_time_num_of_calorie, "field 'tvCategoryTimeNumOfCalorie'", TextView.class);
    // The count option's label calls clickCategoryNumberOfTimesExercise, which follows the same
    // no-argument pattern as the time label.
    view = Utils.findRequiredView(source, R.id.tv_category_number_of_times_exercise, "field 'tvCategoryNumberOfTimesExercise' and method 'clickCategoryNumberOfTimesExercise'");
    target.tvCategoryNumberOfTimesExercise = Utils.castView(view, R.id.tv_category_number_of_times_exercise, "field 'tvCategoryNumberOfTimesExercise'", TextView.class);
    tvCategoryNumberOfTimesExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategoryNumberOfTimesExercise();
      }
    });
    // The field etNumberOfexe is bound to R.id.et_exercise, while the next EditText field,
    // etExercise, is bound to R.id.et_exercise_manual. The pairing follows these ids, not the
    // field names, so a rename in either place must keep them matched.
    target.etNumberOfexe = Utils.findRequiredViewAsType(source, R.id.et_exercise, "field 'etNumberOfexe'", EditText.class);
    target.tvCategoryNumberOfTimesNumOfCalorie = Utils.findRequiredViewAsType(source, R.id.tv_category_number_of_times_num_of_calorie, "field 'tvCategoryNumberOfTimesNumOfCalorie'", TextView.class);
    // etExercise and etCalorie are plain EditTexts with no listeners. Whatever reads their text
    // happens in the activity, not here.
    target.etExercise = Utils.findRequiredViewAsType(source, R.id.et_exercise_manual, "field 'etExercise'", EditText.class);
    target.etCalorie = Utils.findRequiredViewAsType(source, R.id.et_calorie, "field 'etCalorie'", EditText.class);
    // Seven container LinearLayouts, llCategory1 through llCategory7, are bound without listeners,
    // and each takes the id with its matching suffix.
    target.llCategory1 = Utils.findRequiredViewAsType(source, R.id.ll_category_1, "field 'llCategory1'", LinearLayout.class);
    target.llCategory2 = Utils.findRequiredViewAsType(source, R.id.ll_category_2, "field 'llCategory2'", LinearLayout.class);
    target.llCategory3 = Utils.findRequiredViewAsType(source, R.id.ll_category_3, "field 'llCategory3'", LinearLayout.class);
    target.llCategory4 = Utils.findRequiredViewAsType(source, R.id.ll_category_4, "field 'llCategory4'", LinearLayout.class);
    target.llCategory5 = Utils.findRequiredViewAsType(source, R.id.ll_category_5, "field 'llCategory5'", LinearLayout.class);
    target.llCategory6 = Utils.findRequiredViewAsType(source, R.id.ll_category_6, "field 'llCategory6'", LinearLayout.class);
    target.llCategory7 = Utils.findRequiredViewAsType(source, R.id.ll_category_7, "field 'llCategory7'", LinearLayout.class);
    // The view-more button forwards to onClickCategoryViewMore. The castView to Button fails the
    // bind if the layout uses another widget type for this id.
    view = Utils.findRequiredView(source, R.id.btn_category_view_more, "field 'btnCategoryViewMore' and method 'onClickCategoryViewMore'");
    target.btnCategoryViewMore = Utils.castView(view, R.id.btn_category_view_more, "field 'btnCategoryViewMore'", Button.class);
    btnCategoryViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategoryViewMore();
      }
    });
    // The record button calls onClickRecord, and like every handler here it goes through the
    // shared debounce, so a fast double tap yields at most one call.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onClickRecord'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    // The llContent fields are bound to ids spelled ll_context_1 to ll_context_3. The ids, not the
    // field names, decide which layouts are found.
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_context_1, "field 'llContent1'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_context_2, "field 'llContent2'", LinearLayout.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.ll_context_3, "field 'llContent3'", LinearLayout.class);
    // The field radioGroup is bound to R.id.segmented_cal_calorie and must be a SegmentedGroup,
    // the app's component class imported above, or the cast check fails.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.segmented_cal_calorie, "field 'radioGroup'", SegmentedGroup.class);
    // These are the three RadioButtons under that group. rbNoT is bound to
    // R.id.rb_number_of_times. None of them gets a listener here, so any checked-change handling
    // must be set up by the activity.
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.rbNoT = Utils.findRequiredViewAsType(source, R.id.rb_number_of_times, "field 'rbNoT'", RadioButton.class);
    target.rbManualEntry = Utils.findRequiredViewAsType(source, R.id.rb_manual_entry, "field 'rbManualEntry'", RadioButton.class);
    // The date text forwards taps to clickDate. It is the last view that gets both an activity
    // field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'clickDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate();
      }
    });
    // The scroll view is bound for the activity's own use and gets no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // This view is looked up only for its click, so there is no castView step and no activity
    // field; the description string therefore names just the method.
    view = Utils.findRequiredView(source, R.id.rl_user_exercise, "method 'clickUserExercise'");
    rlUserExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserExercise();
      }
    });
    // This view is a second tap target for the same clickUserExercise handler as the one above.
    // Each of the two views holds its own listener instance, and unbind clears both.
    view = Utils.findRequiredView(source, R.id.iv_user_exercise, "method 'clickUserExercise'");
    ivUserExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserExercise();
      }
    });
    // The met_link view forwards to clickMetLink and is bound for its click only, like the two
    // views above.
    view = Utils.findRequiredView(source, R.id.met_link, "method 'clickMetLink'");
    metLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMetLink();
      }
    });
    // The close view calls clickCancel. As the last lookup, it is also the final point where a
    // missing id aborts the bind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCancel'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  /**
   * Reverses the constructor in two passes: first it nulls the activity's fields, then it detaches
   * and drops the listener views. It must be called on the main thread like other view changes,
   * and a second call throws instead of repeating the cleanup.
   */
  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below still reaches the
    // activity after this.target is gone.
    ExerciseRecordActivity target = this.target;
    // A null field means unbind has already run, since only unbind clears it. A second call fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other cleanup, so even if a later line threw, a retry would
    // still stop at the check above rather than run halfway again.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any activity code that runs
    // after unbind and reads one of these fields will find null.
    target.llCategoryUserExercise = null;
    target.llCategoryWalking = null;
    target.llCategoryGym = null;
    target.llCategoryDance = null;
    target.llCategoryRunning = null;
    target.llCategoryCycling = null;
    target.llCategoryHousework = null;
    target.llCategoryBathing = null;
    target.llCategoryDrive = null;
    target.llCategorySwimming = null;
    target.llCategoryGolf = null;
    target.llCategorySoccer = null;
    target.llCategoryTennis = null;
    target.llCategoryVolleyball = null;
    target.llCategoryBasketball = null;
    target.llCategoryHobby = null;
    target.llCategoryBadminton = null;
    target.llCategoryBoxing = null;
    target.llCategoryBaseball = null;
    target.llCategorySports = null;
    target.llCategoryMusic = null;
    target.llCategoryDiy = null;
    target.llCategoryTableTennis = null;
    target.llCategoryWaterSports = null;
    target.llCategoryFishing = null;
    // The icon fields are cleared in the same category order they were bound in. They had no
    // listeners, so nulling them is all that is needed.
    target.ivCategoryUserExercise = null;
    target.ivCategoryWalking = null;
    target.ivCategoryGym = null;
    target.ivCategoryDance = null;
    target.ivCategoryRunning = null;
    target.ivCategoryCycling = null;
    target.ivCategoryHousework = null;
    target.ivCategoryBathing = null;
    target.ivCategoryDrive = null;
    target.ivCategorySwimming = null;
    target.ivCategoryGolf = null;
    target.ivCategorySoccer = null;
    target.ivCategoryTennis = null;
    target.ivCategoryVolleyball = null;
    target.ivCategoryBasketball = null;
    target.ivCategoryHobby = null;
    target.ivCategoryBadminton = null;
    target.ivCategoryBoxing = null;
    target.ivCategoryBaseball = null;
    target.ivCategorySports = null;
    target.ivCategoryMusic = null;
    target.ivCategoryDiy = null;
    target.ivCategoryTableTennis = null;
    target.ivCategoryWaterSports = null;
    target.ivCategoryFishing = null;
    // The label fields are cleared the same way, with no listener work needed.
    target.tvCategoryUserExercise = null;
    target.tvCategoryWalking = null;
    target.tvCategoryGym = null;
    target.tvCategoryDance = null;
    target.tvCategoryRunning = null;
    target.tvCategoryCycling = null;
    target.tvCategoryHousework = null;
    target.tvCategoryBathing = null;
    target.tvCategoryDrive = null;
    target.tvCategorySwimming = null;
    target.tvCategoryGolf = null;
    target.tvCategorySoccer = null;
    target.tvCategoryTennis = null;
    target.tvCategoryVolleyball = null;
    target.tvCategoryBasketball = null;
    target.tvCategoryHobby = null;
    target.tvCategoryBadminton = null;
    target.tvCategoryBoxing = null;
    target.tvCategoryBaseball = null;
    target.tvCategorySports = null;
    target.tvCategoryMusic = null;
    target.tvCategoryDiy = null;
    target.tvCategoryTableTennis = null;
    target.tvCategoryWaterSports = null;
    target.tvCategoryFishing = null;
    // The remaining activity fields are cleared in the order the constructor assigned them, and
    // the list ends with scrollView.
    target.tvCategoryTimeExercise = null;
    target.tvExerciseTime = null;
    target.tvCategoryTimeNumOfCalorie = null;
    target.tvCategoryNumberOfTimesExercise = null;
    target.etNumberOfexe = null;
    target.tvCategoryNumberOfTimesNumOfCalorie = null;
    target.etExercise = null;
    target.etCalorie = null;
    target.llCategory1 = null;
    target.llCategory2 = null;
    target.llCategory3 = null;
    target.llCategory4 = null;
    target.llCategory5 = null;
    target.llCategory6 = null;
    target.llCategory7 = null;
    target.btnCategoryViewMore = null;
    target.btnRecord = null;
    target.llContent1 = null;
    target.llContent2 = null;
    target.llContent3 = null;
    target.radioGroup = null;
    target.rbTime = null;
    target.rbNoT = null;
    target.rbManualEntry = null;
    target.tvDate = null;
    target.scrollView = null;

    // Each clickable view has its listener removed before its own reference is dropped. The remove
    // must come first because once the field is nulled nothing else here can reach that view.
    llCategoryUserExerciseView.setOnClickListener(null);
    llCategoryUserExerciseView = null;
    llCategoryWalkingView.setOnClickListener(null);
    llCategoryWalkingView = null;
    llCategoryGymView.setOnClickListener(null);
    llCategoryGymView = null;
    llCategoryDanceView.setOnClickListener(null);
    llCategoryDanceView = null;
    llCategoryRunningView.setOnClickListener(null);
    llCategoryRunningView = null;
    llCategoryCyclingView.setOnClickListener(null);
    llCategoryCyclingView = null;
    llCategoryHouseworkView.setOnClickListener(null);
    llCategoryHouseworkView = null;
    llCategoryBathingView.setOnClickListener(null);
    llCategoryBathingView = null;
    llCategoryDriveView.setOnClickListener(null);
    llCategoryDriveView = null;
    llCategorySwimmingView.setOnClickListener(null);
    llCategorySwimmingView = null;
    llCategoryGolfView.setOnClickListener(null);
    llCategoryGolfView = null;
    llCategorySoccerView.setOnClickListener(null);
    llCategorySoccerView = null;
    llCategoryTennisView.setOnClickListener(null);
    llCategoryTennisView = null;
    llCategoryVolleyballView.setOnClickListener(null);
    llCategoryVolleyballView = null;
    llCategoryBasketballView.setOnClickListener(null);
    llCategoryBasketballView = null;
    llCategoryHobbyView.setOnClickListener(null);
    llCategoryHobbyView = null;
    llCategoryBadmintonView.setOnClickListener(null);
    llCategoryBadmintonView = null;
    llCategoryBoxingView.setOnClickListener(null);
    llCategoryBoxingView = null;
    llCategoryBaseballView.setOnClickListener(null);
    llCategoryBaseballView = null;
    llCategorySportsView.setOnClickListener(null);
    llCategorySportsView = null;
    llCategoryMusicView.setOnClickListener(null);
    llCategoryMusicView = null;
    llCategoryDiyView.setOnClickListener(null);
    llCategoryDiyView = null;
    llCategoryTableTennisView.setOnClickListener(null);
    llCategoryTableTennisView = null;
    llCategoryWaterSportsView.setOnClickListener(null);
    llCategoryWaterSportsView = null;
    llCategoryFishingView.setOnClickListener(null);
    llCategoryFishingView = null;
    // The non-category clickable views get the same remove-then-drop step. Their activity fields
    // were already nulled above, so these private copies are the only way left to reach them.
    tvCategoryTimeExerciseView.setOnClickListener(null);
    tvCategoryTimeExerciseView = null;
    tvExerciseTimeView.setOnClickListener(null);
    tvExerciseTimeView = null;
    tvCategoryNumberOfTimesExerciseView.setOnClickListener(null);
    tvCategoryNumberOfTimesExerciseView = null;
    btnCategoryViewMoreView.setOnClickListener(null);
    btnCategoryViewMoreView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    // rl_user_exercise and iv_user_exercise each had a separate listener for the shared handler,
    // so both are cleared. Skipping either would leave a view that can still call
    // clickUserExercise.
    rlUserExerciseView.setOnClickListener(null);
    rlUserExerciseView = null;
    ivUserExerciseView.setOnClickListener(null);
    ivUserExerciseView = null;
    // The met_link view and the close view finish the cleanup, and after this all 35 listeners set
    // in the constructor have been removed.
    metLinkView.setOnClickListener(null);
    metLinkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
