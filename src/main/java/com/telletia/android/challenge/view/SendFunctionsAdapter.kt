/*
 * Supplies the pages of a view pager: functionsSize sets the page count, and every page is a new
 * PhotoGalleryFragment, with only position 0 requesting single selection.
 */
package com.telletia.android.challenge.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telletia.android.photo.PhotoGalleryFragment

private const val POST_PHOTO_POSITION = 0

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the other pages
 * stay started.
 */
class SendFunctionsAdapter(
    fm: FragmentManager,
    private val functionsSize: Int
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Position 0 gets its own title, and every other index shares one fallback title.
     */
    private fun pageTitle(pageIndex: Int): CharSequence {
        return when (pageIndex) {
            POST_PHOTO_POSITION -> "写真"
            else -> "エラー"
        }
    }

    private fun sendFunctionsFragmentFactory(pageIndex: Int) = run {
        val isSingleSelection = pageIndex == POST_PHOTO_POSITION
        PhotoGalleryFragment.newInstance(true, isSingleSelection)
    }

    override fun getCount(): Int = functionsSize

    override fun getItem(position: Int) = sendFunctionsFragmentFactory(position)

    override fun getPageTitle(position: Int) = pageTitle(position)
}
