/*
 * Full-screen viewer for one image whose address arrives as an intent extra. onCreate binds the
 * layout first, then reads the extra, then starts a Glide load into the image view. Both load
 * outcomes hide the loading view, but pinch-to-zoom is attached only after a successful load. The
 * on-screen button and the toolbar home item both leave the screen.
 */
package com.raldeto.android.utils

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raldeto.android.R
import app.databinding.ImageActionBinding

class ImageViewerActivity : BaseActivity() {
    companion object {
        private const val IMAGE_EXTRA_KEY = "image"
        /**
         * Callers must put the image string under this key. Any other key leaves imageUrl null.
         */
        fun getImageExtraKey() = IMAGE_EXTRA_KEY
    }

    private lateinit var binding: ImageActionBinding
    /**
     * Stays null when the extra is missing, and Glide then takes its failure path, which still
     * hides the loading view.
     */
    private var imageUrl: String? = null
    /**
     * Lazy and read from binding, so it must not be touched before onCreate assigns binding.
     */
    private val rootView: androidx.navigation.NavController by lazy { createRootView(this) }

    private fun readImageExtra() {
        if (intent != null && intent?.extras != null) {
            if (intent?.extras?.containsKey(getImageExtraKey()) == true) {
                imageUrl = intent?.extras?.getString(getImageExtraKey())
            }
        }
    }

    private fun loadImage() {
        Glide.with(this)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loading.visibility = View.GONE
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loading.visibility = View.GONE
                    // Zoom handling is attached only here, so a failed image never receives the
                    // pinch handler.
                    binding.image.setOnTouchListener(com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler(this@ImageViewerActivity))
                    // Returning false lets Glide place the drawable into binding.image itself.
                    return false
                }
            })
            .into(binding.image)
        // Set right after the request is queued, so the back button works whether or not the image
        // loads.
        binding.button.setOnClickListener { view: View ->
            onBackClicked(this@ImageViewerActivity, view)
        }
    }

    private fun onBackClicked(view: ImageViewerActivity, v: View) {
        onBackPressed()
    }

    private fun createRootView(activity: ImageViewerActivity): androidx.navigation.NavController {
        val view = activity.binding.root
        return androidx.navigation.Navigation.findNavController(view)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch goes through hideKeyboardOnOutsideTouch before normal dispatch, even touches
        // a child view later consumes.
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before loadImage, which reads binding.loading, binding.image
        // and binding.button.
        binding = DataBindingUtil.setContentView(this@ImageViewerActivity, R.layout.image_action)
        binding.lifecycleOwner = this@ImageViewerActivity
        readImageExtra()
        loadImage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // supportFinishAfterTransition lets any shared-element return transition play before
            // finishing. Returning true consumes the event.
            item.itemId == android.R.id.home -> {
                supportFinishAfterTransition()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
