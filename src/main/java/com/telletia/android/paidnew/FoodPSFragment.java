/*
 * Shows one tab of paid food suggestions in a two-column grid, where typePosition (0 main, 1 side,
 * 2 staple) picks both the menu_type sent to the server and which list of the response is shown.
 * The list comes from a response body passed in the arguments, or from a request that
 * doMealSuggestionTask builds on a new thread from the arguments and saved preferences; a
 * successful body is then handed to setupRecycler on the UI thread. Events from RxBus make the
 * matching tab request again or update the current adapter. The host must implement
 * OnResultPSCallbackListener and is also cast to FoodPaidSuggestionActivity. Registered-menu and
 * nutrient data from the response go to a view model shared through the activity.
 */
package com.telletia.android.paidnew;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.di.BaseDaggerFragment;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;
import com.telletia.android.network.Networks;
import com.telletia.android.paid.FSMenuTypeEnum;
import com.telletia.android.paid.ThreadFoodSuggestionSelectAfterEvent;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.util.food.FoodUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class FoodPSFragment extends BaseDaggerFragment {

    /**
     * Owns the bus subscription. It is created in onCreate and cleared, not disposed, in
     * onDestroyView, so the same container can take the subscription added by the next
     * onViewCreated.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Stays null until the first setupRecycler call reaches init, which replaces it with a new
     * adapter each time; the delete-menu event is ignored while it is null.
     */
    private FoodPSAdapter adapter;
    /**
     * Read from FS_TYPE_POSITION in onCreateView. Any value other than 0, 1 or 2 requests main
     * menus but leaves the shown list null, so the empty view appears.
     */
    private int typePosition;
    /**
     * Set in onAttach and called from the request thread and the network callback as well as from
     * the UI thread.
     */
    private OnResultPSCallbackListener listener;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Obtained through the activity's ViewModelProvider, so any fragment of the same activity that
     * asks for this class gets the same instance.
     */
    FoodPaidSuggestionViewModel viewModel;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    public FoodPSFragment() {
    }

    /**
     * No arguments are set here, yet onCreateView and doMealSuggestionTask read FS_TYPE_POSITION,
     * FS_INIT_RESULT_BODY, FOOD_TIME and FOOD_TYPE from getArguments(). The caller has to supply
     * that Bundle before the fragment is added.
     */
    public static FoodPSFragment newInstance() {
        FoodPSFragment fragment = new FoodPSFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity ctx) {
        super.onAttach(ctx);
        // Fails during attach rather than later, so every later listener call can assume a
        // non-null host.
        if (ctx instanceof OnResultPSCallbackListener) {
            listener = (OnResultPSCallbackListener) ctx;
        } else {
            throw new ClassCastException("activity is not with  OnResultPSCallbackListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ps_food, container, false);
        // Keyed to the activity, not the fragment, which lets this fragment share data with the
        // host.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(FoodPaidSuggestionViewModel.class);
        ButterKnife.bind(this, view);

        typePosition = getArguments().getInt("FS_TYPE_POSITION");

        // A body supplied by the caller is rendered directly, with no request; the fragment
        // fetches its own list only when the body is absent.
        String resultBody = getArguments().getString("FS_INIT_RESULT_BODY");
        if (resultBody != null) {
            setupRecycler(resultBody);
        } else {
            getMealSuggestion(false);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bus events arrive on the main thread, so the consumer may touch views and the adapter.
        // The subscription is disposed in onDestroyView and is added again with each new view.
        Disposable disposable = RxBus.instanceOf()
                .getObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generateConsumer(), Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Refresh events act only when their position equals this tab's typePosition and the host
     * shows no progress, so a tab does not start a second request while one is running. The
     * restaurant event requests with resuggest 0 and the select-after event with resuggest 1. Any
     * event is dropped once the fragment has no activity.
     */
    private Consumer<Object> generateConsumer() {
        return event -> {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            if (event instanceof ThreadFoodSuggestionRestaurantEvent) {
                int position = ((ThreadFoodSuggestionRestaurantEvent) event).fsTypePosition;
                boolean isProgressing = ((FoodPaidSuggestionActivity) activity).shownProgress();
                // For example, an event with fsTypePosition 1 reaches every tab's consumer, but
                // only the side tab, whose typePosition is 1, requests again.
                if (position == typePosition && !isProgressing) {
                    listener.showProgress(true);
                    getMealSuggestion(false);
                }
            } else if (event instanceof ThreadFoodSuggestionSelectAfterEvent) {
                int position = ((ThreadFoodSuggestionSelectAfterEvent) event).position;
                boolean isProgressing = ((FoodPaidSuggestionActivity) activity).shownProgress();
                if (position == typePosition && !isProgressing) {
                    listener.showProgress(true);
                    getMealSuggestion(true);
                }
            } else if (event instanceof ThreadDeleteSelectedMenuEvent) {
                if (adapter != null) {
                    // The adapter applies the event's map to its own menu list without a new
                    // request.
                    adapter.updateMenuList(((ThreadDeleteSelectedMenuEvent) event).map);
                }
            }
        };
    }

    private void getMealSuggestion(boolean isRequestAll) {
        listener.showProgress(true);
        // The task runs on a plain new thread; only its final setupRecycler call is posted back
        // with runOnUiThread.
        new Thread(() -> doMealSuggestionTask(isRequestAll)).start();
    }

    /**
     * Collects the form fields, posts them through Networks and handles the reply. An exception
     * while building the fields is logged and hides the progress.
     */
    private void doMealSuggestionTask(boolean isRequestAll) {
        try {
            final Activity activity = getActivity();

            Map<String, String> paramsMap = new HashMap<>();

            String time = getArguments().getString("FOOD_TIME");
            paramsMap.put("date", time);

            String[] categoryAry = getResources().getStringArray(R.array.ary_food_suggestion_chip_category);
            int mainFoodstuffPosition = PreferenceUtils.getInt(activity, "PREF_PAID_FOOD_SUGGESTION_CHIP_INDEX");
            // Index 0 sends no main_foodstuff at all; for example, index 2 sends categoryAry[2].
            if (mainFoodstuffPosition > 0) {
                String category = categoryAry[mainFoodstuffPosition];
                paramsMap.put("main_foodstuff", category);
            }

            String menuType;
            if (typePosition == 1) {
                menuType = FSMenuTypeEnum.TYPE_SIDE.getMealType();
            } else if (typePosition == 2) {
                menuType = FSMenuTypeEnum.TYPE_STAPLE.getMealType();
            } else {
                menuType = FSMenuTypeEnum.TYPE_MAIN.getMealType();
            }
            paramsMap.put("menu_type", menuType);

            List<String> restaurantCategories = PreferenceUtils.getStringList(activity, "PREF_PAID_FS_RESTAURANT_CATEGORY");
            String restaurantCategory = "";
            if (!restaurantCategories.isEmpty()) {
                String[] aryCategory = restaurantCategories.toArray(new String[0]);
                // Joins the list into a comma string: ["a", "b c"] prints as "[a, b c]" and
                // becomes "a,bc" once spaces and brackets are stripped. An empty list sends an
                // empty string, as restaurantId does below.
                restaurantCategory = Arrays.toString(aryCategory).replace(" ", "").replace("[", "").replace("]", "");
            }
            String restaurantId = "";
            List<String> restaurantIds = PreferenceUtils.getStringList(activity, "PREF_PAID_FS_RESTAURANT_CATEGORY_DETAILS");
            if (!restaurantIds.isEmpty()) {
                String[] aryId = restaurantIds.toArray(new String[0]);
                restaurantId = Arrays.toString(aryId).replace(" ", "").replace("[", "").replace("]", "");
            }
            paramsMap.put("restaurant_category", restaurantCategory);
            paramsMap.put("restaurant_id", restaurantId);

            // Sends "1" until a response with restaurant menus has been cached under
            // PREF_PAID_FS_CONDITION_RESULT below; after that, later requests send "0".
            String restaurant_list = "1";
            String resultsStr = PreferenceUtils.getString(activity, "PREF_PAID_FS_CONDITION_RESULT");
            if (resultsStr != null) restaurant_list = "0";
            paramsMap.put("restaurant_list", restaurant_list);

            String selectMenu = FoodUtils.getMealSummaryJsonAry(((FoodPaidSuggestionActivity) getActivity()).getRegisteredItemsForSend());
            // Sent only when the summary is longer than two characters, so a two-character value
            // such as "[]" is left out.
            if (selectMenu.length() > 2) {
                paramsMap.put("select_menu", selectMenu);
            }

            String isReferenced = isRequestAll ? "1" : "0";
            paramsMap.put("resuggest", isReferenced);
            paramsMap.put("type", getArguments().getString("FOOD_TYPE"));

            Networks.postMealSuggestion(activity, paramsMap, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String errorBody) {
                    try {
                        String body = errorBody;
                        Moshi converter = ApiClient.jsonConverter;
                        JsonAdapter<Results> adapter = converter.adapter(Results.class);
                        Results results = adapter.fromJson(body);
                        // The result field is matched case-insensitively, so "OK" and "ok" both
                        // take the success path.
                        String result = results.getResult().toLowerCase();
                        if (result.equals("ok")) {

                            // Checked before the activity is used for caching or for posting to
                            // the UI thread.
                            if (activity == null || body == null) return;
                            // Errors while parsing or posting these extras are swallowed, so the
                            // list below is still rendered from the same body.
                            try {
                                JsonAdapter<FoodSuggestion> menuAdapter = converter.adapter(FoodSuggestion.class);
                                FoodSuggestion menus = menuAdapter.fromJson(body);
                                if (menus != null) {
                                    if (menus.restaurantMenu != null && menus.restaurantMenu.size() > 0) {
                                        // The body is cached only when it has restaurant menus,
                                        // and that cache is what switches restaurant_list to "0".
                                        PreferenceUtils.setString(activity, "PREF_PAID_FS_CONDITION_RESULT", body);
                                    }
                                }
                                if (menus.registedMenu != null && menus.registedMenu.size() > 0) {
                                    viewModel.postRegisteredMenu(menus.registedMenu);
                                }
                                if (menus.nutrientBasis != null) {
                                    viewModel.postNutrientBasis(menus.nutrientBasis);
                                }
                                if (menus.nutrientBasis1Day != null) {
                                    viewModel.postNutrientBasis1Day(menus.nutrientBasis1Day);
                                }
                            } catch (Exception ignored) {
                            }
                            // setupRecycler touches views, so it is moved to the UI thread; it
                            // also hides the progress.
                            activity.runOnUiThread(() -> setupRecycler(body));
                        } else {
                            // A non-ok reply logs the server's error message and leaves the
                            // current list unchanged.
                            ResultsError resultsError = converter.adapter(ResultsError.class).fromJson(body);
                            Timber.e(resultsError.getErrorMessage());
                            listener.showProgress(false);
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        listener.showProgress(false);
                    }
                }

                @Override
                public void onFailed() {
                    listener.showProgress(false);
                }
            });
        } catch (Exception e) {
            Timber.e(e.getMessage());
            listener.showProgress(false);
        }
    }

    /**
     * Parses the body, picks the list for typePosition and builds a fresh adapter. It then
     * forwards any server message to the host, hides the progress and shows the empty view when
     * there is nothing to list. A JSON or IO parse error is only logged, which leaves menus null
     * so the empty view is shown.
     */
    protected void setupRecycler(@NonNull String body) {
        FragmentActivity activity = getActivity();
        // Without an activity only the progress is hidden, and no view is touched.
        if (activity == null) {
            listener.showProgress(false);
            return;
        }
        List<FoodSuggestionMenu> menus = null;
        FoodSuggestion list = null;
        try {
            JsonAdapter<FoodSuggestion> menuAdapter = ApiClient.jsonConverter.adapter(FoodSuggestion.class);
            list = menuAdapter.fromJson(body);
            if (typePosition == 0) {
                menus = list.mainMenu;
            } else if (typePosition == 1) {
                menus = list.sideMenu;
            } else if (typePosition == 2) {
                menus = list.stapleMenu;
            }
            init(menus);
        } catch (JsonDataException | IOException e) {
            Timber.d("");
        }
        // The message is forwarded even when a list was also found.
        if (list != null && list.message != null) {
            listener.onNoSuggestion(typePosition, list.message);
        }

        listener.showProgress(false);
        // For example, typePosition 1 with an empty sideMenu, or a body that fails to parse, makes
        // the empty view visible.
        emptyView.setVisibility(menus == null || menus.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host activity; its methods can be called from the request thread as well
     * as from the UI thread.
     */
    public interface OnResultPSCallbackListener {
        void showProgress(boolean isShow);

        void onNoSuggestion(int typePosition, String errorMsg);
    }

    private void init(List<FoodSuggestionMenu> list) {
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // Each result replaces the adapter, so any state held by the previous one is dropped.
        adapter = new FoodPSAdapter(getActivity(), list, typePosition);
        recyclerView.setAdapter(adapter);
    }
}
