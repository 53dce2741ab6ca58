/*
 * Declares the single-method contract that each navigation strategy implements to act on a parsed
 * deep link.
 */
package com.telletia.android.navigation

import android.content.Context
import android.net.Uri

import com.telletia.android.infra.repository.RemoteConfigRepository

interface NavigationCommand {
    fun navigate(appContext: Context, remoteConfigRepository: RemoteConfigRepository, deepLink: Uri)
}
