/*
 * Declares storage of a team's info by id: save takes the API model, and get returns the stored
 * entity form.
 */
package com.telletia.android.challenge.data.db

import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.db.entity.TeamInfoEntity
import io.reactivex.Completable
import io.reactivex.Single

interface TeamInfoDatabase {
    fun save(team: ChallengeTeam): Completable
    fun get(id: String): Single<TeamInfoEntity>
    fun delete(id: String): Completable
}
