/*
 * Shows an alert dialog wrapping a DatePicker, plus buttons that step the date back or forward one
 * or two weeks or jump to today. The calSet field holds the working date: it is seeded from
 * setCal, kept in step by the picker's change listener, moved by the buttons and then pushed into
 * the picker by updateDatePicker. On OK the picker's date is written into calSet and its Date goes
 * to the callback.
 */
package com.telletia.android.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.R;
import com.telletia.android.interface_.SelectedCallback;
import com.telletia.android.util.common.DateFormatUtils;

import java.util.Calendar;

/**
 * 前後1週・2週ボタンと今日ボタンを持つカスタマイズされたカレンダーダイアログ
 *
 */
public class CustomDatePickerDialog {
    /**
     * Shared across calls on the same instance; each showDatePicker reseeds it from setCal.
     */
    private Calendar calSet = Calendar.getInstance();
    private DatePicker datePicker;

    /**
     * カレンダーの日付更新処理
     */
    private void updateDatePicker() {
        int year = calSet.get(Calendar.YEAR);
        int month = calSet.get(Calendar.MONTH);
        // MONTH is 0-based in both Calendar and DatePicker, so it passes through unchanged.
        int day = calSet.get(Calendar.DATE);
        datePicker.updateDate(year, month, day);
    }

    /**
     * CustomDatePickerDialog
     *
     * @param activity 表示したいActivity
     * @param setCal setCal 初期表示させたい日付
     * @param maxDate カレンダーの最新日付
     * @param minDate カレンダーの最古日付
     * @param callback OK押下時に実行する処理
     */
    public void showDatePicker(@NonNull Activity activity, @NonNull Long setCal,
                               @Nullable Long maxDate, @Nullable Long minDate,
                               @NonNull SelectedCallback callback) throws IllegalArgumentException {
        AlertDialog.Builder alertDialog;
        View datePickerView;
        AlertDialog dialog;

        int year;
        int month;
        int day;

        alertDialog = new AlertDialog.Builder(activity);
        datePickerView = activity.getLayoutInflater().inflate(R.layout.custom_date_picker, null);
        alertDialog.setView(datePickerView);

        datePicker = datePickerView.findViewById(R.id.dialog_datepicker);
        // カレンダーの上下限設定 Nullならシステム初期値を利用
        if (maxDate != null) datePicker.setMaxDate(maxDate);
        if (minDate != null) datePicker.setMinDate(minDate);

        // 日付変更ボタン
        datePickerView.findViewById(R.id.btn_prev_2w).setOnClickListener(v -> {
            // Calendar.add carries across months and years, e.g. Jan 5 minus 14 days gives Dec 22
            // of the year before.
            calSet.add(Calendar.DATE, -14);
            updateDatePicker();
        });
        datePickerView.findViewById(R.id.btn_prev_1w).setOnClickListener(v -> {
            calSet.add(Calendar.DATE, -7);
            updateDatePicker();
        });
        datePickerView.findViewById(R.id.btn_next_1w).setOnClickListener(v -> {
            calSet.add(Calendar.DATE, 7);
            updateDatePicker();
        });
        datePickerView.findViewById(R.id.btn_next_2w).setOnClickListener(v -> {
            calSet.add(Calendar.DATE, 14);
            updateDatePicker();
        });
        datePickerView.findViewById(R.id.btn_today).setOnClickListener(v -> {
            // Only the Today button takes its time of day from DateFormatUtils.getNewDate(); the
            // step buttons keep calSet's time.
            calSet.setTime(DateFormatUtils.getNewDate());
            updateDatePicker();
        });

        // DatePickerの初期の日付を設定
        calSet.setTimeInMillis(setCal);
        year = calSet.get(Calendar.YEAR);
        month = calSet.get(Calendar.MONTH);
        day = calSet.get(Calendar.DATE);
        // set(year, month, day) touches only the date fields, so calSet keeps the hour, minute and
        // second from setCal.
        calSet.set(year, month, day);

        //ボタンにリスナーをセット
        alertDialog.setPositiveButton("設定", (dialogInterface, which) -> {
            // The time of day is not reset here, so the Date passed to onSelected carries whatever
            // time calSet holds.
            calSet.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            callback.onSelected((calSet.getTime()));
            dialogInterface.dismiss();
        });

        // ダイアログ作成
        dialog = alertDialog.create();
        // Keeps calSet matched to the date the user picks, so a step button moves from the shown
        // date rather than from the initial one.
        datePicker.init(year, month, day, (view, year1, monthOfYear, dayOfMonth) -> {
            //ここでカレンダーにも選択した日付を入れる
            calSet.set(year1, monthOfYear, dayOfMonth);
            //Dialogの決定ボタンを有効にする
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        });

        // Stops child views from taking focus, so the date cannot be typed in.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        dialog.show();
    }
}
