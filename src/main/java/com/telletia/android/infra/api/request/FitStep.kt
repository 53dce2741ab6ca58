/*
 * Holds a named step value for a date, with hand-written value equality over all three fields and
 * a matching hash and string form.
 */
package com.telletia.android.infra.api.request

class FitStep(
    private val name: String,
    private val date: String,
    private val step: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitStep) return false

        if (name != other.name) return false
        if (date != other.date) return false
        // Float compareTo is used instead of != so that NaN equals NaN, which keeps equality
        // consistent with step.hashCode().
        if (step.compareTo(other.step) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String = "FitStep(name=$name, date=$date, step=$step)"
}
