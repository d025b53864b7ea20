// Stand-in for the Places SDK's entry point (com.google.android.libraries.places.api.Places): no Google
// service is reached; autocomplete and place details come from standin.Places, a small data file of
// cities and street addresses (places.json beside it) with their address parts and positions.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @Volatile private var initialized = false

    @JvmStatic fun initialize(context: Context, apiKey: String?) {
        initialized = true
    }

    @JvmStatic fun isInitialized() = initialized

    @JvmStatic fun createClient(context: Context): PlacesClient {
        check(initialized) { "Places must be initialized first." }
        return standin.Places
    }
}
