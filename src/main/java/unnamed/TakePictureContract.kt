/*
 * Launches the camera app with a prepared output file and reports the captured image's provider
 * URI as a string. createIntent creates the file and its URI and keeps both in fields. parseResult
 * reads the URI back, deletes the file on a non-OK result, and clears both fields. The activity
 * can be recreated while the camera is open, so the two fields are saved to and restored from the
 * owner's saved state registry under the given key.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistryOwner
import com.telletia.android.camera.convertIntoProviderUri
import com.telletia.android.camera.createImageFile
import java.io.File

internal class TakePictureContract(owner: SavedStateRegistryOwner, savedStateKey: String)
    : ActivityResultContract<String, String?>() {

  /**
   * Set by createIntent and read by parseResult or cleanOutputFile. Both are null between a
   * finished result and the next launch.
   */
  private var uri: Uri? = null
  private var cameraOutputFile: File? = null

  init {
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_CREATE) {
        // The registry accepts only one provider per key, so savedStateKey must differ between
        // contracts on the same owner. Consuming restored state returns it only once.
        with(owner.savedStateRegistry) {
          // Register a state provider that will be called when it is time to save the state
          registerSavedStateProvider(savedStateKey) {
            // Put the important state you need to preserve in this bundle
            bundleOf("output" to cameraOutputFile?.toString(), "uri" to uri?.toString())
          }

          // Whenever your owner is restored, you can consume the state
          // if you haven't restored before
          val state = consumeRestoredStateForKey(savedStateKey)

          // Restore your important state now
          state?.getString("output")?.let { outputFilePath ->
            cameraOutputFile = File(outputFilePath)
          }
          state?.getString("uri")?.let { savedUri ->
            uri = Uri.parse(savedUri)
          }
        }
      }
    })
  }

  /**
   * File.length is 0 both for an empty file and for a missing one. In that case the camera wrote
   * nothing and the file is deleted. A file that holds data is kept. Both fields are then reset.
   */
  fun cleanOutputFile() {
    cameraOutputFile?.let {
      if (it.length() == 0L) {
        it.delete()
      }
    }
    cameraOutputFile = null
    uri = null
  }

  override fun createIntent(context: Context, _notUse: String): Intent {
    // The input string is unused. The file must be non-null here, as the !! below requires.
    val file = context.createImageFile()
    cameraOutputFile = file

    // The camera app writes the photo to this provider URI, and parseResult later returns the same
    // URI.
    val localUri = file!!.convertIntoProviderUri(context).also {
      this.uri = it
    }

    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
      putExtra(MediaStore.EXTRA_OUTPUT, localUri)
    }
    return intent
  }

  /**
   * The result intent is ignored, because the URI stored at launch is the result.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): String? {
    val result: String?;
    if (resultCode == Activity.RESULT_OK) {
      result = uri?.toString()
    } else {
      // On a cancel or failure the prepared file is deleted, so no leftover file remains.
      cameraOutputFile?.delete()
      result = null
    }

    cameraOutputFile = null
    uri = null
    return result
  }
}
