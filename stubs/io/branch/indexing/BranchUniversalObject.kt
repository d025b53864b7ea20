// Stand-in for Branch's short links (io.branch.indexing.BranchUniversalObject): no Branch service is
// reached; the link is built from the object's canonical URL and identifier.
package io.branch.indexing

import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

class BranchUniversalObject {
    var canonicalIdentifier: String? = null
        private set
    var canonicalUrl: String? = null
        private set
    var title: String? = null
        private set
    var description: String? = null
        private set
    var imageUrl: String? = null
        private set
    var contentMetadata = ContentMetadata()
        private set

    fun setCanonicalIdentifier(id: String) = apply { canonicalIdentifier = id }
    fun setCanonicalUrl(url: String) = apply { canonicalUrl = url }
    fun setTitle(title: String) = apply { this.title = title }
    fun setContentDescription(description: String?) = apply { this.description = description }
    fun setContentImageUrl(imageUrl: String) = apply { this.imageUrl = imageUrl }
    fun setContentMetadata(metadata: ContentMetadata) = apply { contentMetadata = metadata }

    /** canonicalUrl joined with canonicalIdentifier; an error when there is no canonical URL. */
    fun generateShortUrl(context: Context, linkProperties: LinkProperties, callback: Branch.BranchLinkCreateListener) {
        val base = canonicalUrl
        if (base.isNullOrEmpty()) {
            callback.onLinkCreate(null, BranchError("Trouble creating a URL: no canonical URL.", BranchError.ERR_BRANCH_INVALID_REQUEST))
        } else {
            val path = canonicalIdentifier?.trim('/').orEmpty()
            callback.onLinkCreate(if (path.isEmpty()) base else base.trimEnd('/') + "/" + path, null)
        }
    }
}
