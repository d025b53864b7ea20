/*
 * Provides a container activity for the profile screens. It inflates the fragment_container_2
 * layout through data binding and hides the keyboard on outside touches. It also declares an
 * activity-scoped ProfileViewModel, which this class itself never reads.
 */
package com.raldeto.android.screens.profile

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.raldeto.android.R
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentContainerBinding2

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    private lateinit var binding: FragmentContainerBinding2

    /**
     * Created lazily and only on first access, scoped to this activity.
     */
    private val viewModel by viewModels<ProfileViewModel>()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_container_2)

    }
}
