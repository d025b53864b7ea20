// Stand-in for Amplify Storage's upload options (StorageUploadFileOptions).
package com.amplifyframework.storage.options

import com.amplifyframework.storage.StorageAccessLevel

class StorageUploadFileOptions private constructor(val accessLevel: StorageAccessLevel, val contentType: String?) {
    class Builder {
        private var accessLevel = StorageAccessLevel.PUBLIC
        private var contentType: String? = null
        fun accessLevel(accessLevel: StorageAccessLevel) = apply { this.accessLevel = accessLevel }
        fun contentType(contentType: String?) = apply { this.contentType = contentType }
        fun build() = StorageUploadFileOptions(accessLevel, contentType)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
