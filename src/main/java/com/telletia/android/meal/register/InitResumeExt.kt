package com.telletia.android.meal.register

import com.telletia.android.infra.api.response.InitResume

/** Whether the user may enter a meal by its nutrients ("create self"), as the server's setting says. */
fun InitResume?.showCreateSelf(): Boolean = this?.userSetting?.isEnabledCreateSelfMenu == 1
