package com.telletia.android.presentation.feature.activelevel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Content of the OK text button
internal val okButtonText: (@Composable RowScope.() -> Unit) = { Text(stringResource(android.R.string.ok)) }
