/*
 * Forwards ObservableList change events to a RecyclerView adapter as the matching notify calls
 * and, after every event, tells an optional callback whether the list is now empty. Each handler
 * reaches the adapter only through getAdapter, which enforces the main thread and returns null
 * once the adapter has been garbage-collected. In that case notifications are skipped, but the
 * empty callback still runs.
 */
package app.binding

import android.os.Looper
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * An [ObservableList.OnListChangedCallback] that notifies the [RecyclerView.Adapter] of changes in the
 * [ObservableList]. The [RecyclerView.Adapter] is held as a [WeakReference].
 */
class WeakAdapterObserver<T : RecyclerView.ViewHolder>(adapter: RecyclerView.Adapter<T>, private var noDataCallback: ((Boolean) -> Unit)?) : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
    /**
     * Held weakly, so registering this callback on a list does not by itself keep the adapter
     * alive.
     */
    private val adapterRef = WeakReference(adapter)

    override fun onChanged(sender: ObservableList<Any>) {
        getAdapter()?.notifyDataSetChanged()
        noDataCallback?.invoke(sender.isEmpty())
    }

    override fun onItemRangeChanged(sender: ObservableList<Any>, positionStart: Int, count: Int) {
        getAdapter()?.notifyItemRangeChanged(positionStart, count)
        noDataCallback?.invoke(sender.isEmpty())
    }

    override fun onItemRangeInserted(sender: ObservableList<Any>, positionStart: Int, count: Int) {
        getAdapter()?.notifyItemRangeInserted(positionStart, count)
        noDataCallback?.invoke(sender.isEmpty())
    }

    override fun onItemRangeMoved(sender: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        val adapter = getAdapter()
        if (adapter != null) {
            var i = 0
            while (i < itemCount) {
                // Each item is reported as its own move at the same offset. For example, moving
                // from 2 to 5 with itemCount 2 gives 2→5 and then 3→6.
                adapter.notifyItemMoved(fromPosition + i, toPosition + i)
                i++
            }
        }
        noDataCallback?.invoke(sender.isEmpty())
    }

    override fun onItemRangeRemoved(sender: ObservableList<Any>, positionStart: Int, count: Int) {
        getAdapter()?.notifyItemRangeRemoved(positionStart, count)
        noDataCallback?.invoke(sender.isEmpty())
    }

    private fun getAdapter(): RecyclerView.Adapter<T>? {
        // check throws IllegalStateException off the main looper's thread, even when the adapter
        // is already gone.
        check(Thread.currentThread() == Looper.getMainLooper().thread) { "You must modify the ObservableList on the main thread" }
        return adapterRef.get()
    }
}
