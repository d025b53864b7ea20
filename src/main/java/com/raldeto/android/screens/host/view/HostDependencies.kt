package com.raldeto.android.screens.host.view

import c1.u_2
import navigation.NavGraphDirections

/**
 * Static providers that each delegate straight to NavGraphDirections, so callers need no instance.
 */
class HostDependencies {
    companion object {
        fun provideChatRepository(): u_2 {
            return NavGraphDirections.provideChatRepository()
        }
        fun provideUserRepository(): u_2 {
            return NavGraphDirections.provideUserRepository()
        }
        fun provideNotificationRepository(): u_2 {
            return NavGraphDirections.provideNotificationRepository()
        }
    }
}
