/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that asks the subclass for the
 * next page as the user nears the end of the list, gated by the subclass's loading and last-page
 * flags.
 */
package com.raldeto.android.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var layoutManager: LinearLayoutManager

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    /**
     * Runs on every scroll callback, so isLoading must turn true as soon as loadMoreItems starts
     * or the same page is requested repeatedly.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // Fires within five items of the end: with 20 items, 5 visible and the first at 10, 15
            // >= 15 loads; a first position of -1 (nothing visible) is excluded.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 5 && firstVisibleItemPosition >= 0) {
                loadMoreItems()
            }
        }
    }

    init {
        this.layoutManager = layoutManager
    }
}
