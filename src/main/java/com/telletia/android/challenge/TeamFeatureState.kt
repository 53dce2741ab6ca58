/*
 * Each value carries the lowercase string it is matched against.
 */
package com.telletia.android.challenge

/**
 * The team feature's availability, as Remote Config's team_feature_state names it. An unknown
 * value counts as Limited (the team tab keeps its own visibility).
 */
enum class TeamFeatureState(val state: String) {
    Enable("enable"),
    Disable("disable"),
    Limited("limited")
}
