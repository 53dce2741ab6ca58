/*
 * Converts an OMRON VitalData reading into the API request type OmronVitalDataJson, copying its
 * fields across one to one.
 */
package com.telletia.android.omron.service.extensions

import com.telletia.android.infra.api.request.OmronVitalDataJson
import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData

/**
 * Arguments are passed by position, so their order must match the OmronVitalDataJson constructor;
 * the dividedVitalData list is joined into one comma-separated string.
 */
fun VitalData.forOmronVitalDataJson(): OmronVitalDataJson = OmronVitalDataJson(
        this.indexId,
        this.deviceType,
        this.startDate,
        this.endDate,
        this.timeZone,
        this.measurement,
        this.exponent,
        this.unit,
        this.userId,
        this.serialId,
        this.startDateLocal,
        this.endDateLocal,
        dividedVitalData?.joinToString(",").toString()
)
