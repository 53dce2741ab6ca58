/*
 * Keeps every saved team as one JSON array in preferences, under a key built from
 * "telletia_android.db" and this class's simple name. Each method reads the whole string and
 * parses it with the Moshi list adapter from ApiClient. The write methods then change the list in
 * memory and store all of it again. All work happens when a method is called, not when the
 * returned Completable or Single is subscribed.
 */
package com.telletia.android.challenge.data.db

import android.content.Context
import com.telletia.android.api.ApiClient
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.api.response.mapper.toTeamInfoEntity
import com.telletia.android.challenge.data.db.entity.TeamInfoEntity
import com.telletia.android.pref.PreferenceUtils
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

internal class TeamInfoRoomDatabase constructor(
    private val context: Context
) : TeamInfoDatabase {

    /**
     * Drops every entry whose id matches. When none match, the list is still written back
     * unchanged.
     */
    override fun delete(id: String): Completable {
        val s = PreferenceUtils.getString(context, "telletia_android.db${TeamInfoRoomDatabase::class.java.simpleName}")
        val value: List<TeamInfoEntity> = if (s != null) {
            val listType = Types.newParameterizedType(List::class.java, TeamInfoEntity::class.java)
            val listAdapter = ApiClient.jsonConverter.adapter<List<TeamInfoEntity>>(listType)
            try {
                // A missing key, a parse failure or a null result all give an empty list, so an
                // unreadable store is rewritten below as an empty array.
                listAdapter.fromJson(s)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            } ?: emptyList()
        } else {
            emptyList()
        }

        val list = value.filter {
            it.id != id
        }
        val listType2 = Types.newParameterizedType(List::class.java, TeamInfoEntity::class.java)
        val listAdapter2 = ApiClient.jsonConverter.adapter<List<TeamInfoEntity>>(listType2)
        val s2 = try {
            listAdapter2.toJson(list)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }
        // If serializing failed, s2 is null and null is passed as the stored value.
        PreferenceUtils.setString(context, "telletia_android.db${TeamInfoRoomDatabase::class.java.simpleName}", s2)
        return Completable.complete()
    }

    /**
     * A matching entry gives Single.just. A parsed list without the id gives the "not find" error.
     * A missing or unparseable string falls through to the "is null" error. Example: with stored
     * [{id:"a"}], get("b") fails with the "not find" message.
     */
    override fun get(id: String): Single<TeamInfoEntity> {
        val s = PreferenceUtils.getString(context, "telletia_android.db${TeamInfoRoomDatabase::class.java.simpleName}")
        if (s != null) {
            val listType = Types.newParameterizedType(List::class.java, TeamInfoEntity::class.java)
            val listAdapter = ApiClient.jsonConverter.adapter<List<TeamInfoEntity>>(listType)
            val value = try {
                listAdapter.fromJson(s)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
            if (value != null) {
                val ret = value.find { it.id == id }
                return if (ret != null) {
                    Single.just(ret)
                } else {
                    Single.error(UnsupportedOperationException("id: $id is not find in local."))
                }
            }
        }
        return Single.error(UnsupportedOperationException("id: $id is null."))
    }

    /**
     * Upserts one team: any entry with the same id is dropped and the converted team is appended,
     * so a replaced team moves to the end. Example: saving A again over stored [A, B] gives [B,
     * A].
     */
    override fun save(team: ChallengeTeam): Completable {
        val s = PreferenceUtils.getString(context, "telletia_android.db${TeamInfoRoomDatabase::class.java.simpleName}")
        val value: List<TeamInfoEntity>? = if (s != null) {
            val listType = Types.newParameterizedType(List::class.java, TeamInfoEntity::class.java)
            val listAdapter = ApiClient.jsonConverter.adapter<List<TeamInfoEntity>>(listType)
            try {
                listAdapter.fromJson(s)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
        } else {
            null
        }
        // When the stored string is missing or unparseable, value is null and the list starts
        // empty, so earlier entries are not kept.
        val list = value?.toMutableList() ?: mutableListOf()
        // Replace an existing entry with the same team id
        if (value != null) {
            if (value.isNotEmpty() && list.any { it.id == team.id }) {
                val find = list.find { it.id == team.id }
                // remove drops only the first entry with that id.
                list.remove(find)
            }
        }
        list.add(team.toTeamInfoEntity())
        val listType2 = Types.newParameterizedType(List::class.java, TeamInfoEntity::class.java)
        val listAdapter2 = ApiClient.jsonConverter.adapter<List<TeamInfoEntity>>(listType2)
        val s2 = try {
            listAdapter2.toJson(list)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            // On a serialization failure null is passed as the stored value, and the call still
            // completes normally.
            PreferenceUtils.setString(context, "telletia_android.db${TeamInfoRoomDatabase::class.java.simpleName}", null)
            return Completable.complete()
        }
        PreferenceUtils.setString(context, "telletia_android.db${TeamInfoRoomDatabase::class.java.simpleName}", s2)
        return Completable.complete()
    }
}
