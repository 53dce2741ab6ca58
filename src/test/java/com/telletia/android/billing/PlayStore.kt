/*
 * Billing client for Robolectric tests. The Builder shadow makes the app's BillingClient.Builder
 * build a Client that is bound to this object's shared state. The Client answers connection,
 * product and purchase queries and records what the app did: detailsQueries and inAppMessages
 * count calls, and launched keeps the last purchase flow. Tests create purchases with own or pay,
 * and the purchase tokens go to the server passed to reset. All state lives in this singleton, so
 * reset has to run before every test.
 */
package com.telletia.android.billing

import android.app.Activity
import backend.BackendServer
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.*
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the Play store (Play Billing's own service can't be had). A test that names [Builder] in its
 * @Config(shadows) gives every BillingClient the app builds a [Client] of this store. The store sells every
 * [BillingItem] at one price in yen and owns nothing: only the test's own [own] or [pay] (after the app
 * launched a purchase flow) makes the user own a product. Google Play knows its purchases: each one's token is
 * registered with the server given to [reset], which accepts no other receipt.
 */
object PlayStore {
    /**
     * Copy-on-write, because tests read this list while main-looper callbacks replace entries;
     * each read or iteration sees the list as it was at that moment.
     */
    val owned = java.util.concurrent.CopyOnWriteArrayList<Purchase>()
    var inAppMessages = 0
    var detailsQueries = 0
    /**
     * Set by launchBillingFlow. pay() needs it and throws when no flow has been launched since the
     * last reset.
     */
    private var launched: Pair<Client, String>? = null
    /**
     * Callbacks are posted here, so they reach the app only after the app's own call has returned.
     */
    private val main = Handler(Looper.getMainLooper())
    private var server: BackendServer? = null

    fun reset(server: BackendServer?) {
        // A null server leaves own and pay registering no token. That is how a test sets up
        // purchases the server will not know.
        owned.clear(); inAppMessages = 0; detailsQueries = 0; launched = null
        this.server = server
    }

    /** The product of the purchase flow the app launched last. */
    val launchedProduct get() = launched?.second

    /** The user completes the purchase flow the app launched; the store tells the app's listener. */
    fun pay() {
        val (client, product) = launched!!
        val purchase = own(product)
        // The purchase is owned and its token registered before the listener hears of it, so the
        // app's receipt check can already find the token.
        main.post { client.listener.onPurchasesUpdated(result(), listOf(purchase)) }
    }

    /** The user owns [product] (bought before, e.g. on another device). */
    fun own(product: String) = purchase(product, false).also { owned += it; server?.registerPurchaseToken(it.purchaseToken) }

    /**
     * The token and order id are derived from the product alone. own("x") twice gives two
     * purchases that both carry "token-x", and one acknowledgement then matches both.
     */
    private fun purchase(product: String, acknowledged: Boolean) = Purchase(JSONObject().put("orderId", "GPA.$product")
        .put("packageName", "com.telletia.android").put("productId", product).put("purchaseTime", 1_765_700_000_000L)
        .put("purchaseState", 0).put("purchaseToken", "token-$product").put("acknowledged", acknowledged)
        .put("autoRenewing", true).toString(), "signature")

    private fun result() = BillingResult.newBuilder().setResponseCode(OK).build()

    /**
     * Every item gets one monthly subscription offer with a single pricing phase. 480_000_000
     * micros is 480 × 1,000,000, which matches the formatted price.
     */
    private fun details(item: BillingItem): ProductDetails {
        val phase = JSONObject().put("formattedPrice", "¥480")
            .put("priceCurrencyCode", "JPY").put("priceAmountMicros", 480_000_000L).put("billingPeriod", "P1M").put("recurrenceMode", 1)
        val offer = JSONObject().put("basePlanId", "plan1").put("offerIdToken", "offer-${item.productId}")
            .put("offerTags", JSONArray(listOf("plan1", "offer1"))).put("pricingPhases", JSONArray().put(phase))
        val json = JSONObject().put("productId", item.productId).put("type", item.billingProductType.productType)
            .put("title", item.name).put("name", item.name).put("subscriptionOfferDetails", JSONArray().put(offer))
        // ProductDetails is built from the JSON through its String constructor, reached by
        // reflection and made accessible first.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance(json.toString())
    }

    /** The product whose details the app put into a purchase flow. */
    private fun productOf(params: BillingFlowParams): String = BillingFlowParams::class.java.declaredFields.asSequence()
        .mapNotNull { f -> f.isAccessible = true; f.get(params) as? Iterable<*> }.flatten()
        .filterIsInstance<BillingFlowParams.ProductDetailsParams>()
        .map { p -> p.javaClass.declaredFields.first { it.type == ProductDetails::class.java }.apply { isAccessible = true }.get(p) as ProductDetails }
        .first().productId

    /** BillingClient.newBuilder(context)…build() hands out a client of this store. */
    @Implements(BillingClient.Builder::class)
    class Builder {
        /**
         * The real builder, returned from setListener so that the app's call chain continues on
         * it.
         */
        @field:RealObject
        private lateinit var real: BillingClient.Builder
        private var listener: PurchasesUpdatedListener? = null

        @Implementation
        fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
            this.listener = listener
            return real
        }

        @Implementation
        fun build(): BillingClient = Client(listener!!)
    }

    class Client(val listener: PurchasesUpdatedListener) : BillingClient() {
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun isReady() = true
        override fun startConnection(listener: BillingClientStateListener) {
            // Setup always reports OK, and it arrives after startConnection has returned.
            main.post { listener.onBillingSetupFinished(result()) }
        }
        override fun endConnection() {}
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            // The params are ignored and every BillingItem comes back, answered synchronously. The
            // counter is raised after the listener returns, so a test that sees it grow knows the
            // app has already taken the answer.
            listener.onProductDetailsResponse(result(), BillingItem.values().map { details(it) })
            detailsQueries++
        }
        /**
         * Returns every owned purchase whatever product type is asked for; the String overload
         * below returns them only for subscriptions.
         */
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(result(), owned.toList())
        override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(result(), if (type == ProductType.SUBS) owned.toList() else emptyList())
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            // Records the product that productOf finds among the params' private fields by type,
            // using reflection. Nothing is bought until the test calls pay().
            launched = this to productOf(params)
            return result()
        }
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            // Replaces each purchase that has the given token with an acknowledged copy.
            // products.single() holds because every purchase made here names one product.
            owned.replaceAll { if (it.purchaseToken == params.purchaseToken) purchase(it.products.single(), true) else it }
            listener.onAcknowledgePurchaseResponse(result())
        }
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult {
            inAppMessages++
            return result()
        }

        /**
         * Returns Nothing so it fits any override's return type; calling it throws
         * IllegalStateException.
         */
        private fun unused(): Nothing = error("not used by the app")
        override fun isFeatureSupported(feature: String) = unused()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unused()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unused()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = unused()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unused()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unused()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unused()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unused()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unused()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = unused()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = unused()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = unused()
    }
}
