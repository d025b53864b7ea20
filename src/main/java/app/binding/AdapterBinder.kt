/*
 * Drives a RecyclerView from items whose rows are data-binding layouts chosen by the item's class.
 * register fills an insertion-ordered map of classes to row kinds, and a row's view type is its
 * kind's index in that map. attachTo hooks a LiveData or ObservableList source and installs the
 * adapter. For LiveData, items and count then come from the diff observer. Builder row kinds add
 * create, bind, attach, recycle and click callbacks, and they may override the diff checks.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list (plain, observable, or a LiveData of lists) whose rows are
 * data-binding layouts: each item class is registered with the [BindingItem] that makes its rows,
 * and the item is set on the row's binding under the item's or the adapter's variable.
 * A builder's onClick callback is the row's click.
 */
class AdapterBinder private constructor(
    private val items: Any?,
    private val owner: LifecycleOwner?,
    private val variable: Int?
) : RecyclerView.Adapter<ItemHolder<ViewDataBinding>>(), DiffCallback {

    constructor(items: List<*>?, brId: Int?) : this(items as Any?, null, brId)

    constructor(items: LiveData<out List<*>?>, owner: LifecycleOwner, brId: Int?) : this(items as Any?, owner, brId)

    private val itemTypes = LinkedHashMap<Class<*>, BindingItem<*, *>>()
    private var differ: ListDiffObserver? = null

    fun register(type: Class<*>, item: BindingItem<*, *>): AdapterBinder {
        // javaObjectType turns a primitive class into its boxed class, so isInstance matches boxed
        // items. Registering a class again replaces its row kind but keeps its place in the map,
        // and so keeps its view type.
        itemTypes[type.kotlin.javaObjectType] = item
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun attachTo(recyclerView: RecyclerView): AdapterBinder {
        when (items) {
            is LiveData<*> -> {
                // Only this branch sets differ, so itemAt and getItemCount read from the differ
                // for LiveData and from the list otherwise. A null emission is passed on as an
                // empty list.
                val observer = ListDiffObserver(this, this, null)
                differ = observer
                (items as LiveData<List<Any>?>).observe(owner!!) { observer.onChanged(it ?: emptyList()) }
            }
            is ObservableList<*> -> (items as ObservableList<Any>).addOnListChangedCallback(WeakAdapterObserver(this, null))
        }
        // An existing layout manager is kept, and only a missing one is replaced by a vertical
        // list.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
        return this
    }

    private fun itemAt(position: Int): Any? = differ?.getItem(position) ?: (items as List<*>)[position]

    private fun typeIndex(item: Any?): Int {
        // The first registered class that the item is an instance of wins: after register(Base)
        // and then register(Sub), a Sub item gets view type 0. A null or unregistered item fails
        // the check with IllegalStateException.
        val index = itemTypes.keys.indexOfFirst { it.isInstance(item) }
        check(index >= 0) { "No item registered for ${item?.javaClass}" }
        return index
    }

    private fun typeAt(viewType: Int) = itemTypes.values.elementAt(viewType)

    @Suppress("UNCHECKED_CAST")
    private fun builderAt(viewType: Int) = typeAt(viewType) as? BindingItemBuilder<Any?, ViewDataBinding>

    override fun getItemCount() = differ?.getItemCount() ?: (items as? List<*>)?.size ?: 0

    override fun getItemViewType(position: Int) = typeIndex(itemAt(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), typeAt(viewType).layout, parent, false)
        val holder = ItemHolder(binding)
        val builder = builderAt(viewType)
        builder?.onCreate?.invoke(holder)
        // The listener is set once per created holder and receives that holder, so it stays in
        // place when the holder is rebound to other items.
        builder?.onClick?.let { onClick -> holder.itemView.setOnClickListener { onClick(holder) } }
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder<ViewDataBinding>, position: Int) {
        (typeAt(holder.itemViewType).variable ?: variable)?.let { holder.binding.setVariable(it, itemAt(position)) }
        holder.binding.executePendingBindings()
        builderAt(holder.itemViewType)?.onBind?.invoke(holder)
    }

    override fun onViewAttachedToWindow(holder: ItemHolder<ViewDataBinding>) {
        builderAt(holder.itemViewType)?.onAttached?.invoke(holder)
    }

    override fun onViewRecycled(holder: ItemHolder<ViewDataBinding>) {
        builderAt(holder.itemViewType)?.onRecycled?.invoke(holder)
    }

    @Suppress("UNCHECKED_CAST")
    private fun comparatorOf(item: Any) = typeAt(typeIndex(item)) as BindingItem<Any?, *>

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Items of different classes are never the same. Otherwise the old item's row kind
        // decides, and a builder's own check is used unless it yields null.
        if (oldItem.javaClass != newItem.javaClass) return false
        val type = comparatorOf(oldItem)
        return applyOrNull((type as? BindingItemBuilder<Any?, *>)?.areItemsTheSame, oldItem, newItem)
            ?: areItemsTheSame(type, oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val type = comparatorOf(oldItem)
        return applyOrNull((type as? BindingItemBuilder<Any?, *>)?.areContentsTheSame, oldItem, newItem)
            ?: areContentsTheSame(type, oldItem, newItem)
    }
}
