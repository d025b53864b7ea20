/*
 * Shows a placeholder layout and sets the bottom menu from an optional BottomMenuMeta passed in
 * the "data" argument. With a menu value the bar is shown with that item selected. Without one the
 * bar is hidden. The status bar is then switched to light mode, and any exception there is
 * printed.
 */
package com.raldeto.android.screens.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.enableLightStatusBar
import app.databinding.ConstraintLayoutBinding
import androidx.navigation.NavController
import androidx.navigation.Navigation

class UnderConstructionFragment : Fragment() {
    private lateinit var binding: ConstraintLayoutBinding

    /**
     * Resolved lazily, and only valid after onCreateView has assigned binding.
     */
    private val rootView by lazy { createRootView() }
    /**
     * Stays null when there are no arguments or no "data" entry.
     */
    private var menuMeta:BottomMenuMeta?=null

    private fun createRootView(): NavController {
        val view: ConstraintLayout = binding.root
        return Navigation.findNavController(view)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ConstraintLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // When arguments are present, "data" may be absent; if present, it must hold a
            // BottomMenuMeta for this cast to succeed.
            menuMeta = arguments?.get("data") as BottomMenuMeta?
        }
        if (menuMeta!=null) {
            BottomMenuUtil.bottomMenuVisible.postValue(true)
            BottomMenuUtil.selectedMenu.postValue(menuMeta)
        } else
            BottomMenuUtil.bottomMenuVisible.postValue(false)

        try {
            // The status bar is left unchanged if the fragment has no activity or the activity has
            // no window.
            activity?.window?.let {
                val window = it

                window.enableLightStatusBar()
            }

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

}
