package com.telletia.android.challenge

/**
 * Whether the team tab is offered, from the remote config value [state]: Enable shows it, Disable
 * hides it, Limited leaves it to the caller.
 */
enum class TeamFeatureState(val state: String) {
    Enable("enable"),
    Disable("disable"),
    Limited("limited"),
}
