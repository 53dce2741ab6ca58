/*
 * Drives the diet API against a running test backend. A newly signed-up user starts with no goal
 * and fetches an automatic nutrition recommendation. A goal is created from that recommendation
 * and its term is then changed. A second goal checks the same-day warning and its forced override.
 * Every call blocks, so each assertion reads the server state left by the call before it.
 */
package com.telletia.android.goal.data.api

import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DietApiServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun goalIsCreatedFromTheRecommendationAndItsTermChanged() {
        val id = backend.signUp(context)
        val userId = id.toString()
        val diet = backend.retrofit(context).create(DietApiService::class.java)

        // The first read must show no goal, so the later reads can only see goals this test
        // created.
        val before = diet.getGoalSetting(userId, "1").blockingGet()
        assertNull(before.goal)
        // The recommendation's nutrient fields go back into createGoal unchanged, so the stored
        // goal's calorie must equal n.calorie. Each !! fails the test if the recommendation leaves
        // a field null.
        val n = diet.getAutoNutritionGoal(userId, "58", "90", "0", "15", "25", "60").blockingGet()
        diet.createGoal(userId, "58", "20", "90", "0", n.calorie!!, n.protein!!, n.fat!!, n.carbohydrate!!, n.sugar!!,
            n.fiber!!, n.salt!!, "15", "25", "60", "0").blockingGet()

        // The single call fails if the server stored anything other than exactly one goal for the
        // user.
        val goal = backend.server.records(id, "goal").single()
        assertEquals(n.calorie, goal["calorie"])
        diet.updateGoalTerm(userId, goal["id"].toString(), "120").blockingAwait()

        val after = diet.getGoalSetting(userId, "1").blockingGet().goal!!
        assertEquals(listOf("58", "120"), listOf(after.weight, after.term))

        // A second goal on the same day is a warning the app shows; it sends force_create when the user agrees.
        fun create(weight: String, force: String) = diet.createGoal(userId, weight, "20", "90", "0", n.calorie!!, n.protein!!,
            n.fat!!, n.carbohydrate!!, n.sugar!!, n.fiber!!, n.salt!!, "15", "25", "60", force).blockingGet()
        // With force "0" the server answers warning and keeps the stored weight at 58. With force
        // "1" the goal is replaced, so the setting then reports 57.
        assertEquals("warning", create("57", "0").result)
        assertEquals("58", diet.getGoalSetting(userId, "1").blockingGet().goal!!.weight)
        assertEquals("ok", create("57", "1").result)
        assertEquals("57", diet.getGoalSetting(userId, "1").blockingGet().goal!!.weight)
    }
}
