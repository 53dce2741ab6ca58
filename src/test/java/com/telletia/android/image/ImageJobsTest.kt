/*
 * Exercises the image features end to end against a test backend that answers analysis, label and
 * barcode requests with results registered for given photo bytes or codes. It covers camera-roll
 * analysis switched on from the data linkage settings and album photos analysed or read as
 * nutrition labels. It also covers analysed meals and weights being registered, automatic
 * registration being saved, and scanned barcodes being recorded or reported. The helpers build the
 * path into each screen. Tests that expect an analysis call photoInCameraRoll before cameraRollOn,
 * so the media store already holds the photo. Native graphics mode makes Bitmap encoding and
 * decoding produce real image bytes, so the bytes a test registers can match the bytes the app
 * sends.
 */
package com.telletia.android.image

import android.Manifest
import android.app.AlarmManager
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.telletia.android.R
import com.telletia.android.image.ImageSteps.tapCompose
import com.telletia.android.image.ImageSteps.viewWithText
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.openMenu
import com.telletia.android.start.StartSteps.tap
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.presentation.feature.MyMenuSteps
import com.telletia.android.testing.AppStart
import com.telletia.android.domain.usecase.getBytesArrayFromBitmapRough
import com.telletia.android.domain.usecase.readBitmap
import com.telletia.android.domain.usecase.shrinkBitmapWithShort
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.meal.MealFragment
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingAnalysisActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/** Jobs 30-37: image analysis, barcode and OCR. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageJobsTest {
    private val backend = MyMenuSteps.backend()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    /**
     * Set by the helpers that start the main screen. analysedPhotos sends its new intent to this
     * same controller, so a helper that sets it must have run first.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun userId() = backend.server.userIdForMail("user@example.com")

    /**
     * The !! fails the test at once if the server holds no properties for that user.
     */
    private fun user() = backend.server.userProperties(userId())!!

    /** Menu → Data linkage on Wi-Fi, exact alarms allowed: the camera-roll box tapped. */
    private fun tapCameraRoll(): Pair<SettingDataCoordinationActivity, PreferenceFragmentCompat> {
        // These are set before the main screen starts, so the settings screen sees exact alarms
        // allowed and a connected Wi-Fi network when the box is tapped.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        main = VitalSteps.main(backend)
        openMenu(main.get()).tap(R.string.txt_menu_data_relationship)
        val linkage = next<SettingDataCoordinationActivity>(main.get())
        // The preferences are held by the first PreferenceFragmentCompat attached to the linkage
        // screen. first throws if none is attached.
        val settings = linkage.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
        settings.tap(R.string.txt_food_camera_roll)
        return linkage to settings
    }

    /** Camera-roll analysis turned on with photo access granted. */
    private fun cameraRollOn(): Pair<SettingDataCoordinationActivity, PreferenceFragmentCompat> {
        // The permission is granted before the tap, so no permission request needs answering. The
        // wait needs both the server's image_analysis_flag and the local PREF_ANALYSIS_STATUS_FLAG
        // to be "1", since one can change before the other.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        return tapCameraRoll().also { waitFor { user()["image_analysis_flag"] == "1" && PreferenceUtils.getString(app, "PREF_ANALYSIS_STATUS_FLAG") == "1" } }
    }

    /** The camera roll (the device's media store) holds one photo, which the server stand-in reads as [register] says. */
    private fun photoInCameraRoll(register: (ByteArray) -> Unit) {
        // The file holds a short text rather than an image. Results are matched by exact bytes, so
        // register receives the bytes read back from this same file.
        val photo = File(app.filesDir, "photo.jpg").apply { writeBytes("photo".toByteArray()) }
        // attachInfo gives the provider the media store authority before it is registered, so
        // queries to that authority reach CameraRoll.
        val roll = CameraRoll(photo).apply { attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, roll)
        // Content for row 1 is served from the file's stream here, because CameraRoll.openFile
        // always throws. The provider's only row has _ID "1", so its URI lands on this supplier.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")) { photo.inputStream() }
        register(photo.readBytes())
    }

    /** Camera-roll analysis on; its push (screen 120) opens the analysed photos. */
    private fun analysedPhotos(): ImageAnalysisResultActivity {
        // This leaves main set by cameraRollOn, and the push intent below reuses it.
        cameraRollOn()
        waitFor { backend.server.records(userId(), "analysis").isNotEmpty() }
        // The screen extra is delivered to the running main activity as a new intent. The next
        // activity it starts is the result screen returned below.
        main.newIntent(Intent(app, MainActivity::class.java).putExtra("screen", "120"))
        return next(main.get())
    }

    @Test
    fun job30_cameraRollPhotosAreSentForAnalysis() {
        photoInCameraRoll { backend.server.registerImageContent(it, "Boiled white rice") }
        cameraRollOn()
        waitFor { backend.server.records(userId(), "analysis").isNotEmpty() }
        // single fails if the camera roll produced more than one analysis record.
        val analysis = backend.server.records(userId(), "analysis").single()
        assertEquals("Boiled white rice", ((analysis["foods"] as List<*>).single() as Map<*, *>)["name"])
        // Turning analysis on must also queue an alarm. Only the alarm's presence is checked, not
        // its time.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }

    /** A meal photo in the app's files, and the bytes the app sends for it (read, shrunk and re-encoded as it does). */
    private fun photo(): Pair<Uri, ByteArray> {
        val photo = File(app.filesDir, "meal.png")
        // A 40x30 solid yellow PNG is a real image, so readBitmap can decode it.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val uri = Uri.fromFile(photo)
        // The expected bytes come from the same readBitmap, shrinkBitmapWithShort(500) and
        // getBytesArrayFromBitmapRough chain the app uses. The server returns a registered result
        // only when the uploaded bytes equal these.
        return uri to uri.readBitmap(app.contentResolver)!!.shrinkBitmapWithShort(500).getBytesArrayFromBitmapRough()
    }

    @Test
    fun job30_refusedPhotoAccessLeavesCameraRollAnalysisOff() {
        val (linkage, settings) = tapCameraRoll()
        // The permission request raised by the tap is answered as denied by hand. The negative
        // button of the dialog that follows is then pressed.
        val request = shadowOf(linkage).lastRequestedPermission
        linkage.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        VitalSteps.settle()
        // Both the visible checkbox and the stored PREF_FOOD_ANALYSIS_STATUS must stay off.
        assertFalse(settings.findPreference<CheckBoxPreference>(app.getString(R.string.txt_food_camera_roll))!!.isChecked)
        assertFalse(PreferenceUtils.getBoolean(app, "PREF_FOOD_ANALYSIS_STATUS"))
    }

    @Test
    fun job30_refusedPhotoAccessTurnsTheServerFlagOffAgain() {
        val (linkage, _) = tapCameraRoll()
        waitFor { user()["image_analysis_flag"] == "1" } // ticking the box sends the flag at once
        val request = shadowOf(linkage).lastRequestedPermission
        linkage.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // After the denial the app must send the flag back to "0". Waiting before the assertion
        // covers the asynchronous request.
        waitFor { user()["image_analysis_flag"] == "0" }
        assertEquals("0", user()["image_analysis_flag"])
    }

    /** Job 31's way in: an album photo of a label read by OCR opens the my-menu form (job 25) from the register screen. */
    private fun labelForm(): Pair<MealRegisterActivity, ManualCreateMyMenuFragment> {
        val (uri, sent) = photo()
        // The label's nutrients are registered for the exact bytes photo() predicts the app will
        // upload.
        backend.server.registerNutritionLabel(sent, mapOf("calorie" to "210", "protein" to "6.5"))
        main = VitalSteps.main(backend)
        val list = main.get().findViewById<RecyclerView>(R.id.meal_top)
        // The meal list is measured and laid out by hand on each poll, since no frame does it. The
        // add button only exists once its row is bound.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 5000); list.findViewById<View>(R.id.add_food_button) != null }
        VitalSteps.tap(list.findViewById(R.id.add_food_button))
        val register = next<MealRegisterActivity>(main.get())
        VitalSteps.tap(register.findViewById(R.id.image_select))
        // The label option and its OK confirmation are Compose elements, tapped through their
        // semantics.
        tapCompose("Read a nutrition label from the album")
        tapCompose(register.getString(R.string.feature_button_ok))
        // The album picker is never run. Its request is taken from the activities started for a
        // result and answered with the photo's URI.
        val picker = shadowOf(register).nextStartedActivityForResult
        shadowOf(register).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The form is a child fragment of one of the register screen's fragments, so every child
        // fragment manager is searched.
        fun form() = register.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ManualCreateMyMenuFragment>().firstOrNull()
        waitFor { form() != null }
        return register to form()!!
    }

    @Test
    fun job31_aNutritionLabelBecomesAMyMenu() {
        // The my-menu form (job 25 saves it) starts from the label's nutrients.
        val menu = labelForm().second.viewModel.uiState.value.myMenu.toString()
        // The check relies on the my-menu's toString listing calorie directly followed by protein
        // with these values.
        assertTrue(menu, menu.contains("calorie=210, protein=6.5"))
    }

    @Test
    fun job25_aMyMenuFromALabelIsSavedAndRecordedAtOnce() {
        val (register, _) = labelForm()
        // Waits until the name row's text field is bound before typing the name into it.
        MyMenuSteps.row(register, R.id.manual_my_menu, "name") { it.findViewById<View>(R.id.input_text_with_photo) != null }
            .findViewById<EditText>(R.id.input_text_with_photo).setText("Granola")
        // The create-and-register action must write both a my-menu and a meal. The meal record is
        // awaited, and then both records are checked.
        shadowOf(register).clickMenuItem(R.id.action_create_and_register)
        waitFor { backend.server.records(userId(), "meal").isNotEmpty() }
        assertEquals(listOf("Granola"), backend.server.records(userId(), "mymenu").map { it["name"] })
        // The meal carries the typed name and the calorie 210 taken from the label.
        assertEquals(listOf("Granola" to "210"), backend.server.records(userId(), "meal").map { it["name"] to it["calorie"] })
    }

    @Test
    fun job32_anAlbumPhotoIsAnalysedAtOnce() {
        val (uri, sent) = photo()
        // Two foods are registered for one photo. The result screen lists them in a RecyclerView.
        backend.server.registerImageContent(sent, "Boiled white rice", "Miso soup")
        main = VitalSteps.main(backend)
        // The "+" opens the sheet once the user's status (init/resume, loaded on resume) allows it.
        waitFor { (main.get().supportFragmentManager.findFragmentByTag("MealFragment") as? MealFragment)?.initResumeRepository?.getInitResume() != null }
        VitalSteps.tap(main.get().findViewById(R.id.fab_meal_register))
        tapCompose(app.getString(R.string.meal_sheet_album))
        val picker = shadowOf(main.get()).nextStartedActivityForResult
        shadowOf(main.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        val results = next<ImageAnalysisResultActivity>(main.get())
        waitFor { viewWithText(results.window.decorView, "Boiled white rice") != null }
        assertNotNull(viewWithText(results.window.decorView, "Boiled white rice"))
        // Swiped along, the photo's second dish shows too.
        results.findViewById<RecyclerView>(R.id.rv_analysis_foods).scrollToPosition(2)
        waitFor { viewWithText(results.window.decorView, "Miso soup") != null }
        assertNotNull(viewWithText(results.window.decorView, "Miso soup"))
    }

    @Test
    fun job33_anAnalysedMealIsRegistered() {
        photoInCameraRoll { backend.server.registerImageContent(it, "Boiled white rice") }
        val results = analysedPhotos()
        waitFor { viewWithText(results.window.decorView, "Boiled white rice") != null }
        // Tapping the food's name registers it as a meal. single fails if more than one meal is
        // recorded.
        VitalSteps.tap(viewWithText(results.window.decorView, "Boiled white rice")!!)
        waitFor { backend.server.records(userId(), "meal").isNotEmpty() }
        assertEquals("Boiled white rice", backend.server.records(userId(), "meal").single()["name"])
    }

    @Test
    fun job33_anAnalysedFoodsIconShowsItsDetails() {
        photoInCameraRoll { backend.server.registerImageContent(it, "Boiled white rice") }
        val results = analysedPhotos()
        // Waits until the first food row's icon is bound. Tapping it opens a dialog whose title
        // field holds the food's name.
        waitFor { results.findViewById<View>(R.id.rv_iv_food_icon_1) != null }
        VitalSteps.tap(results.findViewById(R.id.rv_iv_food_icon_1))
        val details = ShadowDialog.getLatestDialog()
        assertEquals("Boiled white rice", details.findViewById<EditText>(R.id.et_title).text.toString())
    }

    @Test
    fun job34_aWeightReadFromAPhotoIsSaved() {
        // This photo is registered as a reading rather than as foods, so the result screen offers
        // a register button for the weight values.
        photoInCameraRoll { backend.server.registerImageReading(it, mapOf("image_type" to "2", "weight" to "55.2", "fat" to "21.5",
            "date" to "2026-12-14", "measure_at" to "0", "input_source" to "3")) }
        val results = analysedPhotos()
        waitFor { results.findViewById<View>(R.id.tv_register) != null }
        VitalSteps.tap(results.findViewById(R.id.tv_register))
        waitFor { backend.server.records(userId(), "weight").isNotEmpty() }
        // The weight and fat readings are stored as two weight records, in that order.
        assertEquals(listOf("55.2", "21.5"), backend.server.records(userId(), "weight").map { it["value"] })
    }

    @Test
    fun job37_automaticRegistrationIsSaved() {
        val (linkage, settings) = cameraRollOn()
        settings.tap(R.string.txt_a_title)
        val analysis = next<SettingAnalysisActivity>(linkage)
        // performClick toggles the switch as a user's tap would. The server's
        // automatic_registration must become "1", and the overwrite option must then be visible.
        analysis.findViewById<SwitchCompat>(R.id.cb_automatic_registration).performClick()
        waitFor { user()["automatic_registration"] == "1" }
        assertEquals("1", user()["automatic_registration"])
        assertEquals(View.VISIBLE, analysis.findViewById<View>(R.id.cb_overwrite).visibility)
    }

    /** The Meal tab's scanner hands the code it read to the main screen (MealFragment's scan callback). */
    private fun scanned(barcode: String): MainActivity {
        val main = VitalSteps.main(backend).get()
        // The view model's scan result is called directly, without running a camera scanner. The
        // result fragment then appears among the nav host's child fragments.
        main.mealRegisterByImageViewModel.openBarcodeScanResult(barcode)
        waitFor { main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!.childFragmentManager.fragments.any { it is ScannedResultFragment } }
        return main
    }

    @Test
    fun job35_aScannedProductIsRegistered() {
        // The backend resolves this code to a product named Cheeseburger. After OK and Record it
        // must be stored as the only meal.
        val main = scanned("4900000000016")
        tapCompose(main.getString(R.string.feature_button_ok))
        tapCompose(main.getString(R.string.feature_record))
        val userId = backend.server.userIdForMail("user@example.com")
        waitFor { backend.server.records(userId, "meal").isNotEmpty() }
        assertEquals("Cheeseburger", backend.server.records(userId, "meal").single()["name"])
    }

    @Test
    fun job36_anUnknownBarcodeIsReported() {
        // A code the backend does not resolve leads to the register-new-info option instead of a
        // product.
        val main = scanned("4999999999999")
        tapCompose(main.getString(R.string.feature_button_ok))
        tapCompose(main.getString(R.string.feature_register_new_info))
        // The report opens in the web view activity, and its URL extra is then fetched from the
        // backend directly.
        val form = shadowOf(main).nextStartedActivity
        assertEquals(TelletiaWebViewActivity::class.java.name, form.component!!.className)
        val url = form.getStringExtra("TELLETIA_WEB_VIEW_URL")!!
        assertTrue(url, backend.page(url).contains("<h1>Report a product</h1>"))
        // Submitting the page's form with a message stores one form record. One field of that
        // record must hold the scanned code.
        backend.page(url, "message" to "Not found")
        assertEquals("4999999999999", backend.server.records(userId(), "form").single()["tf_13269099227161"])
    }
}

/** The device's media store (a host) holding one camera-roll [photo]. */
private class CameraRoll(private val photo: File) : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * Reads never go through this provider. The content resolver's registered input-stream
     * supplier serves the photo instead.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw java.io.FileNotFoundException()
    /**
     * Every query returns the same single row with _ID 1 and the current time. DATE_TAKEN is in
     * milliseconds and DATE_ADDED is in seconds, so the photo always looks newly taken.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): MatrixCursor {
        val now = System.currentTimeMillis()
        val row = mapOf(MediaStore.Images.Media._ID to "1", OpenableColumns.DISPLAY_NAME to photo.name,
            MediaStore.Images.Media.DATE_TAKEN to now, MediaStore.Images.Media.DATE_ADDED to now / 1000)
        // A requested projection is honoured, and any column not in the row gets null. A null
        // projection returns all four columns.
        val columns = projection ?: row.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
