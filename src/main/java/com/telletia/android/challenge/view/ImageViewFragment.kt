/*
 * Displays one image whose URL comes from the fragment arguments, loading it with Glide into the
 * bound ImageView after the view exists.
 */
package com.telletia.android.challenge.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telletia.android.databinding.ImageViewFragmentBinding
import com.telletia.android.ui.fragment.BaseFragment

class ImageViewFragment : BaseFragment() {
    companion object {
        fun newInstance(url: String) = ImageViewFragment().apply {
            arguments = Bundle().apply {
                putString("ChallengePostUrl", url)
            }
        }
    }

    private var _binding: ImageViewFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The application context ties the Glide request to the application's lifecycle rather
        // than this fragment's.
        val requestManager = Glide.with(requireActivity().applicationContext)
        // A missing key falls back to the path of Uri.EMPTY; with no arguments at all url is null.
        val url =  arguments?.getString("ChallengePostUrl",
            Uri.EMPTY.path)
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk for
        // later loads.
        requestManager.load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL).
            into(binding.imageView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ImageViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
