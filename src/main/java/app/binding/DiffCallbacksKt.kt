/*
 * Bridges untyped old and new items to typed comparisons: each public function calls a private
 * helper that casts both items to the caller's type parameter and invokes an ItemComparator or a
 * plain two-argument function.
 */
package app.binding

private fun <T> invokeItemsTheSame(comparator: ItemComparator<T, *>, oldItem: Any?, newItem: Any?): Boolean {
    // The casts to an erased T are unchecked, so an item of the wrong type fails inside the
    // comparator rather than here.
    return comparator.areItemsTheSame(oldItem as T, newItem as T)
}

private fun <T> invokeContentsTheSame(comparator: ItemComparator<T, *>, oldItem: Any?, newItem: Any?): Boolean {
    return comparator.areContentsTheSame(oldItem as T, newItem as T)
}

private fun <P1, R1> invokeOrNull(function: Function2<P1, P1, R1>?, oldItem: Any?, newItem: Any?): R1? {
    // A null function gives null without any cast.
    return function?.invoke(oldItem as P1, newItem as P1)
}

fun <T> areItemsTheSame(comparator: ItemComparator<T, *>, oldItem: Any?, newItem: Any?): Boolean {
    return invokeItemsTheSame(comparator, oldItem, newItem)
}

fun <T> areContentsTheSame(comparator: ItemComparator<T, *>, oldItem: Any?, newItem: Any?): Boolean {
    return invokeContentsTheSame(comparator, oldItem, newItem)
}

fun <P1, R1> applyOrNull(function: Function2<P1, P1, R1>?, oldItem: Any?, newItem: Any?): R1? {
    return invokeOrNull(function, oldItem, newItem)
}
