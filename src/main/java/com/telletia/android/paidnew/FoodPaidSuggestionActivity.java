/*
 * Lets the user build a set of suggested menus for one date and meal timing, then hands that set
 * to the register screen. Three FoodPSFragment tabs report picks and unpicks over RxBus. The
 * activity keeps the picks in sockMap, redraws the thumbnail strip and the four nutrient wheels
 * after each change, and tells the tabs through RxBus when a thumbnail removes a pick. The wheels
 * compare the picks with the view model's timing basis or day basis, depending on is24H. Tabs also
 * call back through OnResultPSCallbackListener, possibly off the main thread, to show progress and
 * errors.
 */
package com.telletia.android.paidnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.component.CustomSwipeViewPager;
import com.telletia.android.component.wheelindicator.WheelIndicatorItem;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;
import com.telletia.android.infra.api.response.BaseNutrientResponse;
import com.telletia.android.paid.ThreadFSRegisteredEvent;
import com.telletia.android.paid.ThreadFoodSuggestionSelectAfterEvent;
import com.telletia.android.paid.ThreadFoodSuggestionSelectEvent;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.util.food.FoodUtils;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Today's menu suggestions for one meal timing: a tab each for main dishes, side dishes and
 * staples (FoodPSFragment), the menus picked so far with their nutrients against the timing's (or
 * the whole day's) basis, and the way on to registering them (FoodPaidRegisterActivity).
 */
public class FoodPaidSuggestionActivity extends BaseDaggerActivity implements FoodPSFragment.OnResultPSCallbackListener {

    /** Main dishes, side dishes, staples. */
    private static final int TAB_COUNT = 3;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    CustomSwipeViewPager viewPager;
    TabLayout tabs;
    ProgressBar progressBar;
    ImageView ivChange;
    ViewGroup llHsv1;
    TextView tvFsDate;
    TextView tvFsTypeDesc;
    View circleLayout1;
    View circleLayout2;
    View circleLayout3;
    View circleLayout4;
    ImageView ivConfirm;
    ImageView ivSwitchingCertainTiming;
    ImageView ivSwitching24H;

    private FoodPaidSuggestionViewModel viewModel;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /** The picked menus by menu id, in the order they were picked. */
    private final Map<Long, FoodSuggestionMenu> sockMap = new LinkedHashMap<>();
    /**
     * Filled once in onCreate and read by index in updateCircles.
     */
    private final List<FoodPaidRegisterActivity.IncludedCircleLayout> circles = new ArrayList<>();
    /**
     * False shows the meal timing's basis, true the whole day's; onClickSwitcher sets it.
     */
    private boolean is24H = false;
    private String date;
    private String type;

    /**
     * The extras FOOD_TIME and FOOD_TYPE use the keys that onCreate reads back.
     */
    public static void startFoodPaidSuggestionActivity(@NonNull Activity activity, @NonNull String dateYYYYMMDD, @NonNull String mealTimingType) {
        Intent intent = new Intent(activity, FoodPaidSuggestionActivity.class);
        intent.putExtra("FOOD_TIME", dateYYYYMMDD);
        intent.putExtra("FOOD_TYPE", mealTimingType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_paid_suggestion);
        // Must follow setContentView, since binding looks views up in the layout just set.
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FoodPaidSuggestionViewModel.class);

        date = getIntent().getStringExtra("FOOD_TIME");
        type = getIntent().getStringExtra("FOOD_TYPE");
        tvFsDate.setText(date);
        tvFsTypeDesc.setText(FoodUtils.getMealTimingName(this, type));

        int[] labels = {R.string.txt_nut_1, R.string.txt_nut_2, R.string.txt_nut_5, R.string.txt_nut_6};
        View[] circleViews = {circleLayout1, circleLayout2, circleLayout3, circleLayout4};
        // The i-th label goes to the i-th layout. For example, index 0 is the calorie wheel, which
        // updateCircles fills with sums[0] and bases[0]; labels, views and those arrays must keep
        // the same order.
        for (int i = 0; i < circleViews.length; i++) {
            FoodPaidRegisterActivity.IncludedCircleLayout circle = new FoodPaidRegisterActivity.IncludedCircleLayout();
            // Fills circle's view fields from that include, so it has to run before tvLabelName is
            // used.
            new FoodPaidRegisterActivity_IncludedCircleLayout_ViewBinding(circle, circleViews[i]);
            circle.tvLabelName.setText(labels[i]);
            circles.add(circle);
        }

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each tab gets a new fragment, told through its arguments its tab index (0 to 2),
                // the date and the timing.
                FoodPSFragment fragment = FoodPSFragment.newInstance();
                Bundle args = new Bundle();
                args.putInt("FS_TYPE_POSITION", position);
                args.putString("FOOD_TIME", date);
                args.putString("FOOD_TYPE", type);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TAB_COUNT;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title array needs at least TAB_COUNT entries.
                return getResources().getStringArray(R.array.ary_fs_menu_type_tabs)[position];
            }
        });
        // With a limit of 2, all three tabs stay alive whichever one is shown, so switching tabs
        // never destroys and recreates one.
        viewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        tabs.setupWithViewPager(viewPager);

        // Either basis arriving redraws the wheels; updateCircles itself picks the one that is
        // shown.
        viewModel.getNutrientBasis().observe(this, basis -> updateCircles());
        viewModel.getNutrientBasis1Day().observe(this, basis -> updateCircles());
        // Events are handled on the main thread, so sockMap and the views are only touched there.
        // An error from the bus is logged and ends this subscription.
        disposable.add(RxBus.instanceOf().getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof ThreadFoodSuggestionSelectEvent) {
                        onMenuSelected((ThreadFoodSuggestionSelectEvent) event);
                    } else if (event instanceof ThreadFSRegisteredEvent) {
                        // A registered event closes this screen.
                        finish();
                    }
                }, Timber::e));
        // Sets the starting icons for timing mode, since is24H starts false.
        updateSwitcher();
    }

    @Override
    protected void onDestroy() {
        // Stops the bus subscription so no event reaches a destroyed activity.
        disposable.clear();
        super.onDestroy();
    }

    public int getSockMapAllCount() {
        return sockMap.size();
    }

    public boolean shownProgress() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    @NonNull
    public Map<Long, FoodSuggestionMenu> getRegisteredItemsForSend() {
        // Returns a copy in pick order, so the caller can't change sockMap through it; the menus
        // themselves are shared.
        return new LinkedHashMap<>(sockMap);
    }

    /** Called from the tabs' request threads too. */
    @Override
    public void showProgress(boolean isShow) {
        // runOnUiThread runs the block at once on the main thread and posts it otherwise. The
        // visibility set here is what shownProgress, and so onClickReload, checks.
        runOnUiThread(() -> progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onNoSuggestion(int typePosition, String errorMsg) {
        runOnUiThread(() -> ToastUtils.showToast(this, errorMsg));
    }

    private void onMenuSelected(ThreadFoodSuggestionSelectEvent event) {
        if (event.checked) {
            // The id is the key, so picking the same menu twice keeps one entry at its first
            // position.
            sockMap.put(event.item.getId(), event.item);
        } else {
            // Removing an id that isn't picked changes nothing.
            sockMap.remove(event.item.getId());
        }
        updateSelected();
        updateCircles();
    }

    /** The picked menus as thumbnails; tapping one drops it from every tab. */
    private void updateSelected() {
        // The strip is rebuilt from scratch each time, in pick order.
        llHsv1.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.fs_selected_thumbnail_size);
        for (FoodSuggestionMenu menu : sockMap.values()) {
            ImageView thumbnail = new ImageView(this);
            thumbnail.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            thumbnail.setContentDescription(menu.getName());
            // Uses img when it is non-empty, otherwise the source image URL.
            String url = menu.getImg() != null && menu.getImg().length() > 0 ? menu.getImg() : menu.getSourceImageUrl();
            ImageViewBindingAdapter.loadImageWithCache(thumbnail, url);
            thumbnail.setOnClickListener(v -> {
                sockMap.remove(menu.getId());
                // The event carries a copy of the remaining picks, so later changes here don't
                // alter what the tabs receive.
                RxBus.instanceOf().post(new ThreadDeleteSelectedMenuEvent(new LinkedHashMap<>(sockMap)));
                updateSelected();
                updateCircles();
            });
            llHsv1.addView(thumbnail);
        }
    }

    /** Calorie, protein, available carbohydrate and fiber of the picked menus against the basis. */
    private void updateCircles() {
        BaseNutrientResponse basis = is24H ? viewModel.getNutrientBasis1Day().getValue() : viewModel.getNutrientBasis().getValue();
        // Nothing is drawn until the shown basis has loaded; the observers call again once it
        // does.
        if (basis == null) return;
        float[] sums = new float[4];
        for (FoodSuggestionMenu menu : sockMap.values()) {
            sums[0] += CaloUtils.convertToFloat(menu.getCalorie());
            sums[1] += CaloUtils.convertToFloat(menu.getProtein());
            sums[2] += CaloUtils.convertToFloat(menu.getAvailableCarbohydrate());
            sums[3] += CaloUtils.convertToFloat(menu.getFiber());
        }
        float[] bases = {
                CaloUtils.convertToFloat(basis.getCalorie()),
                CaloUtils.convertToFloat(basis.getProtein()),
                CaloUtils.convertToFloat(basis.getAvailableCarbohydrate()),
                CaloUtils.convertToFloat(basis.getFiber())};
        // colors needs at least four entries, one per wheel.
        int[] colors = getResources().getIntArray(R.array.ary_fs_register_colors);
        for (int i = 0; i < circles.size(); i++) {
            FoodPaidRegisterActivity.IncludedCircleLayout circle = circles.get(i);
            // Worked example: 450 kcal picked against a 600 kcal basis gives 75, drawn as 75
            // colored and 25 gray. 900 against 600 is capped at 100. A zero basis gives 0,
            // avoiding division by zero.
            float percent = bases[i] > 0 ? Math.min(100f, sums[i] / bases[i] * 100f) : 0f;
            List<WheelIndicatorItem> items = new ArrayList<>();
            items.add(new WheelIndicatorItem(percent, colors[i]));
            items.add(new WheelIndicatorItem(100f - percent, getResources().getColor(R.color.colorD0D1)));
            circle.wheelIndicatorView.setWheelIndicatorItems(items);
            // Shown values are rounded, e.g. 12.6 g becomes 13.
            circle.tvVal.setText(CaloUtils.convertToString(Math.round(sums[i])));
            // Only the calorie wheel uses the kcal wording; the others use grams.
            circle.tvLabelRecommended.setText(getString(i == 0 ? R.string.txt_recommend_kcal : R.string.txt_recommend_g, CaloUtils.convertToString(Math.round(bases[i]))));
        }
    }

    private void updateSwitcher() {
        ivSwitchingCertainTiming.setImageResource(is24H ? R.drawable.ic_fs_register_lunch_off : R.drawable.ic_fs_register_lunch_on);
        ivSwitching24H.setImageResource(is24H ? R.drawable.ic_fs_register_24_on : R.drawable.ic_fs_register_24_off);
    }

    /** Asks the shown tab for new suggestions that go with the picked menus. */
    void onClickReload(View v) {
        // Ignored while a request is showing progress, so only one reload runs at a time.
        if (shownProgress()) return;
        // Sent to the tab at the current index, with the picks turned into JSON by
        // getMealSummaryJsonAry.
        RxBus.instanceOf().post(new ThreadFoodSuggestionSelectAfterEvent(viewPager.getCurrentItem(), FoodUtils.getMealSummaryJsonAry(sockMap)));
    }

    void onClickConfirm(View v) {
        BaseNutrientResponse basis = viewModel.getNutrientBasis().getValue();
        BaseNutrientResponse basis1Day = viewModel.getNutrientBasis1Day().getValue();
        // Both bases must have loaded, since the register screen receives both, and at least one
        // menu must be picked.
        if (sockMap.isEmpty() || basis == null || basis1Day == null) {
            ToastUtils.showToast(this, getString(R.string.fs_select_menu_first));
            return;
        }
        // Already registered menus go along as a new list, which is empty when they haven't
        // loaded.
        List<FoodSuggestionMenu> registered = viewModel.getRegisteredMenu().getValue();
        FoodPaidRegisterActivity.startFoodPaidRegisterActivity(this, date, type,
                registered != null ? new ArrayList<>(registered) : new ArrayList<>(),
                new ArrayList<>(sockMap.values()), basis, basis1Day);
    }

    void onClickSwitcher(View v) {
        // Only the 24-hour icon turns day mode on; any other view bound to this selects timing
        // mode.
        is24H = v.getId() == R.id.iv_switching_24_h;
        updateSwitcher();
        updateCircles();
    }

    void onClickCancel() {
        finish();
    }

    /** Restaurant menus from the last suggestion that had them. */
    void onClickSearch(View v) {
        // Reads the saved JSON of the last suggestion; unreadable JSON is logged and treated like
        // none.
        String body = PreferenceUtils.getString(this, "PREF_PAID_FS_CONDITION_RESULT");
        FoodSuggestion suggestion = null;
        try {
            if (body != null) suggestion = ApiClient.jsonConverter.adapter(FoodSuggestion.class).fromJson(body);
        } catch (Exception e) {
            Timber.e(e);
        }
        if (suggestion == null || suggestion.restaurantMenu == null) {
            ToastUtils.showToast(this, getString(R.string.no_conditions));
            return;
        }
        // The restaurant screen also gets the current tab index.
        RestaurantMenuActivity.startRestaurantMenuActivity(this, suggestion.restaurantMenu, viewPager.getCurrentItem());
    }
}
