package app.ui.common.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of titled fragments; a page's fragment is found again by its title's tag after a re-creation. */
class TabPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String?>()

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getFragmentTag(title: String?) = title.toString()

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    override fun getItemId(position: Int) = getFragmentTag(titles[position]).hashCode().toLong()

    companion object {
        // FragmentPagerAdapter's own tag for a page of the pager with this id
        @JvmStatic
        fun findFragment(fragmentManager: FragmentManager, pagerId: Int, tag: String): Fragment? =
            fragmentManager.findFragmentByTag("android:switcher:$pagerId:${tag.hashCode().toLong()}")
    }
}
