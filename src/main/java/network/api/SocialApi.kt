package network.api

import com.raldeto.android.data.api.ApiServiceV3

/** The social feed and notification view models' API; the app gives it the service and calls nothing on it yet. */
class SocialApi(
    private val apiService: ApiServiceV3
)
