package app.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of an [AdapterBinder] with its binding. */
class ItemHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> bind(): T = binding as T
}
