/*
 * Drives media selection for a FragmentActivity. A dialog offers taking a photo or video or
 * picking from the gallery, and each choice is checked for camera or media-read permission before
 * anything starts. The helper never launches activities or asks for permissions itself: it calls
 * the matching PickerListener method and the host does the work. For captures it first creates a
 * temp file, records its path in imagePath or videoPath, and passes a FileProvider URI to the
 * camera intent, so the host can read the path back after the result. Gallery results are turned
 * into file paths and can be saved again as a private profile image.
 */
package com.raldeto.android.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePickerHelper(
    private val host: FragmentActivity,
    private val listener: PickerListener
) {

    /**
     * Callbacks the host implements. The start methods get an intent that is already filled in,
     * and the permission methods are called whenever a check fails, ending that flow.
     */
    interface PickerListener {
        fun startImageCapture(intent: android.content.Intent)
        fun startVideoCapture(intent: android.content.Intent)
        fun openImageGallery()
        fun openVideoGallery()
        fun requestCameraPermission()
        fun requestStoragePermission()
        fun cancel()
    }

    /**
     * Each capture overwrites these paths before its intent is handed on. A host reads them with
     * the getters once the camera returns, and each holds only the most recent file.
     */
    private var imagePath: String? = null
    private var videoPath: String? = null
    /**
     * Set by the two library-pick methods even when permission is missing. This lets
     * launchLastPicker reopen the right gallery once the host has a grant. The default of false
     * means the image gallery.
     */
    private var lastPickWasVideo: Boolean = false

    fun getImagePath(): String? = imagePath
    fun getVideoPath(): String? = videoPath

    /**
     * API 33 and above split media reading by type, so this checks only READ_MEDIA_VIDEO when
     * video is allowed and only READ_MEDIA_IMAGES otherwise. Older versions check
     * READ_EXTERNAL_STORAGE for both.
     */
    private fun hasMediaPermission(isVideoAllowed: Boolean): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val perm = if (isVideoAllowed)
                android.Manifest.permission.READ_MEDIA_VIDEO
            else
                android.Manifest.permission.READ_MEDIA_IMAGES
            host.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED
        } else {
            host.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun createImageFile(): File {
        // The timestamp only has per-second precision. createTempFile appends its own random
        // digits, so two captures in the same second still get distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir can return null, in which case createTempFile falls back to the
        // default temporary-file directory.
        val storageDir: File? = host.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir).apply {
            imagePath = absolutePath
        }
    }

    private fun createVideoFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val videoFileName = "MP4_" + timeStamp + "_"
        // Videos go into the same DIRECTORY_PICTURES folder as photos.
        val storageDir: File? = host.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(videoFileName, ".mp4", storageDir).apply {
            videoPath = absolutePath
        }
    }

    /**
     * Uses a fixed file name in the app-private imageDir directory, so each call replaces the
     * previous profile image. Returns the directory path, not the file path.
     */
    fun saveProfileImage(bitmap: Bitmap): String {
        val cw = ContextWrapper(host)
        val directory: File = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val myPath = File(directory, "profileImage.jpg")
        return saveBitmapToFile(bitmap, directory, myPath)
    }

    /**
     * JPEG at quality 100. Failures are printed and swallowed, and the same directory path is
     * returned whether or not the write worked. Callers must know the file name to reach the
     * image.
     */
    fun saveBitmapToFile(bitmap: Bitmap, directory: File, myPath: File): String {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(myPath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return directory.absolutePath
    }

    // --- Take Photo flow ---
    fun takePhoto() {
        tryImageCapture()
    }

    private fun tryImageCapture() {
        // Without CAMERA permission the flow stops after asking the host. dispatchImageCapture is
        // public, so the host can continue after a grant.
        if (ContextCompat.checkSelfPermission(host, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listener.requestCameraPermission()
            return
        }
        dispatchImageCapture()
    }

    // --- Take Video flow ---
    private fun takeVideo() {
        tryVideoCapture()
    }

    private fun tryVideoCapture() {
        // Uses the same requestCameraPermission callback as the photo flow, so the callback alone
        // does not say which capture was pending.
        if (ContextCompat.checkSelfPermission(host, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listener.requestCameraPermission()
            return
        }
        dispatchVideoCapture()
    }

    // --- Choose from Library flows ---
    fun pickImageFromLibrary() {
        // The flag is set before the permission check, so a later launchLastPicker opens the image
        // gallery.
        lastPickWasVideo = false
        if (!hasMediaPermission(false)) {
            listener.requestStoragePermission()
        } else {
            listener.openImageGallery()
        }
    }

    private fun pickVideoFromLibrary() {
        lastPickWasVideo = true
        if (!hasMediaPermission(true)) {
            listener.requestStoragePermission()
        } else {
            listener.openVideoGallery()
        }
    }

    /**
     * Opens the gallery chosen by the last library pick without checking permission again.
     */
    fun launchLastPicker() {
        if (lastPickWasVideo) {
            listener.openVideoGallery()
        } else {
            listener.openImageGallery()
        }
    }

    fun resolveFilePath(data: android.content.Intent?): String {
        val selectedImage: Uri? = data?.data
        return if (selectedImage.toString().startsWith("file:")) {
            selectedImage.toString().replace("file://", "")
        } else {
            val filePath = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = host.contentResolver.query(selectedImage!!, filePath, null, null, null)
            cursor!!.use {
                it.moveToFirst()
                val columnIndex = it.getColumnIndex(filePath[0])
                it.getString(columnIndex)
            }
        }
    }

    /**
     * Same lookup, but a null cursor yields null instead of throwing. A null intent or data still
     * throws at selectedImage!!.
     */
    fun resolveFilePathOrNull(data: android.content.Intent?): String? {
        val selectedImage: Uri? = data?.data
        return if (selectedImage.toString().startsWith("file:")) {
            selectedImage.toString().replace("file://", "")
        } else {
            val filePath = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = host.contentResolver.query(selectedImage!!, filePath, null, null, null)
            cursor?.use {
                it.moveToFirst()
                val columnIndex = it.getColumnIndex(filePath[0])
                it.getString(columnIndex)
            }
        }
    }

    // --- Intent dispatch ---
    fun dispatchImageCapture() {
        val intent = android.content.Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles the capture action. The user
        // then sees a toast and no listener call is made.
        if (intent.resolveActivity(host.packageManager) != null) {
            // An IOException while creating the file is printed and the intent is dropped
            // silently, so the listener gets no call.
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            photoFile?.let { file: File ->
                val photoURI: Uri = FileProvider.getUriForFile(host, "${host.packageName}.fileprovider", file)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                host.grantUriPermission(host.packageName, photoURI, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                listener.startImageCapture(intent)
            }
        } else {
            Toast.makeText(host, "Camera is not available!", Toast.LENGTH_LONG).show()
        }
    }

    fun dispatchVideoCapture() {
        val intent = android.content.Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (intent.resolveActivity(host.packageManager) != null) {
            val videoFile: File? = try {
                createVideoFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            videoFile?.let { file: File ->
                val videoURI: Uri = FileProvider.getUriForFile(host, "${host.packageName}.fileprovider", file)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                host.grantUriPermission(host.packageName, videoURI, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                listener.startVideoCapture(intent)
            }
        } else {
            Toast.makeText(host, "Camera is not available!", Toast.LENGTH_LONG).show()
        }
    }

    // --- Dialog + image processing ---
    fun showMediaSourceDialog(isVideoAllowed: Boolean) {
        // handleSourceChoice matches by label text, so these strings must stay identical to the
        // ones in its when branches.
        val items: Array<CharSequence> = if (isVideoAllowed) {
            arrayOf("Take Photo", "Take Video", "Choose Image from Library", "Choose Video from Library", "Cancel")
        } else {
            arrayOf("Take Photo", "Choose Image from Library", "Cancel")
        }

        // The dialog cannot be dismissed with back or by touching outside. The user must pick an
        // item, and Cancel is the only one that also notifies the listener.
        AlertDialog.Builder(host)
            .setTitle("Add Photo!")
            .setItems(items) { dialog, item: Int -> handleSourceChoice(items, this, dialog, item) }
            .setCancelable(false)
            .show()
    }

    /**
     * Its only caller passes this as helper. A label that matches no branch does nothing.
     */
    private fun handleSourceChoice(items: Array<CharSequence>, helper: ImagePickerHelper, dialog: DialogInterface, item: Int) {
        when (items[item]) {
            "Take Photo" -> helper.takePhoto()
            "Take Video" -> helper.takeVideo()
            "Choose Image from Library" -> helper.pickImageFromLibrary()
            "Choose Video from Library" -> helper.pickVideoFromLibrary()
            "Cancel" -> {
                dialog.dismiss()
                helper.listener.cancel()
            }
        }
    }

    /**
     * Returns the profile-image directory path from saveProfileImage. It returns null for a null
     * path, a failed decode or any exception. API 29 and above decode through ImageDecoder, and
     * earlier versions use MediaStore.Images.Media.getBitmap.
     */
    fun processSelectedImage(activity: Activity, selectedImagePath: String?): String? {
        return try {
            selectedImagePath?.let { path ->
                val file = File(path)
                val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val source: ImageDecoder.Source = ImageDecoder.createSource(
                        activity.contentResolver,
                        Uri.fromFile(file)
                    )
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(
                        activity.contentResolver,
                        Uri.fromFile(file)
                    )
                }
                // The decoded bitmap only decides whether to continue. The saved image comes from
                // BitmapLoader.load, and a null result there throws at !!, which the catch turns
                // into null.
                bitmap?.let { bm ->
                    val resizedBitmap: Bitmap = BitmapLoader.load(activity, path)!!
                    saveProfileImage(resizedBitmap)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
