/*
 * Hosts the profile editing screen. The activity inflates a frame layout through data binding and
 * places an EditProfileFragment into its frame with a replace transaction. Touch events hide the
 * keyboard when the touch lands outside it.
 */
package com.raldeto.android.screens.profile

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.raldeto.android.R
import com.raldeto.android.screens.profile.fragments.EditProfileFragment
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrameLayoutBindingBase

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity() {

    private lateinit var binding: FrameLayoutBindingBase

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<ProfileViewModel>()


    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(
            com.raldeto.android.R.id.frame_layout,
            fragment,
            fragment.javaClass.simpleName
        ).commit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.frame_layout_binding_base);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(EditProfileFragment())
        }
    }
}
