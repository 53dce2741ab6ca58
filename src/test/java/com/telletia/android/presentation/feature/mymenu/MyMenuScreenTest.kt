package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.R
import com.telletia.android.presentation.feature.MyMenuSteps
import com.telletia.android.start.StartSteps
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 23-25: My Menus from the Menu tab's "Manage my menu". */
@RunWith(RobolectricTestRunner::class)
class MyMenuScreenTest {
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = PremiumVitalSteps.stop(backend)

    private fun myMenus() = backend.server.records(backend.server.userIdForMail("user@example.com"), "mymenu")

    @Test
    fun aSavedMyMenuIsListedAndALongPressDeletesIt() {
        val main = VitalSteps.main(backend).get()
        MyMenuSteps.saved(backend, "Tofu salad")
        val myMenu = MyMenuSteps.openMyMenus(main)
        MyMenuSteps.row(myMenu, R.id.created_my_menu_list, "Tofu salad").performLongClick()
        StartSteps.okDialog()
        VitalSteps.waitFor { myMenus().isEmpty() }
        assertEquals(0, myMenus().size)
    }
}
