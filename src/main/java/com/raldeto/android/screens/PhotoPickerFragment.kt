package com.raldeto.android.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.raldeto.android.R
import com.raldeto.android.utils.BitmapLoader
import com.raldeto.android.utils.ImagePickerHelper
import com.raldeto.android.utils.setFragmentResult
import java.io.File
import java.io.FileOutputStream

///////////////////////////////////////////////////////////////////
// Helper Fragment is invoked to collect image or video selection
// The PhotoPickerUtils manages interactions with the OS
///////////////////////////////////////////////////////////////////
class PhotoPickerFragment : DialogFragment(), ImagePickerHelper.PickerListener {

        // launch camera to capture image
        val cameraImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onCameraImageResult(it) }

        // launch camera to capture video
        val cameraVideoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onCameraVideoResult(it) }

        // launch image gallery
        val galleryImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
            ) { onGalleryImageResult(it) }

        // launch video gallery
        val galleryVideoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
            ) { onGalleryVideoResult(it) }

        // launch camera permission
        private val cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
            ) { onCameraPermissionResult(it) }

        // launch storage permission
        private val storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { onStoragePermissionResult(it) }

        // class variable, true if video type is also acceptable
        private var videoAllowed = false

        // PhotoPickerUtils which manages triggers
        // for interactions with the OS
        private lateinit var photoPickerUtils: ImagePickerHelper

        // variables to hold current image or video paths
        private var cameraImagePath: String? = null
        private var cameraVideoPath: String? = null
        private var galleryImagePath: String? = null
        private var galleryVideoPath: String? = null
        /**
         * Holds the directory of the saved image, not the file itself.
         */
        private var savedImagePath: String? = null;

        // read any parameters passed to this fragment from activity
        private fun readArguments() {
            // With no arguments bundle or no "isVideoAllowed" key, only images are offered.
            videoAllowed = arguments?.getBoolean("isVideoAllowed") ?: false
        }

        // fragment initial creation
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // An empty layout is enough because the choices are shown by photoPickerUtils; the
            // view still gives onViewCreated something to post on.
            return LinearLayout(requireContext())
        }

        // once view is created establish listeners to manage interactions
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // read our passed parameters
            readArguments()

            // establish the PhotoPickerUtils which manages interactions with the OS
            photoPickerUtils = ImagePickerHelper(requireActivity(), this)

            // dialog popup display, so post the presentation
            view.post {
                // show the picker options to select image
                showPickerOptions()
            }
        }

        // PickerListener functions
        override fun startImageCapture(intent: Intent) {
            // launch camera to get image
            cameraImageLauncher.launch(intent)
        }

        private fun requestCameraAccess() {
            // launch camera permission
            cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))

        }

        private fun requestMediaReadAccess() {
            // select the appropriate permissions based on the OS version
            if(Build.VERSION.SDK_INT >= 33) {
                storagePermissionLauncher.launch(arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                ))
            }
            else {
                storagePermissionLauncher.launch(arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ))
            }
        }

        override fun openImageGallery() {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            // The chooser wraps the pick intent so the user can choose which gallery app handles
            // it.
            galleryImageLauncher.launch(Intent.createChooser(intent, "Select File"))
        }

        override fun startVideoCapture(intent: Intent) {
            cameraVideoLauncher.launch(intent)
        }

        override fun openVideoGallery() {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            intent.type = "video/*"
            galleryVideoLauncher.launch(Intent.createChooser(intent, "Select File"))
        }

        override fun cancel() {
            dismiss()
        }

        override fun requestCameraPermission() {
            requestCameraAccess()
        }

        override fun requestStoragePermission() {
            requestMediaReadAccess()
        }

        /**
         * A cancelled or failed capture dismisses with no result delivered.
         */
        private fun onCameraImageResult(result: ActivityResult) {
            if(result.resultCode == Activity.RESULT_OK) {
                result.data
                // The captured file location comes from photoPickerUtils, not from the returned
                // intent.
                cameraImagePath = photoPickerUtils.getImagePath()

                // result received, convert
                processSelectedImage(cameraImagePath)
            }
            else {
                dismiss()
            }
        }

        private fun onCameraVideoResult(result: ActivityResult) {
            if(result.resultCode == Activity.RESULT_OK) {
                result.data
                cameraVideoPath = photoPickerUtils.getVideoPath()

                // result received, deliver it
                cameraVideoPath?.let { setFragmentResult("video", it) }
                dismiss()
            }
            else {
                dismiss()
            }
        }

        private fun onGalleryImageResult(result: ActivityResult) {
            if(result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                galleryImagePath = photoPickerUtils.resolveFilePath(data)

                // result received, deliver it
                deliverPickedImage()

            }
            else {
                dismiss()
            }
        }

        private fun onGalleryVideoResult(result: ActivityResult) {
            if(result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                galleryVideoPath = photoPickerUtils.resolveFilePathOrNull(data)

                // result received, deliver it
                deliverPickedVideo()

            }
            else {
                dismiss()
            }
        }

        /**
         * Only CAMERA is requested, so the map normally holds one entry. A grant starts image or
         * video capture depending on videoAllowed; a denial shows a toast and dismisses.
         */
        private fun onCameraPermissionResult(result: Map<String, Boolean>) {
            for ((_, value) in result) {
                var allowed = value
                if(! videoAllowed) {
                    if (allowed) {
                        // image permission granted, trigger image capture
                        photoPickerUtils.dispatchImageCapture()
                        continue
                    }
                }
                else {
                    if (allowed) {
                        // video permission granted, trigger video capture
                        photoPickerUtils.dispatchVideoCapture()
                        continue
                    }
                }
                Toast.makeText(requireContext(), "Please grant camera permission. Camera permission needed for capturing photo.", Toast.LENGTH_LONG).show()
                dismiss()
            }
        }

        private fun onStoragePermissionResult(result: Map<String, Boolean>) {

            // On API 33+ both media permissions are requested, but only the one matching the media
            // kind (or READ_EXTERNAL_STORAGE) is checked. The other may be denied without effect.
            if(! videoAllowed) {
                // handling image requests
                for ((key, value) in result) {
                    if (key == Manifest.permission.READ_MEDIA_IMAGES
                        || key == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        if (value) {
                            // storage permission granted, dispatch picker
                            photoPickerUtils.launchLastPicker()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Please grant storage permission. Storage permission needed for accessing photo.",
                                Toast.LENGTH_LONG
                            ).show()
                            dismiss()
                        }
                    }
                }
            }
            // handling video requests
            else {
                for ((key, value) in result) {
                    if ( key == Manifest.permission.READ_MEDIA_VIDEO
                        || key == Manifest.permission.READ_EXTERNAL_STORAGE ) {
                        if ( value ) {
                            // storage permission granted, dispatch picker
                            photoPickerUtils.launchLastPicker()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Please grant storage permission. Storage permission needed for accessing video.",
                                Toast.LENGTH_LONG
                            ).show()
                            dismiss()
                        }
                    }
                }

            }
        }
    /**
     * Always dismisses after a non-null path, whether the save succeeds or throws. A null path
     * returns before any processing.
     */
    private fun processSelectedImage(selectedImagePath: String?) {
        // Without a camera image path there is nothing to process
        if (selectedImagePath == null) {
            return
        }

        try {
            // Build a file using our jpg file path
            val file = File(selectedImagePath)

            // If we've got an uri, turn it into a bitmap
            // using the appropriate version based
            // on OS version
            val bitmap: Bitmap? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // ImageDecoder is used from Android Q (API 29); older versions fall back to
                    // MediaStore.getBitmap. This decoded bitmap only gates the save. The image
                    // written comes from BitmapLoader below.
                    val source = ImageDecoder.createSource(requireActivity().contentResolver, Uri.fromFile(file))
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, Uri.fromFile(file))
                }

            // if we do have a bitmap to process
            if (bitmap != null) {
                // load the image at the selected path
                val selectedImage = BitmapLoader.loadBitmap(requireActivity(), selectedImagePath)!!

                // save the copy as profile image
                // and store the folder path
                savedImagePath = saveProfileImage(selectedImage)

                // results ready, deliver the path of the saved image
                setFragmentResult("image", "$savedImagePath/profileImage.jpg")
            }
        // catch any errors
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Dismiss the helper fragment so the main activity can become active
        dismiss()
    }

    private fun showPickerOptions() {
        photoPickerUtils.showMediaSourceDialog(videoAllowed)
    }

    /**
     * Writes to a fixed name in the app-private "imageDir", so each save overwrites the previous
     * profile image.
     */
    private fun saveProfileImage(myBitmap: Bitmap): String {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val myPath = File(directory, "profileImage.jpg")
        return saveBitmapToFile(myBitmap, directory!!, myPath)

    }

    /**
     * Returns the directory path whether or not the write succeeded; a failed write is only
     * printed.
     */
    private fun saveBitmapToFile(myBitmap: Bitmap, directory: File, myPath: File): String {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(myPath)
            // JPEG quality 100 is the highest the encoder accepts.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return directory.absolutePath
    }

    private fun deliverPickedVideo() {
        // A null or empty path shows an error toast instead of a result; the fragment is dismissed
        // either way.
        if (null == galleryVideoPath || galleryVideoPath!!.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.notification_error_no_options_credits), Toast.LENGTH_LONG)
                .show()
        } else {
            setFragmentResult("video", galleryVideoPath!!)
        }

        // Dismiss the helper fragment so the main activity can become active
        dismiss()
    }

    private fun deliverPickedImage() {
        // Same rule as for video: a null or empty gallery path gives a toast, not a result.
        if (null == galleryImagePath || galleryImagePath!!.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.notification_error_no_options_credits), Toast.LENGTH_LONG)
                .show()
        } else {
            // Gallery images are delivered as resolved, without the copy into imageDir that camera
            // images get.
            setFragmentResult("image", galleryImagePath!!)
        }

        // Dismiss the helper fragment so the main activity can become active
        dismiss()
    }
}
