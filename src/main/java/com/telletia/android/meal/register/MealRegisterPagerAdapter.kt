/*
 * Serves tab fragments and titles from two parallel lists that addFragment fills together, so
 * position i gives the i-th added fragment and its title. All tabs must be added before the pager
 * reads getCount, and the lists are never shrunk.
 */
package com.telletia.android.meal.register

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The four tabs of meal registration (my menu, history, search, other), each a fragment with its
 * tab title, in the order they are added.
 */
class MealRegisterPagerAdapter(behavior: Int, fm: FragmentManager) : FragmentPagerAdapter(fm, behavior) {
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val fragmentTitleList: MutableList<String> = ArrayList()

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence = fragmentTitleList[position]
}
