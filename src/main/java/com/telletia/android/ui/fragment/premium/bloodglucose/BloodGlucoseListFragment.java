/*
 * Shows a paged list of blood glucose readings loaded from the server, grouped under date headers,
 * with swipe-left delete and editing through a dialog fragment. init resets paging and requests
 * page "1". Each accepted response is merged into bloodGlucoseList, flattened by createListItems
 * into header and entry rows, and then either builds the adapter (first page) or refreshes it.
 * pageNum holds the next page to fetch, taken from each response. Deletes and edits change
 * bloodGlucoseList in place and then rebuild the rows, so they rely on the adapter and the list
 * already existing.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.adapter.premium.bloodglucose.BloodGlucoseListAdapter;
import com.telletia.android.adapter.util.DividerItemDecoration;
import com.telletia.android.api.ApiClient;
import com.telletia.android.component.EndlessRecyclerViewScrollListener;
import com.telletia.android.domain.model.BloodGlucose;
import com.telletia.android.domain.model.BloodGlucoseList;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class BloodGlucoseListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BloodGlucoseListAdapter adapter;
    /**
     * Stays null until the first page is parsed; after that it holds every entry loaded so far, in
     * server order.
     */
    private BloodGlucoseList bloodGlucoseList = null;
    /**
     * Next page to request, kept as a string; when it is empty, both loadBloodGlucoseList and
     * handleListResponse return early, so no more pages are fetched.
     */
    private String pageNum;

    /**
     * One list row: view type 0 is a date header carrying the formatted day and a blank
     * BloodGlucose, and view type 1 is a reading carrying its measure datetime and entry.
     */
    public static class BloodGlucoseListItem {
        private int viewType;
        private String dateTime;
        private BloodGlucose bloodGlucose;

        public BloodGlucoseListItem(int viewType, String dateTime, BloodGlucose bloodGlucose) {
            this.viewType = viewType;
            this.dateTime = dateTime;
            this.bloodGlucose = bloodGlucose;
        }

        public BloodGlucose getBloodGlucose() {
            return bloodGlucose;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getViewType() {
            return viewType;
        }
    }

    public static BloodGlucoseListFragment newInstance() {
        BloodGlucoseListFragment fragment = new BloodGlucoseListFragment();

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blood_glucose_list, container, false);
        // Binding has to happen before init, because init uses recyclerView.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // レイアウトマネージャを作成
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Restarts paging, and clearing bloodGlucoseList makes the next response replace the
        // entries rather than append to them.
        pageNum = "1";
        bloodGlucoseList = null;
        loadBloodGlucoseList();
    }

    private void loadBloodGlucoseList() {
        // Without a connection the request is skipped silently, and nothing retries it.
        if (!NetworkUtils.isNetworkConnect(getActivity())) {
            return;
        }

        if (pageNum.isEmpty()) {
            return;
        }

        if (getActivity() != null) {
            final Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNum));
            // Only an envelope whose result equals "ok", ignoring case, is passed on; other
            // results and parse exceptions are just logged. onFailed does nothing, so pageNum
            // stays unchanged after a failed request.
            Networks.postBgList(getActivity(), params, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String response) {
                    try {
                        Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(response);
                        if(results.getResult().toLowerCase().equals("ok")) {
                            // handleListResponse touches views and the adapter, so it is posted to
                            // the UI thread.
                            getActivity().runOnUiThread(() -> {
                                handleListResponse(response);
                            });
                        } else {
                            ResultsError resultsError = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                            Timber.e(resultsError.getErrorMessage());
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                    }
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    /**
     * The response is parsed a second time, now as a full BloodGlucoseList; if parsing fails, the
     * method returns with both the list and pageNum left unchanged.
     */
    private void handleListResponse(@NonNull String response) {
        if (pageNum.isEmpty()) {
            return;
        }

        BloodGlucoseList responseList = null;
        try {
            responseList = ApiClient.jsonConverter.adapter(BloodGlucoseList.class).fromJson(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (responseList == null) {
            return;
        }
        // The new wrapper takes result and nextPage from the latest response but reuses the
        // accumulated entry list, so earlier pages stay in front: for example, 20 loaded entries
        // plus a second page of 20 give 40 entries, with nextPage taken from the second page.
        BloodGlucoseList newList = new BloodGlucoseList();
        newList.result = responseList.result;
        newList.nextPage = responseList.nextPage;
        if (bloodGlucoseList != null) {
            bloodGlucoseList.bloodGlucoses.addAll(responseList.bloodGlucoses);
            newList.bloodGlucoses = bloodGlucoseList.bloodGlucoses;
        } else {
            newList.bloodGlucoses = responseList.bloodGlucoses;
        }
        bloodGlucoseList = newList;

        // On the first page, the adapter, scroll listener, swipe helper and divider are attached
        // once; later pages only replace the adapter's rows.
        if (pageNum.equals("1")) {
            // アダプターを作成し、それをリサイクルビューに設定
            adapter = new BloodGlucoseListAdapter(getActivity(), createListItems(), bloodGlucose -> {
                // Request code 1292 on the target fragment routes the dialog's result back to
                // onActivityResult.
                BloodGlucoseEnterFragment fragment = BloodGlucoseEnterFragment.newInstance(bloodGlucose.getMeasureDatetime(), bloodGlucose);
                fragment.setTargetFragment(BloodGlucoseListFragment.this, 1292);
                fragment.show(getFragmentManager(), fragment.getTag());
            });

            recyclerView.setAdapter(adapter);

            // onLoadMore ignores the page number the listener computes and always loads pageNum.
            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    loadBloodGlucoseList();
                }
            };
            // Adds the scroll listener to RecyclerView
            recyclerView.addOnScrollListener(scrollListener);

            SwipeController swipeController = new SwipeController();
            ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
            itemTouchhelper.attachToRecyclerView(recyclerView);
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        } else {
            adapter.listDataChanged(createListItems());
        }
        // Read after the first-page check above, because that check has to see the page that was
        // just handled rather than the next one.
        pageNum = bloodGlucoseList.getNextPage();
    }

    /**
     * The local list changes only after the server answers "ok"; server errors show the server's
     * message, while exceptions and network failures show a generic error dialog.
     */
    private void handleSwipeDelete(String bgId) {
        final Map<String, String> params = new HashMap<>();
        params.put("bloodglucose_id", bgId);
        if (getActivity() != null) {
            Networks.postBgDelete(getActivity(), params, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String response) {
                    try {
                        Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(response);
                        if(results.getResult().toLowerCase().equals("ok")) {
                            getActivity().runOnUiThread(() -> {
                                // The id is wrapped in an Intent with the same extra key that the
                                // dialog result uses, so handleDelete serves both paths.
                                Intent data = new Intent();
                                data.putExtra("REQUEST_BLOOD_GLUCOSE_ID", bgId);
                                handleDelete(data);
                                adapter.listDataChanged(createListItems());
                            });
                        } else {
                            ResultsError resultsError = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                            Timber.e(resultsError.getErrorMessage());
                            getActivity().runOnUiThread(() -> {
                                DialogUtils.showDialog(getActivity(), resultsError.getErrorMessage());
                            });
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        getActivity().runOnUiThread(() -> {
                            showErrorDialog(getActivity());
                        });
                    }
                }

                @Override
                public void onFailed() {
                    // The activity is read once and null-checked, because the fragment may no
                    // longer be attached when the callback runs.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            showErrorDialog(activity);
                        });
                    }
                }
            });
        }
    }

    // RecyclerView上のスワイプをカスタマイズするclass
    private class SwipeController extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int type = adapter.getItemViewType(viewHolder.getLayoutPosition());

            // ヘッダー部分は無効
            if (type == 0) {
                return 0;
            }

            // Only leftward swipes are allowed, and dragging is not.
            return makeMovementFlags(0, ItemTouchHelper.LEFT);
        }

        /**
         * Centres the label in the revealed strip at the right edge. The strip's left edge follows
         * the swipe until it passes 150 px, then stays fixed: x=-60 gives poX = right-50, and
         * x=-300 gives poX = right-150.
         */
        private void drawText(String text, Canvas c, float x, View itemView) {
            Paint textPaint = new Paint();
            textPaint.setTextSize(50);
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);

            int poX;
            if (x > -150) {
                poX = itemView.getRight() + (int) x + 10;
            } else {
                poX = itemView.getRight() + -150;
            }
            RectF bounds = new RectF(poX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            float textWidth = textPaint.measureText(text);
            // Adding a third of the 50 px text size to the baseline moves the text down by about
            // 16.7 px, roughly centring it vertically.
            c.drawText(text, bounds.centerX() - (textWidth / 2), bounds.centerY() + (50 / 3f), textPaint);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View itemView = viewHolder.itemView;

            ColorDrawable color = new ColorDrawable();
            color.setColor(ResourceUtils.getColor(getActivity(), R.color.colorDA0));

            // The background covers only the part uncovered by the swipe, from right+dX to right.
            color.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            color.draw(c);
            drawText(getString(R.string.delete), c, dX, itemView);

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means a drag never reorders rows.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The adapter maps the layout position to an entry id, and that id is sent to the
            // server for deletion.
            int pos = viewHolder.getLayoutPosition();
            String bgId = adapter.getBloodGlucoseId(pos);
            handleSwipeDelete(bgId);
        }
    }

    /**
     * If no entry matches, getBglItem yields null, and null is what gets passed to remove.
     */
    private void handleDelete(Intent data) {
        String bgId = data.getStringExtra("REQUEST_BLOOD_GLUCOSE_ID");
        BloodGlucose selectBg = getBglItem(bgId);
        bloodGlucoseList.bloodGlucoses.remove(selectBg);
    }

    /**
     * Matches ids with Objects.equals, so null ids compare without throwing; when ids repeat, the
     * first match wins, and it returns null when none match.
     */
    private BloodGlucose getBglItem(String bgId) {
        List<BloodGlucose> selectBgList = new ArrayList<>();
        for (BloodGlucose bg: bloodGlucoseList.bloodGlucoses) {
            if (Objects.equals(bg.getBloodGlucoseId(), bgId)) {
                selectBgList.add(bg);
            }
        }
        if (selectBgList.isEmpty()) {
            return null;
        }
        return selectBgList.get(0);
    }

    private void updateBg(Intent data) {
        String bgId = data.getStringExtra("REQUEST_BLOOD_GLUCOSE_ID");
        BloodGlucose selectBg = getBglItem(bgId);
        // The edited entry is put back at its own position in the list.
        int index = bloodGlucoseList.bloodGlucoses.indexOf(selectBg);
        bloodGlucoseList.bloodGlucoses.remove(selectBg);
        // selectBg is dereferenced here, so bgId has to match a loaded entry. The entry keeps its
        // old position even if its date changes: with days A, B (edited), A, the rows become
        // header A, header B, header A.
        selectBg.setMeasureDatetime(data.getStringExtra("REQUEST_MEASURE_DATETIME"));
        selectBg.setBloodGlucoseLevel(data.getStringExtra("REQUEST_BLOOD_GLUCOSE_LEVEL"));
        selectBg.setMeasureTiming(data.getStringExtra("REQUEST_MEASURE_TIMING"));
        selectBg.setMeasureTimezone(data.getStringExtra("REQUEST_MEASURE_TIME_ZONE"));
        bloodGlucoseList.bloodGlucoses.add(index, selectBg);
    }

    /**
     * Walks the entries in order and inserts a header before each entry whose day differs from the
     * previous entry's. Days D1, D1, D2 produce header D1, entry, entry, header D2, entry. Must
     * only be called once bloodGlucoseList has been loaded.
     */
    public List<BloodGlucoseListItem> createListItems() {
        List<BloodGlucoseListItem> itemList = new ArrayList<>();
        CaloUtils.getUserId(getActivity());
        String date = "";
        for (BloodGlucose bloodGlucose : bloodGlucoseList.bloodGlucoses) {
            String measureDatetime = bloodGlucose.getMeasureDatetime();
            // The day is the text before the first space of the measure datetime.
            String[] splitDate = measureDatetime.split(" ");
            if(!date.equals(splitDate[0])) {
                String header = DateFormatUtils.getYyyyMMddESlushStringFromString(measureDatetime);
                BloodGlucoseListItem item0 = new BloodGlucoseListItem(0, header, new BloodGlucose());
                date = splitDate[0];
                itemList.add(item0);
            }
            BloodGlucoseListItem item1 = new BloodGlucoseListItem(1, measureDatetime, bloodGlucose);
            itemList.add(item1);
        }
        return itemList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the entry dialog (request code 1292) that come back with RESULT_OK are
        // handled.
        if (requestCode != 1292 || resultCode != Activity.RESULT_OK) {
            return;
        }

        // Type 2 applies an edit and type 3 a delete; any other type only rebuilds the rows.
        int requestType = data.getIntExtra("REQUEST_TYPE", -1);
        switch (requestType) {
            case 2:
                updateBg(data);
                break;
            case 3:
                handleDelete(data);
                break;
            default:
                break;
        }
        adapter.listDataChanged(createListItems());
    }
}
