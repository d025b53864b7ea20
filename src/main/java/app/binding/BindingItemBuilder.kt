package app.binding

import androidx.databinding.ViewDataBinding

/**
 * A [BindingItem] whose callbacks are set through chainable setters.
 */
open class BindingItemBuilder<T, B : ViewDataBinding>(
    layout: Int,
    variable: Int?
) : BindingItem<T, B>(layout, variable) {

  /**
   * Setters are private so values change only through the chainable setters below; null means the
   * callback was not set.
   */
  var areItemsTheSame: ((T, T) -> Boolean)? = null
    private set

  var onClick: ((ItemHolder<B>) -> Unit)? = null
    private set


  var onRecycled: ((ItemHolder<B>) -> Unit)? = null
    private set

  var areContentsTheSame: ((T, T) -> Boolean)? = null
    private set

  var onBind: ((ItemHolder<B>) -> Unit)? = null
    private set

  var onAttached: ((ItemHolder<B>) -> Unit)? = null
    private set

  var onCreate: ((ItemHolder<B>) -> Unit)? = null
    private set

  /**
   * Sets [onBind] and returns this builder.
   */
  fun setOnBind(onBind: ((ItemHolder<B>) -> Unit)?): BindingItemBuilder<T, B> {
    // Returns this so calls chain, e.g. setOnBind(a).setOnClick(b); passing null clears the
    // callback.
    this.onBind = onBind
    return this
  }

  /**
   * Sets [areItemsTheSame] and returns this builder.
   */
  fun setAreItemsTheSame(
    areItemsTheSame: ((T, T) -> Boolean)?
  ): BindingItemBuilder<T, B> {
    this.areItemsTheSame = areItemsTheSame
    return this
  }

  /**
   * Sets [areContentsTheSame] and returns this builder.
   */
  fun setAreContentsTheSame(
    areContentsTheSame: ((T, T) -> Boolean)?
  ): BindingItemBuilder<T, B> {
    this.areContentsTheSame = areContentsTheSame
    return this
  }

  /**
   * Sets [onClick] and returns this builder.
   */
  fun setOnClick(onClick: ((ItemHolder<B>) -> Unit)?): BindingItemBuilder<T, B> {
    this.onClick = onClick
    return this
  }

  /**
   * Sets [onCreate] and returns this builder.
   */
  fun setOnCreate(onCreate: ((ItemHolder<B>) -> Unit)?): BindingItemBuilder<T, B> {
    this.onCreate = onCreate
    return this
  }


}
