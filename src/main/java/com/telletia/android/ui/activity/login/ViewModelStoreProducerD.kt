/*
 * Gives the activity's current ViewModelStore each time it is invoked.
 */
package com.telletia.android.ui.activity.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducerD(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke() = thisViewModels.viewModelStore
}
