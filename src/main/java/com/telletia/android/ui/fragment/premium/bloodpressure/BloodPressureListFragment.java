/*
 * Shows the user's blood pressure records as a paged, date-grouped RecyclerView list. init resets
 * paging to page "1" and requests the first page. Each successful response is parsed and appended
 * to bloodPressureList, and createListItems turns that list into header and detail rows for the
 * adapter. The first page also creates the adapter, the endless-scroll listener, the
 * swipe-to-delete helper and the dividers; later pages only refresh the adapter. pageNum holds the
 * next page the server reported, and an empty value stops paging. Edits made in the entry modal
 * return through onActivityResult with request code 1192, and a swipe deletes on the server and
 * then removes the record locally.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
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

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.adapter.premium.bloodpressure.BloodPressureListAdapter;
import com.telletia.android.adapter.util.DividerItemDecoration;
import com.telletia.android.api.ApiClient;
import com.telletia.android.component.EndlessRecyclerViewScrollListener;
import com.telletia.android.domain.model.BloodPressure;
import com.telletia.android.domain.model.BloodPressureList;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

/**
 * 血圧データ一覧表示の画面です。
 *
 */
public class BloodPressureListFragment extends BaseFragment {

  /** バインドするViewを格納する変数です.<br> */
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /** BloodPressureListAdapter型の変数です.<br> */
  private BloodPressureListAdapter adapter;
  /**
   * Holds all records loaded so far across pages; it is null until the first page is parsed and is
   * reset to null by init.
   */
  private BloodPressureList bloodPressureList = null;
  /**
   * Page to request next, as a string; "1" marks the first load, and an empty string means the
   * server reported no further page.
   */
  private String pageNum;

  /**
   * BloodPressureListFragmentのインスタンスを生成して返します.<br>
   *
   */
  public static BloodPressureListFragment newInstance() {

    BloodPressureListFragment fragment = new BloodPressureListFragment();

    return fragment;
  }

  /**
   * 画面を初期化します.<br>
   *
   */
  private void init() {
    //RecyclerView設定
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);

    //一覧取得リクエスト
    pageNum = "1";
    // Clearing the accumulated list makes setDataToView start fresh instead of appending to data
    // from an earlier load.
    bloodPressureList = null;
    getBloodPressureList();
  }

  /**
   * 血圧一覧の取得リクエストです.<br>
   *
   */
  private void getBloodPressureList() {
    // When offline the request is skipped silently, and nothing here retries it later.
    if (!NetworkUtils.isNetworkConnect(getActivity())) {
      return;
    }
    //ページ終端判定
    if (pageNum.isEmpty()) {
      return;
    }

    if (getActivity() != null) {
      Map<String,String> param = new HashMap();
      param.put("page", String.valueOf(pageNum));
      // onFailed does nothing, so a failed page request leaves the list as it is.
      Networks.postBpList(getActivity(), param, new Networks.NetworksCallback() {
        @Override
        public void onFailed() {
        }

        @Override
        public void onFinished(String result) {
          try {
            Moshi jsonConverter = ApiClient.jsonConverter;
            // The response is first parsed as the generic Results type only to read its result
            // field; "ok" is matched case-insensitively.
            Results resultsJson = jsonConverter.adapter(Results.class).fromJson(result);

            //成功時
            if(resultsJson.getResult().equalsIgnoreCase("ok")){
              // setDataToView changes the adapter and views, so it is posted to the UI thread.
              getActivity().runOnUiThread(() -> setDataToView(result));
            }else{    //失敗時
              ResultsError resultsErrorJson = jsonConverter.adapter(ResultsError.class).fromJson(result);
              Timber.e(resultsErrorJson.getErrorMessage());
            }
          } catch (Exception e) {
            // Any exception, including a parse failure or a null result field, is only logged and
            // the list is left unchanged.
            Timber.e(e.getMessage());
          }
        }
      });
    }
  }

  /**
   * テーブルに取得したデータをセットします.<br>
   *
   */
  private void setDataToView(@NonNull String result) {
    Timber.d("result:"+result);
    if (pageNum.isEmpty()) {
      return;
    }
    BloodPressureList bloodPressureListTmp = null;
    try {
      bloodPressureListTmp = (BloodPressureList) ApiClient.jsonConverter.adapter(BloodPressureList.class).fromJson(result);
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (bloodPressureListTmp == null) {
      return;
    }
    // A new wrapper takes result and nextPage from the latest response, while the record list
    // itself is carried over from earlier pages.
    BloodPressureList bloodPressureList = new BloodPressureList();
    bloodPressureList.result = bloodPressureListTmp.result;
    bloodPressureList.nextPage = bloodPressureListTmp.nextPage;
    // On later pages the new records are appended; for example, 20 held records plus 20 new ones
    // gives 40.
    if (this.bloodPressureList != null) {
      this.bloodPressureList.bloodPressures.addAll(bloodPressureListTmp.bloodPressures);
      bloodPressureList.bloodPressures = this.bloodPressureList.bloodPressures;
    } else {
      bloodPressureList.bloodPressures = bloodPressureListTmp.bloodPressures;
    }
    this.bloodPressureList = bloodPressureList;

    // pageNum still holds the page just loaded at this point, so "1" means this is the first page
    // and the list must be set up once.
    if (pageNum.equals("1")) {
      adapter = new BloodPressureListAdapter(getActivity(), createListItems(), value -> {
        //スクリーンビュー送信
        ((MainApplication) getActivity().getApplication())
                .sendFAScreenView(getActivity(), "blood_pressure_register_edit");

        //登録モーダル呼び出し
        String measureDateTime = value.getMeasureDatetime();
        BloodPressureEnterFragment bloodPressureEnterFragment =
            BloodPressureEnterFragment.newInstance(measureDateTime, value);
        // Request code 1192 ties the modal's result to the check in onActivityResult.
        bloodPressureEnterFragment.setTargetFragment(this, 1192);
        bloodPressureEnterFragment.show(getFragmentManager(), bloodPressureEnterFragment.getTag());
      });
      recyclerView.setAdapter(adapter);

      // ページング処理のリスナ設定
      recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(
              (LinearLayoutManager) recyclerView.getLayoutManager()) {
        @Override
        public void onLoadMore(int page, int totalItemsCount) {
          // The page argument is ignored; the request uses pageNum, which setDataToView advances
          // after each response.
          getBloodPressureList();
        }
      });

      //スワイプカード
      SwipeController swipeController = new SwipeController();
      ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
      itemTouchhelper.attachToRecyclerView(recyclerView);

      //区切り線
      recyclerView.addItemDecoration(
              new DividerItemDecoration(getActivity(), 1));

    } else {
      // On later pages the full row list is rebuilt from all accumulated records and handed to the
      // existing adapter.
      adapter.listDataChanged(createListItems());
    }
    // Moves to the server's next page; an empty value makes later scroll triggers return early.
    pageNum = this.bloodPressureList.getNextPage();
  }

  /**
   * 血圧一覧のスワイプ削除リクエストです.<br>
   *
   */
  private void swipeDelete(String bloodPressureId) {
    Map<String,String> param = new HashMap();
    param.put("bloodpressure_id", bloodPressureId);

    if (getActivity() != null) {
      Networks.postBpDelete(getActivity(), param, new Networks.NetworksCallback() {
        @Override
        public void onFailed() {
          //エラーダイアログ表示
          Activity activity = getActivity();
          // The fragment may already be detached when the callback runs, so the dialog is shown
          // only while an activity exists.
          if (activity != null) {
            activity.runOnUiThread(() -> showErrorDialog(activity));
          }
        }

        @Override
        public void onFinished(String result) {
          try {
            Moshi jsonConverter = ApiClient.jsonConverter;
            Results resultsJson = jsonConverter.adapter(Results.class).fromJson(result);

            //成功時
            if(resultsJson.getResult().equalsIgnoreCase("ok")){

              getActivity().runOnUiThread(() -> {
                //リストの再表示
                Intent intent = new Intent();
                // The id is wrapped in an Intent so the same deleteBp used by onActivityResult
                // removes the record locally.
                intent.putExtra("REQUEST_BLOODPRESSURE_ID", bloodPressureId);
                deleteBp(intent);
                adapter.listDataChanged(createListItems());
              });
            }else{    //失敗時
              ResultsError resultsErrorJson = jsonConverter.adapter(ResultsError.class).fromJson(result);
              String message = resultsErrorJson.getErrorMessage();
              Timber.e(message);
              // The server's error message is shown to the user, and the local list is left
              // unchanged.
              getActivity().runOnUiThread(() -> DialogUtils.showDialog(getActivity(), message));
            }
          } catch (Exception e) {
            Timber.e(e.getMessage());
            //エラーダイアログ表示
            getActivity().runOnUiThread(() -> showErrorDialog(getActivity()));
          }
        }
      });
    }
  }

  /**
   * Flattens the records into rows, adding a header row (type 0) whenever a record's date part,
   * the text before its first space, differs from that of the previous record. Records at "A
   * 08:00", "A 20:00" and "B 07:00" give the rows header A, detail, detail, header B, detail. Only
   * adjacent records are grouped, so the same date split across the list gets a header each time.
   */
  public List<BloodPressureListItem> createListItems() {
    List<BloodPressureListItem> list = new ArrayList<>();
    String tmpMeasureDate = "";

    for (BloodPressure bloodPressure : this.bloodPressureList.bloodPressures) {
      String measureDateTime = bloodPressure.getMeasureDatetime();
      // 日付を抽出する
      String[] dateTime = measureDateTime.split(" ");
      // measureDateTime must not be null, or split throws.
      if (!tmpMeasureDate.equals(dateTime[0])){
        String headerDate =
                DateFormatUtils.getYyyyMMddESlushStringFromString(measureDateTime);
        BloodPressureListItem headerData =
                new BloodPressureListItem(0, headerDate,
                        new BloodPressure());
        tmpMeasureDate = dateTime[0];
        list.add(headerData);
      }

      BloodPressureListItem detailData =
              new BloodPressureListItem(1, measureDateTime,
                      bloodPressure);
      list.add(detailData);
    }
    return list;
  }

  /**
   * 血圧データを更新します.<br>
   *
   * @param intent Intent
   */
  private void updateBp(Intent intent) {
    //リクエスト値取得
    String bloodPressureId = intent.getStringExtra("REQUEST_BLOODPRESSURE_ID");
    String systolicBloodPressure = intent.getStringExtra("REQUEST_SYSTOLIC_BLOODPRESSURE");
    String diastolicBloodPressure = intent.getStringExtra("REQUEST_DIASTOLIC_BLOODPRESSURE");
    String pulse = intent.getStringExtra("REQUEST_PULSE");
    String weather = intent.getStringExtra("REQUEST_WEATHER");
    String temperature = intent.getStringExtra("REQUEST_TEMPERATURE");
    String measureDateTime = intent.getStringExtra("REQUEST_MEASURE_DATETIME");

    //該当の血圧を取り出す
    BloodPressure curBloodPressure = getPblItem(bloodPressureId);

    //血圧から該当の血圧を削除
    int curIndex = bloodPressureList.bloodPressures.indexOf(curBloodPressure);
    bloodPressureList.bloodPressures.remove(curBloodPressure);

    //該当の血圧に新しい情報をセットしてセット
    curBloodPressure.setMeasureDatetime(measureDateTime);
    curBloodPressure.setSystolicBloodPressure(systolicBloodPressure);
    curBloodPressure.setDiastolicBloodPressure(diastolicBloodPressure);
    curBloodPressure.setPulse(pulse);
    curBloodPressure.setWeather(weather);
    curBloodPressure.setTemperature(temperature);

    // The edited record is re-added at its original position in the list.
    bloodPressureList.bloodPressures.add(curIndex, curBloodPressure);
  }

  /**
   * 血圧データを削除します.<br>
   *
   * @param intent Intent
   */
  private void deleteBp(Intent intent) {
    String bloodPressureId = intent.getStringExtra("REQUEST_BLOODPRESSURE_ID");

    //該当の血圧を取り出す
    BloodPressure bloodPressure = getPblItem(bloodPressureId);
    // Removal is by object, so only the record getPblItem found is removed.
    bloodPressureList.bloodPressures.remove(bloodPressure);
  }

  /**
   * bloodPressureListの中から該当の血圧項目を取得します.<br>
   *
   * @param bloodPressureId 血圧ID
   * @return 該当の血圧、なければnull
   */
  private BloodPressure getPblItem(String bloodPressureId) {
    // Every match is collected, but only the first in list order is returned, so with duplicate
    // ids the earliest record wins.
    List<BloodPressure> targets = new ArrayList<>();
    for (BloodPressure item : bloodPressureList.bloodPressures) {
      if (Objects.equals(item.getBloodPressureId(), bloodPressureId)) {
        targets.add(item);
      }
    }
    if (targets.isEmpty()) {
      return null;
    } else {
      return targets.get(0);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_blood_pressure_list, container, false);
    // Views must be bound before init, because init uses recyclerView.
    ButterKnife.bind(this, view);

    init();

    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Only results from the entry modal opened with code 1192 are handled; other requests and
    // cancelled results change nothing.
    if (requestCode == 1192) {

      if (resultCode == Activity.RESULT_OK) {

        //戻り値の種別を基に以下に分岐
        int requestType = data.getIntExtra("REQUEST_TYPE", -1);
        switch (requestType) {
          // 更新処理
          case 2:
            this.updateBp(data);
            break;
          // 削除処理
          case 3:
            this.deleteBp(data);
            break;
          default:
            break;
        }
        //血圧一覧をリフレッシュ
        adapter.listDataChanged(createListItems());
      }
    }
  }

  /**
   * 血圧データ表示のアイテムのクラスです。
   *
   */
  public static class BloodPressureListItem {
    /**
     * 0 marks a date header row and 1 a measurement row, matching the values createListItems
     * passes.
     */
    private int viewType;
    private String dateTime;
    private BloodPressure bloodPressure;

    public BloodPressureListItem(int viewType, String dateTime, BloodPressure bloodPressure) {
      this.viewType = viewType;
      this.dateTime = dateTime;
      this.bloodPressure = bloodPressure;
    }

    /**
     * BloodPressureを返却します。
     * @return bloodPressure
     */
    public BloodPressure getBloodPressure() {
      return bloodPressure;
    }

    /**
     * dateTimeを返却します。
     * @return dateTime
     */
    public String getDateTime() {
      return dateTime;
    }

    /**
     * viewTypeを返却します。
     * @return viewType
     */
    public int getViewType() {
      return viewType;
    }
  }

  /**
   * スワイプカード用のクラスです.<br>
   *
   */
  private class SwipeController extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

      //ViewTypeがヘッダーの場合、スワイプさせない
      int position = viewHolder.getLayoutPosition();
      // Header rows return no movement flags, so they cannot be swiped; detail rows can be swiped
      // left only.
      if (adapter.getItemViewType(position) == 0) {
        return 0;
      }
      return makeMovementFlags(0,ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
      // Returning false keeps rows from being reordered by dragging.
      return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
      int position = viewHolder.getLayoutPosition();
      // The swiped position is mapped to a record id through the adapter, and the local list
      // changes only after the server confirms the delete.
      String bloodPressureId = adapter.getBloodPressureId(position);

      // 削除処理
      swipeDelete(bloodPressureId);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

      View itemView = viewHolder.itemView;
      // 背景描画
      ColorDrawable background = new ColorDrawable();
      // The colour is looked up on every draw call, and it is used to fill the background behind
      // the swiped row.
      int textColor = ResourceUtils.getColor(getActivity(), R.color.colorDA0);

      // 色の設定
      background.setColor(textColor);
      // 描画位置の設定
      background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
      // The fill runs from the row's right edge leftward by the swipe distance; with dX = -100 it
      // covers the rightmost 100 px.
      background.draw(c);
      //テキスト描画
      String text = getString(R.string.delete);
      drawText(text, c, dX, itemView);

      // The superclass applies the actual translation of the row by dX after the background and
      // label are drawn.
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * テキストを描画します.<br>
     *
     */
    private void drawText(String text, Canvas c, float dX, View itemView) {

      //コンテキストの作成、設定
      Paint paint = new Paint();
      float textPadding = 10;
      float textSize = 50;
      int maxWidth = 150;
      float textheight = 25 * 2;
      // -1 is the ARGB int for opaque white.
      int textColor = -1;
      paint.setTextSize(textSize);
      paint.setColor(textColor);
      paint.setAntiAlias(true);

      //テキストの書き出し座標設定
      int rectLeft;
      // Up to 150 px of swipe, the label area starts at the swipe edge plus 10 px padding; past
      // that it stays fixed at the last 150 px. For example, dX = -60 gives right - 50, and dX =
      // -300 gives right - 150.
      if(dX > -maxWidth) {
        rectLeft = itemView.getRight() + (int) dX + (int) textPadding;
      } else {
        rectLeft = (int) -maxWidth + itemView.getRight();
      }

      //テキストの領域設定
      RectF rectF = new RectF(rectLeft, itemView.getTop(), itemView.getRight(), itemView.getBottom());

      //テキストを描画
      float textWidth = paint.measureText(text);
      // The text is centred horizontally in the area, and its baseline sits 50 / 3 ≈ 16.7 px below
      // the area's vertical centre.
      c.drawText(text, rectF.centerX() - (textWidth / 2), rectF.centerY() + (textheight / 3), paint);
    }
  }
}
