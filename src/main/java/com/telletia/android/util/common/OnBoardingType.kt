/*
 * A closed set of onboarding choices, each one a singleton with its own Int code. NONE takes 0 and
 * the others take 1 to 4, so no two codes are the same.
 */
package com.telletia.android.util.common

/**
 * Which onboarding pages to show: all of them, only the privacy-policy agreement, all but it,
 * only those whose flags are unset, or none. typeNum carries the type in a Bundle (DialogOnboardingFragment).
 */
sealed class OnBoardingType(val typeNum: Int) {
    object ALL : OnBoardingType(1)
    object PRIVACY_POLICY : OnBoardingType(2)
    object ALL_EXCEPT_PRIVACY_POLICY : OnBoardingType(3)
    object SOME_EXCEPT_PRIVACY_POLICY : OnBoardingType(4)
    object NONE : OnBoardingType(0)
}
