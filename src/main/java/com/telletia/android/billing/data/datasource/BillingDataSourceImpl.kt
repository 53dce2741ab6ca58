/*
 * Wraps the Google Play BillingClient and exposes its connection state, product details, purchases
 * and errors as flows and LiveData. Construction starts the connection and registers one StateFlow
 * of ProductDetails per known subscription item. When one of those flows gains its first
 * collector, it triggers a shared, throttled details query. A successful setup also loads details
 * and emits every product type's purchases on refreshPurchasedItems. launchBillingFlow picks an
 * offer token and opens Play; the result arrives in onPurchasesUpdated, which emits
 * purchasedItems, and acknowledgePurchasedItems then acknowledges or reports the matching purchase
 * and clears the in-progress flag, while failures become Alert values and lost connections are
 * retried with a doubling delay.
 */
package com.telletia.android.billing.data.datasource

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.telletia.android.R
import com.telletia.android.billing.BillingItem
import com.telletia.android.billing.BillingProductType
import com.telletia.android.billing.PurchasePriceSetting
import com.telletia.android.billing.data.AcknowledgeProcessState
import com.telletia.android.billing.data.BillingPurchasedItems
import com.telletia.android.domain.model.Alert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.LinkedList
import kotlin.math.min

/**
 * Acts as its own PurchasesUpdatedListener and BillingClientStateListener, so purchase results and
 * connection events come back into this instance. Every flow emission and suspending Play call
 * here runs in defaultScope, so that work lasts only as long as the scope the caller passes in.
 */
class BillingDataSourceImpl(
    context: Context,
    internal val defaultScope: CoroutineScope
) : BillingDataSource,
    PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * BillingClientのインスタンス
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Computed once at construction from BillingItem. It decides which products get a details flow
     * and which ids go into every details query, so productDetailsMap holds entries only for
     * subscription items and any other item looks up as null.
     */
    private val knownSubscriptionProductions: List<BillingItem> =
        BillingItem.values().filter { it.billingProductType == BillingProductType.Subscription }

    /**
     * 商品の詳細情報を格納しておく
     */
    private val productDetailsMap:
            MutableMap<String, MutableStateFlow<ProductDetails?>> = HashMap()

    /**
     * 商品詳細を最後に取得した時刻
     */
    private var productDetailsResponseTime = -PRODUCT_DETAILS_REQUERY_TIME

    /**
     * 再接続の待ち時間
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

    private val purchaseConsumedFlow = MutableSharedFlow<List<String>>()

    override val consumedPurchases: Flow<List<String>>
        get() = purchaseConsumedFlow

    /**
     * One slot of extra buffer lets the non-suspending tryEmit calls in acknowledgePurchasedItems
     * and requestAcknowledge succeed without waiting for a slow collector. With no collector at
     * all the emitted list is dropped, since there is no replay.
     */
    private val newPurchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)

    /**
     * No replay and no buffer: emit suspends until every current collector has taken the value,
     * and with no collector the value is lost. This is why onPurchasesUpdated emits from a
     * launched coroutine.
     */
    internal val _purchasedItems = MutableSharedFlow<BillingPurchasedItems>()

    override val purchasedItems = _purchasedItems.asSharedFlow()

    /**
     * Carries the purchases queried after each successful connection setup; like the other flows
     * here it has no replay, so a collector that subscribes later misses earlier restores.
     */
    private val _refreshPurchasedItems = MutableSharedFlow<BillingPurchasedItems>()

    override val refreshPurchasedItems: Flow<BillingPurchasedItems> =
        _refreshPurchasedItems.asSharedFlow()

    /**
     * Every failure path in this class reports through here, and ITEM_ALREADY_OWNED reuses it for
     * a restore-complete message. Emits happen in launched coroutines because emit suspends until
     * collectors receive the Alert.
     */
    internal val _errorMessage = MutableSharedFlow<Alert>()

    override val errorMessage: Flow<Alert> = _errorMessage

    override val newPurchases: Flow<List<String>>
        get() = newPurchaseFlow

    /**
     * Becomes true only after launchBillingFlow gets an OK from Play, and returns to false at the
     * end of acknowledgePurchasedItems or onPurchasesUpdated. As a StateFlow it skips equal values
     * and gives new collectors the latest one.
     */
    private val isBillingFlowInProcess = MutableStateFlow(false)

    override val billingFlowInProcess: Flow<Boolean>
        get() = isBillingFlowInProcess.asStateFlow()

    /**
     * Google Play Billingとの接続の成功を通知
     */
    private val _billingClientConnected = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Starts as false and is set on each setup result; onBillingServiceDisconnected does not
     * change it.
     */
    override val billingClientConnected: LiveData<Boolean> = _billingClientConnected

    /**
     * startConnection returns at once and the outcome arrives later in onBillingSetupFinished. The
     * product flows are added in the same step, so productDetailsMap has a key for each
     * subscription item before any caller looks one up.
     */
    init {
        billingClient.startConnection(this)
        addProductFlows(knownSubscriptionProductions)
    }

    /**
     * Returns null when no details are loaded for the item, and false when details exist but carry
     * no subscription offers. Otherwise it checks the offer with the most pricing phases (the
     * first such offer on a tie) for a JPY phase.
     */
    override fun isJpyCurrency(billingItem: BillingItem): Boolean? =
        productDetailsMap[billingItem.productId]?.value?.let { productDetails ->
            productDetails.subscriptionOfferDetails
                ?.maxByOrNull { it.pricingPhases.pricingPhaseList.size }
                ?.let { isJpyUser(it) } ?: false
        }

    /**
     * Chooses the offer the same way as isJpyCurrency; null means no details yet, no offers, or an
     * offer with no phases.
     */
    override fun getItemFormattedPrice(billingItem: BillingItem):
            PurchasePriceSetting? {
        return productDetailsMap[billingItem.productId]?.value?.let { productDetails ->
            productDetails.subscriptionOfferDetails
                ?.maxByOrNull { it.pricingPhases.pricingPhaseList.size }
                ?.let { subscriptionOfferDetails ->
                    val pricingPhaseList =
                        subscriptionOfferDetails.pricingPhases.pricingPhaseList
                    // This return leaves getItemFormattedPrice itself, not only the let block,
                    // because let is inline.
                    if (pricingPhaseList.isEmpty()) {
                        return null
                    }
                    val pricing: ProductDetails.PricingPhase?
                    val discountPricing: ProductDetails.PricingPhase?
                    when (pricingPhaseList.size) {
                        // With a single phase its formatted price is the price and free stays
                        // empty.
                        1 ->
                            PurchasePriceSetting(
                                price = pricingPhaseList[0].formattedPrice,
                                free = ""
                            )
                        in 2..Integer.MAX_VALUE -> {
                            // This pattern matches a formatted price that contains a digit, so
                            // pricing below is the first phase with no digit and discountPricing
                            // the first phase with one. discountPricing goes into price and
                            // pricing into free. For phases ¥480 then ¥980, both contain digits,
                            // so the result is price ¥480 and free empty.
                            val notContainsNumberRegex = Regex(".*\\d.*")
                            pricing = pricingPhaseList.firstOrNull {
                                !notContainsNumberRegex.matches(it.formattedPrice)
                            }
                            discountPricing = pricingPhaseList.firstOrNull {
                                notContainsNumberRegex.matches(it.formattedPrice)
                            }
                            PurchasePriceSetting(
                                price = discountPricing?.formattedPrice ?: "",
                                free = pricing?.formattedPrice ?: ""
                            )
                        }
                        else -> null
                    }
                }
        }
    }

    /**
     * 商品情報のFlowをMapに格納し、購読者がついた時に商品情報が古ければ再取得する
     * @param productList 対象の商品情報のリスト
     */
    private fun addProductFlows(productList: List<BillingItem>) {
        productList.forEach { billingItem ->
            val productFlow = MutableStateFlow<ProductDetails?>(null)
            // subscriptionCount is mapped to a boolean and de-duplicated, so only the change from
            // no collectors to at least one can trigger a query, not each extra collector.
            productFlow.subscriptionCount
                .map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { countChanges ->
                    if (countChanges) {
                        // productDetailsResponseTime is shared by every item's flow and one query
                        // fetches all subscription items, so freshness is checked once for all of
                        // them. It starts at minus four hours, so the first check passes: at 5,000
                        // ms, 5,000 + 14,400,000 exceeds 14,400,000. With a last response at
                        // 1,000,000 ms and now at 15,000,000 ms, the gap of 14,000,000 is under
                        // the limit and no query runs.
                        if (SystemClock.elapsedRealtime() - productDetailsResponseTime >
                            PRODUCT_DETAILS_REQUERY_TIME
                        ) {
                            // Stamped before the query so that other flows gaining collectors
                            // while it runs see fresh data and do not start their own query.
                            // onProductDetailsResponse later overwrites it with the response time,
                            // or with minus four hours on failure.
                            productDetailsResponseTime = SystemClock.elapsedRealtime()
                            Timber.v("Products not fresh, requerying")
                            queryProductDetailsAsync()
                        }
                    }
                }.launchIn(defaultScope)
            // Keyed by productId, the same key launchBillingFlow and the price lookups use.
            productDetailsMap[billingItem.productId] = productFlow
        }
    }

    /**
     * @param subscriptionOfferTag プランのタグ
     * @param disabledOfferTag オファーのタグ
     */
    @Suppress("SameParameterValue")
    private fun filterSubscriptionOfferDetails(
        billingItem: BillingItem,
        productDetails: ProductDetails,
        subscriptionOfferTag: String?,
        disabledOfferTag: String?
    ): ProductDetails.SubscriptionOfferDetails? {
        // planTagがある場合は、planTagとオファーのタグを含むオファーを優先し、なければplanTagを含むオファーを返す
        if (!subscriptionOfferTag.isNullOrEmpty()) {
            // With a plan tag, offers carrying both it and the offer tag are tried first; when no
            // offer tag is given, any offer carrying the plan tag qualifies. Among matches the
            // offer with the fewest tags wins, the first in list order on a tie, and the return
            // inside let leaves the whole function.
            productDetails.subscriptionOfferDetails?.let {
                val offerType = it.filter { offerDetail ->
                    (offerDetail.offerTags.contains(subscriptionOfferTag)) &&
                            (disabledOfferTag.isNullOrEmpty() || offerDetail.offerTags.contains(
                                disabledOfferTag
                            ))
                }.minByOrNull { it.offerTags.size }
                if (offerType != null) {
                    return offerType
                }
            }
            // Falls back to any offer with the plan tag, ignoring the offer tag; yields null when
            // none has it or when the product has no offers.
            return productDetails.subscriptionOfferDetails?.filter { offerDetail ->
                (offerDetail.offerTags.contains(subscriptionOfferTag))
            }?.minByOrNull { it.offerTags.size }
        }

        // Without a plan tag, items flagged needTagForPlanAndOffer get no offer, which makes
        // launchBillingFlow show feature_dialog_error.
        return if (billingItem.needTagForPlanAndOffer) {
            // planTagがなく、タグが必須の商品は対象外
            null
        } else {
            // planTagがない場合は、plan1とoffer1の両方を含むオファーを優先し、なければplan1を含むオファーを返す
            productDetails.subscriptionOfferDetails?.let {
                // Example: offers tagged [plan1], [plan1, offer1] and [plan1, offer1, x] give two
                // matches here and the two-tag offer is chosen; if no offer had offer1, the
                // fallback below would pick [plan1].
                val offerType = it.filter { offerDetail ->
                    (offerDetail.offerTags.contains(PLAN1_TAG)) &&
                            (offerDetail.offerTags.contains(OFFER1_TAG))
                }.minByOrNull { it.offerTags.size }
                if (offerType != null) {
                    return offerType
                }
            }
            productDetails.subscriptionOfferDetails?.filter { offerDetail ->
                (offerDetail.offerTags.contains(PLAN1_TAG))
            }?.minByOrNull { it.offerTags.size }
        }
    }

    /**
     * Validates the item's cached details and chooses an offer token on the calling thread. It
     * then builds and launches the Play purchase flow in defaultScope, because finding the
     * purchase to replace is a suspending query. Any failure before the launch emits an Alert and
     * returns without touching billingFlowInProcess.
     */
    override fun launchBillingFlow(
        activity: Activity?,
        billingItem: BillingItem,
        planTag: String?,
        offerTag: String?,
        vararg upgradeBillingVarargs: BillingItem
    ) {

        // Details come only from the cached StateFlow value, so a call before the first details
        // query completes ends in the failure dialog.
        val productDetails =
            productDetailsMap[billingItem.productId]?.value

        // subsの場合とinappの場合でそれぞれ処理が異なるが起動できない場合は終了
        if (productDetails == null || !listOf(SUB, INAPP).contains(productDetails.productType)) {
            // Reached when details are missing or the product type is neither subs nor inapp.
            defaultScope.launch {
                _errorMessage.emit(
                    Alert(
                        type = Alert.Type.AlertDialog,
                        message = R.string.dialog_error_billing_failure_and_please_retry
                    )
                )
            }
            Timber.e("productDetails?.productType not found for: ${billingItem.productId} ${productDetails?.productType}")
            return
        }

        // 商品タイプで処理を行う
        val subscriptionOfferDetailsList =
            when (productDetails.productType) {
                // For a subscription, Play requires the selected offer's token; an inapp purchase
                // needs no token, so that branch yields null.
                SUB -> {
                    val productSubscriptionOfferDetails = filterSubscriptionOfferDetails(
                        billingItem = billingItem,
                        productDetails = productDetails,
                        subscriptionOfferTag = planTag,
                        disabledOfferTag = offerTag
                    )
                    // No matching offer shows feature_dialog_error rather than the generic retry
                    // message, and returns before the later token check.
                    if (productSubscriptionOfferDetails == null) {
                        Timber.e("No tags : ProductDetails not found for: ${billingItem.productId}")
                        defaultScope.launch {
                            _errorMessage.emit(
                                Alert(
                                    type = Alert.Type.AlertDialog,
                                    message = R.string.feature_dialog_error
                                )
                            )
                        }
                        return
                    } else {
                        productSubscriptionOfferDetails.offerToken
                    }
                }

                else -> {
                    null
                }
            }

        // Guards the non-null assertion on the token used below for subscriptions.
        if (productDetails.productType == SUB && subscriptionOfferDetailsList == null) {
            Timber.e("ProductDetails not found for: ${billingItem.productId}")
            defaultScope.launch {
                _errorMessage.emit(
                    Alert(
                        type = Alert.Type.AlertDialog,
                        message = R.string.dialog_error_billing_failure_and_please_retry
                    )
                )
            }
            return
        }

        // 購入フローを起動
        defaultScope.launch {

            // Each flow purchases exactly one product.
            val productDetailsPurchaseParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // 起動した製品の情報をセット
                        .setProductDetails(productDetails)
                        .apply {
                            if (productDetails.productType == SUB) {
                                // Offer Tokenをセットする(subscriptionタイプのみ必要)
                                setOfferToken(
                                    subscriptionOfferDetailsList!!
                                )
                            }
                        }.build()
                )

            // getPurchases suspends on a Play query; it runs here so the builder can include an
            // old token when the user already owns one of the items being replaced.
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsPurchaseParamsList)
                    .apply {
                        // upgradeBillingVarargsで渡された前プランの購入があれば、その購入を置き換える
                        val oldPurchases =
                            getPurchases(
                                upgradeBillingVarargs.toList(),
                                SUB
                            )
                        // 古いトークンを置き換えるので現状のものを使用
                        if (oldPurchases.isNotEmpty()) {
                            // When several owned purchases match, the first one returned is the
                            // one replaced, and only its purchase token is passed.
                            setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams
                                    .newBuilder()
                                    .setOldPurchaseToken(
                                        oldPurchases[0].purchaseToken
                                    )
                                    .build()
                            )
                        }
                    }.build()

            // Launch the billing flow
            val billingResult =
                billingClient.launchBillingFlow(
                    activity!!,
                    billingFlowParams
                )

            // OK here only means the Play screen opened; the purchase outcome arrives later in
            // onPurchasesUpdated.
            if (billingResult.responseCode == BillingResponseCode.OK) {
                isBillingFlowInProcess.emit(true)
            } else {
                defaultScope.launch {
                    _errorMessage.emit(
                        Alert(
                            type = Alert.Type.AlertDialog,
                            message = R.string.dialog_error_billing_failure_and_please_retry
                        )
                    )
                }
                Timber.e("Billing failed: + ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * @param upgradeBillingItemList 古いプランのリスト
     */
    private suspend fun getPurchases(
        upgradeBillingItemList: List<BillingItem>,
        productType: String
    ): List<Purchase> {

        // Asks Play for the purchases of productType; only those whose products match an item in
        // upgradeBillingItemList are kept.
        val billingParams =
            QueryPurchasesParams
                .newBuilder()
                .setProductType(productType)
                .build()

        val purchasesResponse =
            billingClient.queryPurchasesAsync(billingParams)

        val billingResult =
            purchasesResponse.billingResult

        // A purchase is added once for every pair of requested item and product it contains, so it
        // can appear more than once. A failed query yields an empty list, the same as having no
        // matching purchase.
        return LinkedList<Purchase>().apply {
            when (billingResult.responseCode) {
                // 取得成功の場合の処理
                BillingResponseCode.OK -> {
                    Timber.i("商品の購入情報の取得に成功しました")
                    val purchases =
                        purchasesResponse.purchasesList
                    purchases.forEach { purchase ->
                        upgradeBillingItemList.forEach { item ->
                            purchase.products.forEach { product ->
                                if (product == item.productId) {
                                    add(purchase)
                                }
                            }
                        }
                    }
                }
                // 取得失敗の場合の処理
                else -> {
                    Timber.e("Problem getting purchases: ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Re-queries purchases of the given type and handles only the one identical to nowPurchase, so
     * other purchases Play returns are left alone.
     */
    override fun acknowledgePurchasedItems(
        billingProductType: BillingProductType,
        nowPurchase: Purchase
    ) {
        defaultScope.launch {
            // All four fields must be equal and the two product lists must contain each other,
            // that is, hold the same products in any order.
            getPurchasesInfo(billingProductType).filter { purchase ->
                purchase.orderId == nowPurchase.orderId &&
                        purchase.packageName == nowPurchase.packageName &&
                        purchase.purchaseTime == nowPurchase.purchaseTime &&
                        purchase.purchaseToken == nowPurchase.purchaseToken &&
                        purchase.products.containsAll(nowPurchase.products) &&
                        nowPurchase.products.containsAll(purchase.products)
            }.forEach { purchase ->
                when (purchase.purchaseState) {
                    // Pending or unspecified purchases fall through to the empty branch and are
                    // neither acknowledged nor reported.
                    Purchase.PurchaseState.PURCHASED -> {
                        val apps = purchase.products.map { product ->
                            product
                        }
                        // Runs once per product id of the purchase. An unacknowledged purchase
                        // goes to requestAcknowledge, which reports it on newPurchases after
                        // success, and an already acknowledged one is reported directly.
                        apps.forEach { app ->
                            when (purchase.isAcknowledged) {
                                // 未承認の場合は承認を要求する
                                false -> {
                                    requestAcknowledge(
                                        purchase = purchase
                                    )
                                }
                                // 承認済みの場合は新しい購入として通知する
                                else -> {
                                    newPurchaseFlow.tryEmit(
                                        purchase.products
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // Clears the in-progress flag only after the loop; an exception thrown by
            // requestAcknowledge ends this coroutine before this line.
            isBillingFlowInProcess.emit(false)
        }
    }

    /**
     * 購入フローの結果を受け取る
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // Records the DEVELOPER_ERROR case so its Alert is sent after the when.
        var sendErrorDialog = false
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // A non-null list is handed to purchasedItems, and the return exits
                // onPurchasesUpdated itself, since let is inline and the launch ends before it.
                // That skips the flag reset at the end, so on this path only
                // acknowledgePurchasedItems clears the flag. An OK result with a null list just
                // logs and falls through to the reset.
                list?.let {
                    defaultScope.launch {
                        _purchasedItems.emit(
                            BillingPurchasedItems(
                                acknowledgeProcessState = AcknowledgeProcessState.OnSubscription,
                                purchases = it
                            )
                        )
                    }
                    return
                } ?: Timber.d("Null Purchase List Returned from OK response!")
            }
            // A cancel shows no dialog but still clears the in-progress flag below.
            BillingResponseCode.USER_CANCELED -> {
                Timber.i("onPurchasesUpdated: User canceled the purchase")
            }
            // An already-owned item is treated as restored and reported through errorMessage with
            // the restore-complete text.
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.i("onPurchasesUpdated: The user already owns this item")
                defaultScope.launch {
                    _errorMessage.emit(
                        Alert(
                            type = Alert.Type.AlertDialog,
                            message = R.string.txt_purchased_item_restore_complete
                        )
                    )
                }
            }
            BillingResponseCode.DEVELOPER_ERROR -> {
                Timber.e(
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The PRODUCT product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                sendErrorDialog = true
            }
            else -> {
                // Every code not matched above gets the generic retry Alert.
                defaultScope.launch {
                    _errorMessage.emit(
                        Alert(
                            type = Alert.Type.AlertDialog,
                            message = R.string.dialog_error_billing_failure_and_please_retry
                        )
                    )
                }
                Timber.d("BillingResult [${billingResult.responseCode}]: ${billingResult.debugMessage}")
            }
        }
        if (sendErrorDialog) {
            defaultScope.launch {
                _errorMessage.emit(
                    Alert(
                        type = Alert.Type.AlertDialog,
                        message = R.string.dialog_error_billing_failure_and_please_retry
                    )
                )
            }
        }
        // Launched because emit is a suspend function and this callback is not.
        defaultScope.launch {
            isBillingFlowInProcess.emit(false)
        }
    }

    /**
     * 復元した購入情報を通知する
     */
    override suspend fun refreshPurchases(
        billingProductType: BillingProductType,
        purchases: List<Purchase>
    ) {
        // Emits the given purchases unchanged; billingProductType is not used in building the
        // event.
        _refreshPurchasedItems.emit(
            BillingPurchasedItems(
                acknowledgeProcessState = AcknowledgeProcessState.OnSubscription,
                purchases = purchases
            )
        )
        Timber.d("復元処理が完了しました")
    }

    /**
     * On OK the backoff delay is reset and a coroutine loads product details, then queries and
     * emits purchases for each BillingProductType. Any other code schedules a reconnect.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.d("onBillingSetupFinished: $responseCode $debugMessage")
        if (responseCode == BillingResponseCode.OK) {
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
            defaultScope.launch {
                queryProductDetailsAsync()
                // Runs one type at a time: each query finishes and its refresh emit returns, after
                // collectors receive it, before the next type starts.
                BillingProductType.values().forEach { type ->
                    // Purchase復元処理が完了するまで待った後に、最新の購入情報を取得
                    val purchases = getPurchasesInfo(type)
                    refreshPurchases(
                        billingProductType = type,
                        purchases = purchases
                    )
                }
            }
        } else {
            retryBillingServiceConnectionWithExponentialBackoff()
        }
        // postValue may be called from any thread and delivers on the main thread; the LiveData
        // reflects only whether the last setup result was OK.
        _billingClientConnected.postValue(responseCode == BillingResponseCode.OK)
    }

    /**
     * A dropped connection is retried with the current backoff delay; the next OK in
     * onBillingSetupFinished resets that delay.
     */
    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * Returns every purchase Play reports for the type. On a failed query it logs and returns an
     * empty list, so callers see failure and no purchases the same way.
     */
    override suspend fun getPurchasesInfo(billingProductType: BillingProductType): List<Purchase> {

        // ---QUERY ALL PURCHASES---
        val purchasesResponse =
            billingClient.queryPurchasesAsync(billingProductType.productType)

        val billingResult = purchasesResponse.billingResult

        return LinkedList<Purchase>().apply {
            when (billingResult.responseCode) {
                // ---If SUCCEED---
                BillingResponseCode.OK -> {
                    val purchases = purchasesResponse.purchasesList
                    addAll(purchases)
                }
                // ---If FAILED---
                else -> {
                    Timber.e("Problem getting purchases: ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * SubscriptionのProductDetailsを非同期で呼び出す
     */
    private suspend fun queryProductDetailsAsync() {
        // Asks for all known subscription items in one request. When there are none, the query is
        // skipped, no details are ever loaded, and productDetailsResponseTime keeps its value.
        if (knownSubscriptionProductions.isNotEmpty()) {
            // 1.クエリパラメータを作成
            val billingParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        knownSubscriptionProductions.map { item ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(item.productId)
                                .setProductType(item.billingProductType.productType)
                                .build()
                        })
                    .build()

            // leverage queryProductDetails Kotlin extension function
            val productDetailsResult =
                billingClient.queryProductDetails(billingParams)

            // run exposes the result's billingResult and productDetailsList for the hand-off.
            productDetailsResult.run {
                // Process the result.
                onProductDetailsResponse(billingResult, productDetailsList)
            }
        }
    }

    /**
     * 商品詳細の取得結果を受け取る処理
     */
    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>?
    ) {
        // Publishes each returned ProductDetails into its item's flow, maps failure codes to
        // Alerts, and records when details were last loaded.
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingResponseCode.OK -> {
                Timber.i("onProductDetailsResponse: $responseCode $debugMessage")
                if (productDetailsList.isNullOrEmpty()) {
                    Timber.e(
                        "onProductDetailsResponse: " +
                                "Found null or empty ProductDetails. " +
                                "Check to see if the Products you requested are correctly " +
                                "published in the Google Play Console."
                    )
                } else {
                    // tryEmit on a StateFlow always succeeds and replaces the value, so every
                    // collector of that item sees the newest details. findByProductId must know
                    // each returned id, otherwise the non-null assertion throws.
                    productDetailsList.forEach { productDetails ->
                        val billingItem =
                            BillingItem.findByProductId(productDetails.productId)!!
                        productDetailsMap[billingItem.productId]
                            ?.tryEmit(productDetails)
                            ?: Timber.e("Unknown product: ${billingItem.productId}")
                    }
                }
            }
            // Connection, availability and configuration failures get the retry dialog.
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.DEVELOPER_ERROR,
            BillingResponseCode.ERROR -> {
                defaultScope.launch {
                    _errorMessage.emit(
                        Alert(
                            type = Alert.Type.AlertDialog,
                            message = R.string.dialog_error_billing_failure_and_please_retry
                        )
                    )
                }
                Timber.e("onProductDetailsResponse: $responseCode $debugMessage")
            }
            // These codes are logged at wtf level but show the same retry dialog.
            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingResponseCode.ITEM_NOT_OWNED -> {
                defaultScope.launch {
                    _errorMessage.emit(
                        Alert(
                            type = Alert.Type.AlertDialog,
                            message = R.string.dialog_error_billing_failure_and_please_retry
                        )
                    )
                }
                Timber.wtf("onProductDetailsResponse: $responseCode $debugMessage")
            }
            // Cancellation is logged without any dialog.
            BillingResponseCode.USER_CANCELED -> {
                Timber.i("onProductDetailsResponse: $responseCode $debugMessage")
            }
            else -> {
                // Any code not listed above gets feature_dialog_error instead of the retry
                // message.
                defaultScope.launch {
                    _errorMessage.emit(
                        Alert(
                            type = Alert.Type.AlertDialog,
                            message = R.string.feature_dialog_error
                        )
                    )
                }
                Timber.wtf("onProductDetailsResponse: $responseCode $debugMessage")
            }
        }
        // A failed query resets the time to minus four hours, so the next flow to gain a first
        // collector queries again. An OK with an empty list still records the time.
        productDetailsResponseTime = when (responseCode) {
            BillingResponseCode.OK -> {
                SystemClock.elapsedRealtime()
            }
            else -> {
                -PRODUCT_DETAILS_REQUERY_TIME
            }
        }
    }

    /**
     * Does nothing unless the client is connected; otherwise it asks Play to show transactional
     * in-app messages over the activity.
     */
    override fun showInAppMessageIfNeed(
        activity: Activity
    ) {
        if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTED) {
            return
        }
        val inAppMessageParams =
            InAppMessageParams.newBuilder()
                .addInAppMessageCategoryToShow(
                    InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL
                )
                .build()

        billingClient.showInAppMessages(activity, inAppMessageParams) { result ->
            if (result.responseCode != BillingResponseCode.OK) {
                result.responseCode
            }
        }
    }

    /**
     * BillingClientのKotlin拡張関数acknowledgePurchaseを使って購入を承認する
     */
    private suspend fun requestAcknowledge(
        purchase: Purchase
    ) {
        // The acknowledgePurchase Kotlin extension suspends until Play answers.
        val acknowledgePurchaseResult =
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            )
        // A failed acknowledgement throws a plain Exception, which propagates out of the coroutine
        // in acknowledgePurchasedItems. A success reports the purchase's products on newPurchases.
        if (acknowledgePurchaseResult.responseCode != BillingResponseCode.OK) {
            // ---If FAILED---
            Timber.e("商品の承認に失敗しました: ${purchase.products}")
            throw Exception()
        } else {
            // ---If SUCCEED---
            Timber.i("商品の承認に成功しました")
            newPurchaseFlow.tryEmit(
                purchase.products
            )
        }
    }

    /**
     * Posts the reconnect to the main looper with the current delay, then doubles the delay for
     * the next failure, capped at fifteen minutes. The delays run 1 s, 2 s, 4 s and on up to 512
     * s, then 900 s for every later retry until a successful setup resets the delay.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        handler.postDelayed(
            { billingClient.startConnection(this@BillingDataSourceImpl) },
            reconnectMilliseconds
        )
        reconnectMilliseconds = min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    /**
     * True when any phase of the offer is priced in JPY.
     */
    private fun isJpyUser(subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails) =
        subscriptionOfferDetails.pricingPhases.pricingPhaseList.any {
            it.priceCurrencyCode == "JPY"
        }

    /**
     * The handler lives in the companion, so all instances share one main-thread handler.
     */
    companion object {
        /**
         * BillingClientの再接続時の待ち時間
         */
        private const val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L
        /**
         * Upper bound of the reconnect delay, fifteen minutes.
         */
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60L * 1000L

        /**
         * 商品詳細を再取得するまでの時間
         */
        private const val PRODUCT_DETAILS_REQUERY_TIME = 4L * 60L * 60L * 1000L

        /**
         * Default tags used by filterSubscriptionOfferDetails when no plan tag is passed.
         */
        private const val PLAN1_TAG = "plan1"
        private const val OFFER1_TAG = "offer1"
        /**
         * Compared with ProductDetails.productType; these are the same strings as
         * BillingClient.ProductType.SUBS and INAPP.
         */
        private const val SUB = "subs"
        private const val INAPP = "inapp"

        private val handler = Handler(Looper.getMainLooper())
    }
}
