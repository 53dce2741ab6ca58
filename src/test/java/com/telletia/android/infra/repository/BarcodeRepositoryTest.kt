/*
 * Checks BarcodeRepositoryImpl against a signed-up TestBackend user. A known code is read and its
 * one menu is registered as a meal, and then an unknown code is read. The repository runs on the
 * backend's Retrofit. The server's meal records are read only after runBlocking returns, so every
 * call has finished by then.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.BarcodeApiService
import com.telletia.android.infra.api.request.RegisterBarcodeRequest
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BarcodeRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun scannedProductIsFoundAndRegisteredAsAMeal() {
        val userId = backend.signUp(context)
        val barcodes = BarcodeRepositoryImpl(backend.retrofit(context).create(BarcodeApiService::class.java))

        runBlocking {
            // single() fails the test unless the code matches exactly one menu, and the !! expects
            // menus to be non-null for a known code.
            val product = barcodes.readBarcode("4900000000016").menus!!.single()
            assertEquals("Cheeseburger", product.name)
            barcodes.registerBarcodeMenu(RegisterBarcodeRequest(product.restaurantMenuId, "2026-12-14", "20", "100", "12"))

            // An unknown code gives back a reply with no menus and a message instead of throwing.
            val unknown = barcodes.readBarcode("4999999999999")
            assertNull(unknown.menus)
            assertNotNull(unknown.message)
        }
        // The request's date and "20" come back as the stored record's meal_date and type.
        val meal = backend.server.records(userId, "meal").single()
        assertEquals(listOf("2026-12-14", "20"), listOf(meal["meal_date"], meal["type"]))
    }
}
