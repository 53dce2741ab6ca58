/*
 * Holds the menu reminder time as an "h:mm" string, mirrors it into preferences, and drives
 * scheduling through RemindNotificationWorkStarts. PREF_REMIND_TIME stores the active time, while
 * PREF_REMIND_TIME_RECENT keeps the last time that was turned off so setRemindTimeAgain can
 * restore it. setRemind always stops the current work first. That moves the active time into the
 * recent key before the new time is saved and the new periodic work is queued.
 */
package com.telletia.android.notification.feature.menu.remind

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.R
import com.telletia.android.pref.PreferenceUtils
import java.util.Calendar

class RemindNotificationViewModel(private val context: Context) : ViewModel() {

    /**
     * Starts as the empty string and is only ever assigned strings, so the !! reads below do not
     * fail. An empty value means no reminder is set.
     */
    private val _remindTime = MutableLiveData("")
    val remindTime: LiveData<String>
        get() = _remindTime

    init{
        initRemindTime()
    }

    /**
     * 알림 시간 텍스트("h:mm") 갱신 및 저장
     */
    private fun updateRemindTime(hourOfDay: Int, minute: Int) {
        val remindTimeString = buildString {
            // The hour is not padded: 7 and 5 give "7:05", and 14 and 30 give "14:30".
            append("$hourOfDay:")
            if (minute < 10) append(minute.toString().padStart(2, '0')) else append(minute.toString())
        }

        val remindTimeRecent = PreferenceUtils.getString(context, "PREF_REMIND_TIME_RECENT")
        // The recent key is filled here only when it is empty, for example on a first setRemind,
        // where stopRemindWorker has just stored an empty active time.
        if (remindTimeRecent.isNullOrEmpty())
            PreferenceUtils.setString(context, "PREF_REMIND_TIME_RECENT", remindTimeString)

        _remindTime.value = remindTimeString
        PreferenceUtils.setString(context, "PREF_REMIND_TIME", _remindTime.value!!)
    }

    /**
     * 시간 텍스트(hh:mm)를 분리하여 리스트 반환
     * @params prefString 현재 입력된/예약된 알림시간 혹은 최근 예약시간(any kind of "hh:mm") 
     */
    fun getPrefRemindTimeList(prefString: String?): List<Int> {
        val hourOfDay: Int
        val minute: Int

        val remindTimeNow = Calendar.getInstance()
        var hh: Int = remindTimeNow.get(Calendar.HOUR_OF_DAY)
        var mm: Int = remindTimeNow.get(Calendar.MINUTE)

        // Null, empty, wrongly split or out-of-range input falls back to the current clock time.
        // "25:00" and "abc" both yield now, while "7:05" yields [7, 5].
        if (!prefString.isNullOrEmpty()) {
            val remindStringList = prefString.split(":")
            if (remindStringList.size == 2) {
                val prefHour = remindStringList[0].toIntOrNull()
                val prefMinute = remindStringList[1].toIntOrNull()
                // 시/분이 모두 유효할 때만 저장된 시간을 사용
                if (prefHour != null && prefHour >= 0 && prefHour <= 23 &&
                    prefMinute != null && prefMinute >= 0 && prefMinute <= 59
                ) {
                    hh = prefHour
                    mm = prefMinute
                }
            }
        }

        hourOfDay = hh
        minute = mm

        return listOf(hourOfDay, minute)
    }

    fun getRemindDisplay() : String {
        val remindDisplay =
            if (_remindTime.value.isNullOrEmpty()) ""
            else context.getString(R.string.feature_txt_menu_remind_value, _remindTime.value.toString())

        return remindDisplay
    }

    fun initRemindTime() {
        val prefRemindTime = PreferenceUtils.getString(context, "PREF_REMIND_TIME")
        if (prefRemindTime.isNullOrEmpty()) _remindTime.value = ""
        else _remindTime.value = prefRemindTime!!
    }

    fun isExistRemindTimeRecent(): Boolean {
        val remindTimeRecent = PreferenceUtils.getString(context, "PREF_REMIND_TIME_RECENT")
        return !remindTimeRecent.isNullOrEmpty()
    }

    fun setRemind(hourOfDay: Int, minute: Int) {
        // Stopping first copies the old active time into the recent key. Calling updateRemindTime
        // first would copy the new time there instead.
        this.stopRemindWorker()

        this.updateRemindTime(hourOfDay = hourOfDay, minute = minute)

        RemindNotificationWorkStarts().startMenuRemindPreferenceWorker(
            context = context,
            hourOfDay = hourOfDay,
            minute = minute
        )
    }

    fun setRemindTimeAgain() {
        val remindTimeList = this.getPrefRemindTimeList(
            PreferenceUtils.getString(context, "PREF_REMIND_TIME_RECENT")
        )

        this.setRemind(hourOfDay = remindTimeList[0], minute = remindTimeList[1])
    }

    fun stopRemindWorker() {
        RemindNotificationWorkStarts().stopMenuRemindPreferenceWorker(context)
        PreferenceUtils.setString(context, "PREF_REMIND_TIME_RECENT", _remindTime.value!!)
        PreferenceUtils.removeKey(context, "PREF_REMIND_TIME")
        _remindTime.value = ""
    }

}
