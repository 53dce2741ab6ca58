package com.telletia.android.omron

/**
 * OMRON steps to send: data is the JSON list of OmronStepParams.
 */
data class OmronStepRequest(val data: String)
