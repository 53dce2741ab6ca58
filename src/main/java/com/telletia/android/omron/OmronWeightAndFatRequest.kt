/*
 * Plain value holder pairing a date string with a data string.
 */
package com.telletia.android.omron

data class OmronWeightAndFatRequest(val date: String, val data: String)
