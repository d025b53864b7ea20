/*
 * A segmented selector that stacks two RecyclerViews in a FrameLayout. The lower one shows one
 * toggle per entry of selectionState, a list of booleans with a single true. The upper one shows
 * the text labels, each paired with a selected flag. Tapping a label moves the true into the
 * tapped position in both lists; the change to selectionState then reports the new index through
 * selectedTab. Labels come from XML attributes or from setLabels. Adapters and the observer are
 * set up on attach, and the observer is removed on detach.
 */
package com.raldeto.android.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import com.raldeto.android.BR
import com.raldeto.android.R
import app.databinding.TextStyleBinding
import app.databinding.ToggleFormBinding
import extensions.logTag
import extensions.orZero
import java.util.Collections

class SlideSelectionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var margin = 0
    private val labelItems = ObservableArrayList<Pair<String, Boolean>>()
    /**
     * The getter returns the index of the first true, and falls back to 0 when the list is empty
     * or has no true. The setter does nothing on an empty list. For [true,false,false] and value
     * 2, it clears label 0, marks label 2, and swaps to [false,false,true]. It then reassigns the
     * value so observers fire.
     */
    var currentSelected: Int
        get() = selectionState.value?.indexOf(true)?.coerceAtLeast(0).orZero()
        set(value) {
            selectionState.value = selectionState.value?.also { selections ->
                if (selections.isNotEmpty()) {
                    labelItems[selections.indexOf(true)] =
                        Pair(labelItems[selections.indexOf(true)].first, false)
                    labelItems[value] = Pair(labelItems[value].first, true)
                    Collections.swap(selections, selections.indexOf(true), value)
                }
            }
        }
    private var textAppearance = R.style.Panel_Primary
    private var selectedColor = ContextCompat.getColor(context, R.color.white)
    private var unselectedColor = ContextCompat.getColor(context, R.color.grayLite)
    /**
     * Starts empty so currentSelected reads 0 before any labels exist. selectItem casts the list
     * to MutableList and changes it in place, so setLabels must always store a mutable list.
     */
    private val selectionState = MutableLiveData<List<Boolean>>(ArrayList())
    private val selectionView = RecyclerView(context)
    private val labelView = RecyclerView(context)
    var selectedTab: ((Int) -> Unit)? = null
    /**
     * Kept in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val selectionObserver = Observer<List<Boolean>> { items -> onSelectionChanged(items) }

    /**
     * This must stay below the property declarations above it, because readAttributes reads them
     * and they are initialised in declaration order.
     */
    init {
        readAttributes(attrs, 0, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The toggle adapter and the observer are only set up when a view-tree lifecycle owner
        // exists. The label adapter is attached regardless. Each attach builds fresh adapters.
        findViewTreeLifecycleOwner()?.let {
            AdapterBinder(selectionState, it, BR.item).let { adapterBinder ->
                adapterBinder.register(Boolean::class.javaObjectType,
                    BindingItemBuilder<Boolean, ToggleFormBinding>(R.layout.toggle_form, null).apply {
                        configureSelectionView(this)
                    }).attachTo(selectionView)
            }
            selectionState.observe(it, selectionObserver)
        }
        AdapterBinder(labelItems, BR.item).register(
            Pair::class.java, BindingItemBuilder<Pair<*, *>, TextStyleBinding>(R.layout.text_style, null).apply {
                configureLabels(this)
            }
        ).attachTo(labelView)
    }

    override fun onDetachedFromWindow() {
        selectionState.removeObserver(selectionObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Nothing is read from attributes in edit mode, but the two child views are still added.
     * Labels are set first, so the currentSelected setter has a non-empty list to move the flag
     * in.
     */
    private fun readAttributes(attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        if (!isInEditMode) {
            context.obtainStyledAttributes(
                attributeSet, R.styleable.SlideSelectionView, defStyleAttr, defStyleRes
            ).apply {
                val optionsId = getResourceId(
                    2, -1
                )
                if (optionsId != -1) {
                    setLabels(resources.getStringArray(optionsId))
                }
                currentSelected =
                    getInteger(0, currentSelected)
                margin = getDimensionPixelSize(3, 0)
                textAppearance =
                    getResourceId(1, textAppearance)
                selectedColor =
                    getColor(4, selectedColor)
                unselectedColor = getColor(
                    5, unselectedColor
                )
                recycle()
            }
        }
        setBackgroundResource(R.drawable.slide_selection_background)
        overScrollMode = OVER_SCROLL_NEVER

        // Adding selectionView first puts labelView on top, where it is drawn and receives the
        // taps.
        addView(selectionView, FrameLayout.LayoutParams(-1, -1))
        addView(labelView, FrameLayout.LayoutParams(-1, -1))
    }

    private fun configureLabels(builder: BindingItemBuilder<Pair<*, *>, TextStyleBinding>) {
        builder
            .apply {
                setOnBind { holder -> holder.applyColors() }
                setOnClick { holder ->
                    holder.selectItem()
                }
            }
    }

    private fun ItemHolder<*>.applyColors() {
        bind<TextStyleBinding>().setAppearance(textAppearance)
        bind<TextStyleBinding>().setSelectedColor(selectedColor)
        bind<TextStyleBinding>().setNormalColor(unselectedColor)
    }

    /**
     * For labels A (selected), B, C, tapping C swaps positions 0 and 2 in selections to give
     * [false,false,true], and then moves the label flag to match.
     */
    private fun ItemHolder<*>.selectItem() {
        val oldSelectedItem =
            labelItems
                .indexOfFirst {
                    it.second
                }
        if (bindingAdapterPosition != oldSelectedItem) {
            val selections = selectionState.value as MutableList<Boolean>
            Collections.swap(selections, oldSelectedItem, bindingAdapterPosition)
            // Reassigning the same list instance still notifies observers, which is what triggers
            // selectedTab.
            selectionState.value = selections
            labelItems[oldSelectedItem] =
                Pair(labelItems[oldSelectedItem].first, false)
            labelItems[bindingAdapterPosition] =
                Pair(labelItems[bindingAdapterPosition].first, true)
        }
    }

    private fun configureSelectionView(builder: BindingItemBuilder<Boolean, ToggleFormBinding>) {
        builder.setOnCreate { holder -> holder.applyMargins() }
        builder.setOnBind { holder -> holder.logParentClass(builder) }
    }

    /**
     * Runs once per holder on creation, giving each toggle the margin read from attributes on
     * every side.
     */
    private fun ItemHolder<*>.applyMargins() {
        bind<ToggleFormBinding>().toggleButton.apply {
            layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                setMargins(margin, margin, margin, margin)
            }
        }
    }

    /**
     * Logs, at error level, the class name of each toggle's parent every time it is bound.
     */
    private fun ItemHolder<*>.logParentClass(builder: BindingItemBuilder<Boolean, ToggleFormBinding>) {
        val simpleName = bind<ToggleFormBinding>().toggleButton.parent.javaClass.simpleName
        Log.e(builder.logTag(), simpleName, null)
    }

    /**
     * When no entry is true, indexOf gives -1, which is clamped so listeners receive 0.
     */
    private fun onSelectionChanged(it: List<Boolean>) {
        selectedTab?.invoke(
            it
                .indexOf(true)
                .coerceAtLeast(0)
        )
    }

    /**
     * A new manager is built on each read, so the two RecyclerViews never share one. The span
     * count is the label count, which puts every label in one row. This needs at least one label,
     * since GridLayoutManager rejects a span count below 1.
     */
    private val gridLayoutManager: GridLayoutManager
        get() = GridLayoutManager(context, labelItems.size)

    /**
     * indicator always equals the current index when compared, so a label is marked exactly when
     * its index equals currentSelected. Both lists use that same index, which currentSelected
     * takes from the old selectionState before it is replaced.
     */
    fun setLabels(labelValues: Array<String>) {
        labelItems.clear()
        var indicator = 0
        labelItems.addAll(labelValues.mapIndexed { index, item ->
            val isant = indicator == currentSelected
            indicator = index.inc()
            Pair(item, isant)
        })
        selectionState.value =
            labelValues.mapIndexed { index, item -> index == currentSelected }.toMutableList()
        selectionView.layoutManager = gridLayoutManager
        labelView.layoutManager = gridLayoutManager

        // The adapters are null until the view is attached, so this only refreshes adapters that
        // already exist.
        selectionView.adapter?.notifyDataSetChanged()
        labelView.adapter?.notifyDataSetChanged()
    }
}
