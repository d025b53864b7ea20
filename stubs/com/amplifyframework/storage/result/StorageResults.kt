// Stand-in for Amplify Storage's upload results (StorageUploadFileResult, StorageTransferProgress).
package com.amplifyframework.storage.result

class StorageUploadFileResult(val path: String, val key: String)

class StorageTransferProgress(val currentBytes: Long, val totalBytes: Long) {
    val fractionCompleted: Double get() = if (totalBytes == 0L) 1.0 else currentBytes.toDouble() / totalBytes
}
