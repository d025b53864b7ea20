package com.raldeto.android.screens.home

import androidx.lifecycle.ViewModel
import network.api.SocialApi

/** The social feed's view model; the feed itself is a web page, so it has no state of its own yet. */
class SocialFeedViewModel(@Suppress("unused") private val socialApi: SocialApi) : ViewModel()
