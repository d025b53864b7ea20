/*
 * Feeds each list this Observer receives into an AsyncListDiffer bound to the adapter. The differ
 * compares items through DelegatingItemCallback and sends the resulting changes to the adapter,
 * while getItem and getItemCount read its current list.
 */
package app.binding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ListDiffObserver(adapter: RecyclerView.Adapter<ItemHolder<ViewDataBinding>>, diffCallback: DiffCallback, private var noDataCallback: ((Boolean) -> Unit)?) : Observer<List<Any>> {
    private var differ: AsyncListDiffer<Any>?
    override fun onChanged(list: List<Any>) {
        // A fresh copy is submitted because AsyncListDiffer ignores a list that is the same
        // instance it already holds.
        differ?.submitList(list.toMutableList())
        // Runs right after submission, before the background diff has finished.
        noDataCallback?.invoke(list.isEmpty())
    }

    private class DelegatingItemCallback(private val diffCallback: DiffCallback) : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = diffCallback.areContentsTheSame(oldItem, newItem)
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = diffCallback.areItemsTheSame(oldItem, newItem)
    }

    /**
     * Throws for a position outside the current list.
     */
    fun getItem(position: Int) = differ?.currentList?.get(position)
    fun getItemCount() = differ?.currentList.orEmpty().size

    init {
        differ = AsyncListDiffer(adapter, (DelegatingItemCallback(diffCallback)))
    }
}
