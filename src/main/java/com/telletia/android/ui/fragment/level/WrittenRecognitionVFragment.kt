/*
 * Inflates the certificate page and fills it from the fragment arguments: a user picture decoded
 * from the IMAGE_BITMAP string, the name, the level text and a medal picked from a drawable array
 * by the level. It sends a screen-view event on creation. The share click handler sits on the
 * activity's shared tv_wr_share view, so whichever page is both resumed and visible rebinds it,
 * and sharing hands the certificate frame's drawing cache to the activity.
 */
package com.telletia.android.ui.fragment.level

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.ui.activity.login.menu.LevelWrittenRecognitionActivity
import com.telletia.android.ui.fragment.BaseFragment
import com.telletia.android.util.common.CaloUtils

/**
 * The landscape page of the level certificate; same arguments and share button as
 * WrittenRecognitionHFragment.
 */
class WrittenRecognitionVFragment : BaseFragment() {
    /**
     * Set in onCreateView; showShare reads it with !! and so needs the view to have been created.
     */
    private var writtenRecognition: FrameLayout? = null
    private var typedArray: TypedArray? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_written_recognition_v, container, false)
        writtenRecognition = view.findViewById(R.id.written_recognition)
        (requireActivity().application as MainApplication).sendFAScreenView(requireActivity(), "level_certification_landscape")

        view.findViewById<ImageView>(R.id.iv_user).setImageBitmap(CaloUtils.getBitmapFromString(requireArguments().getString("IMAGE_BITMAP")))
        var name = CaloUtils.getStrNullCheckString(requireArguments().getString("USER_NAME"))
        // Names of 10 or more characters are cut to 10 and end with an ellipsis
        if (10 <= name.length) {
            name = name.substring(0, 10)
            name += "…"
        }
        view.findViewById<TextView>(R.id.tv_user_name).text = name

        // An absent USER_LEVEL reads as 0.
        val level = requireArguments().getInt("USER_LEVEL")
        view.findViewById<TextView>(R.id.tv_level).text = String.format(getString(R.string.telletia_level_lv), level)

        // The array is obtained once per fragment instance and reused when the view is created
        // again. getMedalRange turns the level into an index into ary_medal_drawable, and an index
        // with no resource gives id 0.
        if (typedArray == null) typedArray = resources.obtainTypedArray(R.array.ary_medal_drawable)
        view.findViewById<ImageView>(R.id.iv_medal).setImageResource(typedArray!!.getResourceId(CaloUtils.getMedalRange(level), 0))
        return view
    }

    override fun onResume() {
        super.onResume()
        // Only the visible page binds the activity's share button.
        if (!userVisibleHint) return
        requireActivity().findViewById<TextView>(R.id.tv_wr_share).setOnClickListener {
            if (activity != null) showShare()
        }
    }

    /**
     * A page that turns visible while already resumed gets no new onResume from the lifecycle, so
     * it is replayed here to take the share button over.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible && isResumed) {
            onResume()
        }
    }

    private fun showShare() {
        writtenRecognition!!.isDrawingCacheEnabled = false
        writtenRecognition!!.buildDrawingCache()
        (activity as LevelWrittenRecognitionActivity?)!!.shareAction(writtenRecognition!!.drawingCache)
    }
}
