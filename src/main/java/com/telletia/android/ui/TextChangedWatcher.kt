/*
 * Two TextWatcher factories that act only in afterTextChanged. Each keeps the last text it saw in
 * beforeText, so unchanged text is never reported. delayedNumericWatcher debounces with a
 * java.util.Timer that each qualifying change cancels and replaces. simpleTextWatcher calls back
 * synchronously on the thread that changed the text.
 */
package com.telletia.android.ui

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask

/**
 * Calls runOnDelayed one second after the last change, and each new change restarts the wait. The
 * callback runs on the Timer thread, not the main thread.
 */
fun delayedNumericWatcher(runOnDelayed: (String) -> Unit): TextWatcher =
    object : TextWatcher {

        private var beforeText = ""
        // Replaced on every scheduled change, so only the newest Timer ever holds a pending task.
        private var timer = Timer()

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {

            // Unchanged text, or any change made while the previous text was empty, is only stored
            // as the new baseline, with no callback.
            if ((s != null && beforeText == s.toString()) || beforeText.isEmpty()) {
                beforeText = s.toString()
                return
            }

            // A cancelled Timer cannot schedule again, so a new one replaces it.
            timer.cancel()
            timer = Timer()
            timer.schedule(object: TimerTask() {
                override fun run() {
                    // s is read when the timer fires, so it gives the text at that moment.
                    if (s == null) return
                    runOnDelayed.invoke(s.toString())
                }
            }, 1000) // 1초

            // The baseline is updated at once, so the same text arriving again before the timer
            // fires returns early and does not restart the wait.
            beforeText = s.toString()
        }
    }

/**
 * Calls run at once for every change that differs from the last reported text, starting from
 * firstText.
 */
fun simpleTextWatcher(firstText: String, run: (String) -> Unit): TextWatcher =
    object : TextWatcher {

        // Seeded by the caller, so a first change equal to firstText is not reported. For example,
        // with firstText empty, typing 1 and then deleting it reports 1 and then an empty string.
        private var beforeText: String = firstText

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (beforeText == s.toString()) return
            run.invoke(s.toString())
            beforeText = s.toString()
        }
    }
