/*
 * Feeds a dropdown widget such as a Spinner from a list, inflating one data-binding layout for
 * both the closed view and the dropdown rows and setting the layout's item variable to the list
 * element. Inflated views carry their holder in the view tag, so recycled views are rebound
 * instead of inflated again. Optional listeners, set afterwards, receive each binding cast to B
 * for extra setup after the item is bound.
 */
package com.raldeto.android.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.raldeto.android.BR

class SpinnerBaseAdapter<D, B : ViewDataBinding>(
    context: Context,
    private val list: List<D>,
    private val layout: Int,
    private val lastItemPlaceholder: Boolean
) :
    BaseAdapter() {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var dropDownBindListener: ((dropDownBinding: B) -> Unit)? = null

    private var viewBindListener: ((viewBinding: B) -> Unit)? = null

    fun setDropDownBindListener(listener: ((dropDownBinding: B) -> Unit)?) {
        dropDownBindListener = listener
    }

    fun setViewBindListener(listener: ((viewBinding: B) -> Unit)?) {
        viewBindListener = listener
    }

    /**
     * With lastItemPlaceholder the last element is left out of the count, e.g. a list of 4 shows
     * positions 0 to 2, though getItem can still read index 3.
     */
    override fun getCount() = if (lastItemPlaceholder) (list.size - 1) else list.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val dropDownItemViewHolder: SpinnerViewHolder = if (convertView == null) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                layout,
                parent,
                false
            )
            // Tagging the root with its holder lets a recycled convertView hand it back in the
            // else branch.
            SpinnerViewHolder(binding).apply { root.tag = this }
        } else {
            convertView.tag as SpinnerViewHolder
        }
        with(dropDownItemViewHolder.binding) {
            // data binding variable id of the bound item
            setVariable(BR.item, getItem(position))
            // Unchecked cast: the layout's generated binding must be of type B, or the listener
            // call throws ClassCastException.
            dropDownBindListener?.invoke(this as B)
        }
        return dropDownItemViewHolder.root
    }

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: SpinnerViewHolder = if (convertView == null) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                layout,
                parent,
                false
            )
            SpinnerViewHolder(binding).apply { root.tag = this }
        } else {
            convertView.tag as SpinnerViewHolder
        }
        with(viewHolder.binding) {
            // data binding variable id of the bound item
            setVariable(BR.item, getItem(position))
            viewBindListener?.invoke(this as B)
        }
        return viewHolder.root
    }

    class SpinnerViewHolder(val binding: ViewDataBinding) {
        val root: View = binding.root
    }
}
