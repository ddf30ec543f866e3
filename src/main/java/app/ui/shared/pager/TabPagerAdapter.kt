package app.ui.shared.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The fragments of a tabbed pager, each with its title. */
class TabPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String?>()

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    fun getTabIndex(title: String?) = titles.indexOf(title)

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    companion object {
        // The fragment a pager restored at a position, if any (FragmentPagerAdapter's own tag)
        @JvmStatic
        fun findFragment(manager: FragmentManager, pagerId: Int, position: Int): Fragment? =
            manager.findFragmentByTag("android:switcher:$pagerId:$position")
    }
}
