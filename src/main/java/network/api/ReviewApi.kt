package network.api

import com.raldeto.android.data.api.ApiServiceV3

/** The review view model's API; the app gives it the service and calls nothing on it yet. */
class ReviewApi(
    private val apiService: ApiServiceV3
)
