/*
 * Builds one shared Moshi instance that reads and writes MenuGroupMenuType by its
 * "menu_group_menu_type" label, with reflection-based Kotlin adapters consulted last. Any label
 * other than the two registered ones fails to read, because no default subtype is set.
 */
package com.telletia.android.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * json変換に使うJsonConverterを集約したクラス。
 */
object ApiClient {
    /**
     * JSONと内部クラスとの相互変換用のJsonConverter。
     */
    @JvmField
    val jsonConverter: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .add(
            PolymorphicJsonAdapterFactory.of(MenuGroupMenuType::class.java, "menu_group_menu_type")
                .withSubtype(MenuGroupMenuType.AlreadyRegisteredInDb::class.java, "already_registered_in_db")
                .withSubtype(MenuGroupMenuType.NotRegisteredInDb::class.java, "not_registered_in_db")
        )
        .build()

    @JvmStatic
    fun apiVersion(): String {
        return "3.4.6"
    }
}
