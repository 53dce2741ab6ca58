/*
 * Combines picking an image from the gallery and taking a photo into one chooser. createIntent
 * wraps an image GetContent picker in a system chooser and adds the camera intent as an extra
 * choice. parseResult returns whichever image URI came back, as a string, or null. The camera
 * contract keeps its output file between the two calls, so every result ends by clearing it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.savedstate.SavedStateRegistryOwner

class ImageChooserContract(
  owner: SavedStateRegistryOwner,
  savedStateKey: String
) : ActivityResultContract<String, String?>() {

  private val getContentContract = ActivityResultContracts.GetContent()
  private val takePictureContract = TakePictureContract(owner, savedStateKey)

  override fun createIntent(context: Context, input: String): Intent {
    val pickIntent = getContentContract.createIntent(context, "image/*")
    // This call also creates the camera output file and stores its URI in the camera contract, so
    // each chooser launch prepares a new file. The input string is ignored.
    val cameraIntent = takePictureContract.createIntent(context, "")

    val chooserIntent = Intent.createChooser(pickIntent, "画像を選択")
    val intentArray = listOf(cameraIntent).filterNotNull()
    if (intentArray.isNotEmpty()) {
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray.toTypedArray())
    }

    return chooserIntent
  }

  override fun parseResult(resultCode: Int, intent: Intent?): String? {
    var imageUriStr: String? = null;
    if (resultCode == Activity.RESULT_OK) {
      // A gallery pick carries its URI in the result intent. When there is none, the URI that the
      // camera contract stored at launch is used.
      imageUriStr = getContentContract.parseResult(resultCode, intent)?.toString()
      if (imageUriStr.isNullOrEmpty()) {
        imageUriStr = takePictureContract.parseResult(resultCode, intent)
      }
    }
    // Runs on every result, including a cancel. If the camera was chosen, its parseResult has
    // already cleared the file. If the gallery was chosen, the unused empty camera file is deleted
    // here.
    takePictureContract.cleanOutputFile()

    return imageUriStr
  }
}
