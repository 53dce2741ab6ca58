/*
 * Backs a photo posting screen for team challenges: it exposes a fixed title and an onFinish flag
 * as LiveData and sends Firebase analytics events. It must be added as a lifecycle observer so
 * that onCreate runs and logs the screen view, while onSendClick sets onFinish and logs the button
 * tap.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.telletia.android.MainApplication
import com.telletia.android.presentation.feature.util.FirebaseEvent

class ChallengePostViewModel(
  private val firebaseEvent: FirebaseEvent
) : ViewModel(),
  LifecycleObserver {

  val title = MutableLiveData<String>()
  val url = MutableLiveData<String>()
  val onFinish = MutableLiveData<Boolean>()

  init {

    onFinish.postValue(false)
    title.postValue("写真を投稿")
  }

  private fun sendFirebaseAnalyticsEvent(itemName: String) {

    // One builder is shared, so when a previous screen name exists, the "location" entry sent with
    // the screen event also goes out with the later item event.
    val eventParams = FirebaseEvent.Builder()
    if (MainApplication.getPreviousScreenName() != null) {
      eventParams.put("location", MainApplication.getPreviousScreenName()!!)
      firebaseEvent.sendScreenEvent(eventParams.build())
    }

    eventParams.put("item_name", itemName).build()
    firebaseEvent.sendEvent(eventParams.build())
    // Stores this screen's item name so the next screen's event reports it as its "location".
    MainApplication.setPreviousScreenName(itemName)
  }

  private fun sendFirebaseAnalyticsEventButton(itemName: String) {
    val eventParams = FirebaseEvent.Builder()
      .put("content_type", "button")
      .put("item_name", itemName)
      .build()
    firebaseEvent.sendEvent(eventParams)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    sendFirebaseAnalyticsEvent("team_challenge_post")
  }
  fun onSendClick() {
    onFinish.postValue(true)
    sendFirebaseAnalyticsEventButton("team_image_post")
  }
}
