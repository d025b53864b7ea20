package com.raldeto.android.screens.home

import androidx.lifecycle.ViewModel
import network.api.SocialApi

/** The notifications' view model; the notifications are a web page, so it has no state of its own yet. */
class NotificationViewModel(@Suppress("unused") private val socialApi: SocialApi) : ViewModel()
