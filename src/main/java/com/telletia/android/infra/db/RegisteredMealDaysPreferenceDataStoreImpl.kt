/*
 * Keeps a set of day strings in yyyyMMdd form in a Preferences DataStore under one key, and either
 * counts the stored days that fall in a window ending at a given day or adds a day while pruning
 * older ones. Reads wait for the first value of a mapped flow on this instance's coroutine scope,
 * and writes replace the whole set in one edit. The public overrides format the current date and
 * pass it to the Internal variants, which take the day as a string so a fixed day can be supplied.
 * One formatter instance is shared by all of these calls.
 */
package com.telletia.android.infra.db

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey

import com.telletia.android.datastore.PreferencesDataStoreUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RegisteredMealDaysPreferenceDataStoreImpl(
    val context: Context,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : RegisteredMealDaysPreferenceDataStore {
    companion object {
        /**
         * Each entry in this set is a day in yyyyMMdd form, as added by registerMealTodayInternal.
         */
        private val StringSetKeyRegisteredDays =
            stringSetPreferencesKey("key_registered_days")
    }

    /**
     * Emits the stored set, or null when the key has never been written.
     */
    private val dataStoreFlow =
        PreferencesDataStoreUtil
            .getDataStoreForRegisteredDays(context).data
            .map { pref ->
                pref[StringSetKeyRegisteredDays]
            }

    private val simpleDateFormatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    /**
     * Blocks the constructing thread until the first value has been read once, and swallows any
     * exception so construction still succeeds.
     */
    init {
        try {
            runBlocking {
                dataStoreFlow.first()
            }
        } catch (e: Exception) {
            // Failures while reading the stored days are ignored here.
        }
    }

    private fun validateYyyyMmDdFormat(date: String): Boolean {
        return try {
            // An unparsable string throws here, and the catch turns that into false.
            simpleDateFormatter.parse(date)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * This writes an empty set instead of removing the key, so later reads see an empty set rather
     * than null. It blocks until the edit completes.
     */
    fun clearRegisteredMealDays() {
        runBlocking {
            PreferencesDataStoreUtil.getDataStoreForRegisteredDays(context).edit {
                it[StringSetKeyRegisteredDays] = HashSet()
            }
        }
    }

    override suspend fun getRegisteredMealDays(beforeDay: Int): Int {
        val today = simpleDateFormatter.format(Date())
        return getRegisteredMealDaysInternal(
            todayYyyyMmDd = today,
            beforeDay = beforeDay
        )
    }

    // Returns -1 when the date or range is invalid or reading fails.
    @VisibleForTesting
    suspend fun getRegisteredMealDaysInternal(todayYyyyMmDd: String, beforeDay: Int): Int {
        if (!validateYyyyMmDdFormat(todayYyyyMmDd)) return -1
        if (beforeDay < 0) return -1
        val stringSet = HashSet<String>()
        try {
            val registeredDays =
                coroutineScope.async {
                    try {
                        dataStoreFlow.first()
                    } catch (e: Exception) {
                        null
                    }
                }.await()
            // A missing key or a failed read both count as no registered days.
            stringSet.addAll(registeredDays ?: emptySet())
            val today = simpleDateFormatter.parse(todayYyyyMmDd)
            // fromDay is today minus beforeDay days at midnight. For example, today 20240310 with
            // beforeDay 2 gives 20240308, so the days 08, 09 and 10 all count because both bounds
            // are inclusive.
            val fromDay: Date = Calendar.getInstance().apply {
                setTime(
                    simpleDateFormatter.parse(
                        simpleDateFormatter.format(
                            simpleDateFormatter.parse(todayYyyyMmDd)
                        )
                    )
                )
                add(Calendar.DAY_OF_YEAR, (beforeDay * -1))
            }.time
            return stringSet.count {
                // A stored entry that fails to parse throws here, and the outer catch then returns
                // -1.
                val target = simpleDateFormatter.parse(it)
                target != null && target >= fromDay && target <= today
            }
        } catch (e: Exception) {
            return -1
        }
    }

    override suspend fun registerMealToday(deletableBeforeDays: Int?): Job {
        val today = simpleDateFormatter.format(Date())
        return registerMealTodayInternal(
            todayYyyyMmDd = today,
            deletableBeforeDays = deletableBeforeDays
        )
    }

    @VisibleForTesting
    suspend fun registerMealTodayInternal(
        todayYyyyMmDd: String,
        deletableBeforeDays: Int?
    ): Job {
        // For an invalid date this returns a job that does nothing, so callers can still join a
        // Job.
        if (!validateYyyyMmDdFormat(todayYyyyMmDd)) return coroutineScope.launch {
            CompletableDeferred<Unit>().complete(Unit)
        }
        val stringSet = HashSet<String>()
        try {
            val registeredDays = coroutineScope.async {
                try {
                    dataStoreFlow.first()
                } catch (e: Exception) {
                    // The exception is rethrown so that the outer catch skips the write entirely.
                    throw e
                }
            }.await()
            // If the read failed, nothing is written and the stored days stay as they are.
            stringSet.addAll(registeredDays ?: emptySet())
            // A null value or any value below 1 means no pruning is done.
            if ((deletableBeforeDays ?: 0) >= 1) {
                // deadline is today minus deletableBeforeDays, and entries on or before it are
                // removed. For example, today 20240310 with 3 removes 20240307 and earlier and
                // keeps 20240308 onward.
                val deadline: Date = Calendar.getInstance().apply {
                    setTime(
                        simpleDateFormatter.parse(
                            simpleDateFormatter.format(
                                simpleDateFormatter.parse(todayYyyyMmDd)
                            )
                        )
                    )
                    add(Calendar.DAY_OF_YEAR, (deletableBeforeDays ?: 0) * -1)
                }.time
                stringSet.removeIf {
                    val target = simpleDateFormatter.parse(it)
                    target != null && target <= deadline
                }
            }
            // Because this is a set, registering the same day twice leaves its contents unchanged.
            stringSet.add(todayYyyyMmDd)
        } catch (e: Exception) {
            return coroutineScope.launch {
                CompletableDeferred<Unit>().complete(Unit)
            }
        }
        // The write runs on the scope, and the returned Job finishes only after the edit has
        // either completed or failed.
        return coroutineScope.launch {
            val callbackOnCompletion = CompletableDeferred<Unit>()
            try {
                PreferencesDataStoreUtil.getDataStoreForRegisteredDays(context).edit {
                    it[StringSetKeyRegisteredDays] = stringSet
                    callbackOnCompletion.complete(Unit)
                }
            } catch (e: Exception) {
                // The deferred is also completed on failure, so the await below cannot hang.
                callbackOnCompletion.complete(Unit)
            }
            callbackOnCompletion.await()
        }
    }
}
