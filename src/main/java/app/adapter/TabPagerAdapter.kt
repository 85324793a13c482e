package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A ViewPager's pages and their tab titles, index for index. */
class TabPagerAdapter(
    fm: FragmentManager,
    private val pages: List<Fragment>,
    private val titles: List<CharSequence?>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size
    override fun getItem(position: Int) = pages[position]
    override fun getPageTitle(position: Int) = titles[position]
}
