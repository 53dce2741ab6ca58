/*
 * Shows the user's exercise list screen: a toolbar with close, add and info actions above a
 * fragment that gets its data from this activity's intent. The companion starter serializes a list
 * to JSON under the "item" extra. onCreate parses that string back into a list, serializes it
 * again and passes it to UserExerciseListFragment in its arguments under the same key. The
 * fragment goes into a FrameLayout built in code, which is then placed inside the layout's
 * container.
 */
package com.telletia.android.ui.activity.login.exercise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.base.BaseActivity
import com.telletia.android.domain.model.ExerciseHistories
import com.telletia.android.domain.model.ExerciseListDetail
import com.telletia.android.ui.fragment.dialog.DialogInfoFragment
import com.telletia.android.ui.fragment.exercise.UserExerciseListFragment
import com.telletia.android.util.common.CaloUtils
import com.squareup.moshi.Types
import timber.log.Timber

class UserExerciseListActivity : BaseActivity() {

    @BindView(R.id.btn_left)
    lateinit var btnLeft: TextView
    @BindView(R.id.btn_right)
    lateinit var btnRight: ImageView
    @BindView(R.id.iv_right_second)
    lateinit var btnRightSecond: ImageView
    @BindView(R.id.toolbar_title)
    lateinit var tvTitle: TextView
    @JvmField
    @BindView(R.id.fl_fragment_exercise_edit_container)
    var container: FrameLayout? = null
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @OnClick(R.id.btn_left)
    fun onClickLeft() {
        finish()
    }

    @OnClick(R.id.btn_right)
    fun onClickRight() {
        // Continues only when CaloUtils.isClickEvent() returns true; otherwise both the analytics
        // event and the navigation are skipped.
        if (!CaloUtils.isClickEvent()) return
        (application as MainApplication).sendFAClickEvent("exercise_user_exercise_list_add", "tap", null)
        UserExerciseCreateOrEditActivity.startUserExerciseCreateOrEditActivity(this)
    }

    @OnClick(R.id.iv_right_second)
    fun onClickRightSecond() {
        if (!CaloUtils.isClickEvent()) return
        (application as MainApplication).sendFAClickEvent("exercise_user_exercise_list_info", "tap", null)
        DialogInfoFragment.showDialogInfoFragment(this, 3)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_exercise_list)
        BaseActivity.setStatusBarGradation(this)
        // bind must come after setContentView so the annotated views exist when they are looked
        // up.
        ButterKnife.bind(this)

        (application as MainApplication).sendFAScreenView(this, "exercise_user_exercise_list")

        // The FrameLayout built in code needs an id because the fragment transaction finds its
        // container by id.
        val containerViewId = 10336
        val containerView = FrameLayout(this)
        containerView.id = containerViewId

        val newFragment = UserExerciseListFragment.newInstance()

        //get data from Intent
        val responseStr = intent.getStringExtra("item")!!
        // The "item" extra must be present, or the !! above throws. It is parsed as a list of
        // ExerciseHistories; a parse error is logged and leaves response null.
        val adapter = ApiClient.jsonConverter.adapter<Any>(Types.newParameterizedType(MutableList::class.java, ExerciseHistories::class.java))
        var response: List<ExerciseHistories>? = null
        try {
            response = adapter.fromJson(responseStr) as List<ExerciseHistories>?
        } catch (e: Exception) {
            Timber.e("JsonParseError : " + e.message)
        }
        // If parsing failed, args stays empty and the fragment receives no "item" key.
        val args = Bundle()
        if (response != null) {
            val responseKey = "item"
            // This adapter is for a raw List. If serialization fails, the error is logged and null
            // is stored under the key.
            val adapter1 = ApiClient.jsonConverter.adapter(List::class.java)
            var responseStr1: String? = null
            try {
                responseStr1 = adapter1.toJson(response)
            } catch (e: Exception) {
                Timber.e("JsonParseError : " + e.message)
            }

            args.putString(responseKey, responseStr1)
        }
        newFragment.arguments = args

        val fragmentManager = supportFragmentManager
        // commit() schedules the transaction rather than running it at once, so containerView is
        // attached below before the fragment manager looks up its id.
        fragmentManager.beginTransaction()
                .add(containerView.id, newFragment, newFragment.tag)
                .commit()
        container!!.addView(containerView)
    }

    /**
     * Only calls through to the superclass.
     */
    public override fun onStart() {
        super.onStart()
    }

    companion object {

        /**
         * Serializes items as a JSON list under "item" for onCreate to read. If serialization
         * fails, the error is logged and a null extra is stored.
         */
        @JvmStatic
        fun startUserExerciseListActivity(activity: Activity, items: List<ExerciseListDetail>) {
            val intent = Intent(activity, UserExerciseListActivity::class.java)
            val key = "item"
            val adapter = ApiClient.jsonConverter.adapter<Any>(Types.newParameterizedType(MutableList::class.java, ExerciseListDetail::class.java))
            var responseStr: String? = null
            try {
                responseStr = adapter.toJson(items)
            } catch (e: Exception) {
                Timber.e("JsonParseError : " + e.message)
            }

            intent.putExtra(key, responseStr)
            activity.startActivity(intent)
        }
    }
}
