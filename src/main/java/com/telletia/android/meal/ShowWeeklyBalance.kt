/*
 * Opens weekly balance for myPageIndex's date; throws when myPageIndex holds no value.
 */
package com.telletia.android.meal

suspend fun MealFragment.showWeeklyBalance() {
    router.routeToWeeklyBalance(billingRepository, this, parentViewModel.myPageIndex.value!!.dateYyyyMmDd, "30")
}
