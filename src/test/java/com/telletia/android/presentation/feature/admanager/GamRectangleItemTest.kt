/*
 * Checks that a rectangle ad item whose ad never fills keeps its support-plan link invisible and
 * ignores clicks on it. The item is inflated, given a view holder and bound directly, without a
 * RecyclerView, after the manifest's providers have run.
 */
package com.telletia.android.presentation.feature.admanager

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamRectangleItemTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anUnfilledAdLeavesTheSupportPlanLinkHiddenAndInert() {
        // The manifest's content providers are run by hand so whatever they set up is ready before
        // bind.
        AppStart.runManifestProviders()
        var opened = false
        // The click handler sets opened, so the final assertion shows whether a click reached it.
        val item = GamRectangleItem(
            R.string.feature_admob_unit_id_nutrition_summary_detail_adaptive_banner,
            null,
            R.color.feature_colorWhite,
            "Support plan",
            { opened = true },
            null,
        )
        val view = LayoutInflater.from(context).inflate(item.layout, null, false)
        val holder = item.createViewHolder(view)
        val binding = holder.binding

        item.bind(holder, 0)
        // Drains the main looper so the ad request's callbacks run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The container holds one child even though no ad filled it.
        assertEquals(1, binding.adViewContainer.childCount)
        assertEquals(View.INVISIBLE, binding.goToSupportPlanLp.visibility)
        // performClick still reaches an INVISIBLE view's listener, so the click is sent and opened
        // must stay false.
        binding.goToSupportPlanLp.performClick()
        assertFalse(opened)
    }
}
