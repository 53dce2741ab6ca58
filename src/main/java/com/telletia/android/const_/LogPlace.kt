/*
 * A sealed set of log locations. Each object carries the fixed string value recorded for its
 * place, and the sealed hierarchy limits places to the objects declared here.
 */
package com.telletia.android.const_

/**
 * ログを記録する場所
 */
sealed class LogPlace(val value: String) {

    // オムロンの血圧計
    object OmronBloodPressureRawData : LogPlace("omron_blood_pressure_raw_data")
    object OmronStart : LogPlace("omron_start")
    object OmronBloodPressureStart : LogPlace("omron_blood_pressure_start")
    object OmronBloodPressureSendPreparation1 : LogPlace("omron_blood_pressure_send_preparation1")
    object OmronBloodPressureSendPreparation2 : LogPlace("omron_blood_pressure_send_preparation2")
    object OmronBloodPressureSend1 : LogPlace("omron_blood_pressure_send1")
    object OmronBloodPressureSend2 : LogPlace("omron_blood_pressure_send2")


}
