/*
 * Shares a server-generated nutrition image for a given day. Each public method picks an image
 * type and asks SnsShareRepository to render it for the current user. It then hands the response
 * body to shareImage, which saves the bytes to a temporary file under the app's files directory,
 * exposes that file through FileProvider and opens the system share chooser with the optional
 * message.
 */
package com.telletia.android.domain.usecase

import android.content.Context
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.telletia.android.infra.repository.SnsShareRepository
import com.telletia.android.util.DataCenter
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class SnsShareUseCase(
    private val snsShareRepository: SnsShareRepository
) {
    suspend fun sharePfc(context: Context, dateYyyyMmDd: String, shareMessage: String) {
        val userId = DataCenter.getUserId().toString()
        val imageType = ImageType.MealTopPfcBalance.value.toString()
        val generatedImage = snsShareRepository.imageGenerate(
            userId = userId,
            imageType = imageType,
            dateYyyyMmDd = dateYyyyMmDd
        )
        shareImage(generatedImage, context, shareMessage)
    }

    suspend fun shareNutrientSummaryImage(
        context: Context,
        dateYyyyMmDd: String,
        showLeftGram: Boolean,
        shareMessage: String
    ) {
        val userId = DataCenter.getUserId().toString()
        // showLeftGram only changes the requested image type; the user id and date are sent the
        // same way in both cases.
        val imageType = if (showLeftGram) {
            ImageType.MealTopNutrientSummaryWithLeftGram.value.toString()
        } else {
            ImageType.MealTopNutrientSummary.value.toString()
        }

        val generatedImage = snsShareRepository.imageGenerate(
            userId = userId,
            imageType = imageType,
            dateYyyyMmDd = dateYyyyMmDd
        )
        shareImage(generatedImage, context, shareMessage)
    }

    private suspend fun shareImage(
        generatedImage: ResponseBody,
        context: Context,
        shareMessage: String
    ) {
        val cacheDir = context.filesDir
        // Both the file extension and the MIME type below come from this value: image/png yields
        // .png and image/png, while a body with no content type falls back to webp.
        val tempImageFileExt = generatedImage.contentType()?.subtype ?: "webp"
        val tempImageFile =
            withContext(Dispatchers.IO) {
                File.createTempFile("tempFile", ".$tempImageFileExt", cacheDir)
            }
        val fos = FileOutputStream(tempImageFile)
        // bytes() loads the whole image into memory, and it is then written out in one call.
        fos.write(generatedImage.bytes())
        fos.flush()
        fos.close()

        // The authority must match a FileProvider declared as the package name plus .fileprovider
        // whose paths include filesDir, or getUriForFile throws.
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.applicationInfo.packageName + ".fileprovider",
            tempImageFile
        )
        val shareIntent: ShareCompat.IntentBuilder = ShareCompat.IntentBuilder(context)
        // With an empty message no text is attached, so only the image is shared.
        if (shareMessage.isNotEmpty()) {
            shareIntent.setText(shareMessage)
        }
        shareIntent.setStream(uri)
        shareIntent.setType("image/$tempImageFileExt")
        shareIntent.startChooser()
    }
}
