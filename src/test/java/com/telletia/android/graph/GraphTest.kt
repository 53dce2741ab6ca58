package com.telletia.android.graph

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.preference.PreferenceFragmentCompat
import com.github.mikephil.charting.charts.Chart
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.GraphActivity
import com.telletia.android.ui.activity.login.menu.GraphTopActivity
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class GraphTest {
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun settle() = VitalSteps.settle()

    private fun tap(view: View) = VitalSteps.tap(view)

    /** Records on the back-end stand-in as the app's record screens do (their own tests cover them). */
    private fun post(path: String, vararg fields: Pair<String, String>) {
        val context = RuntimeEnvironment.getApplication()
        val body = FormBody.Builder().add("user_id", CaloUtils.getUserId(context).toString())
        fields.forEach { body.add(it.first, it.second) }
        val request = Request.Builder().url(backend.server.apiUrl() + path)
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).post(body.build()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    private val today = SimpleDateFormat("yyyyMMdd").format(Date())

    /** Menu tab, its Graph row, then the graph menu's button [button]. */
    private fun openGraph(main: MainActivity, button: Int): GraphActivity {
        tap(VitalSteps.menuRow(main, R.string.txt_menu_basic_functions, R.id.ll_basic_graph))
        val top = AppStart.follow<GraphTopActivity>(main).get()
        tap(top.findViewById(button))
        return AppStart.follow<GraphActivity>(top).get().also { settle() }
    }

    private fun values(graph: GraphActivity): List<Float> =
        graph.findViewById<Chart<*>>(R.id.chart1).data.dataSets.flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    private fun assertShows(graph: GraphActivity, value: Float) =
        assertTrue(values(graph).toString(), values(graph).any { Math.abs(it - value) < 0.01f })

    private fun riceForBreakfast() =
        post("meal/create", "date" to today, "type" to "1", "select_menu" to """[{"general_menu_id":"1"}]""")

    @Test
    fun aMealShowsInTheCalorieIntakeGraph() {
        val main = VitalSteps.main(backend).get()
        riceForBreakfast()
        assertShows(openGraph(main, R.id.btn1), 234f)
    }

    @Test
    fun aMealShowsInTheCalorieBalanceGraph() {
        val main = VitalSteps.main(backend).get()
        riceForBreakfast()
        assertShows(openGraph(main, R.id.btn4), 234f)
    }

    @Test
    fun aMealsNutrientsShowInTheirGraphs() {
        val main = VitalSteps.main(backend).get()
        riceForBreakfast()
        val graph = openGraph(main, R.id.btn5)
        // carbohydrate, salt, protein, lipid, available carbohydrate, fibre: the arrow walks through them
        for (value in listOf(55.7f, 0f, 3.8f, 0.5f, 53.4f, 2.3f)) {
            assertShows(graph, value)
            if (value != 2.3f) tap(graph.findViewById(R.id.btn_graph_right))
        }
    }

    @Test
    fun anExerciseShowsInTheExerciseGraph() {
        val main = VitalSteps.main(backend).get()
        post("exercise/create", "exercise_date" to today, "register_type" to "2", "exercise_name" to "Swim", "calorie" to "250", "calorie_per_unit" to "0")
        assertShows(openGraph(main, R.id.btn3), 250f)
    }

    @Test
    fun aWeightShowsInTheWeightGraph() {
        val main = VitalSteps.main(backend).get()
        post("anthropometric/create", "date" to today, "data" to """[{"type":"1","measured_at":"0","value":"65.5"}]""")
        assertShows(openGraph(main, R.id.btn2), 65.5f)
    }
}
