/*
 * Screen state: load status, selected radio index, and last confirmed index.
 */
package com.telletia.android.presentation.feature.activelevel

data class ActiveLevelUiState(
    val loadingState: LoadingState = LoadingState.None,
    val radioIndex: Int = 0,
    val radioIndexOrg: Int = 0,
)
