package com.telletia.android.omron

/**
 * The steps to upload, carried as one JSON string.
 */
data class OmronStepRequest(val data: String)
