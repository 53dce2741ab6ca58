/*
 * Shows one of ten graph fragments at a time, chosen by an int position from 0 to 9, with arrow
 * buttons to step between them and an optional bottom banner ad. onCreate reads the position from
 * the saved state or the launching Intent, subscribes to an RxBus stream, attaches the matching
 * fragment, and then calls setView and setObserver. The position field is shared by all of these:
 * getFragment maps it to a fragment, setView maps it to a title and arrow state, and
 * onSaveInstanceState keeps it across recreation. A progress label shown at start stays visible
 * until a matching update event arrives on the bus.
 */
package com.telletia.android.ui.activity.login.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadGraphViewUpdateEvent;
import com.telletia.android.ui.fragment.graph.GraphAvailableCarbohydrateFragment;
import com.telletia.android.ui.fragment.graph.GraphCalorieBalanceFragment;
import com.telletia.android.ui.fragment.graph.GraphCalorieIntakeFragment;
import com.telletia.android.ui.fragment.graph.GraphCarboHydrateFragment;
import com.telletia.android.ui.fragment.graph.GraphExerciseFragment;
import com.telletia.android.ui.fragment.graph.GraphFiberFragment;
import com.telletia.android.ui.fragment.graph.GraphLipidFragment;
import com.telletia.android.ui.fragment.graph.GraphProteinFragment;
import com.telletia.android.ui.fragment.graph.GraphSaltFragment;
import com.telletia.android.ui.fragment.graph.GraphWeightFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class GraphActivity extends BaseDaggerActivity {
    /**
     * Obtained in onCreate from viewModelFactory; its showAd LiveData drives the banner in
     * setObserver.
     */
    private GraphActivityViewModel viewModel;

    @BindView(R.id.fl_graph_fragment_container)
    FrameLayout container;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.toolbar_graph)
    Toolbar toolbar;
    @BindView(R.id.toolbar_graph_title)
    TextView tvTitle;
    @BindView(R.id.btn_graph_left)
    ImageView btnLeft;
    @BindView(R.id.btn_graph_right)
    ImageView btnRight;

    // ボトムにバナー広告
    @BindView(R.id.adViewContainer)
    ViewGroup adViewContainer;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Index of the graph being shown; it stays within 0 to 9 as long as only the arrow buttons
     * change it, because setView disables each arrow at its end of the range.
     */
    private int position;

    /**
     * Builds the bus handler. Only a ThreadGraphViewUpdateEvent with refresh set and viewType 2
     * hides the progress label; every other event is ignored.
     */
    private Consumer<Object> generateConsumer() {
        return t -> {
            if (t instanceof ThreadGraphViewUpdateEvent) {
                ThreadGraphViewUpdateEvent tMSG = (ThreadGraphViewUpdateEvent) t;
                if (tMSG.refresh && tMSG.viewType == 2) {
                    if (tvProgress.isShown()) {
                        // The subscription already observes on the main thread, so runOnUiThread
                        // runs this at once rather than posting it.
                        runOnUiThread(() -> tvProgress.setVisibility(View.GONE));
                    }
                }
            }
        };
    }

    /**
     * Holds the bus subscription made in onCreate so that onDestroy can stop it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Launches the screen on a given graph. The same GRAPH_POSITION key is read back in onCreate
     * and written in onSaveInstanceState.
     */
    public static void startGraphActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, GraphActivity.class);
        intent.putExtra("GRAPH_POSITION", position);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        this.finish();
    }

    /**
     * Steps position by one (the left arrow goes down, anything else goes up) and swaps in the new
     * graph. For example, a right press at position 0 gives 1, which shows GraphWeightFragment.
     */
    @OnClick({R.id.btn_graph_left, R.id.btn_graph_right})
    void clickChangeButton(View view) {
        switch (view.getId()) {
            case R.id.btn_graph_left:
                position--;
                break;
            default:
                position++;
                break;
        }

        // A fresh holder with the same fixed id used in onCreate receives the new fragment.
        View view2 = new FrameLayout(this);
        view2.setId(10002);
        // commit only schedules the transaction, so it runs after the holder below is already in
        // the container and its id can be found.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(view2.getId(), getFragment(), getFragment().getTag())
                .commit();

        container.removeAllViews();
        container.addView(view2);

        // Refreshes the title and arrows for the new position.
        setView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_graph);
        ButterKnife.bind(this);

        // viewModelFactory must already be injected when this line runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GraphActivityViewModel.class);

        ((MainApplication) getApplication()).sendFAScreenView(this, "graph_top");

        // Stays visible until generateConsumer sees its matching event.
        tvProgress.setVisibility(View.VISIBLE);

        // A recreated activity keeps its last graph and a fresh start uses the Intent extra; both
        // fall back to 0.
        position = savedInstanceState != null
                ? savedInstanceState.getInt("GRAPH_POSITION", 0)
                : getIntent().getIntExtra("GRAPH_POSITION", 0);

        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(
                RxBus.instanceOf().getObservable()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(generateConsumer(), Timber::e)
        );

        View view = new FrameLayout(this);
        view.setId(10002);
        // After recreation the fragment manager restores the previous fragment into a container
        // with the same id, so adding one here as well would stack a second graph.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(view.getId(), getFragment(), getFragment().getTag())
                    .commit();
        }

        // The holder is added on both paths, so a restored fragment finds a view with its
        // container id.
        container.addView(view);

        setView();
        setObserver();
    }

    /**
     * Maps position to a graph fragment. Position 0 and any value outside 1 to 9 fall to the
     * default branch; for example, 3 gives GraphCalorieBalanceFragment.
     */
    private Fragment getFragment() {
        switch (position) {
            case 1:
                return GraphWeightFragment.newInstance();
            case 2:
                return GraphExerciseFragment.newInstance();
            case 3:
                return GraphCalorieBalanceFragment.newInstance();
            case 4:
                return GraphCarboHydrateFragment.newInstance();
            case 5:
                return GraphSaltFragment.newInstance();
            case 6:
                return GraphProteinFragment.newInstance();
            case 7:
                return GraphLipidFragment.newInstance();
            case 8:
                return GraphAvailableCarbohydrateFragment.newInstance();
            case 9:
                return GraphFiberFragment.newInstance();
            default:
                return GraphCalorieIntakeFragment.newInstance();
        }
    }

    /**
     * Shows, rebuilds or hides the bottom banner as showAd changes, observed under this activity's
     * lifecycle.
     */
    private void setObserver() {
        // 広告を表示する判定
        viewModel.getShowAd().observe(this, showAd -> {
            if (showAd) {
                // Skipping when the container is already visible stops a repeated true from
                // loading a second ad. After a false has hidden it, the next true replaces the old
                // AdView with a new one.
                if (adViewContainer.getVisibility() != View.VISIBLE) {
                    if (adViewContainer.getChildCount() > 0) {
                        adViewContainer.removeAllViews();
                    }
                    // 広告配信
                    AdView adView = new AdView(this);
                    adView.setAdUnitId(getString(R.string.feature_admob_unit_id_graph_horizontal_banner));
                    adView.setAdSize(AdSize.BANNER);
                    adViewContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Load failures are only logged, with the message and cause.
                            Timber.e(loadAdError.getMessage() + " : " + loadAdError.getCause());
                        }
                    });
                    // Start loading the ad in the background.
                    adView.loadAd(adRequest);
                    adViewContainer.setVisibility(View.VISIBLE);
                }
            } else {
                adViewContainer.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sets the toolbar title from the graph_titles array at index position, and hides whichever
     * arrow would step outside 0 to 9.
     */
    private void setView() {
        String[] titles = getResources().getStringArray(R.array.graph_titles);

        String title = titles[position];
        tvTitle.setText(title);

        // Titles longer than 10 characters use the smaller size; an 11-character title gets
        // feature_text_size_small, while a 10-character one keeps size 16.
        if (title.length() > 10) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.feature_text_size_small));
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.feature_text_size_16));
        }

        // INVISIBLE keeps the arrow's space in the toolbar. Turning off clickable stops position
        // from stepping below 0 here or past 9 below.
        btnLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        btnLeft.setClickable(position != 0);
        btnRight.setVisibility(position == 9 ? View.INVISIBLE : View.VISIBLE);
        btnRight.setClickable(position != 9);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key as the launch extra, so onCreate reads it back the same way.
        outState.putInt("GRAPH_POSITION", position);
    }

    @Override
    public void onDestroy() {
        // Stops the bus subscription so that events no longer reach this activity once it is
        // destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
