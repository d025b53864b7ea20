// Stand-in for Branch's link data (io.branch.referral.util: ContentMetadata, LinkProperties).
package io.branch.referral.util

class ContentMetadata {
    val customMetadata = HashMap<String, String>()
    fun addCustomMetadata(key: String, value: String) = apply { customMetadata[key] = value }
}

/**
 * Only the feature is kept, unlike Branch's class, which also carries channel, tags and control
 * parameters.
 */
class LinkProperties {
    var feature: String? = null
        private set
    fun setFeature(feature: String) = apply { this.feature = feature }
}
