/*
 * Drives the Meal tab and the meal register screen against a local backend from MyMenuSteps,
 * checking what users do on screen against the records the backend stores for the test user. Most
 * tests start with mealTab, which signs in and waits for the four timing rows. openRegister then
 * taps a row's plus and follows the register screen, and backToMealTab waits for the register
 * screen's update flag, leaves the screen and resumes main so the tab reloads. The main controller
 * lives in a lateinit field that rows, status and recordedRow read, so mealTab must run first. A
 * few tests seed preferences or build view models by hand, to check review prompting and observer
 * cleanup.
 */
package com.telletia.android.meal

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.presentation.feature.MyMenuSteps
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.testing.AppStart
import com.telletia.android.start.StartSteps
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.google.android.material.tabs.TabLayout
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.VitalSteps.settle
import com.telletia.android.vital.VitalSteps.tap
import com.telletia.android.vital.VitalSteps.waitFor
import org.junit.After
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import com.telletia.android.util.common.CaloUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStoreImpl
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.robolectric.Shadows.shadowOf
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telletia.android.domain.usecase.FetchIngredientMealUseCase
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.infra.repository.MenuDetailIngredientRepositoryImpl
import com.telletia.android.infra.repository.MyMenuRepositoryImpl
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.search.IngredientInType
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel
import com.telletia.android.presentation.feature.util.FirebaseEvent
import java.lang.reflect.Proxy
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Runs on Robolectric so activities, dialogs and views work on the JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class MealJobsTest {
    private val backend = MyMenuSteps.backend()
    /**
     * Set by mealTab. Every helper that reads the tab goes through it, so calling one before
     * mealTab throws.
     */
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun tearDown() = backend.stop()

    /**
     * Meal records that the backend holds for the test user. Tests read fields such as name, type,
     * percentage and calorie from them.
     */
    private fun meals() = backend.server.records(backend.server.userIdForMail("user@example.com"), "meal")

    /** The Meal tab (the main screen's first tab) once its timing rows are shown. */
    private fun mealTab(console: Map<String, String> = AppStart.CONSOLE): MainActivity {
        // signedIn starts a signed-in main screen. The console map holds the remote settings the
        // app sees, so tests can switch features on.
        main = AppStart.signedIn(backend, console)
        // The timing rows only appear once the fragment has loaded the day, so this polls for all
        // four.
        waitFor { rows().size == 4 }
        return main.get()
    }

    /** The Meal tab's list laid out; its four timing header rows (breakfast, lunch, dinner, snack). */
    private fun rows(): List<View> {
        // Gives an empty list while the fragment or its view does not exist yet, so polling
        // callers do not crash during start.
        val tab = main.get().supportFragmentManager.findFragmentByTag("MealFragment")?.view ?: return emptyList()
        val list = tab.findViewById<RecyclerView>(R.id.meal_top)
        // A measure spec of 0 is unspecified, and the 1000 by 5000 layout gives room to bind the
        // rows. Only timing header rows hold an add-food button, so recorded meals and other items
        // are filtered out.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.add_food_button) != null }
    }

    /** The user's status (init/resume) as the main screen last loaded it; it reloads it on each resume, one load at a time. */
    private fun status() = (main.get().supportFragmentManager.findFragmentByTag("MealFragment") as MealFragment).initResumeRepository.getInitResume()

    /**
     * timing is the row index, 0 to 3 from the top; id picks the TextView inside that row.
     */
    private fun rowText(timing: Int, id: Int) = rows()[timing].findViewById<TextView>(id).text.toString()

    /** Taps a timing row's "+" and returns the register screen it opens. */
    private fun openRegister(timing: Int): ActivityController<MealRegisterActivity> {
        tap(rows()[timing].findViewById(R.id.add_food_button))
        // Robolectric does not pause the covered activity when another starts. Main is paused and
        // stopped here, so a later restart and resume reloads the tab.
        main.pause().stop()
        val register = AppStart.follow<MealRegisterActivity>(main.get())
        settle()
        return register
    }

    /** Leaves the register screen as the user does (back) and comes back to the Meal tab. */
    private fun backToMealTab(register: ActivityController<MealRegisterActivity>) {
        // Once the register screen has the server's reply, it marks the day for the Meal tab to reload.
        waitFor { PreferenceUtils.getBoolean(register.get(), "MealHistoryUpdatedForMealTop") }
        // Back goes through the dispatcher, so the screen's own back callbacks run.
        register.get().onBackPressedDispatcher.onBackPressed()
        settle()
        // The register activity is torn down by hand. Main is then restarted and resumed, and that
        // resume reloads the tab with the new meal.
        register.pause().stop().destroy()
        main.restart().resume()
        settle()
    }

    private fun search(register: MealRegisterActivity, query: String) {
        val input = register.findViewById<EditText>(R.id.search_bar_text)
        input.setText(query)
        // The query is submitted by a single Enter key-down event on the search field.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        settle()
    }

    /** The first food row (a row with a register button) of the register screen's list [id]. */
    private fun resultRow(register: MealRegisterActivity, id: Int): View {
        val list = register.findViewById<RecyclerView>(id)
        var row: View? = null
        // Results arrive asynchronously, so the list is laid out again on each poll until a row
        // with a register button exists. Rows without one, such as headers, are skipped.
        waitFor {
            list.measure(0, 0); list.layout(0, 0, 1000, 5000)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.iv_register) != null }
            row != null
        }
        return row!!
    }

    /** Registers the first food a search finds at [timing] and comes back to the Meal tab. */
    private fun registerBySearch(timing: Int, query: String) {
        // Only the first search result is registered, at the given timing row.
        val register = openRegister(timing)
        search(register.get(), query)
        tap(resultRow(register.get(), R.id.searched_meal_result).findViewById(R.id.iv_register))
        backToMealTab(register)
    }

    /** The Meal tab's breakfast "+", a search for white rice, and the found food's detail. */
    private fun riceDetail(): ActivityController<MealRegisterActivity> {
        mealTab()
        val register = openRegister(0)
        search(register.get(), "white rice")
        // Tapping the row itself, not its register button, opens the food's detail in the register
        // screen.
        tap(resultRow(register.get(), R.id.searched_meal_result))
        return register
    }

    /** A my menu the user kept earlier (as the My menu screens save one). */
    private fun saveMyMenu(vararg fields: Pair<String, String>) {
        // Posts straight to the backend's my-menu create endpoint with the stored user id and the
        // access token header, so the register screen finds the menu on its My menu tab.
        val context = RuntimeEnvironment.getApplication()
        val form = FormBody.Builder().add("user_id", CaloUtils.getUserId(context).toString()).apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(backend.server.apiUrl() + "mymenu/create")
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).post(form).build()
        // execute blocks, so the my menu exists before the caller opens the register screen.
        OkHttpClient().newCall(request).execute().close()
    }

    /**
     * A user without ads (in a company programme), who installed the app [installedDaysAgo] days ago
     * and registered meals on the two days before, registers one today; returns what the app logged.
     */
    private fun registerOnAThirdDay(installedDaysAgo: Long): List<String> {
        val context = RuntimeEnvironment.getApplication()
        // What LaunchActivity stored at install, and the days that the earlier registrations recorded.
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
            .putLong("android_rate_install_date", System.currentTimeMillis() - Duration.ofDays(installedDaysAgo).toMillis()).commit()
        // The days store is cleared, then the two previous days are added. Each call is joined so
        // both are written before the main screen starts.
        val days = RegisteredMealDaysPreferenceDataStoreImpl(context).apply { clearRegisteredMealDays() }
        // Dates are written in the basic ISO form, yyyyMMdd.
        runBlocking { (1L..2L).forEach { days.registerMealTodayInternal(LocalDate.now().minusDays(it).format(DateTimeFormatter.BASIC_ISO_DATE), 7).join() } }
        val logged = mutableListOf<String>()
        // Collects every Timber message so the caller can look for the review failure line. The
        // tree is uprooted before returning, so later tests do not feed it.
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(log)
        // can_request_review switches review prompting on through the console settings.
        mealTab(AppStart.CONSOLE + ("can_request_review" to "true"))
        waitFor { status() != null }
        // Enrolment only takes effect after the next resume reloads the status. Polling until
        // isToBUser is 1 shows that the reload has it before the meal is registered.
        backend.server.enrolInCompanyProgramme(backend.server.userIdForMail("user@example.com"))
        main.pause().resume()
        waitFor { status()?.isToBUser() == 1 }
        val register = openRegister(0)
        search(register.get(), "white rice")
        tap(resultRow(register.get(), R.id.searched_meal_result))
        // The detail's update button registers the food, which adds today to the days store.
        tap(register.get().findViewById(R.id.btn_update))
        // The store reports 3 for the argument 6 once today is added to the two seeded days.
        waitFor { runBlocking { days.getRegisteredMealDays(6) } == 3 }
        backToMealTab(register)
        waitFor { REVIEW_FAILED in logged }
        Timber.uproot(log)
        return logged
    }

    /** The Meal tab's first recorded meal row. */
    private fun recordedRow(): View {
        // Recorded meal rows are the ones holding a meal_timing_recorded view. first fails the
        // test when none is bound.
        val list = main.get().findViewById<RecyclerView>(R.id.meal_top)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.meal_timing_recorded) != null }
    }

    private fun selectTab(register: MealRegisterActivity, tab: Int) {
        // select fires the tab's listener as a user tap would, and settle lets the new page load.
        register.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        settle()
    }

    @Test
    fun theMealTabShowsTheDaysFourTimings() {
        mealTab()
        // A fresh day has no meals, so every timing shows 0 calories.
        assertEquals(listOf("0", "0", "0", "0"), (0..3).map { rowText(it, R.id.calorie_value) })
    }

    @Test
    fun aTimingsPlusOpensRegistrationForThatDayAndTiming() {
        mealTab()
        val register = openRegister(1).get()
        val today = SimpleDateFormatUtils.getDateTodayYYYYMMDD()
        assertEquals(SimpleDateFormatUtils.getTitleDate(today), register.findViewById<TextView>(R.id.tv_title).text.toString())
        // Row 1's plus opens the register screen titled with today's date and with tab 2 selected.
        assertEquals(2, register.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
    }

    @Test
    fun theDayChosenOnTheRegisterScreenStaysWhenTheScreenIsRecreated() {
        mealTab()
        val register = openRegister(1)
        // iv_back moves the screen one day back. The title must still show that day after
        // recreate, so the chosen day survives recreation.
        tap(register.get().findViewById(R.id.iv_back))
        val yesterday = SimpleDateFormatUtils.getCalculateDate(SimpleDateFormatUtils.getDateTodayYYYYMMDD(), false)
        register.recreate()
        settle()
        assertEquals(SimpleDateFormatUtils.getTitleDate(yesterday), register.get().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aSearchedFoodIsRegisteredAndCountedOnTheMealTab() {
        mealTab()
        val register = openRegister(0)
        search(register.get(), "white rice")
        tap(resultRow(register.get(), R.id.searched_meal_result).findViewById(R.id.iv_register))
        waitFor { meals().isNotEmpty() }
        // The first search result is stored under its own name. The tab then shows 1 meal and 234
        // calories in the breakfast row.
        assertEquals("Boiled white rice", meals().single()["name"])
        backToMealTab(register)
        waitFor { rowText(0, R.id.meal_count) == "1" }
        assertEquals("234", rowText(0, R.id.calorie_value))
    }

    @Test
    fun aFoodTheSearchLacksIsRequestedThroughTheWebForm() {
        mealTab()
        val register = openRegister(0).get()
        search(register, "dragon fruit stew")
        val request = register.findViewById<View>(R.id.txt_request_menu_register)
        waitFor { request.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, request.visibility)
        tap(request)
        // shadowOf gives the intent the tap started. Its extra carries the form's URL.
        val form = shadowOf(register).nextStartedActivity
        assertEquals(TelletiaWebViewActivity::class.java.name, form.component!!.className)
        val url = form.getStringExtra("TELLETIA_WEB_VIEW_URL")!!
        // backend.page fetches the URL. The URL itself is the failure message if the heading is
        // missing.
        assertTrue(url, backend.page(url).contains("<h1>Request a food</h1>"))
        // Submitting the form stores the message as a form record for the user.
        backend.page(url, "message" to "Dragon fruit stew, 1 bowl")
        val sent = backend.server.records(backend.server.userIdForMail("user@example.com"), "form").single()
        assertEquals("Dragon fruit stew, 1 bowl", sent["message"])
    }

    @Test
    fun aPastMealIsRegisteredAgainFromTheHistoryTab() {
        mealTab()
        registerBySearch(0, "white rice")
        val register = openRegister(1)
        selectTab(register.get(), 1)
        tap(resultRow(register.get(), R.id.histories_or_recommends).findViewById(R.id.iv_register))
        waitFor { meals().size == 2 }
        // The rice is registered again from the history tab at lunch. The stored types show row 0
        // saved as 10 and row 1 as 20, so the timing follows the row tapped, not the past meal.
        assertEquals(listOf("10", "20"), meals().map { it["type"] })
        backToMealTab(register)
        waitFor { rowText(1, R.id.meal_count) == "1" }
        assertEquals("234", rowText(1, R.id.calorie_value))
    }

    @Test
    fun aMyMenuIsRegisteredFromTheMyMenuTab() {
        mealTab()
        saveMyMenu("name" to "Oatmeal bowl", "calorie" to "310")
        val register = openRegister(2)
        selectTab(register.get(), 0)
        // The My menu tab lists the saved menu; its register button records it at row 2's timing,
        // stored as type 30.
        tap(resultRow(register.get(), R.id.recyclerview).findViewById(R.id.iv_register))
        waitFor { meals().isNotEmpty() }
        assertEquals("Oatmeal bowl" to "30", meals().single().let { it["name"] to it["type"] })
        backToMealTab(register)
        waitFor { rowText(2, R.id.meal_count) == "1" }
        assertEquals("310", rowText(2, R.id.calorie_value))
    }

    @Test
    fun aFoodsDetailRecordsTheChosenPortion() {
        val register = riceDetail()
        // rb_50 picks half a portion. The server stores percentage 50, and the tab shows 117, half
        // of the full 234.
        tap(register.get().findViewById(R.id.rb_50))
        tap(register.get().findViewById(R.id.btn_update))
        waitFor { meals().isNotEmpty() }
        assertEquals("50", meals().single()["percentage"].toString())
        backToMealTab(register)
        waitFor { rowText(0, R.id.meal_count) == "1" }
        assertEquals("117", rowText(0, R.id.calorie_value))
    }

    @Test
    fun aRecordedMealsPortionIsUpdatedFromTheMealTab() {
        val main = mealTab()
        registerBySearch(0, "white rice")
        waitFor { rowText(0, R.id.meal_count) == "1" }
        tap(recordedRow().findViewById(R.id.meal_timing_recorded))
        // Tapping a recorded row opens its detail inside main, so the portion and update views are
        // found on main.
        tap(main.findViewById(R.id.rb_50))
        tap(main.findViewById(R.id.btn_update))
        waitFor { meals().single()["percentage"].toString() == "50" }
        assertEquals("50", meals().single()["percentage"].toString())
    }

    @Test
    fun aTimingIsMarkedNoMeal() {
        mealTab()
        // Row 3 is the snack timing. Its no-meal button saves a record with type 1 and no_meal 1,
        // then hides itself.
        tap(rows()[3].findViewById(R.id.no_meal_button))
        waitFor { meals().isNotEmpty() }
        assertEquals("1" to "1", meals().single().let { it["type"] to it["no_meal"] })
        waitFor { rows()[3].findViewById<View>(R.id.no_meal_button).visibility == View.GONE }
        assertEquals("0", rowText(3, R.id.meal_count))
    }

    @Test
    fun aFoodIsSavedAsAMyMenuFromItsDetail() {
        val register = riceDetail()
        tap(register.get().findViewById(R.id.btn_create_or_update_my_menu))
        // The confirmation dialog shows asynchronously, so the test waits until it is showing
        // before pressing its positive button.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val myMenus = { backend.server.records(backend.server.userIdForMail("user@example.com"), "mymenu") }
        waitFor { myMenus().isNotEmpty() }
        assertEquals("Boiled white rice", myMenus().single()["name"])
    }

    @Test
    fun aTimingIsSkippedFromTheOtherTab() {
        mealTab()
        val register = openRegister(1)
        selectTab(register.get(), 3)
        // Tab 3 offers a skip. It records lunch as no meal (type 20, no_meal 1) and closes the
        // register screen.
        tap(register.get().findViewById(R.id.skipped_food))
        waitFor { register.get().isFinishing }
        assertEquals("20" to "1", meals().single().let { it["type"] to it["no_meal"] })
        register.pause().stop().destroy()
        // The screen finished itself and set no flag to wait for, so main is resumed directly.
        main.restart().resume()
        waitFor { rows()[1].findViewById<View>(R.id.no_meal_button).visibility == View.GONE }
        assertEquals("0", rowText(1, R.id.meal_count))
    }

    @Test
    fun aRegisteredMealIsDeletedByLongPress() {
        mealTab()
        registerBySearch(0, "white rice")
        waitFor { rowText(0, R.id.meal_count) == "1" }
        // A long press asks to delete. Confirming removes the record and hides the row's meal
        // count.
        recordedRow().findViewById<View>(R.id.meal_timing_recorded).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { meals().isEmpty() }
        assertTrue(meals().isEmpty())
        waitFor { rows()[0].findViewById<View>(R.id.meal_count).visibility == View.GONE }
        assertEquals("0", rowText(0, R.id.calorie_value))
    }

    /** Types [text] into the first Compose text field shown, in the activity's window or one over it. */
    private fun typeInCompose(text: String) {
        // The field may sit in a sheet or dialog window over the activity, so Compose roots are
        // searched in every attached window.
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val global = Class.forName("android.view.WindowManagerGlobal")
        var field: SemanticsNode? = null
        waitFor {
            @Suppress("UNCHECKED_CAST")
            val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
            // Only the first node with a SetText action is used, so with several fields the first
            // found in window order gets the text.
            field = windows.flatMap(::roots).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            field != null
        }
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun tapCompose(label: String) {
        // StartSteps.tapCompose presses the Compose node labelled with the text, and settle lets
        // the resulting state land.
        StartSteps.tapCompose(main.get(), label)
        settle()
    }

    @Test
    fun aMealTypedWithItsNutrientsAndPhotoIsRecorded() {
        val main = mealTab()
        // Waits for the first status load before opening the registration sheet.
        waitFor { status() != null }
        tap(main.findViewById(R.id.fab_meal_register))
        tapCompose(main.getString(R.string.meal_sheet_create_self))
        main.findViewById<EditText>(R.id.et_title).setText("Home curry")
        typeInCompose("650")
        tap(main.findViewById(R.id.iv_photo))
        // The picker's result is faked. A content URI is given a stream returning a 4 by 4 PNG,
        // then delivered as the result of the activity that the photo tap started.
        val photo = Uri.parse("content://com.example.gallery/picked/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png.toByteArray()) }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        settle()
        // Saving sends the photo along, so the stored meal gets an image URL.
        tap(main.findViewById(R.id.update_meal_menu))
        waitFor { meals().isNotEmpty() }
        val meal = meals().single()
        assertEquals("Home curry" to "650", meal["name"] to meal["calorie"].toString())
        assertTrue(meal["img_url"] != null)
        waitFor { rows().any { it.findViewById<TextView>(R.id.calorie_value).text.toString() == "650" } }
        assertTrue(rows().any { it.findViewById<TextView>(R.id.calorie_value).text.toString() == "650" })
        // Edited from the Meal tab, it keeps the new calories.
        tap(recordedRow().findViewById(R.id.meal_timing_recorded))
        typeInCompose("700")
        tap(main.findViewById(R.id.update_meal_menu))
        waitFor { meals().single()["calorie"] == "700" }
        assertEquals("Home curry" to "700", meals().single().let { it["name"] to it["calorie"] })
    }

    @Test
    fun aMealsIngredientsAreEditedBeforeItIsRecorded() {
        val main = mealTab()
        // The my menu combines two general menus at full portion. The stored 688 is the total
        // after the rice amount changes to 300.
        saveMyMenu("name" to "Rice set", "menu_foodstuffs" to """[{"general_menu_id":"1","percentage":100},{"general_menu_id":"3","percentage":100}]""")
        val register = openRegister(1)
        selectTab(register.get(), 0)
        tap(resultRow(register.get(), R.id.recyclerview))
        tap(register.get().findViewById(R.id.change))
        tapCompose("Boiled white rice")
        // A cleared amount is not taken: the dialog stays open until a number is typed.
        typeInCompose("")
        // This OK must leave the dialog open, so the next typeInCompose still finds the same
        // field.
        tapCompose(main.getString(R.string.feature_ok))
        typeInCompose("300")
        tapCompose(main.getString(R.string.feature_ok))
        // Recording the edited meal returns to the detail, whose update button then saves it.
        tapCompose(main.getString(R.string.feature_record_meal))
        tap(register.get().findViewById(R.id.btn_update))
        waitFor { meals().isNotEmpty() }
        assertEquals("688", meals().single()["calorie"])
        backToMealTab(register)
        waitFor { rowText(1, R.id.meal_count) == "1" }
        assertEquals("688", rowText(1, R.id.calorie_value))
    }

    @Test
    fun aDayWhoseMealsFailToLoadShowsNoneOfTheDayBefore() {
        mealTab()
        registerBySearch(0, "white rice")
        val register = openRegister(0)
        // The screen shows the day's meal, though the server may answer before it has set the timing.
        val history = ViewModelProvider(register.get())[MealRegisterViewModel::class.java].historyInfo
        // The LiveData comes from the activity's own view model store, so it is the instance the
        // screen updates.
        waitFor { history.value!!.histories.isNotEmpty() }
        assertEquals(listOf("Boiled white rice"), history.value!!.histories.map { it.name })
        // The network goes down and the user goes back a day.
        backend.server.stop()
        tap(register.get().findViewById(R.id.iv_back))
        val failed = register.get().getString(R.string.feature_error_message)
        waitFor { ShadowToast.showedToast(failed) }
        assertTrue(ShadowToast.showedToast(failed))
        // After the failure the history is empty, not left holding the day before's meal.
        assertTrue(history.value!!.histories.isEmpty())
    }

    @Test
    fun theIngredientSearchLetsGoOfAMealsIngredientsWhenItCloses() {
        val ingredients = MenuDetailIngredientRepositoryImpl()
        // Each proxy returns null from every call, so the view model touches nothing but the real
        // ingredients repository.
        val none = { type: Class<*> -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } }
        val store = ViewModelStore()
        val search = ViewModelProvider(store, viewModelFactory { initializer {
            IngredientSearchViewModel(FetchIngredientMealUseCase(none(MealRepository::class.java) as MealRepository), MyMenuRepositoryImpl(),
                ingredients, none(FirebaseEvent::class.java) as FirebaseEvent)
        } })[IngredientSearchViewModel::class.java]
        // The search screen's view is made again when it comes back from the back stack; then the screen closes.
        search.init(IngredientInType.MealDetail)
        // A second init, as when the view is made again, may add another observer to the
        // repository's LiveData.
        search.init(IngredientInType.MealDetail)
        // Clearing the store runs the view model's onCleared. After that, the ingredients LiveData
        // must have no observers left from either init.
        store.clear()
        assertFalse(ingredients.editingIngredientListAsLiveData.hasObservers())
    }

    @Test
    fun aMealOnTheThirdDayAsksForAReview() {
        // Robolectric has no Play Store, so the review flow the app requests fails, and the app logs that.
        assertTrue(REVIEW_FAILED in registerOnAThirdDay(installedDaysAgo = 6))
    }

    @Test
    fun aMealWithinFiveDaysOfInstallAsksForNoReview() {
        // Installed one day ago, so no review is requested and the failure line is never logged.
        assertFalse(REVIEW_FAILED in registerOnAThirdDay(installedDaysAgo = 1))
    }

    private companion object {
        /**
         * The exact message the app logs when the review flow fails; the tests look for it in the
         * collected log list.
         */
        const val REVIEW_FAILED = "Failed to In-App-Review flow."
    }
}
