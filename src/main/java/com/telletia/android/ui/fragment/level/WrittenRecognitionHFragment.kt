/*
 * Shows a user's level certificate. The image string, name and level come from the fragment
 * arguments and fill the bound views, and the level also picks a medal drawable. While the
 * fragment is both visible and resumed, it takes over the host activity's share button. A click
 * draws the certificate frame into a bitmap and passes it to the host, which is cast to
 * LevelWrittenRecognitionActivity.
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

import butterknife.BindView
import butterknife.ButterKnife

import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.ui.activity.login.menu.LevelWrittenRecognitionActivity
import com.telletia.android.ui.fragment.BaseFragment
import com.telletia.android.util.common.CaloUtils

class WrittenRecognitionHFragment : BaseFragment() {
    @JvmField
    @BindView(R.id.tv_user_name)
    var tvUserName: TextView? = null
    @JvmField
    @BindView(R.id.tv_level)
    var tvLevel: TextView? = null
    @JvmField
    @BindView(R.id.tv_user_name_keisyo)
    var tvUserNameKeisyo: TextView? = null

    @JvmField
    @BindView(R.id.iv_medal)
    var ivMedal: ImageView? = null

    @JvmField
    @BindView(R.id.iv_user)
    var ivUser: ImageView? = null

    @JvmField
    @BindView(R.id.written_recognition)
    var writtenRecognition: FrameLayout? = null

    private var typedArray: TypedArray? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_written_recognition_h, container, false)
        // Binding must come before any use of the view fields below, because until then they are
        // null and every !! access would throw.
        ButterKnife.bind(this, view)
        (requireActivity().application as MainApplication).sendFAScreenView(requireActivity(), "level_certification_portrait")

        ivUser!!.setImageBitmap(CaloUtils.getBitmapFromString(requireArguments().getString("IMAGE_BITMAP")))
        var name = CaloUtils.getStrNullCheckString(requireArguments().getString("USER_NAME"))
        // Names of 10 or more characters are cut to 10 and end with an ellipsis
        if (10 <= name.length) {
            name = name.substring(0, 10)
            name += "…"
        }
        tvUserName!!.text = name

        // getInt returns 0 when the key is absent, so a missing level shows as 0 and picks that
        // medal.
        val level = requireArguments().getInt("USER_LEVEL")

        tvLevel!!.text = String.format(getString(R.string.telletia_level_lv), level)

        // The array is read once and kept in the field, so later view creations reuse it.
        if (typedArray == null) typedArray = resources.obtainTypedArray(R.array.ary_medal_drawable)

        // getMedalRange maps the level to an index in the medal array, and 0 is the fallback when
        // that slot has no resource.
        ivMedal!!.setImageResource(typedArray!!.getResourceId(CaloUtils.getMedalRange(level), 0))
        return view
    }

    override fun onResume() {
        super.onResume()
        // The share button belongs to the activity, so only the visible fragment may set its
        // listener; otherwise a hidden page could take it over.
        if (!userVisibleHint) return
        setShareListener { clickShare() }
    }

    fun setShareListener(listener: View.OnClickListener) {
        requireActivity().findViewById<TextView>(R.id.tv_wr_share).setOnClickListener { view ->
            if (activity != null) listener.onClick(view)
        }
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // A page that becomes visible while already resumed gets no new onResume call, so it is
        // run here to take over the share button.
        if (visible && isResumed) {
            onResume()
        }
    }

    fun clickShare() {
        showShare()
    }

    fun showShare() {
        writtenRecognition!!.isDrawingCacheEnabled = false
        writtenRecognition!!.buildDrawingCache()
        // The cached bitmap of the certificate frame is what the host activity shares.
        val bitmap = writtenRecognition!!.drawingCache
        (activity as LevelWrittenRecognitionActivity?)!!.shareAction(bitmap)
    }

    companion object
}
