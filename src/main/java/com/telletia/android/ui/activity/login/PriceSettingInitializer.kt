/*
 * Waits for the billing view model's price-settings job to finish, then tells the main view model
 * that price-setting handling is done.
 */
package com.telletia.android.ui.activity.login

/*
    価格設定のな非同期初期化をするためのクラス
 */
internal class PriceSettingInitializer(private val activity: MainActivity) {

    suspend fun initialize() {
        val job = activity.billingViewModel.sendPriceSettingsIfNeed()
        job.join()
        activity.viewModel.finishInitPriceSettingHandling()
    }
}
