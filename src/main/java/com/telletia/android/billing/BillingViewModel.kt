/*
 * Drives the billing screen's state. When the lifecycle is created, it loads the purchase status
 * held by the server into LiveData. It forwards purchase, upgrade, restore and in-app message
 * requests to the Play billing repository, and exposes that repository's connection, flow, message
 * and new-purchase streams as LiveData. Store prices for each billing item are registered with the
 * server only if they have not been sent and the account is known not to use yen. A flag is then
 * stored so that later calls stop early. syncPurchases runs that upload before it reloads the
 * purchase status.
 */
package com.telletia.android.billing

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.billing.data.repository.PlayBillingRepository
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase
import com.telletia.android.infra.api.response.PurchaseData
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingViewModel(
  private val telletiaBillingRepository: TelletiaBillingRepository,
  private val playBillingRepository: PlayBillingRepository,
  private val registerUserSettingUseCase: RegisterUserSettingUseCase
) : ViewModel(),
  DefaultLifecycleObserver {

  private val disposable = CompositeDisposable()

  private val _isLoading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> get() = _isLoading

  private val _alert = MutableLiveData<Alert>()
  private val alert: LiveData<Alert> get() = _alert

  private val _purchaseData = MutableLiveData<PurchaseData>()
  val purchaseData: LiveData<PurchaseData> get() = _purchaseData

  override fun onCleared() {
    disposable.clear()
    super.onCleared()
  }

  /**
   * Runs once the lifecycle this view model observes reaches the created state, which starts the
   * first status load.
   */
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    fetchPurchaseData()
  }

  /**
   * The loading flag is cleared on both success and failure. On failure the error is only logged
   * and purchaseData keeps its previous value.
   */
  private fun fetchPurchaseData() {
    viewModelScope.launch {
      _isLoading.value = true
      try {
        val purchaseData = telletiaBillingRepository.getPurchaseStatus()
        _purchaseData.value = purchaseData
        _isLoading.value = false
      } catch (e: Exception) {
        Timber.e(e)
        _isLoading.value = false
      }
    }
  }

  private fun getItemFormattedPrice(billingItem: BillingItem): PurchasePriceSetting? {
    return playBillingRepository.getItemFormattedPrice(billingItem)
  }

  private fun isJpyCurrency(billingItem: BillingItem): Boolean? {
    return playBillingRepository.isJpyCurrency(billingItem)
  }

  fun buySubscription(activity: Activity, productId: String, planTag: String?, offerTag: String?) {
    // Throws NullPointerException when no BillingItem matches productId. A plain purchase passes
    // null as the item being replaced.
    val billingItem = BillingItem.findByProductId(productId)!!
    playBillingRepository.buy(activity, billingItem, null, planTag, offerTag)
  }

  fun gradeSubscriptionPlan(
    activity: Activity,
    productId: String,
    oldProductId: String,
    basePlanTag: String?,
    offerTag: String?
  ) {
    val newBillingItem = BillingItem.findByProductId(productId)!!
    // Unlike the new item, an unmatched old product id is passed on as null rather than throwing.
    val oldBillingItem = BillingItem.findByProductId(oldProductId)

    playBillingRepository.buy(activity, newBillingItem, oldBillingItem, basePlanTag, offerTag)
  }

  val billingClientConnected: LiveData<Boolean>
    get() = playBillingRepository.billingClientConnected

  /**
   * Each read of these getters wraps the repository flow in a new LiveData, so observers should
   * keep the instance they subscribed to.
   */
  val billingFlowInProcess: LiveData<Boolean>
    get() = playBillingRepository.billingFlowInProcess.asLiveData()

  val message: LiveData<Alert>
    get() = playBillingRepository.message.asLiveData()

  val newPurchaseSuccess: LiveData<List<String>>
    get() = playBillingRepository.newPurchaseSuccess.asLiveData()

  fun restore(billingProductType: BillingProductType) {
    viewModelScope.launch {
      playBillingRepository.refreshPurchases(billingProductType)
    }
  }

  fun showInAppMessageIfNeed(activity: Activity) {
    playBillingRepository.showInAppMessageIfNeed(activity)
  }

  fun sendPriceSettingsIfNeed() = viewModelScope.launch {
    val isSent = telletiaBillingRepository.alreadySentPricesSetting()
    if (isSent) return@launch

    // Items without a formatted price are skipped
    val purchaseSettings = BillingItem.values().mapNotNull { billingItem ->
      val formattedPrice = getItemFormattedPrice(billingItem) ?: return@mapNotNull null
      PurchaseSetting(billingItem = billingItem, formattedPrice = formattedPrice)
    }

    // The monthly premium plan's currency alone decides the region for every item in the list.
    val isJa = isJpyCurrency(BillingItem.MonthlyPremiumPlan)
    initPricesSettingIfNeed(isJa, purchaseSettings) {
      telletiaBillingRepository.setAlreadySentPricesSetting()
    }
  }

  suspend fun initPricesSettingIfNeed(
    isJpyUser: Boolean?,
    purchaseSettings: List<PurchaseSetting>,
    onSendPriceSetting: suspend () -> Unit
  ) {
    // Only an explicit false passes. A null currency answer returns early just as true does, so
    // prices are sent only for accounts known not to use yen.
    val isSelectedAccountRegion = (isJpyUser == false)

    if (!isSelectedAccountRegion) return
    if (purchaseSettings.isEmpty()) return

    // Failures are swallowed. If registration throws, onSendPriceSetting is skipped, so the sent
    // flag stays unset and a later call tries again.
    try {
      registerUserSettingUseCase.registerPurchaseSettings(purchaseSettings)
    } catch (ex: Throwable) {
      return
    }

    try {
      onSendPriceSetting()
    } catch (ex: Throwable) {
      return
    }
  }


  /**
   * Background sync once Play Billing is connected: the store prices go to the server (once a
   * process) and the purchase status the server holds is reloaded.
   */
  suspend fun syncPurchases(activity: Activity) {
    // join waits for the price job, including its early returns, so the status reload starts only
    // after any upload has finished.
    sendPriceSettingsIfNeed().join()
    fetchPurchaseData()
  }

  fun setPostParam(postParam: String?) {
    playBillingRepository.setPostParam(postParam)
  }
}
