/*
 * Names linear and cluster search modes, each carrying an integer value.
 */
package com.raldeto.android.screens.home.model

enum class SearchMode(val value: Int) {
    LINEAR(1),
    CLUSTER(2)
}
