/*
 * Checks, through the real screens, that records posted with the app's Networks calls appear as
 * chart values. A meal should appear in the calorie intake, balance and nutrient graphs, an
 * exercise in the exercise graph and a weight in the weight graph. Each test starts the main
 * screen against a test backend, records data, then goes from the Menu tab to the graph menu to
 * one graph. It polls the chart until the expected value has loaded. One test checks that arrow
 * paging and recreating the activity leave exactly one graph fragment attached.
 */
package com.telletia.android.graph

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.Chart
import com.telletia.android.R
import com.telletia.android.infra.api.response.Anthropometric
import com.telletia.android.network.Networks
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.GraphActivity
import com.telletia.android.ui.activity.login.menu.GraphTopActivity
import com.telletia.android.ui.fragment.graph.BaseGraphFragment
import com.telletia.android.ui.fragment.graph.GraphWeightFragment
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class GraphJobsTest {
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun tap(view: View) = VitalSteps.tap(view)

    /**
     * This is computed once, when the test instance is built. Every record is dated today in
     * yyyyMMdd form, which is the form these Networks calls are given here.
     */
    private val today = SimpleDateFormat("yyyyMMdd").format(Date())

    /** Records through the app's own calls, as its record screens make them (their own tests cover the screens). */
    private fun record(send: (Networks.NetworksCallback) -> Unit) {
        // Only onFinished sets done. A failed send leaves it false, so waitFor keeps polling
        // instead of letting the test continue as if the record existed.
        var done = false
        send(object : Networks.NetworksCallback {
            override fun onFailed() {}
            override fun onFinished(response: String) { done = true }
        })
        VitalSteps.waitFor { done }
    }

    private fun riceForBreakfast(main: MainActivity) =
        record { Networks.postMealCreateCustom(main, today, "8", "1", """[{"general_menu_id":"1"}]""", it) }

    /** Menu tab, its Graph row, then the graph menu's button [button]. */
    private fun openGraph(main: MainActivity, button: Int): GraphActivity {
        tap(VitalSteps.menuRow(main, R.string.txt_menu_basic_functions, R.id.ll_basic_graph))
        val top = AppStart.follow<GraphTopActivity>(main).get()
        tap(top.findViewById(button))
        return AppStart.follow<GraphActivity>(top).get().also { VitalSteps.settle() }
    }

    /**
     * Collects the y value of every entry in every data set of chart1 into one flat list. A chart
     * with no data yet gives an empty list rather than failing.
     */
    private fun values(graph: GraphActivity): List<Float> =
        graph.findViewById<Chart<*>>(R.id.chart1).data?.dataSets.orEmpty().flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    /**
     * Values are compared within 0.01 because chart entries are floats. The assertion repeats the
     * wait's condition, so a wait that ran out fails with the chart's values as its message.
     */
    private fun assertShows(graph: GraphActivity, value: Float) {
        VitalSteps.waitFor { values(graph).any { Math.abs(it - value) < 0.01f } } // the graph loads its data from the server
        assertTrue(values(graph).toString(), values(graph).any { Math.abs(it - value) < 0.01f })
    }

    @Test
    fun aMealShowsInTheCalorieIntakeGraph() {
        val main = VitalSteps.main(backend).get()
        riceForBreakfast(main)
        // The one breakfast record is expected to show as 234 in this graph and also in the
        // balance graph opened with btn4.
        assertShows(openGraph(main, R.id.btn1), 234f)
    }

    @Test
    fun aMealShowsInTheCalorieBalanceGraph() {
        val main = VitalSteps.main(backend).get()
        riceForBreakfast(main)
        assertShows(openGraph(main, R.id.btn4), 234f)
    }

    @Test
    fun aMealsNutrientsShowInTheirGraphs() {
        val main = VitalSteps.main(backend).get()
        riceForBreakfast(main)
        val graph = openGraph(main, R.id.btn5)
        // carbohydrate, salt, protein, lipid, available carbohydrate, fibre: the arrow walks through them
        for (value in listOf(55.7f, 0f, 3.8f, 0.5f, 53.4f, 2.3f)) {
            assertShows(graph, value)
            // Every value except the last moves the page one step right before the next check. 2.3
            // is the final nutrient, so no tap follows it.
            if (value != 2.3f) tap(graph.findViewById(R.id.btn_graph_right))
        }
    }

    @Test
    fun theArrowsAndARecreationKeepOneGraphOfThePageShown() {
        val main = VitalSteps.main(backend).get()
        tap(VitalSteps.menuRow(main, R.string.txt_menu_basic_functions, R.id.ll_basic_graph))
        val top = AppStart.follow<GraphTopActivity>(main).get()
        tap(top.findViewById(R.id.btn1))
        // The controller, not only the activity, is kept so that the same GraphActivity can be
        // recreated further down.
        val controller = AppStart.follow<GraphActivity>(top).also { VitalSteps.settle() }
        tap(controller.get().findViewById(R.id.btn_graph_right))
        tap(controller.get().findViewById(R.id.btn_graph_right))
        tap(controller.get().findViewById(R.id.btn_graph_left))
        // After right, right, left exactly one BaseGraphFragment must be attached, which shows
        // that pages replace one another rather than stacking.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is BaseGraphFragment })
        // Recreation rebuilds the activity from its saved state. The checks below expect that the
        // page reached by the arrows, the weight graph, survives as the only graph fragment, with
        // the toolbar titled Weight.
        controller.recreate()
        VitalSteps.settle()
        assertEquals("Weight", controller.get().findViewById<TextView>(R.id.toolbar_graph_title).text.toString())
        assertEquals(listOf(GraphWeightFragment::class.java),
            controller.get().supportFragmentManager.fragments.filter { it is BaseGraphFragment }.map { it.javaClass })
    }

    @Test
    fun anExerciseShowsInTheExerciseGraph() {
        val main = VitalSteps.main(backend).get()
        record { Networks.postExerciseCreate(main, mapOf("exercise_date" to today, "register_type" to "2",
            "exercise_name" to "Swim", "calorie" to "250", "calorie_per_unit" to "0"), it) }
        assertShows(openGraph(main, R.id.btn3), 250f)
    }

    @Test
    fun aWeightShowsInTheWeightGraph() {
        val main = VitalSteps.main(backend).get()
        // The weight graph is expected to plot the value field, 65.5, read as a float.
        val weight = Anthropometric().apply { type = "1"; measuredAt = "0"; value = "65.5"; inputSource = " " }
        record { Networks.postWeightCreate(main, today, listOf(weight), 0L, it) }
        assertShows(openGraph(main, R.id.btn2), 65.5f)
    }
}
