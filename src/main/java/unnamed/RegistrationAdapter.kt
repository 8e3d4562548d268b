package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the device registration pager: each a step title and the fragment that shows it.
 * Pages are only added, at the end, as the eligibility result tells which steps follow.
 */
class RegistrationAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val pages = mutableListOf<Pair<String, Fragment>>()

    fun addPage(page: Pair<String, Fragment>) {
        pages.add(page)
        notifyItemInserted(pages.size - 1)
    }

    fun getTitle(position: Int): String = pages[position].first

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position].second
}
