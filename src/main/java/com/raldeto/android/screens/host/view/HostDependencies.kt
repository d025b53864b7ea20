/*
 * Companion functions that each return the navigation action from the generated NavGraphDirections
 * function of the same name, as NavDirections.
 */
package com.raldeto.android.screens.host.view

import androidx.navigation.NavDirections
import navigation.NavGraphDirections

class HostDependencies {
    companion object {
        fun provideChatRepository(): NavDirections {
            return NavGraphDirections.provideChatRepository()
        }
        fun provideUserRepository(): NavDirections {
            return NavGraphDirections.provideUserRepository()
        }
        fun provideNotificationRepository(): NavDirections {
            return NavGraphDirections.provideNotificationRepository()
        }
    }
}
