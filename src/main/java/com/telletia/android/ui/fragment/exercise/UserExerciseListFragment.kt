/*
 * Shows the user's exercise list in a RecyclerView with pull-to-refresh, tap-to-edit and
 * long-press-to-delete. The first list is parsed from a JSON string in the fragment arguments
 * under "item". Later lists come from Networks.postGetManualList, and deletions go through
 * Networks.postExerciseManualDelete. Both replies are first read as Results and count as success
 * only when result lowercases to "ok". An RxBus subscription opened in onCreate reloads the list
 * on a matching ThreadViewUpdateEvent and is cleared in onDestroy.
 */
package com.telletia.android.ui.fragment.exercise

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.telletia.android.R
import com.telletia.android.adapter.exercise.UserExerciseListRxAdapter
import com.telletia.android.adapter.util.DividerItemDecoration
import com.telletia.android.adapter.util.RecyclerTouchListener
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.ExerciseList
import com.telletia.android.domain.model.ExerciseListDetail
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.network.Networks
import com.telletia.android.presentation.feature.util.NetworkUtils
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadViewUpdateEvent
import com.telletia.android.ui.activity.login.exercise.UserExerciseCreateOrEditActivity
import com.telletia.android.ui.fragment.BaseFragment
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.ResourceUtils
import com.squareup.moshi.Types
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.util.Locale

class UserExerciseListFragment : BaseFragment() {

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout) lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var compositeDisposable: CompositeDisposable
    private val layoutParams = LinearLayoutManager(activity)
    /**
     * Row data that the click handlers index by adapter position. It starts empty, init replaces
     * it with the parsed arguments (null if parsing fails), and each successful reload replaces it
     * again.
     */
    private var list: MutableList<ExerciseListDetail>? = ArrayList()
    /**
     * Assigned in setRecyclerView during onCreateView. The delete and reload callbacks call it, so
     * they must not run before the view is created.
     */
    private lateinit var adapter: UserExerciseListRxAdapter

    /**
     * Sends the item id as "exercise_manual_id" with a progress indicator shown. On "ok" it
     * removes the row at the given position. Otherwise it shows the server's errorMessage, or a
     * generic error dialog if parsing throws.
     */
    private fun delete(position: Int, item: ExerciseListDetail) {
        showProgress()
        val map = HashMap<String, String>()
        map["exercise_manual_id"] = item.id.toString()
        Networks.postExerciseManualDelete(activity, map, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    val converter = ApiClient.jsonConverter
                    val results = converter.adapter(Results::class.java).fromJson(resultBody)
                    // A null parse result throws here and is caught below, which shows the generic
                    // dialog. Lowercasing means "OK" and "ok" both count as success.
                    val result = results!!.result.toLowerCase(Locale.getDefault())
                    if (result == "ok") {
                        // Skips the removal when the fragment is no longer attached, because
                        // requireActivity would throw.
                        if (activity != null) {
                            requireActivity().runOnUiThread { adapter.removeItem(position) }
                        }
                    } else {
                        val error = converter.adapter(ResultsError::class.java).fromJson(resultBody)
                        showErrorDialog(activity, error!!.errorMessage)
                    }
                } catch (e: Exception) {
                    showErrorDialog(activity)
                    Timber.e(e.message)
                }

                // Runs after both the success path and the catch block, so the progress indicator
                // is always dismissed once the server answers.
                dismissProgress()
            }

            override fun onFailed() {
                dismissProgress()
                showErrorDialog(activity)
            }
        })
    }

    /**
     * Hides the spinner only when it is showing. It posts to the UI thread so it can be called
     * from network callbacks, and does nothing when no activity is attached.
     */
    private fun dismissSwipeRefreshLayout() {
        if (refreshLayout.isRefreshing) {
            activity?.runOnUiThread { refreshLayout.isRefreshing = false }
        }
    }

    /**
     * Handles every bus event. It reloads only for a ThreadViewUpdateEvent with refresh true and
     * target 1. For example, refresh true with target 2 is ignored, as is any event that arrives
     * while detached.
     */
    private fun generateConsumer(): Consumer<Any?> {
        return Consumer { event ->
            if (activity == null) {
                return@Consumer
            }
            if (event is ThreadViewUpdateEvent) {
                val refresh = event.refresh
                val target = event.target
                if (refresh && target == 1) {
                    getExerciseList()
                }
            }
        }
    }

    /**
     * With no connection it only stops the spinner. requireActivity here throws if the fragment is
     * detached.
     */
    private fun getExerciseList() {
        if (!NetworkUtils.isNetworkConnect(requireActivity())) {
            dismissSwipeRefreshLayout()
            return
        }

        if (activity != null) {
            Networks.postGetManualList(activity, object : Networks.NetworksCallback {
                override fun onFinished(resultBody: String) {
                    try {
                        val converter = ApiClient.jsonConverter
                        val results = converter.adapter(Results::class.java).fromJson(resultBody)
                        val result = results!!.result.toLowerCase(Locale.getDefault())
                        if (result == "ok") {
                            requireActivity().runOnUiThread {
                                var exerciseList: ExerciseList? = null
                                try {
                                    // The same response body is parsed a second time, now as
                                    // ExerciseList, to get the data rows.
                                    exerciseList = ApiClient.jsonConverter.adapter(ExerciseList::class.java).fromJson(resultBody)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                list = ArrayList()
                                // Replacing the field means later taps and long-presses index the
                                // fresh server data, not the argument data.
                                list = exerciseList!!.data
                                adapter.swap(list)
                            }
                        } else {
                            val error = converter.adapter(ResultsError::class.java).fromJson(resultBody)
                            Timber.e(error!!.errorMessage)
                        }
                    } catch (e: Exception) {
                        Timber.e(e.message)
                    }

                    // Reached after success, a non-ok result and a caught exception alike, so the
                    // pull-to-refresh spinner always stops.
                    dismissSwipeRefreshLayout()
                }

                override fun onFailed() {
                    dismissSwipeRefreshLayout()
                }
            })
        }
    }

    /**
     * Parses the arguments, configures the RecyclerView and touch handling, then builds the
     * adapter and the refresh colours. If arguments exist but lack "item", the !! throws.
     */
    private fun init() {
        if (arguments != null) {
            val items = requireArguments().getString("item")!!
            // Builds a List<ExerciseListDetail> type so Moshi can deserialize a generic JSON
            // array.
            val type = Types.newParameterizedType(MutableList::class.java, ExerciseListDetail::class.java)
            val adapter = ApiClient.jsonConverter.adapter<List<ExerciseListDetail>>(type)
            var list: List<ExerciseListDetail>? = null
            try {
                list = adapter.fromJson(items)
            } catch (e: Exception) {
                Timber.e("JsonParseError : " + e.message)
            }

            // When parsing failed, this sets the field to null, replacing the empty default list.
            this.list = list as MutableList<ExerciseListDetail>?
        }

        recyclerView.setHasFixedSize(true)
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()

        recyclerView.addOnItemTouchListener(RecyclerTouchListener(activity, recyclerView, object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View, position: Int) {
                if (list != null) {
                    // Once the list holds 200 or more entries, tapping any row shows a dialog
                    // instead of opening the editor. For example, 200 entries show the dialog,
                    // while 199 open the editor.
                    if (list!!.size >= 200) {
                        DialogUtils.showDialog(activity, getString(R.string.dialog_exercise_list_over_200))
                        return
                    }
                }

                UserExerciseCreateOrEditActivity.startUserExerciseCreateOrEditActivity(requireActivity(), list!![position])
            }

            override fun onLongClick(view: View, position: Int) {
                // The item is looked up only when the user confirms, using the position captured
                // at the long press.
                DialogUtils.showDialogWithCancel(activity, getString(R.string.feature_dialog_delete)) {
                    delete(position, list!![position])
                }
            }
        }))
        // Must follow the argument parsing so the adapter is created with the parsed list.
        setRecyclerView()

        refreshLayout.setColorSchemeColors(
                Color.GREEN,
                ResourceUtils.getColor(requireActivity(), R.color.colorGreenSub),
                ResourceUtils.getColor(requireActivity(), R.color.colorGreen))
        // Pull-to-refresh reloads the list from the server.
        refreshLayout.setOnRefreshListener { getExerciseList() }
    }

    /**
     * Creates the adapter from whatever list currently holds, which may be empty or null.
     */
    private fun setRecyclerView() {
        adapter = UserExerciseListRxAdapter(activity, list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addOnScrollListener(ScrollListener())
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }
    }

    /**
     * The bus subscription is observed on the main thread, so the consumer's reload starts on the
     * UI thread. Stream errors are only logged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
                RxBus.instanceOf().observable
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(generateConsumer(), Consumer { error -> Timber.e(error) }))
    }

    /**
     * Views are bound before init because init uses recyclerView and refreshLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_user_exercise_list, container, false)
        ButterKnife.bind(this, root)
        init()

        return root
    }

    /**
     * Disposing the subscription stops bus events from reaching the fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * The fragment is created without arguments, so init keeps the empty default list until a
         * refresh or bus event loads data.
         */
        fun newInstance(): UserExerciseListFragment {
            return UserExerciseListFragment()
        }
    }
}
