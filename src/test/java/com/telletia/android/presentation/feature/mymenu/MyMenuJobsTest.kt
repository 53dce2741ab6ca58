/*
 * Covers creating, listing, deleting and limiting My Menus through MyMenuActivity, reached from
 * the main activity by openMyMenus. The screens mix View-based parts (RecyclerView rows, options
 * menu items, dialogs) with Compose nodes, so the tests switch between view lookups and semantics
 * actions. Every result is checked in the server's "mymenu" records. The premium paths wait until
 * the start's init resume has been stored, then subscribe and resume the activity, because the
 * purchase is read again on resume; addsTofu expects the arranged form to be open already.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.R
import com.telletia.android.presentation.feature.MyMenuSteps
import com.telletia.android.start.StartSteps
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps
import android.view.KeyEvent
import android.view.View
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.image.ImageSteps.tapCompose
import org.junit.After
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 23-25: My Menus from the Menu tab's "Manage my menu". */
@RunWith(RobolectricTestRunner::class)
class MyMenuJobsTest {
    private val backend = MyMenuSteps.backend()

    @After
    fun tearDown() = PremiumVitalSteps.stop(backend)

    /**
     * Returns the my menu rows stored for the account signed up with the test mail.
     */
    private fun myMenus() = backend.server.records(backend.server.userIdForMail("user@example.com"), "mymenu")

    @Test
    fun aSavedMyMenuIsListedAndALongPressDeletesIt() {
        val main = VitalSteps.main(backend).get()
        MyMenuSteps.saved(backend, "Tofu salad")
        val myMenu = MyMenuSteps.openMyMenus(main)
        // A long press on the row asks for confirmation, okDialog confirms it, and the delete then
        // reaches the server asynchronously.
        MyMenuSteps.row(myMenu, R.id.created_my_menu_list, "Tofu salad").performLongClick()
        StartSteps.okDialog()
        VitalSteps.waitFor { myMenus().isEmpty() }
        assertEquals(0, myMenus().size)
    }

    @Test
    fun aMyMenuTypedByHandNeedsANameAndIsSaved() {
        val myMenu = MyMenuSteps.openMyMenus(VitalSteps.main(backend).get())
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu))
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu_manual))
        // Only the calorie is filled in, so the first register attempt has no name.
        MyMenuSteps.row(myMenu, R.id.manual_my_menu, "kcal").findViewById<EditText>(R.id.input_nutrition).setText("250")
        // Register is triggered through the options menu item. After settling, zero records shows
        // that the missing name stopped the save.
        shadowOf(myMenu).clickMenuItem(R.id.action_register)
        VitalSteps.settle()
        assertEquals(0, myMenus().size)
        // The predicate waits until the bound row holds the text field with a photo, then sets the
        // name there.
        MyMenuSteps.row(myMenu, R.id.manual_my_menu, "name") { it.findViewById<View>(R.id.input_text_with_photo) != null }
            .findViewById<EditText>(R.id.input_text_with_photo).setText("Rice ball")
        shadowOf(myMenu).clickMenuItem(R.id.action_register)
        VitalSteps.waitFor { myMenus().isNotEmpty() }
        assertEquals(listOf("Rice ball" to "250"), myMenus().map { it["name"] to it["calorie"] })
    }

    private fun form(myMenu: MyMenuActivity): ManualCreateMyMenuFragment {
        // Collects each fragment followed by its children, depth first, so the form is found
        // however deeply it is nested; single() fails unless exactly one exists.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(myMenu.supportFragmentManager).filterIsInstance<ManualCreateMyMenuFragment>().single()
    }

    @Test
    fun aSharedMyMenuNeedsItsNutrientsAndAmountAndKeepsAScannedBarcode() {
        val myMenu = MyMenuSteps.openMyMenus(VitalSteps.main(backend).get())
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu))
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu_manual))
        // Turning on sharing puts the form in shared mode, which brings the extra checks tested
        // below.
        MyMenuSteps.row(myMenu, R.id.manual_my_menu, "name") { it.findViewById<View>(R.id.button_share) != null }.findViewById<View>(R.id.button_share).performClick()
        VitalSteps.settle()
        MyMenuSteps.row(myMenu, R.id.manual_my_menu, "name") { it.findViewById<View>(R.id.input_text_with_photo) != null }
            .findViewById<EditText>(R.id.input_text_with_photo).setText("Rice ball")
        // A shared my menu needs all seven main nutrients.
        val list = myMenu.findViewById<RecyclerView>(R.id.manual_my_menu).apply { measure(0, 0); layout(0, 0, 1080, 9000) }
        // Every nutrient field and the salt field get the value 1, which covers the seven main
        // nutrients.
        list.allViews.filterIsInstance<EditText>().filter { it.id == R.id.input_nutrition || it.id == R.id.input_salt }.forEach { it.setText("1") }
        shadowOf(myMenu).clickMenuItem(R.id.action_register)
        VitalSteps.settle()
        // Registering without an amount brings up a Compose message, and its OK button closes it.
        tapCompose(myMenu.getString(R.string.feature_ok))
        // It also needs the amount it describes; the barcode comes from the scanner, which is the host's:
        // its result reaches the app's scan callback.
        MyMenuSteps.node(myMenu.getString(R.string.feature_mymenu_amount_description), SemanticsActions.SetText).action!!(AnnotatedString("1 piece"))
        // The barcode is handed to BarcodeUpdater for the form, the same way a scan result would
        // arrive.
        BarcodeUpdater(form(myMenu))("4901234567894")
        tapCompose(myMenu.getString(R.string.feature_register))
        VitalSteps.waitFor { myMenus().isNotEmpty() }
        // The stored row must keep the name, shareable as true, the amount text and the barcode.
        assertEquals(listOf(listOf("Rice ball", true, "1 piece", "4901234567894")),
            myMenus().map { listOf(it["name"], it["shareable"], it["amount_description"], it["jan_code"]) })
    }

    @Test
    fun aFreeUserWithTwentyMyMenusIsOfferedPremiumInsteadOfANewOne() {
        val main = VitalSteps.main(backend).get()
        // Seeds twenty my menus, named Menu 0 through Menu 19.
        repeat(20) { MyMenuSteps.saved(backend, "Menu $it") }
        // The my-menu screen reads the free limit once, from the start's init resume: wait for it.
        VitalSteps.waitFor { main.initResumeRepository.getInitResume() != null }
        val myMenu = MyMenuSteps.openMyMenus(main)
        // Waits until the list shows a row whose text starts with "Menu ", so the count has loaded
        // before create is tapped.
        MyMenuSteps.row(myMenu, R.id.created_my_menu_list, "a saved menu") { row -> PremiumVitalSteps.texts(row).any { it.startsWith("Menu ") } }
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu))
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu_manual))
        // A dialog appears instead of the form, and the destination is still manageMyMenuFragment,
        // which shows that no form was opened.
        assertTrue(StartSteps.dialogShown())
        assertEquals(R.id.manageMyMenuFragment, myMenu.findNavController(R.id.my_menu_container).currentDestination?.id)
    }

    @Test
    fun aPremiumUsersMyMenuBuiltFromIngredientsIsSaved() {
        val myMenu = premiumArrangesAMyMenu()
        MyMenuSteps.row(myMenu, R.id.arrange_my_menu, "name") { it.findViewById<View>(R.id.input_text_with_photo) != null }
            .findViewById<EditText>(R.id.input_text_with_photo).setText("Tofu bowl")
        // The memo takes at most 300 characters.
        val list = myMenu.findViewById<RecyclerView>(R.id.arrange_my_menu).apply { measure(0, 0); layout(0, 0, 1080, 9000) }
        // 301 characters are typed, and the field keeps only 300.
        val memo = list.allViews.filterIsInstance<EditText>().single { it.id == R.id.input_text }.apply { setText("a".repeat(301)) }
        assertEquals(300, memo.text.length)
        addsTofu(myMenu)
        // The total follows the grams: 200 g of tofu (72 kcal a 100 g).
        MyMenuSteps.row(myMenu, R.id.arrange_my_menu, "144")
        shadowOf(myMenu).clickMenuItem(R.id.action_register)
        VitalSteps.waitFor { myMenus().isNotEmpty() }
        // The calorie is stored as the string "144".
        assertEquals(listOf("Tofu bowl" to "144"), myMenus().map { it["name"] to it["calorie"] })
    }

    @Test
    fun aGramAmountOfOnlyADecimalPointCountsAsZero() {
        val myMenu = premiumArrangesAMyMenu()
        addsTofu(myMenu)
        // The user changes the added tofu's amount to a lone decimal point: asked whether to delete it, as for 0 g.
        VitalSteps.tap(MyMenuSteps.row(myMenu, R.id.arrange_my_menu, "Tofu"))
        // A lone "." is read as zero grams, so OK leads to the delete question rather than to an
        // amount change.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_text).setText(".")
        StartSteps.okDialog()
        VitalSteps.settle()
        val question = PremiumVitalSteps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The collected texts are used as the failure message; the dialog must end with the delete
        // suffix.
        assertTrue(question.toString(), question.any { it.endsWith(myMenu.getString(R.string.feature_dialog_delete_suffix)) })
    }

    /** A user who has just bought premium opens the arranged my menu's screen. */
    private fun premiumArrangesAMyMenu(): MyMenuActivity {
        val controller = VitalSteps.main(backend)
        // The controller is kept so the activity can be paused and resumed later.
        val main = controller.get()
        // The start's init resume has ended (a resume while it runs asks nothing).
        VitalSteps.waitFor { main.initResumeRepository.getInitResume() != null }
        PremiumVitalSteps.subscribe(backend, "premium_plan")
        // The user comes back to the app after buying: it reads the purchase again on resume.
        controller.pause().resume()
        // Waits until the stored init resume's purchase data shows the premium_plan subscription,
        // so the arranged form will be offered.
        VitalSteps.waitFor { main.initResumeRepository.getInitResume()!!.purchaseData!!.isSubscribed("premium_plan") }
        val myMenu = MyMenuSteps.openMyMenus(main)
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu))
        VitalSteps.tap(myMenu.findViewById(R.id.create_my_menu_arrange))
        return myMenu
    }

    /** Adds 200 g of tofu from the ingredient search and comes back to the menu. */
    private fun addsTofu(myMenu: MyMenuActivity) {
        // The add-ingredient row's action text opens the ingredient search.
        VitalSteps.tap(MyMenuSteps.row(myMenu, R.id.arrange_my_menu, myMenu.getString(R.string.feature_add_ingredient)).findViewById(R.id.action_text))
        myMenu.findViewById<EditText>(R.id.search_bar_text).apply { setText("Tofu") }
            .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        VitalSteps.tap(MyMenuSteps.row(myMenu, R.id.ingredient_list, "Tofu"))
        // Types 200 as the amount, which the total in the test above is computed from.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_text).setText("200")
        StartSteps.okDialog()
        // Back leaves the search and returns to the arranged form.
        myMenu.onBackPressedDispatcher.onBackPressed()
        VitalSteps.settle()
    }
}
