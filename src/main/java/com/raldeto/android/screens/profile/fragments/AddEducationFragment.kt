/*
 * Shows a form for adding a new education entry or editing an existing one, driven by an optional
 * "education" parcelable in the arguments. The degree spinner starts with one blank item, then is
 * refilled with a "select" entry plus the designations delivered by the activity-scoped
 * ProfileViewModel. Save validates the fields, builds a UserEducationV3 and calls the view model's
 * add or update method, then observes the matching LiveData. Static handlers in the companion
 * object turn LOADING, ERROR and SUCCESS into a progress dialog, a toast or a fragment result. On
 * success, or on back, the result goes out under "educationResult" and the screen is popped.
 */
package com.raldeto.android.screens.profile.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenNameTracker
import app.databinding.FragmentAddEducationBinding
import com.raldeto.android.R
import com.raldeto.android.data.model.response.Designation
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.screens.profile.model.MdDesignationItem
import com.raldeto.android.screens.profile.model.MdDesignationResponse
import com.raldeto.android.screens.profile.model.UserEducationV3
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import app.profile.adapter.DesignationAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class AddEducationFragment : Hilt_AddEducationFragment() {
    private lateinit var binding: FragmentAddEducationBinding
    /**
     * activityViewModels shares one ProfileViewModel with the host activity, so its LiveData keeps
     * values after this fragment is gone; the clearEducations and clearUpdatedEducation calls act
     * on that shared instance.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    private lateinit var designationAdapter: DesignationAdapter
    /**
     * Null means add mode, and an id of 0 is also treated as new; only a non-null entry with a
     * nonzero id takes the update path. The same rule sets the isNewlyAdded flag in the result.
     */
    private var education: UserEducationV3? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = FragmentAddEducationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val screenTracker = ScreenNameTracker(requireContext())
        screenTracker.trackScreen(AddEducationFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments has to run first, because setupViews and populateDesignations both branch
        // on education.
        readArguments()
        setupViews()
    }

    private fun readArguments() {
        if (arguments != null) {
            // Without arguments, or without this key, education stays null and the screen opens in
            // add mode.
            education = arguments?.getParcelable("education")
        }
    }

    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener(::onBackClicked)
        binding.saveButton.setOnClickListener(::onSaveClicked)

        if (education != null) {
            binding.schoolNameInput.setText(education?.school_name)
            binding.specialityInput.setText(education?.speciality_major)
            binding.yearGraduatedInput.setText(education?.year_graduated.toString())
            binding.saveButton.text = getString(R.string.update)
            binding.toolbar.titleView.text = getString(R.string.edit_education)
        } else {
            binding.saveButton.text = getString(R.string.add_more)
            binding.toolbar.titleView.text = getString(R.string.add_more)
        }

        // The blank single-item adapter fills the spinner until designations arrive; if they come
        // back null or empty, it stays in place.
        setEmptyAdapter()
        observeDesignations()
    }

    private fun observeDesignations() {
        viewModel.fetchAllDesignations()
        viewModel.getDesignations().observe(viewLifecycleOwner) { response ->
            onDesignationsResult(this, response)
        }
    }

    private fun populateDesignations(data: MdDesignationResponse?) {
        // On a null or empty response the earlier blank adapter is kept and nothing is selected.
        if (data.isNullOrEmpty()) {
            return
        }
        val designations: MutableList<MdDesignationItem> = data.toMutableList()
        // The placeholder uses id 0, which validateInput treats as no degree chosen. It is
        // inserted at index 0 so that it is the default selection.
        val designation = MdDesignationItem(0, getString(R.string.select_degree_type), false)
        designations.add(0, designation)

        designationAdapter = DesignationAdapter(requireContext(), designations)
        binding.designationSpinner.adapter = designationAdapter

        // Designation 0 is skipped because it would only match the placeholder, which is already
        // selected. For example, with education.designation 3 and ids [0, 1, 3], index 2 is
        // selected.
        if (education != null && education?.designation != 0) {
            for (designation in designations.indices) {
                if (education != null && designations[designation].id == education?.designation) {
                    binding.designationSpinner.setSelection(designation)
                }
            }
        }
    }

    private fun setEmptyAdapter() {
        val designations: MutableList<MdDesignationItem> = mutableListOf()
        val emptyItem = MdDesignationItem(0, "", false)
        designations.add(0, emptyItem)
        designationAdapter = DesignationAdapter(requireContext(), designations)
        binding.designationSpinner.adapter = designationAdapter
    }

    // region Events
    private fun onSaveClicked(view: View) {
        // An entry passed in with id 0 goes to submitNewEducation, which sends 0 as the id, the
        // same as a brand-new entry.
        if (education != null && education?.id != 0L) {
            submitUpdateEducation()
        } else {
            submitNewEducation()
        }
    }

    private fun onBackClicked(view: View) {
        try {
            // Back sends a null data result but still sets isNewlyAdded. Exceptions, such as
            // requireActivity failing after detach, are only printed.
            setResultAndFinish(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // endregion



    // region Submit Logics
    private fun submitNewEducation() {
        // The designation comes from the adapter's item id, not the position. yrGraduated stays -1
        // for an empty or non-numeric field; for example, "20a4" throws, the exception is
        // swallowed and -1 is kept.
        val designation = binding.designationSpinner.selectedItemId.toInt()
        var yrGraduated = -1
        if (binding.yearGraduatedInput.text.toString().isNotEmpty()) {
            try {
                yrGraduated = binding.yearGraduatedInput.text.toString().toInt()
            } catch (ignored: Exception) {
            }
        }
        val schoolName = binding.schoolNameInput.text.toString()
        val specialityMajor = binding.specialityInput.text.toString()

        // On failure, validateInput has already shown a toast, so the method just returns with
        // nothing sent.
        if (!validateInput(designation, schoolName, specialityMajor, yrGraduated)) return

        // The year text is parsed again here, which succeeds because validation passed on the same
        // text. The third argument, 0, is the id that marks a new entry.
        val educationToAdd = UserEducationV3(
            designation,
            "",
            0,
            binding.schoolNameInput.text.toString(),
            binding.specialityInput.text.toString(),
            ProfileInfoPref.userId,
            binding.yearGraduatedInput.text.toString().toInt()
        )
        viewModel.addUserEducation(educationToAdd)
        // Existing observers are removed first, so repeated Save taps do not stack several
        // observers that would each handle the same result.
        viewModel.getEducations().removeObservers(viewLifecycleOwner)
        viewModel.getEducations().observe(viewLifecycleOwner) { response ->
            observeAddResult(this, response)
        }
    }

    private fun submitUpdateEducation() {
        val designation = binding.designationSpinner.selectedItemId.toInt()
        var yrGraduated = -1
        if (binding.yearGraduatedInput.text.toString().isNotEmpty()) {
            try {
                yrGraduated = binding.yearGraduatedInput.text.toString().toInt()
            } catch (ignored: Exception) {
            }
        }
        val schoolName = binding.schoolNameInput.text.toString()
        val specialityMajor = binding.specialityInput.text.toString()

        if (!validateInput(designation, schoolName, specialityMajor, yrGraduated)) return

        // The !! holds because onSaveClicked only routes here when education is non-null with a
        // nonzero id.
        val educationToUpdate = UserEducationV3(
            designation,
            "",
            education?.id!!,
            binding.schoolNameInput.text.toString(),
            binding.specialityInput.text.toString(),
            ProfileInfoPref.userId,
            binding.yearGraduatedInput.text.toString().toInt()
        )
        viewModel.updateUserEducation(educationToUpdate)
        viewModel.getUpdatedEducation().removeObservers(viewLifecycleOwner)
        viewModel.getUpdatedEducation().observe(viewLifecycleOwner) { response ->
            observeUpdateResult(this, response)
        }
    }
    // endregion



    // region Validations
    private fun validateInput(
        designation: Int?, schoolName: String?, specialityMajor: String?, yrGraduated: Int
    ): Boolean {
        // Checks run in order, and only the first failing one shows its toast.
        if (null != designation && designation == 0) {
            Toast.makeText(
                requireContext(), "Please Select the Degree Type.",
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        if (TextUtils.isEmpty(schoolName)) {
            Toast.makeText(
                requireContext(), "Please provide the School Name.",
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        if (TextUtils.isEmpty(specialityMajor)) {
            Toast.makeText(
                requireContext(),
                "Please provide the Speciality/Major.",
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        // -1 is the sentinel from the submit methods for an empty or unparsable year.
        if (yrGraduated == -1) {
            Toast.makeText(
                requireContext(), "Please provide the Year Graduated.",
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        // The year must have four digits and must not be later than the current calendar year; for
        // example, 1999 passes, 999 fails on length, and the year after the current one fails on
        // the upper bound.
        if (yrGraduated == 0 || yrGraduated.toString().length != 4
            || yrGraduated > Calendar.getInstance()[Calendar.YEAR]
        ) {
            Toast.makeText(
                requireContext(), "Please provide the valid Graduated Year.",
                Toast.LENGTH_LONG
            ).show()
            return false
        }

        return true
    }
    // endregion

    // region Result Logic
    private fun setResultAndFinish(data: UserEducationV3?) {
        val bundle = Bundle()
        bundle.putParcelable("data", data)
        // The flag uses the same null-or-zero-id test as onSaveClicked, so the receiver can tell
        // an insert from an edit.
        bundle.putBoolean(
            "isNewlyAdded", (education == null || education?.id == 0L)
        )
        // The result is set on the parent FragmentManager before navigating back, so a listener
        // registered there under "educationResult" receives it.
        parentFragmentManager.setFragmentResult("educationResult", bundle)
        requireActivity().onBackPressed()
    }

    private fun deliverResult(data: UserEducationV3?) {
        // A null payload is ignored, and the screen stays open.
        if (data != null) {
            try {
                setResultAndFinish(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // endregion

    companion object {
        // region Observers
        private fun onDesignationsResult(fragment: AddEducationFragment, response: Resource<*>) {
            // Only SUCCESS and ERROR change the screen; no progress is shown while designations
            // load.
            when (response.status) {
                Status.SUCCESS -> {
                    fragment.populateDesignations(response.data as MdDesignationResponse?)
                }

                Status.ERROR -> {
                    Utils.showFragmentToast(fragment, response.message)
                }

                Status.LOADING, Status.NONE -> {}
            }
        }

        private fun observeAddResult(fragment: AddEducationFragment, response: Resource<*>?) {
            when (response?.status) {
                Status.SUCCESS -> {
                    // LiveData observers already run on the main thread, so runOnUiThread executes
                    // the block immediately.
                    fragment.requireActivity().runOnUiThread { onAddSuccess(fragment, response) }
                }

                Status.ERROR -> {
                    fragment.requireActivity().runOnUiThread { onAddFailure(fragment, response) }
                }

                Status.LOADING -> {
                    fragment.requireActivity().runOnUiThread { showAddLoadingMessage(fragment) }
                }

                // NONE, or a null response, leaves the screen unchanged, for example after the
                // view model's value has been cleared.
                Status.NONE, null -> {}
            }
        }

        private fun observeUpdateResult(fragment: AddEducationFragment, response: Resource<*>?) {
            when (response?.status) {
                Status.SUCCESS -> {
                    fragment.requireActivity().runOnUiThread { onUpdateSuccess(fragment, response) }
                }

                Status.ERROR -> {
                    fragment.requireActivity().runOnUiThread { onUpdateFailure(fragment, response) }
                }

                Status.LOADING -> {
                    fragment.requireActivity().runOnUiThread { showUpdateLoadingMessage(fragment) }
                }

                Status.NONE, null -> {}
            }
        }

        private fun onAddSuccess(fragment: AddEducationFragment, response: Resource<*>?) {
            // This dismisses the progress dialog opened by showAddLoadingMessage before the result
            // is delivered.
            Utils.dismissFragmentDialog(fragment)
            val data = response?.data as UserEducationV3?
            data?.let {
                // When the server response has no designation name, the name is filled in from the
                // item currently selected in the spinner, so the receiver can display it.
                if (TextUtils.isEmpty(data.designation__name)) {
                    val selectedItem =
                        fragment.binding.designationSpinner.selectedItem as Designation
                    data.designation__name = selectedItem.name
                }
            }

            fragment.deliverResult(data)
            fragment.viewModel.clearEducations()
        }

        private fun onUpdateSuccess(fragment: AddEducationFragment, response: Resource<*>?) {
            Utils.dismissFragmentDialog(fragment)
            val data = response?.data as UserEducationV3?
            if (data != null && TextUtils.isEmpty(data.designation__name)) {
                val selectedItem =
                    fragment.binding.designationSpinner.selectedItem as Designation
                data.designation__name = selectedItem.name
            }
            fragment.deliverResult(data)
            // The update LiveData is cleared after delivery, just as the add path clears
            // educations.
            fragment.viewModel.clearUpdatedEducation()
        }

        private fun onAddFailure(fragment: AddEducationFragment, response: Resource<*>?) {
            Utils.dismissFragmentDialog(fragment)
            Utils.showFragmentToast(fragment, response?.message)
        }

        private fun onUpdateFailure(fragment: AddEducationFragment, response: Resource<*>?) {
            Utils.dismissFragmentDialog(fragment)
            Utils.showFragmentToast(fragment, response?.message)
        }

        private fun showAddLoadingMessage(fragment: AddEducationFragment) {
            // The same please-wait dialog is used for add and update; the success and failure
            // handlers dismiss it.
            Utils.showFragmentProgressDialog(fragment, fragment.getString(R.string.pleaseWait))
        }

        private fun showUpdateLoadingMessage(fragment: AddEducationFragment) {
            Utils.showFragmentProgressDialog(fragment, fragment.getString(R.string.pleaseWait))
        }
        // endregion
    }
}
