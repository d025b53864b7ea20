/*
 * A single callback that receives a RecyclerView ViewHolder to bind.
 */
package com.raldeto.android.utils

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderBinder {
    fun bind(viewHolder: RecyclerView.ViewHolder)
}
