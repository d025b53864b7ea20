/*
 * Supplies a fixed two-page pager in which page 0 lists HTTP transactions and page 1 lists
 * recorded throwables, with each tab title read from string resources.
 */
package ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableListFragment
import com.chuckerteam.chucker.internal.ui.transaction.TransactionListFragment
import java.lang.ref.WeakReference
import resources.R

internal class MainPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, 1) {

    /**
     * Held weakly so the adapter does not keep the context alive. Once the context is collected,
     * getPageTitle returns null.
     */
    private val contextRef = WeakReference(context)

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 gives the throwables page, and getCount limits positions to 0
        // and 1.
        return if (position == 0) {
            TransactionListFragment.newInstance()
        } else {
            ThrowableListFragment.newInstance()
        }
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {
        val context = contextRef.get() ?: return null
        return context.getString(if (position == 0) R.string.transactions_tab_title else R.string.throwables_tab_title)
    }

    companion object {
    }
}
