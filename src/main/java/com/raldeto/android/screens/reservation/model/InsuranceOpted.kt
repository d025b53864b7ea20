package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

/**
 * Enum representing insurance options.
 *
 * @property string The string representation of the insurance option.
 * @property value The value of the insurance option.
 */
@Keep
enum class InsuranceOpted(val string: String, val value: Int) {
    /**
     * Each toString returns the display text, not the constant name, so valueOf(toString()) would
     * throw; keep each override equal to string.
     */
    NO_INSURANCE("No Insurance", 1) {
        override fun toString(): String {
            return "No Insurance"
        }
    },
    PERSONAL_INSURANCE("Personal Insurance", 2) {
        override fun toString(): String {
            return "Personal Insurance"
        }
    },
    USAGE_BASED_INSURANCE("Usage Based Insurance", 3) {
        override fun toString(): String {
            return "Usage Based Insurance"
        }
    },
    PROTECTION_COVERAGE("Protection Coverage", 4) {
        override fun toString(): String {
            return "Protection Coverage"
        }
    }
}
