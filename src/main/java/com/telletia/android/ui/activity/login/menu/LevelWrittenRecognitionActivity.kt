/*
 * Shows a written-recognition screen for a user's name, level and image as a two-page ViewPager
 * with horizontal and vertical fragment pages. The bitmap moves between screens as a string:
 * startWrittenRecognitionActivity encodes it into the intent, onCreate decodes it into bmp, and
 * the pager adapter encodes it again into each page's arguments together with the name and level.
 * shareAction writes a bitmap to a temporary PNG in the cache directory and offers it through a
 * FileProvider URI in a share chooser.
 */
package com.telletia.android.ui.activity.login.menu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import butterknife.OnClick
import com.telletia.android.R
import com.telletia.android.base.BaseActivity
import com.telletia.android.ui.fragment.level.WrittenRecognitionHFragment
import com.telletia.android.ui.fragment.level.WrittenRecognitionVFragment
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class LevelWrittenRecognitionActivity : BaseActivity() {
    /**
     * These fields are filled in onCreate and read by the inner pager adapter each time it builds
     * a page.
     */
    private var userName: String? = null
    private var level: Int = 0
    private var bmp: Bitmap? = null

    @OnClick(R.id.tv_close)
    fun clickCancel() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseActivity.setStatusBarGradation(this)

        setContentView(R.layout.activity_level_written_recognition)
        ButterKnife.bind(this)

        val extras = intent.extras
        // extras must be non-null, or the !! throws. The image string is decoded back into a
        // Bitmap.
        bmp = CaloUtils.getBitmapFromString(extras!!.getString("IMAGE_BITMAP"))
        userName = intent.getStringExtra("USER_NAME")
        // A missing level defaults to 0.
        level = intent.getIntExtra("USER_LEVEL", 0)
        val fm = supportFragmentManager
        val viewPager = findViewById<ViewPager>(R.id.pager)

        // The adapter is set only after the fields above are filled, so every page it builds sees
        // the intent values.
        viewPager.adapter = WRFragmentPagerAdapter(fm)

    }

    /**
     * The adapter is an inner class so it can read userName, level and bmp from the activity.
     */
    inner class WRFragmentPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private val PAGER_SIZE = 2
        override fun getCount(): Int {
            return PAGER_SIZE
        }

        /**
         * Each call builds a new fragment and encodes bmp again. For example, position 1 yields a
         * WrittenRecognitionVFragment carrying USER_NAME, USER_LEVEL and IMAGE_BITMAP.
         */
        override fun getItem(position: Int): Fragment {

            val fragment: Fragment
            val args = Bundle()
            args.putString("USER_NAME", userName)
            args.putInt("USER_LEVEL", level)
            args.putString("IMAGE_BITMAP", CaloUtils.getStrFromBmForApiRequest(bmp))

            // getCount limits positions to 0 and 1. Any other position falls back to a horizontal
            // fragment with no arguments.
            when (position) {
                0 -> {
                    fragment = WrittenRecognitionHFragment()
                    fragment.setArguments(args)
                }
                1 -> {
                    fragment = WrittenRecognitionVFragment()
                    fragment.setArguments(args)
                }
                else ->
                    fragment = WrittenRecognitionHFragment()
            }

            return fragment
        }
    }

    /**
     * If bm is null, the !! below throws a NullPointerException, which the catch turns into a
     * failure dialog.
     */
    fun shareAction(bm: Bitmap?) {
        try {
            //create file
            val file = File.createTempFile("tempFile", ".png", cacheDir)
            //create file output stream
            val fos = FileOutputStream(file)
            // The bitmap is first compressed into memory and then written to the file in one call.
            // For PNG, Android ignores the quality value.
            val byteArrayOutputStream = ByteArrayOutputStream()
            //bitmap to byte array output stream
            bm!!.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream)
            //write the bytes to the file output stream and flush it
            fos.write(byteArrayOutputStream.toByteArray())
            fos.flush()
            //close file output stream
            fos.close()
            // getUriForFile needs a FileProvider registered under this authority whose paths cover
            // the cache directory.
            val bmpUri = FileProvider.getUriForFile(this, "com.telletia.android.fileprovider", file)
            val myShareIntent = Intent(Intent.ACTION_SEND)
            myShareIntent.type = "image/png"
            myShareIntent.putExtra(Intent.EXTRA_TEXT, "https://share.example/")
            myShareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
            startActivity(Intent.createChooser(myShareIntent, "選択します"))
        } catch (e: NullPointerException) {
            Timber.e(e.message)
            DialogUtils.showDialog(this, getString(R.string.dialog_failed_to_share))
        }

    }

    companion object {

        /**
         * The bitmap is encoded to a string and stored under IMAGE_BITMAP, next to the name and
         * level extras that onCreate reads back.
         */
        @JvmStatic
        fun startWrittenRecognitionActivity(activity: Activity, name: String?, level: Int, bitmap: Bitmap?) {
            val intent = Intent(activity, LevelWrittenRecognitionActivity::class.java)
            intent.putExtra("USER_NAME", name)
            intent.putExtra("USER_LEVEL", level)
            val bundle = Bundle()
            bundle.putString("IMAGE_BITMAP", CaloUtils.getStrFromBmForApiRequest(bitmap))
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
