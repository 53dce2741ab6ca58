/*
 * Reports the OMRON connect link as usable when a freshly built wrapper returns a non-null device
 * list.
 */
package com.telletia.android.omron

import android.content.Context

import com.telletia.android.presentation.feature.R

import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi

// 現状Omronが利用可能状態かチェックする
fun checkOmronConnected(context: Context):Boolean{
    val wrapperApi = WrapperApi(
        context,
        context.getString(R.string.feature_omron_api_app_id),
        context.getString(R.string.feature_omron_package_name)
    )
    return wrapperApi.deveiceList != null
}
