/*
 * Builds a time picker dialog whose minute wheel can step by 1, 5 or 10 minutes. The wheel holds a
 * step index rather than a minute, and the field interval records the current step, so the chosen
 * minute is index times interval. On confirm, this product goes to the listener. Switching the
 * step turns the old index into a minute and back into an index for the new step. Three buttons
 * switch the step and highlight themselves, while the other two revert to the plain style.
 */
package com.telletia.android.component;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.telletia.android.R;
import com.telletia.android.util.common.ResourceUtils;

import java.text.DecimalFormat;

public class IntervalChoiceTimePickerDialogFactory {
    public static Dialog getIntervalTimePickerDialog(
            Context context, TimePickerDialog.OnTimeSetListener callback,
            int hourOfDay, int minOfHour, boolean is24HourView) {
        // Starts with a one-minute step, so at first the wheel index equals the minute.
        return new IntervalTimePickerDialog(context, callback, hourOfDay, minOfHour,
                is24HourView, 1);
    }

    private static class IntervalTimePickerDialog extends Dialog {
        /**
         * Two-digit labels, e.g. 5 becomes "05".
         */
        private final static DecimalFormat FORMATTER = new DecimalFormat("00");
        private NumberPicker minutePicker;
        private Context context;

        private final TimePickerDialog.OnTimeSetListener callback;
        private TimePicker timePicker;
        private int interval;
        private String[] displayedDefaultValues;

        public IntervalTimePickerDialog(Context context, TimePickerDialog.OnTimeSetListener callback,
                                        int hourOfDay, int minOfHour, boolean is24HourView,
                                        int minutePickerMinuteInterval) {
            super(context);
            this.context = context;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_choice_time_picker);
            timePicker = (TimePicker) findViewById(R.id.timePicker);
            timePicker.setIs24HourView(is24HourView);
            timePicker.setHour(hourOfDay);
            // Keeps the picker's inner fields from taking focus, so values change through the
            // wheels and not by typing.
            timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

            this.callback = callback;
            this.interval = minutePickerMinuteInterval;
            Button btPositive = (Button) findViewById(R.id.btn_positive);
            btPositive.setOnClickListener(btn -> {
                int hour = timePicker.getHour();
                int min = timePicker.getMinute();

                if (callback != null && timePicker != null) {
                    timePicker.clearFocus();
                    // Index times step gives the minute: index 3 on a 10-minute step reports 30.
                    // The dialog closes whether or not a listener was given.
                    callback.onTimeSet(timePicker, hour, min * interval);
                }
                dismiss();
            });
            Button btNegative = (Button) findViewById(R.id.btn_negative);
            btNegative.setOnClickListener(btn -> dismiss());
            // Populate minute picker
            // Get default values to apply before removing
            displayedDefaultValues = new String[60];
            // Labels "00" to "59", one per minute, used while the wheel's range is being reset.
            for (int i = 0; i < 60; i++) {
                displayedDefaultValues[i] = FORMATTER.format(i);
            }
            setMinutePicker(1);
            // The interval is 1 here once the one-minute step is applied, so the passed minute is
            // set as is; if no minute wheel was found, the interval passed in stays in use.
            timePicker.setMinute((int) Math.ceil((double) minOfHour / interval));
            findViewById(R.id.btn_prev_1m).setOnClickListener(v -> {
                setMinutePicker(1);
                onClickButton(v);
            });

            findViewById(R.id.btn_prev_5m).setOnClickListener(v -> {
                setMinutePicker(5);
                onClickButton(v);
            });

            findViewById(R.id.btn_prev_10m).setOnClickListener(v -> {
                setMinutePicker(10);
                onClickButton(v);
            });
        }

        /**
         * Highlighted style for the button whose step is active.
         */
        private void changeButtonStyle(Button button) {
            button.setBackground(ResourceUtils.getDrawable(context, R.drawable.grid_frame_minute_green));
            button.setTextColor(ResourceUtils.getColor(context, R.color.feature_colorWhite));
        }

        private void setButtonStyleDef() {
            Button btmPrev1m = (Button) findViewById(R.id.btn_prev_1m);
            Button btmPrev5m = (Button) findViewById(R.id.btn_prev_5m);
            Button btmPrev10m = (Button) findViewById(R.id.btn_prev_10m);

            btmPrev1m.setBackground(ResourceUtils.getDrawable(context, R.drawable.grid_frame_minute_white));
            btmPrev5m.setBackground(ResourceUtils.getDrawable(context, R.drawable.grid_frame_minute_white));
            btmPrev10m.setBackground(ResourceUtils.getDrawable(context, R.drawable.grid_frame_minute_white));

            btmPrev1m.setTextColor(ResourceUtils.getColor(context, R.color.colorGreen));
            btmPrev5m.setTextColor(ResourceUtils.getColor(context, R.color.colorGreen));
            btmPrev10m.setTextColor(ResourceUtils.getColor(context, R.color.colorGreen));
        }

        /**
         * Resets all three step buttons to the plain style, then highlights the tapped one,
         * matched by view id.
         */
        public void onClickButton(View view) {
            setButtonStyleDef();

            switch (view.getId()) {
                case R.id.btn_prev_1m:
                    Button button1m = (Button) findViewById(R.id.btn_prev_1m);
                    changeButtonStyle(button1m);
                    break;
                case R.id.btn_prev_5m:
                    Button button5m = (Button) findViewById(R.id.btn_prev_5m);
                    changeButtonStyle(button5m);
                    break;
                case R.id.btn_prev_10m:
                    Button button10m = (Button) findViewById(R.id.btn_prev_10m);
                    changeButtonStyle(button10m);
                    break;
            }
        }


        public void setMinutePicker(int minuteInterValue) {
            // Looks up the platform's own minute wheel by its framework id; when the picker has no
            // such NumberPicker, nothing changes and the old step remains.
            View minutePicker = timePicker
                    .findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            if (minutePicker instanceof NumberPicker) {
                this.minutePicker = (NumberPicker) minutePicker;
                // Turns the wheel index back into a minute using the old step, which is why
                // interval is only replaced at the end.
                int minValue = this.minutePicker.getValue() * this.interval;
                int currentMinute = minValue;
                // Sixty divided by the step: steps 1, 5 and 10 give 60, 12 and 6 entries, and the
                // wheel range becomes 0 to that count minus 1.
                int minutes = 60 / minuteInterValue;
                String[] minuteArray = new String[minutes];
                for (int i = 0; i < minutes; i++) {
                    minuteArray[i] = FORMATTER.format(i * minuteInterValue);
                }
                // The full 60-label array goes in before the range changes, so the labels always
                // cover the range; a short array from an earlier step could otherwise be indexed
                // past its end when the maximum grows.
                this.minutePicker.setDisplayedValues(displayedDefaultValues);
                this.minutePicker.setMinValue(0);
                this.minutePicker.setMaxValue(minutes - 1);
                this.minutePicker.setDisplayedValues(minuteArray);
                // Rounds up to the nearest step, capped at the last step of the hour. Example: 15
                // minutes switched to a 10-minute step gives ceil(1.5) = 2, which is 20 minutes.
                timePicker.setMinute((int) Math.min(
                        Math.ceil((double) currentMinute / minuteInterValue), minutes - 1));
                // From here on, wheel indices are read in the new step.
                interval = minuteInterValue;
            }
        }

    }

}
