/*
 * Builds the PhotoItem rows for a photo gallery on a new thread and posts them to photoItems.
 * getPhotos can put a camera item first, then adds one item for each URI from the given source.
 * Subscriptions are held in a CompositeDisposable that is cleared in onCleared.
 */
package com.telletia.android.photo

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A view model for a device photo gallery.
 */
class PhotoGalleryViewModel : ViewModel() {
    /** The Rx disposable. */
    private val disposable = CompositeDisposable()

    /** The challenge photo items LiveData. */
    val photoItems = MutableLiveData<List<PhotoItem>>()

    fun getPhotos(
        enableCameraButton: Boolean,
        getPhotoUris: () -> Single<List<Uri>>,
        launchCamera: () -> Unit,
        photoTapListener: (Uri) -> Unit
    ) {
        disposable.add(
            Single.create<List<PhotoItem>> { emitter ->
                val photoItems = mutableListOf<PhotoItem>()
                if (enableCameraButton) {
                    // The camera item uses Uri.EMPTY and always comes first, and tapping it
                    // launches the camera.
                    photoItems.add(PhotoItem(Uri.EMPTY) { launchCamera() })
                }
                // If this source fails, the error is only logged and the outer Single never emits,
                // so photoItems keeps its previous value.
                getPhotoUris().subscribe(
                    { photoUris ->
                        photoItems.addAll(photoUris.toPhotoItems { uri -> photoTapListener(uri) })
                        // The result is delivered with postValue because this runs off the main
                        // thread.
                        emitter.onSuccess(photoItems)
                    },
                    { Timber.e(it) })
            }.subscribeOn(Schedulers.newThread())
                .subscribe({ photoItems.postValue(it) }, { Timber.e(it) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the outer subscription, so no list is posted after the view model is
        // cleared.
        disposable.clear()
    }
}
