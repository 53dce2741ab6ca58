/*
 * Pairs a date string with a data string under value equality.
 */
package com.telletia.android.infra.api.request

class FitWeightRequest(
    val date: String,
    val data: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitWeightRequest) return false

        if (date != other.date) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines both field hashes with multiplier 31, so two requests that are equal by equals hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = "FitWeightRequest(date=$date, data=$data)"
}
