/*
 * Lists the main screens, each with a numeric-string screen id and a tab id. It also classifies
 * which screens allow changing the date and which show a banner. getAdScreenSubs gives ad slot
 * names only for banner screens, so its throwing branch is reached only if the two lists disagree.
 */
package com.telletia.android.domain.model

enum class MainScreen(val screenId: String, val tabId: String) {
	Meal(screenId = "30", tabId = "meal"),
	Vital(screenId = "300", tabId = "weight_vital"),
	Exercise(screenId = "40", tabId = "exercise"),
	Team(screenId = "900", tabId = "challenge"),
	Menu(screenId = "2000", tabId = "menu")
}

fun MainScreen.canChangeDateScreen(): Boolean {
	return when (this) {
		MainScreen.Meal,
		MainScreen.Vital,
		MainScreen.Exercise -> {
			true
		}
		MainScreen.Menu,
		MainScreen.Team-> {
			false
		}

	}
}

fun MainScreen.isTargetToShowBanner(): Boolean {
	return when (this) {
		MainScreen.Meal,
		MainScreen.Exercise,
		MainScreen.Menu -> {
			true
		}
		MainScreen.Vital,
		MainScreen.Team-> {
			false
		}
	}
}

/**
 * Meal yields two slots, Exercise and Menu one each, and Vital or Team yield null.
 */
fun MainScreen.getAdScreenSubs(): List<String>? {
	return if (isTargetToShowBanner()) {
		when (this) {
			MainScreen.Meal -> listOf("30_middle", "30_bottom")
			MainScreen.Exercise -> listOf("40_top")
			MainScreen.Menu -> listOf("2000_top")
			else -> throw RuntimeException("not supported screenSub!")
		}
	} else {
		null
	}
}
