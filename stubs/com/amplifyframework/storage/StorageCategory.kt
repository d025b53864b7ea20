// Stand-in for Amplify's Storage category (Amplify.Storage) with S3 replaced by memory: an uploaded file's
// bytes are kept under its path ("public/<key>" for a key at the public access level) in standin.Uploads,
// and the answer comes back on the main looper like the service's does.
package com.amplifyframework.storage

import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageUploadFileResult
import standin.MainThread
import standin.Uploads
import java.io.File

class StorageCategory {
    /**
     * Always stores under "public/<key>" and ignores options.accessLevel, while Amplify picks the
     * prefix from the access level; it also returns nothing where Amplify returns an upload
     * operation.
     */
    fun uploadFile(
        key: String, local: File, options: StorageUploadFileOptions,
        onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>,
    ) = upload("public/$key", key, local, options, null, onSuccess, onError)

    fun uploadFile(
        path: StoragePath, local: File, options: StorageUploadFileOptions,
        onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>,
    ) = upload(path.path, path.path, local, options, null, onSuccess, onError)

    fun uploadFile(
        path: StoragePath, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>,
    ) = upload(path.path, path.path, local, options, onProgress, onSuccess, onError)

    private fun upload(
        path: String, key: String, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>?,
        onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>,
    ) {
        val bytes = try {
            local.readBytes()
        } catch (e: Exception) {
            MainThread.post { onError.accept(StorageException("Unable to read the file to upload.", e, "Check that the file exists.")) }
            return
        }
        Uploads.put(path, bytes, options.contentType)
        MainThread.post {
            // One progress report at 100%, sent only after the bytes are stored; Amplify reports
            // progress as the transfer goes.
            onProgress?.accept(StorageTransferProgress(bytes.size.toLong(), bytes.size.toLong()))
            onSuccess.accept(StorageUploadFileResult(path, key))
        }
    }
}

class StorageException(message: String, cause: Throwable?, val recoverySuggestion: String) : Exception(message, cause)

enum class StorageAccessLevel { PUBLIC }

abstract class StoragePath {
    abstract val path: String

    companion object {
        @JvmStatic fun fromString(path: String): StoragePath = object : StoragePath() {
            override val path = path
        }
    }
}
