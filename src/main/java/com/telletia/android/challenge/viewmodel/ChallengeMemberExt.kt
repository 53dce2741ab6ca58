/*
 * Turns a member's sex code into the Japanese label a profile shows, comparing it against the
 * values in Sex.
 */
package com.telletia.android.challenge.viewmodel

import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.challenge.data.api.Sex

/**
 * The member's sex as a profile shows it; empty when unknown.
 */
internal fun ChallengeMember.sexString(): String = when (sex) {
    Sex.MAN.value -> "男性"
    Sex.WOMAN.value -> "女性"
    else -> ""
}
