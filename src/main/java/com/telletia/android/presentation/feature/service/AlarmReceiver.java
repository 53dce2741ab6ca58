/*
 * Schedules and handles a repeating wake-up alarm that runs camera roll analysis in the
 * background. setTimer registers a one-shot alarm that targets this same receiver. When
 * preferences and connectivity allow, onReceive runs the analysis on a new thread, then calls
 * setTimer again, so the chain continues one alarm at a time. cancelAlarm stops the chain by
 * cancelling the same PendingIntent and disposing any analysis still running. The
 * PREF_ALARM_SET_STATUS preference records whether an alarm is currently pending.
 */
package com.telletia.android.presentation.feature.service;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telletia.android.domain.usecase.CameraRollAnalysis;
import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.R;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.ToastUtils;

import dagger.android.DaggerBroadcastReceiver;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class AlarmReceiver extends DaggerBroadcastReceiver {

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private Intent intent;
    /**
     * Collects the analysis subscriptions so cancelAlarm can dispose any that are still running.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    AlarmReceiverExt ext;

    private void cancelTimer(@NonNull Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        intent = new Intent(context, AlarmReceiver.class);
        // Must build the same Intent and request code 0 as setTimer, so the PendingIntent matches
        // and cancel removes the scheduled alarm.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }

    private void setNextAlarm(@NonNull Context context) {
        setTimer(context, false);
    }

    public void cancelAlarm(@NonNull Context context) {
        PreferenceUtils.setBoolean(context, "PREF_ALARM_SET_STATUS", false);
        cancelTimer(context);
        Timber.i("Stop alarm for camera roll analysis.");
        disposable.clear();
        if(ext != null) ext.dispose();
    }

    public boolean havePermission(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Before Android 13, image access is governed by READ_EXTERNAL_STORAGE, and from
            // Android 13 by READ_MEDIA_IMAGES. The negated not-equal test returns true when the
            // permission is granted.
            return !(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
        }
        return !(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // DaggerBroadcastReceiver performs member injection here, which fills ext before the
        // background task uses it.
        super.onReceive(context, intent);

        Timber.i("Run this alarm!");
        // Cleared on arrival because the alarm that fired is no longer pending. setTimer sets the
        // flag again only if rescheduling succeeds.
        PreferenceUtils.setBoolean(context, "PREF_ALARM_SET_STATUS", false);

        if (PreferenceUtils.getBoolean(context, "PREF_FOOD_ANALYSIS_STATUS")) {
            String settings = PreferenceUtils.getString(context, "PREF_HAVE_PROFILE");
            // Because && binds tighter than ||, this reads as (profile is "1" and mobile data is
            // allowed) or connected to Wi-Fi. Wi-Fi alone is enough, while mobile data needs both
            // settings. The null check keeps equals from running on a missing preference.
            if((settings != null) && (settings.equals("1")) && PreferenceUtils.getBoolean(context, "PREF_FOOD_ANALYSIS_STATUS_WITH_MOBILE") || NetworkUtils.isConnectedWifi(context)) {
                disposable.add(Completable.create(emitter -> {
                            if (havePermission(context)) {
                                ext.generatePostParams();
                                emitter.onComplete();
                            } else {
                                // Missing permission is raised as an
                                // UnsupportedOperationException, which the error handler logs at
                                // info level rather than as an error.
                                emitter.onError(new UnsupportedOperationException("something wrong to post camera roll analysis."));
                            }
                        })
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(() -> Timber.i("Camera roll analysis has completed."),
                                e -> {
                                    if (e.getClass().equals(UnsupportedOperationException.class)) {
                                        Timber.i(e);
                                    } else {
                                        Timber.e(e);
                                    }
                                }));

            }
        }

        // Runs whether or not analysis was started, so a skipped run still keeps the alarm chain
        // going.
        setNextAlarm(context);
    }

    public void setTimer(@NonNull final Context context, final Boolean runImmediately) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        intent = new Intent(context, AlarmReceiver.class);
        int requestCode = 0;
        int flag = PendingIntent.FLAG_IMMUTABLE;
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flag);
        long termMinutes = new CameraRollAnalysis(new PhotoHelper(context)).getPostTermMinutes(DataCenter.getUserId());
        // Converts minutes to milliseconds. For example, 30 minutes gives 30 × 60 × 1000 =
        // 1,800,000 ms after the current time.
        long interval = termMinutes * 60L * 1000L;
        // On Android 12 and later without exact-alarm permission, the method shows a toast and
        // returns before scheduling. PREF_ALARM_SET_STATUS stays false and the chain ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            ToastUtils.showToast(context, context.getString(R.string.feature_camera_roll_analysis_was_invalidated));
            return;
        }
        // Scheduling with a PendingIntent equal to an existing one replaces that alarm, so only
        // one alarm from this receiver is pending at a time.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
        PreferenceUtils.setBoolean(context, "PREF_ALARM_SET_STATUS", true);
        Timber.i("Start! alarm for camera roll analysis.");
        // Calling onReceive directly runs the analysis now. onReceive ends by calling setTimer
        // again, so the alarm just set is replaced by a new one a full interval later.
        if (runImmediately) {
            onReceive(context, new Intent());
        }
    }

}
