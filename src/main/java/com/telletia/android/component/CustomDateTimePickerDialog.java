/*
 * Shows an alert dialog with a DatePicker and a 24-hour TimePicker, plus buttons that step one or
 * two weeks back or forward or jump to now. calSet holds the working date and time: it is seeded
 * from setCal, updated by the date listener and the step buttons, and written to both pickers by
 * updateDatePicker. On OK the date and time read from both pickers go into calSet, and its Date is
 * passed to the callback.
 */
package com.telletia.android.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.R;
import com.telletia.android.interface_.SelectedCallback;
import com.telletia.android.util.common.DateFormatUtils;

import java.util.Calendar;

/**
 * カスタマイズされた日にちと時間を設定できるDialog DatePickerとTimePickerの連動
 *
 */
public class CustomDateTimePickerDialog {
    /**
     * Shared between calls on one instance; each showDateTimePicker reseeds it from setCal.
     */
    private Calendar calSet = Calendar.getInstance();
    private DatePicker datePicker;
    private TimePicker timePicker;

    /**
     * カレンダーと時刻の表示更新処理
     */
    private void updateDatePicker() {
        int year = calSet.get(Calendar.YEAR);
        int month = calSet.get(Calendar.MONTH);
        int day = calSet.get(Calendar.DATE);
        // HOUR_OF_DAY runs from 0 to 23, matching the 24-hour view set below.
        int hour = calSet.get(Calendar.HOUR_OF_DAY);
        int minute = calSet.get(Calendar.MINUTE);
        datePicker.updateDate(year, month, day);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
    }

    /**
     * CustomDateTimePickerDialog
     *
     * @param activity 表示したいActivity
     * @param setCal setCal 初期表示させたい日付
     * @param maxDate カレンダーの最新日付
     * @param minDate カレンダーの最古日付
     * @param callback OK押下時に実行する処理
     */
    public void showDateTimePicker(@NonNull Activity activity, @NonNull Long setCal,
                                   @Nullable Long maxDate, @Nullable Long minDate,
                                   @NonNull SelectedCallback callback) throws IllegalArgumentException {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        View carouselView = activity.getLayoutInflater().inflate(R.layout.custom_date_time_picker, null);
        alertDialog.setView(carouselView);
        // Both pickers are assigned before any listener can run, since updateDatePicker writes to
        // each.
        datePicker = carouselView.findViewById(R.id.dialog_date_picker);
        timePicker = carouselView.findViewById(R.id.dialog_time_picker);

        // カレンダーの上下限設定 Nullならシステム初期値を利用
        if (maxDate != null) datePicker.setMaxDate(maxDate);
        if (minDate != null) datePicker.setMinDate(minDate);

        // 日付変更ボタン
        carouselView.findViewById(R.id.btn_prev_2w).setOnClickListener(v -> {
            // The shown time is copied into calSet first; otherwise updateDatePicker would reset
            // the time picker to calSet's older time. E.g. with calSet at Mar 28 10:00 and the
            // user's time at 15:30, this button gives Mar 14 15:30.
            calSet.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calSet.set(Calendar.MINUTE, timePicker.getMinute());
            calSet.add(Calendar.DATE, -14);
            updateDatePicker();
        });
        carouselView.findViewById(R.id.btn_prev_1w).setOnClickListener(v -> {
            calSet.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calSet.set(Calendar.MINUTE, timePicker.getMinute());
            calSet.add(Calendar.DATE, -7);
            updateDatePicker();
        });
        carouselView.findViewById(R.id.btn_next_1w).setOnClickListener(v -> {
            calSet.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calSet.set(Calendar.MINUTE, timePicker.getMinute());
            calSet.add(Calendar.DATE, 7);
            updateDatePicker();
        });
        carouselView.findViewById(R.id.btn_next_2w).setOnClickListener(v -> {
            calSet.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calSet.set(Calendar.MINUTE, timePicker.getMinute());
            calSet.add(Calendar.DATE, 14);
            updateDatePicker();
        });
        carouselView.findViewById(R.id.btn_today).setOnClickListener(v -> {
            // This button copies no time from the picker; both pickers take the time from
            // DateFormatUtils.getNewDate().
            calSet.setTime(DateFormatUtils.getNewDate());
            updateDatePicker();
        });

        // DatePickerの初期の日付を設定
        calSet.setTimeInMillis(setCal);
        int year = calSet.get(Calendar.YEAR);
        int month = calSet.get(Calendar.MONTH);
        int day = calSet.get(Calendar.DATE);
        int hour = calSet.get(Calendar.HOUR_OF_DAY);
        int minute = calSet.get(Calendar.MINUTE);
        // Only year through minute are set, so the seconds and milliseconds from setCal stay in
        // calSet.
        calSet.set(year, month, day, hour, minute);

        //ボタンにリスナーをセット
        alertDialog.setPositiveButton("設定",
                (dialog, which) -> {
                    // The time picker has no listener, so its hour and minute reach calSet only
                    // here and at the week buttons.
                    int hour1 = timePicker.getHour();
                    int minute1 = timePicker.getMinute();
                    // Seconds and milliseconds are left as calSet held them, so the Date passed on
                    // carries those from setCal or from the Today press.
                    calSet.set(datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth(),
                            hour1,
                            minute1);
                    callback.onSelected((calSet.getTime()));
                    dialog.dismiss();
                });

        // ダイアログ作成
        final AlertDialog dialog = alertDialog.create();
        // Copies only the picked date into calSet; its hour and minute change only through the
        // step buttons, Today or OK.
        datePicker.init(year, month, day, (view, year1, monthOfYear, dayOfMonth) -> {
            //ここでカレンダーにも選択した日付を入れる
            calSet.set(year1, monthOfYear, dayOfMonth);
            //Dialogの決定ボタンを有効にする
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        });

        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        timePicker.setIs24HourView(true);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);

        // Blocks focus on the time fields so the hour and minute cannot be typed, as with the date
        // picker.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        dialog.show();
    }
}
