package com.telletia.android.presentation.feature

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.component.MenuBasicFunctionPreference
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity
import com.telletia.android.start.StartSteps
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps
import org.robolectric.shadows.ShadowLooper

/** Steps the my-menu, menu-group and memo tests share. */
object MyMenuSteps {
    /** A my menu the user saved earlier (the server's mymenu/create, as the my-menu screens post it). */
    fun saved(backend: TestBackend, name: String, calorie: String = "300") =
        PremiumVitalSteps.post(backend, "mymenu/create", "name" to name, "calorie" to calorie).getLong("self_menu_id")

    /** Menu tab → "Manage my menu". */
    fun openMyMenus(main: MainActivity): MyMenuActivity {
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        PremiumVitalSteps.premiumRow(main, MenuBasicFunctionPreference::class.java).findViewById<View>(R.id.ll_manage_my_menu).performClick()
        return StartSteps.next(main)
    }

    /** The row of the list [listId] that shows [text], once the list is laid out as a screen would. */
    fun row(activity: Activity, listId: Int, text: String) = row(activity, listId, text) { text in PremiumVitalSteps.texts(it) }

    fun row(activity: Activity, listId: Int, what: String, match: (View) -> Boolean): View {
        var found: View? = null
        VitalSteps.waitFor {
            val list = activity.findViewById<RecyclerView>(listId)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(match)
            found != null
        }
        return found ?: error("no row shows $what")
    }
}
