package app.binding

import androidx.databinding.ViewDataBinding

/**
 * One kind of row: the layout it inflates and the data-binding variable the item is set to (null:
 * the adapter's own). Rows compare equal items as the same unless a builder says otherwise.
 */
open class BindingItem<T, B : ViewDataBinding>(val layout: Int, val variable: Int?) : ItemComparator<T, B> {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/** Compares two items of one row kind. */
interface ItemComparator<T, B> {
    fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    fun areContentsTheSame(oldItem: T, newItem: T): Boolean
}

/** Compares two items of any row kind, for the list differ. */
interface DiffCallback {
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean
    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean
}
