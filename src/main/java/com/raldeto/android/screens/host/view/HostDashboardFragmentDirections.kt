/*
 * Builds the three navigation actions out of the host dashboard. Each is an
 * ActionOnlyNavDirections that carries only its action id and no arguments, and the private
 * constructor leaves the companion functions as the only way in.
 */
package com.raldeto.android.screens.host.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldeto.android.R

class HostDashboardFragmentDirections private constructor() {
    companion object {
        fun actionToProfileInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hostDashboard_to_profileInfo)

        fun actionToBusinessDescription(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hostDashboard_to_businessDescription)

        fun actionToEarnings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hostDashboard_to_earnings)
    }
}
