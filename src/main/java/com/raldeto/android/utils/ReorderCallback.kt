/*
 * Adapts ItemTouchHelper's drag callbacks to ReorderListener: only licence rows can be dragged or
 * dropped onto, and each accepted step is passed on as adapter positions. Because long-press drag
 * is off, a drag begins only when other code calls the helper's startDrag. onMove returns true, so
 * the listener must move the item in its data and adapter to keep the rows in step.
 */
package com.raldeto.android.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.profile.adapter.LicenseListAdapter.LicenseViewHolder

/**
 * Drag-to-reorder for the licence list: licence rows move up and down when their handle starts a
 * drag (no long press, no swipe); the listener hears each move and when a drag starts and ends.
 */
class ReorderCallback(private val listener: ReorderListener) : ItemTouchHelper.Callback() {

    interface ReorderListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun onDragStarted(holder: LicenseViewHolder?)
        fun onDragEnded(holder: LicenseViewHolder?)
    }

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = false

    /**
     * Any other row type gets zero flags, so it can never be picked up.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        if (viewHolder is LicenseViewHolder) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Dropping over a non-licence row is refused, which keeps those rows in place.
        if (target !is LicenseViewHolder) return false
        listener.onItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the drag state is reported here; the end of a drag arrives through clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) listener.onDragStarted(viewHolder as? LicenseViewHolder)
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        listener.onDragEnded(viewHolder as? LicenseViewHolder)
    }
}
