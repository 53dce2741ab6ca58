package com.telletia.android.infra.api.request

/**
 * Google Fit steps to send: data is the JSON list of FitStep (name, date, step).
 */
data class FitStepRequest(
    val data: String
)
