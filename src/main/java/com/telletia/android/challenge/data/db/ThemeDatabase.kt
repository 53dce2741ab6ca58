/*
 * Declares a store for the theme list: the whole list is saved at once and read back in full or by
 * id.
 */
package com.telletia.android.challenge.data.db

import com.telletia.android.challenge.data.api.ChallengeTheme
import io.reactivex.Completable
import io.reactivex.Single

interface ThemeDatabase {
    fun save(themes: List<ChallengeTheme>): Completable
    fun getAll(): Single<List<ChallengeTheme>>
    fun get(themeId: String): Single<ChallengeTheme>
    fun exist(themeId: String): Boolean
}
