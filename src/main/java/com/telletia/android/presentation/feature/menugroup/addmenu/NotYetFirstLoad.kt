/*
 * Default-valued sentinels mark the history and my-menu tabs as not yet loaded.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu

internal val NotYetFirstLoadHistory = HistorySettingInfo()

internal val NotYetFirstLoadMyMenu = MyMenuSettingInfo()
