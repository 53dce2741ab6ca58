/*
 * Holds the state of the activity-level selection screen and saves a changed level to the server.
 * On creation it reads the stored account profile and turns its level code into a radio index,
 * which becomes both the current and the confirmed index. A later selection sets the radio index,
 * then sends the new code through the update use case in a coroutine. On success the level is
 * written to preferences and the local database and the index is confirmed. On failure the radio
 * reverts to the confirmed index.
 */
package com.telletia.android.presentation.feature.activelevel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telletia.android.domain.usecase.UpdateProfileUseCase
import com.telletia.android.infra.api.response.Profile
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.common.CaloUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class ActiveLevelViewModel(
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val db: DatabaseHelper,
    private val context: Context
) : ViewModel() {
    private var profile: Profile? = null
    private var _uiState = MutableStateFlow(ActiveLevelUiState())

    val uiState: StateFlow<ActiveLevelUiState> = _uiState.asStateFlow()

    /**
     * Selected server code (5 to 7, or 0 for NONE). It starts at the LOW code 5 and stays there if
     * no account is stored, because updateActiveLevel then returns early.
     */
    private val _selectedActiveLevel =
        MutableLiveData<Int>(ActiveLevel.toServerValue(ActiveLevel.LOW))

    companion object {
        // radio index
        private enum class RADIO_INDEX {
            /**
             * Ordinals give the radio positions: LOW 0, NORMAL 1, HIGH 2, NONE 3.
             */
            LOW,
            NORMAL,
            HIGH,
            NONE,
        }
    }


    /**
     * Inverse of getRadioIndex: any index other than 0 to 2 yields NONE.
     */
    private fun getActiveLevelFromIndex(idx: Int): ActiveLevel {
        if (idx == RADIO_INDEX.LOW.ordinal) {
            return ActiveLevel.LOW
        }
        if (idx == RADIO_INDEX.NORMAL.ordinal) {
            return ActiveLevel.NORMAL
        }
        if (idx == RADIO_INDEX.HIGH.ordinal) {
            return ActiveLevel.HIGH
        }
        return ActiveLevel.NONE
    }

    private fun getRadioIndex(enumActiveLevel: ActiveLevel): Int = when (enumActiveLevel) {
            ActiveLevel.LOW -> RADIO_INDEX.LOW.ordinal
            ActiveLevel.NORMAL -> RADIO_INDEX.NORMAL.ordinal
            ActiveLevel.HIGH -> RADIO_INDEX.HIGH.ordinal
            else -> RADIO_INDEX.NONE.ordinal
        }

    /**
     * Example: a stored level "6" gives NORMAL and index 1, while a missing profile or level falls
     * back to "5" and index 0.
     */
    private fun initProfileActiveLevel() {
        // Default low
        var activeLevel: String = ActiveLevel.toServerValue(ActiveLevel.LOW).toString()

        profile = db.selectAccount()

        // Get locally stored activity level
        profile?.let {
            if (it.activeLevel != null) {
                activeLevel = it.activeLevel!!
            }
        }
        val idx = getRadioIndex(ActiveLevel.toEnumValue(activeLevel))

        _uiState.update {
            it.copy(
                radioIndexOrg = idx
            )
        }

        // With isInit true, only _selectedActiveLevel is synced and no server call is made.
        updateActiveLevel(idx, true)
    }

    init {
        initProfileActiveLevel()
    }

    /**
     * Persists the profile's level to preferences and the account table, and sets the update flag.
     * A NullPointerException is logged rather than propagated.
     */
    private fun updateAppLocalProfileData() {
        try {
            PreferenceUtils.setString(
                context,
                "PREF_ACTIVE_LEVEL", profile!!.activeLevel
            )
            PreferenceUtils.setBoolean(
                context,
                "UpdateActiveLevelKey", true
            )
            db.updateAccount(profile!!)
        } catch (e: NullPointerException) {
            Timber.d(e.message)
        }
    }

    private fun updateLocalActiveLevelFromRadioIndex(idx: Int) {
        val enumActiveLevel = getActiveLevelFromIndex(idx)

        _selectedActiveLevel.value = ActiveLevel.toServerValue(enumActiveLevel)
    }

    fun getActiveLevelDisplay(context: Context): String{
        val level = _selectedActiveLevel.value.toString()
        return ActiveLevel.toDisplayString(context, level)
    }

    fun getSelectedActiveLevel(): LiveData<Int> = _selectedActiveLevel


    fun updateActiveLevel(index: Int, isInit: Boolean) {
        // Without a loaded profile, neither state nor selection changes.
        if (profile == null) {
            return
        }

        _uiState.update {
            it.copy(
                loadingState = LoadingState.None,
                radioIndex = index
            )
        }

        if (isInit) { // First time radio button recover the original data
            updateLocalActiveLevelFromRadioIndex(index)
            return
        }


        // Get active level enum from the radio index for the server
        val enumActiveLevel = getActiveLevelFromIndex(_uiState.value.radioIndex)
        // radioIndex was just set to index, so this is the chosen level's code; for example, index
        // 2 gives "7".
        val level = ActiveLevel.toServerValue(enumActiveLevel).toString()
        // Update the server
        viewModelScope.launch {
            _uiState.update {
                it.copy(loadingState = LoadingState.Loading)
            }

            // Any exception from the id lookup or the use case goes to onFailure instead of
            // escaping the coroutine.
            runCatching {
                val userId = CaloUtils.getUserIdStr(context)
                val apiVersion = CaloUtils.getAPIVersion()
                profile!!.activeLevel = level
                // TODO: use profile returned here??
                updateProfileUseCase(profile!!, userId, apiVersion)
            }.onSuccess {
                profile!!.activeLevel = level

                updateAppLocalProfileData()
                // The displayed selection changes only after the server call succeeded.
                updateLocalActiveLevelFromRadioIndex(index)
                _uiState.update {
                    it.copy(
                        loadingState = LoadingState.Success,
                        radioIndexOrg = index,
                    )
                }
            }.onFailure { e ->
                _uiState.update {
                    // The radio snaps back to the last confirmed index, and the error message is
                    // shown through loadingState.
                    it.copy(
                        loadingState = LoadingState.Error(e.message.toString()),
                        radioIndex = it.radioIndexOrg,
                    )
                }
            }
        }
    }
}
