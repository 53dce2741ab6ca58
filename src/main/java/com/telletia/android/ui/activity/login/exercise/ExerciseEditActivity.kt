/*
 * Hosts the exercise edit screen. The launcher serializes an ExerciseHistories to JSON in an
 * intent extra. onCreate parses that extra, serializes it again and gives the string to a new
 * ExerciseEditFragment as its arguments. The fragment is placed in a FrameLayout that is built in
 * code and added to the bound container. Opening plays feature_from_right/feature_to_left, and
 * finish() plays the reverse pair.
 */
package com.telletia.android.ui.activity.login.exercise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.base.BaseActivity
import com.telletia.android.domain.model.ExerciseHistories
import com.telletia.android.ui.fragment.exercise.ExerciseEditFragment

import timber.log.Timber

class ExerciseEditActivity : BaseActivity() {
    @BindView(R.id.fl_exercise_fragment_container) @JvmField
    var container: FrameLayout? = null
    @BindView(R.id.toolbar_title) @JvmField
    var tvTitle: TextView? = null
    @BindView(R.id.toolbar) @JvmField
    var toolbar: Toolbar? = null

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercise_edit)
        setStatusBarGradation(this)

        ButterKnife.bind(this)

        // The frame gets a fixed id so that, after recreation, a fragment restored by the fragment
        // manager finds a container with the same id.
        val frame = FrameLayout(this)
        frame.id = 10004

        val fragment = ExerciseEditFragment.newInstance()
        // The extra must be present and must parse to an ExerciseHistories. If the extra is
        // missing, or parsing fails and leaves parsedItem null, the !! throws.
        val exerciseStr = intent.getStringExtra(BUNDLE_KEY_EXERCISE)!!
        val parseAdapter = ApiClient.jsonConverter.adapter(ExerciseHistories::class.java)
        var parsedItem: ExerciseHistories? = null
        try {
            parsedItem = parseAdapter.fromJson(exerciseStr)
        } catch (e: Exception) {
            Timber.e("JsonParseError : " + e.message)
        }
        val item = parsedItem!!
        val bundle = Bundle()
        // The item goes back to JSON with the same converter, so the fragment reads the same key
        // and format the activity received.
        val adapter = ApiClient.jsonConverter.adapter(ExerciseHistories::class.java)
        var jsonItem: String? = null
        try {
            jsonItem = adapter.toJson(item)
        } catch (e: Exception) {
            Timber.e("JsonParseError : " + e.message)
        }

        bundle.putString(BUNDLE_KEY_EXERCISE, jsonItem)
        fragment.arguments = bundle

        // The fragment is added only on first creation, because after a restore the fragment
        // manager re-adds it itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(frame.id, fragment, fragment.tag).commit()
        }
        // commit() only schedules the transaction, so the frame attached here is in place before
        // the fragment is added to it.
        container!!.addView(frame)
    }

    companion object {
        private val TAG = ExerciseEditActivity::class.java.simpleName
        private const val BUNDLE_KEY_EXERCISE = "exercise"

        @JvmStatic
        fun startExerciseEditActivity(activity: Activity, item: ExerciseHistories) {
            val intent = Intent(activity, ExerciseEditActivity::class.java)
            val adapter = ApiClient.jsonConverter.adapter(ExerciseHistories::class.java)
            var jsonItem: String? = null
            try {
                jsonItem = adapter.toJson(item)
            } catch (e: Exception) {
                Timber.e("JsonParseError : " + e.message)
            }

            intent.putExtra(BUNDLE_KEY_EXERCISE, jsonItem)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)

        }
    }
}
