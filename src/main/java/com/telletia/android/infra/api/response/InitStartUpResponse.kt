package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.domain.model.OpenWebView

@JsonClass(generateAdapter = true)
data class InitStartUpResponse(

)
