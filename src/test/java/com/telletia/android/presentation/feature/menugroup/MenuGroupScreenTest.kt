/*
 * Robolectric tests for menu groups on the meal registration screen's My menu tab, driving Compose
 * nodes and list rows through MyMenuSteps. Each test saves menus or a group on the local back end
 * first, opens the tab from the main screen, acts, and then waits for the server's meal or
 * menugroup table to change before asserting on it. Compose actions are invoked through their
 * semantics actions rather than by touch.
 */
package com.telletia.android.presentation.feature.menugroup

import android.view.KeyEvent
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.telletia.android.R
import com.telletia.android.presentation.feature.MyMenuSteps
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 26-29: menu groups from the meal registration screen's My menu tab. */
@RunWith(RobolectricTestRunner::class)
class MenuGroupScreenTest {
    /**
     * A back end made by MyMenuSteps for this test instance. It is stopped through
     * PremiumVitalSteps.stop after each test.
     */
    private val backend = MyMenuSteps.backend()

    @After
    fun tearDown() = PremiumVitalSteps.stop(backend)

    /**
     * Looks the user up by mail on every call, so each read returns the server's current rows for
     * that user's table.
     */
    private fun records(table: String) = backend.server.records(backend.server.userIdForMail("user@example.com"), table)

    @Test
    fun aWholeMenuGroupIsRecordedFromTheMyMenuTab() {
        val main = VitalSteps.main(backend).get()
        // The saved Oatmeal menu becomes the only menu of the new group.
        MyMenuSteps.group(backend, "Breakfast set", MyMenuSteps.saved(backend, "Oatmeal"))
        val register = MyMenuSteps.myMenuTab(main)
        MyMenuSteps.press("Breakfast set")
        // The record button records the menus the group's screen has loaded: wait for them.
        MyMenuSteps.node("Oatmeal", SemanticsProperties.Text)
        // Invokes the record button's OnClick semantics action directly instead of tapping its
        // node.
        MyMenuSteps.node(register.getString(R.string.feature_menu_group_record), SemanticsActions.OnClick).action!!()
        VitalSteps.waitFor { records("meal").isNotEmpty() }
        // The whole list is compared, so exactly one meal named Oatmeal must be stored.
        assertEquals(listOf("Oatmeal"), records("meal").map { it["name"] })
    }

    @Test
    fun aSavedGroupIsListedAndALongPressDeletesIt() {
        val main = VitalSteps.main(backend).get()
        MyMenuSteps.group(backend, "Breakfast set", MyMenuSteps.saved(backend, "Oatmeal"))
        val register = MyMenuSteps.myMenuTab(main)
        val manage = register.getString(R.string.feature_txt_manage_menu_group)
        // Finds the list row whose texts include the manage label and taps its header sub title
        // view to open the group list.
        VitalSteps.tap(MyMenuSteps.row({ MyMenuSteps.myMenuList(register) }, manage) { manage in PremiumVitalSteps.texts(it) }
            .findViewById(R.id.meal_summary_header_sub_title))
        // A long press on the group, then OK in the confirmation, must remove it from the server.
        MyMenuSteps.press("Breakfast set", long = true)
        MyMenuSteps.node(register.getString(R.string.feature_ok), SemanticsActions.OnClick).action!!()
        VitalSteps.waitFor { records("menugroup").isEmpty() }
        assertEquals(0, records("menugroup").size)
    }

    @Test
    fun aNewGroupGetsAMyMenuAndIsSaved() {
        val main = VitalSteps.main(backend).get()
        MyMenuSteps.saved(backend, "Oatmeal")
        val register = MyMenuSteps.myMenuTab(main)
        MyMenuSteps.node(register.getString(R.string.feature_menu_group_description_button), SemanticsActions.OnClick).action!!()
        VitalSteps.settle()
        // The group name field is found by its label and filled through its SetText action.
        MyMenuSteps.node("メニューグループ名", SemanticsActions.SetText).action!!(AnnotatedString("Breakfast set"))
        MyMenuSteps.node(register.getString(R.string.feature_menu_group_add_menu), SemanticsActions.OnClick).action!!()
        MyMenuSteps.node("My menu", SemanticsActions.OnClick).action!!()
        // Adds the saved Oatmeal menu through the control beside its name in the My menu list.
        MyMenuSteps.tapBeside("Oatmeal")
        // A search that finds nothing offers to request the menu.
        MyMenuSteps.node("Search", SemanticsActions.OnClick).action!!()
        // Enter is sent after setting the text, which runs the search. The text is chosen to match
        // no menu.
        register.findViewById<EditText>(R.id.search_bar_text).apply { setText("dragon fruit stew") }
            .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        MyMenuSteps.node(register.getString(R.string.feature_menu_request_register), SemanticsActions.OnClick).action!!()
        // The request button opens TelletiaWebViewActivity, and pressing back returns to the group
        // editor before saving.
        assertEquals(TelletiaWebViewActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
        register.onBackPressedDispatcher.onBackPressed()
        VitalSteps.settle()
        // Saving must store exactly one group, named Breakfast set.
        MyMenuSteps.node(register.getString(R.string.feature_register), SemanticsActions.OnClick).action!!()
        VitalSteps.waitFor { records("menugroup").isNotEmpty() }
        assertEquals(listOf("Breakfast set"), records("menugroup").map { it["name"] })
    }
}
