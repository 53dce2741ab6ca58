/*
 * Contract for picking a screen's promotional banner and listing advertisement IDs.
 */
package com.telletia.android.domain.usecase

interface AdUseCase {
    fun decidePrBanner(screen: String, screenSub: String)
    fun getAllAdvertisementIdList(): List<String>
}
