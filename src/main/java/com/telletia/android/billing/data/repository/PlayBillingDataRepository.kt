/*
 * Connects the billing data source to the UI and to the receipt server. On construction it
 * launches collectors in defaultScope for new, consumed, purchased and refreshed purchases and for
 * errors. Each collector turns its events into alerts on message, into converted names on
 * newPurchaseSuccess, or into calls to postBillingReceipt. postBillingReceipt uploads each receipt
 * through RxJava and acknowledges a purchase only after the server accepts it. _postParam is read
 * at upload time, so setPostParam must be called before the upload it should go with.
 */
package com.telletia.android.billing.data.repository

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.telletia.android.R
import com.telletia.android.billing.BillingItem
import com.telletia.android.billing.BillingProductType
import com.telletia.android.billing.PurchasePriceSetting
import com.telletia.android.billing.data.BillingPurchasedItems
import com.telletia.android.billing.data.datasource.BillingDataSource
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.api.BillingApiService
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayBillingDataRepository(
    private val billingDataSource: BillingDataSource,
    private val billingApi: BillingApiService,
    private val defaultScope: CoroutineScope,
) : PlayBillingRepository {
    /**
     * Holds every receipt-upload subscription created by postBillingReceipt.
     */
    private val _disposable = CompositeDisposable()

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the alert, and
     * an alert emitted while nothing collects is lost. It is internal so that the collector
     * classes can emit into it.
     */
    internal val _message = MutableSharedFlow<Alert>()

    /**
     * Extra value sent with each receipt upload; null is sent as an empty string.
     */
    private var _postParam: String? = null
    override val message: Flow<Alert>
        get() = _message
    override val billingClientConnected: LiveData<Boolean>
        get() = billingDataSource.billingClientConnected
    override val newPurchaseSuccess: Flow<List<String>>
        get() = _newPurchaseSuccess
    override val billingFlowInProcess: Flow<Boolean>
        get() = billingDataSource.billingFlowInProcess

    /**
     * Each stream gets its own coroutine because collect suspends until its flow ends, so
     * collecting them one after another in a single coroutine would never reach the later ones.
     */
    init {
        postMessagesFromBillingFlow()

        defaultScope.launch {
            billingDataSource.consumedPurchases.collect(ConsumedPurchasesCollector(this@PlayBillingDataRepository))
        }

        defaultScope.launch {
            billingDataSource.purchasedItems.collect(PurchasedItemsCollector(this@PlayBillingDataRepository))
        }

        defaultScope.launch {
            billingDataSource.refreshPurchasedItems.collect(RefreshPurchasedItemsCollector(this@PlayBillingDataRepository))
        }

        defaultScope.launch {
            billingDataSource.errorMessage.collect(ErrorMessageCollector(this@PlayBillingDataRepository))
        }
    }

    /**
     * Kotlin initializes members in declaration order, so this is assigned after the init block
     * has launched its collectors.
     */
    internal val _newPurchaseSuccess = MutableSharedFlow<List<String>>()

    /**
     * Uploads one purchase per Rx subscription; a null purchase list does nothing. Example: with A
     * acknowledged and B not, a normal call uploads only B and then acknowledges it, while a
     * refresh uploads both and still acknowledges only B.
     */
    fun postBillingReceipt(billingPurchasedItems: BillingPurchasedItems, isRefresh: Boolean = false) {
        val purchasesList = billingPurchasedItems.purchases
        if (purchasesList != null) {
            for (purchase in purchasesList) {
                if (!isRefresh && purchase.isAcknowledged) continue
                billingApi.registerBillingReceipt(
                    DataCenter.getUserId().toString(),
                    CaloUtils.convertToBase64(purchase.originalJson),
                    purchase.signature, _postParam ?: "",
                ).subscribeBy(onError = {
                    // Report the failure to the user as an error dialog.
                    defaultScope.launch {
                        // The Rx callback is not suspending, so the emit runs in a new coroutine.
                        // A server NG error shows its own message, and any other error shows the
                        // generic error text.
                        _message.emit(
                            if (it is TelletiaResponseNgThrowable) Alert(
                                Alert.Type.AlertDialog,
                                messageStr = it.message!!,
                            ) else Alert(
                                Alert.Type.AlertDialog,
                                R.string.feature_dialog_error,
                            ),
                        )
                    }
                    Timber.e(it)
                },
                    onComplete = {
                        if (!purchase.isAcknowledged) {
                            // This runs only after the server accepted the receipt, and it always
                            // uses the subscription product type.
                            billingDataSource.acknowledgePurchasedItems(BillingProductType.Subscription, purchase)
                        }
                    }).addTo(_disposable)
            }
        }
    }

    /**
     * Catches any Throwable, including the cancellation of defaultScope, so the coroutine logs
     * both lines and then ends normally.
     */
    private fun postMessagesFromBillingFlow() {
        defaultScope.launch {
            try {
                billingDataSource.newPurchases.collect(NewPurchasesCollector(this@PlayBillingDataRepository))
            } catch (e: Throwable) {
                Timber.d("Collection complete")
            }
            Timber.d("Collection Coroutine Scope Exited")
        }
    }

    override fun buy(
        activity: Activity,
        billingItem: BillingItem,
        oldItem: BillingItem?,
        planTag: String?,
        offerTag: String?,
    ) {
        // With no current item the flow starts plainly; otherwise the current item is passed as
        // the extra argument.
        if (oldItem == null) {
            billingDataSource.launchBillingFlow(activity, billingItem, planTag, offerTag)
        } else {
            billingDataSource.launchBillingFlow(activity, billingItem, planTag, offerTag, oldItem)
        }
    }

    override fun getItemFormattedPrice(billingItem: BillingItem): PurchasePriceSetting? {
        return billingDataSource.getItemFormattedPrice(billingItem)
    }

    override fun isJpyCurrency(billingItem: BillingItem): Boolean? {
        return billingDataSource.isJpyCurrency(billingItem)
    }

    /**
     * A failed lookup or a failed refresh sends failed_restore, and an empty result sends
     * no_restore_item. Only a completed refresh reaches the restore-complete message, and each
     * early return stops that message from also being sent.
     */
    override suspend fun refreshPurchases(billingProductType: BillingProductType) {
        val result = try {
            billingDataSource.getPurchasesInfo(billingProductType)
        } catch (e: Throwable) {
            sendMessage(R.string.failed_restore)
            return
        }
        try {
            if (!result.isEmpty()) {
                billingDataSource.refreshPurchases(billingProductType, result)
            } else {
                sendMessage(R.string.no_restore_item)
                return
            }
        } catch (e: Throwable) {
            sendMessage(R.string.failed_restore)
            return
        }
        sendMessage(R.string.txt_purchased_item_restore_complete)
    }

    suspend fun sendMessage(@StringRes stringId: Int) {
        _message.emit(Alert(Alert.Type.AlertDialog, stringId))
    }

    override fun setPostParam(param: String?) {
        _postParam = param
    }

    override fun showInAppMessageIfNeed(activity: Activity) {
        billingDataSource.showInAppMessageIfNeed(activity)
    }
}
