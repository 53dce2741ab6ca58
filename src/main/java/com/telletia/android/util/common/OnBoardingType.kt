package com.telletia.android.util.common

/**
 * Which onboarding pages to show: all of them, only the privacy-policy agreement, all but it,
 * only those whose flags are unset, or none.
 */
sealed class OnBoardingType {
    object ALL : OnBoardingType()
    object PRIVACY_POLICY : OnBoardingType()
    object ALL_EXCEPT_PRIVACY_POLICY : OnBoardingType()
    object SOME_EXCEPT_PRIVACY_POLICY : OnBoardingType()
    object NONE : OnBoardingType()
}
