/*
 * Checks PfcEditViewModel's rule that PFC shares must total 100%. The FirebaseEvent passed in is a
 * dynamic proxy whose every method returns null.
 */
package com.telletia.android.goal

import com.telletia.android.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PfcEditViewModelTest {
    private val noEvents = Proxy.newProxyInstance(FirebaseEvent::class.java.classLoader, arrayOf(FirebaseEvent::class.java)) { _, _, _ -> null } as FirebaseEvent

    @Test
    fun pfcShareMustAddUpToOneHundred() {
        val viewModel = PfcEditViewModel(noEvents)

        // The total arrives as a percent string; exactly "100%" passes and leaves the alert unset.
        assertTrue(viewModel.isEqualTo100("100%"))
        assertNull(viewModel.alert.value)

        // 20 + 25 + 50: the user is told the shares must add up to 100%.
        assertFalse(viewModel.isEqualTo100("95%"))
        // A failing total sets an alert whose message is the check_for_pfc_rate_sum string
        // resource.
        assertEquals(R.string.check_for_pfc_rate_sum, viewModel.alert.value!!.message)
    }
}
