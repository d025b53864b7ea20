/*
 * Runs a form for one personal insurance record with policy number, holder name, provider,
 * provider phone and expiry date, and sends it to the activity-scoped BookingViewModel as an add
 * or an update. After the view is created, readArguments picks up an optional record id and
 * earliest date. setupView then wires field watchers, the date picker and ViewModel observers, and
 * fetches an existing record when an id is known. A fetched record flows through onFetchResult
 * into populateForm, which fills the fields and selectedExpiryDate. Submitting runs validateForm
 * and then saveInsurance, and handleResult closes the screen on success and remembers the returned
 * id in ProfileInfoPref.
 */
package com.raldeto.android.screens.booking.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import booking.viewmodel.BookingViewModel
import com.raldeto.android.screens.reservation.model.UserPersonalInsurance
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import app.analytics.ScreenNameTracker
import app.databinding.AddPersonalInsuranceBinding
import androidx.navigation.Navigation
import androidx.navigation.NavController
import extensions.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AddPersonalInsuranceFragment : Fragment() {
    /**
     * Resolved lazily from binding.root, so it must not be read before onCreateView assigns
     * binding.
     */
    private val rootHolder: NavController by lazy { Navigation.findNavController(binding.root) }
    /**
     * Shared with the hosting activity, so LiveData observed here hands its latest stored value to
     * each new observer, including results from an earlier visit.
     */
    private val viewModel: BookingViewModel by activityViewModels()
    private lateinit var binding: AddPersonalInsuranceBinding
    /**
     * Zero means no date picked yet; selectedMonth follows Calendar and is zero-based.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    /**
     * UTC timestamp string sent with the record; null until a date is picked or a record is
     * loaded, and saveInsurance dereferences it with !!, so validateForm must pass first.
     */
    private var selectedExpiryDate: String? = null
    /**
     * Earliest date the picker allows; comes from arguments and is overwritten with a loaded
     * record's expiry_date.
     */
    private var lastDate: String? = null
    /**
     * Set only when the arguments contain "id"; takes precedence over the id stored in
     * ProfileInfoPref.
     */
    private var insuranceId: Long? = null

    /**
     * Chooses the target by precedence: an argument id updates that record, otherwise a nonzero
     * stored id updates the stored record, otherwise the record is added with a null id. The
     * outcome arrives through handleResult.
     */
    private fun saveInsurance() {
        val number = binding.policyNumber.text.toString().trim()
        val name = binding.policyHolderName.text.toString().trim()
        val company = binding.insuranceProvider.text.toString().trim()
        val contact = binding.providerContact.text.toString().trim()
        if (insuranceId != null) {
            val obj = UserPersonalInsurance(
                selectedExpiryDate!!, insuranceId, company, name, number, contact, ProfileInfoPref.userId
            )
            viewModel.updatePersonalInsurance(insuranceId!!, obj)
        } else if (ProfileInfoPref.userPersonalInsuranceId != 0L) {
            val niy = UserPersonalInsurance(
                selectedExpiryDate!!, ProfileInfoPref.userPersonalInsuranceId, company, name, number, contact, ProfileInfoPref.userId
            )
            viewModel.updatePersonalInsurance(ProfileInfoPref.userPersonalInsuranceId, niy)
        } else {
            val obj = UserPersonalInsurance(
                selectedExpiryDate!!, null, company, name, number, contact, ProfileInfoPref.userId
            )
            viewModel.addUserPersonalInsurance(obj)
        }
    }

    private fun readArguments() {
        // Without arguments both fields stay null, so the form relies on ProfileInfoPref alone.
        val bundle = arguments ?: return
        if (bundle.containsKey("lastDate")) lastDate = bundle.getString("lastDate")
        if (bundle.containsKey("id")) insuranceId = bundle.getLong("id")
    }

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed and reattach,
     * receiving the latest values, if the view is recreated.
     */
    private fun setupView() {
        binding.toolbar.titleView.text = getString(R.string.add_insurance_info)
        binding.toolbar.backButton.setOnClickListener { activity?.onBackPressed() }
        // After every edit the form is validated silently and the result enables or disables
        // submit.
        binding.policyNumber.addTextChangedListener(createTextWatcher())
        binding.policyHolderName.addTextChangedListener(createTextWatcher())
        binding.insuranceProvider.addTextChangedListener(createTextWatcher())
        binding.providerContact.addTextChangedListener(createTextWatcher())
        binding.expiryDate.addTextChangedListener(createTextWatcher())
        binding.expiryDate.setOnClickListener { showDatePicker() }
        viewModel.addPersonalInsuranceResult.observe(
            viewLifecycleOwner
        ) { insuranceResource: Resource<UserPersonalInsurance?>? ->
            this.handleResult(
                insuranceResource
            )
        }
        viewModel.updatePersonalInsuranceResult.observe(
            viewLifecycleOwner
        ) { insuranceResource: Resource<UserPersonalInsurance?>? ->
            this.handleResult(
                insuranceResource
            )
        }
        viewModel.userPersonalInsurance.observe(
            viewLifecycleOwner
        ) { resource: Resource<UserPersonalInsurance?>? -> this.onFetchResult(resource) }
        // Same precedence as saveInsurance; with neither id nothing is fetched and the form starts
        // empty.
        if (insuranceId != null) {
            viewModel.fetchUserPersonalInsurance(insuranceId!!)
        } else if (ProfileInfoPref.userPersonalInsuranceId != 0L) {
            viewModel.fetchUserPersonalInsurance(ProfileInfoPref.userPersonalInsuranceId)
        }
        binding.submitButton.setOnClickListener {
            if (validateForm(true)) {
                saveInsurance()
            }
        }
    }

    /**
     * Reopens on the last picked date, or on today when none is set.
     */
    private fun showDatePicker() {
        val c = Calendar.getInstance()
        // Month 0 is January, so only year and day tell whether a date was picked yet
        if (selectedYear == 0 || selectedDay == 0) {
            selectedYear = c[Calendar.YEAR]
            selectedMonth = c[Calendar.MONTH]
            selectedDay = c[Calendar.DAY_OF_MONTH]
        }
        val picker =
            DatePickerDialog(
                requireContext(),
                R.style.DialogTheme,
                { v: DatePicker?, year: Int, month: Int, day: Int ->
                    this.onDateSet(
                        v,
                        year,
                        month,
                        day
                    )
                },
                selectedYear,
                selectedMonth,
                selectedDay
            )
        // Defaults the earliest selectable day to now.
        picker.datePicker.minDate = System.currentTimeMillis() - 1000
        // lastDate must match the pattern with milliseconds and a literal Z, read as UTC. For
        // example, "2030-05-01T00:00:00.000Z" stops the picker before that instant. A non-matching
        // string throws, is caught, and the now-based bound stays.
        if (!TextUtils.isEmpty(lastDate)) {
            try {
                val dateFormatFrom = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                dateFormatFrom.timeZone = TimeZone.getTimeZone("UTC")
                val dt = dateFormatFrom.parse(lastDate!!)
                picker.datePicker.minDate = dt!!.time
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        picker.show()
    }

    /**
     * Starts from the current time and replaces only year, month and day, so the stored time of
     * day is the moment of picking. At local 10:30 in UTC+2, picking 15 March 2027 (month 2) shows
     * "03/27" and stores "2027-03-15T08:30:…Z".
     */
    private fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = year
        c[Calendar.MONTH] = month
        c[Calendar.DATE] = day
        selectedYear = year
        selectedMonth = month
        selectedDay = day
        val sdf = SimpleDateFormat("MM/yy", Locale.getDefault())
        val sdfSave = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdfSave.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.format(c.time)
        selectedExpiryDate = sdfSave.format(c.time)
        Log.e(TAG, "Date MMYY : $date")
        Log.e(TAG, "Selected Date : $selectedExpiryDate")
        // Comes after selectedExpiryDate is assigned, so the expiry field's watcher validates
        // against the new date and can enable submit.
        binding.expiryDate.setText(date)
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so at most one toast
     * appears. The expiry check reads selectedExpiryDate, not the field text; TextUtils.isEmpty
     * treats null as empty.
     */
    private fun validateForm(withToast: Boolean): Boolean {
        val number = binding.policyNumber.text.toString().trim()
        val name = binding.policyHolderName.text.toString().trim()
        val company = binding.insuranceProvider.text.toString().trim()
        val contact = binding.providerContact.text.toString().trim()
        if (TextUtils.isEmpty(number)) {
            if (withToast) {
                showToast(
                    this@AddPersonalInsuranceFragment, "Please provide Policy Number."
                )
            }
            return false
        } else if (TextUtils.isEmpty(name)) {
            if (withToast) {
                showToast(
                    this@AddPersonalInsuranceFragment, "Please provide Policy Holder Name."
                )
            }
            return false
        } else if (TextUtils.isEmpty(company)) {
            if (withToast) {
                showToast(
                    this@AddPersonalInsuranceFragment, "Please provide Insurance Company Name."
                )
            }
            return false
        } else if (TextUtils.isEmpty(contact) || !CommonUtils.isValidPhone(contact)) {
            if (withToast) {
                showToast(
                    this@AddPersonalInsuranceFragment, "Please provide Insurance Company Phone Number."
                )
            }
            return false
        } else if (TextUtils.isEmpty(selectedExpiryDate)) {
            if (withToast) {
                showToast(
                    this@AddPersonalInsuranceFragment, "Please provide Policy Expiry Date."
                )
            }
            return false
        }
        return true
    }

    /**
     * Null leaves the form untouched, and blank fields are skipped so existing input is not
     * cleared.
     */
    private fun populateForm(ins: UserPersonalInsurance?) {
        if (ins != null) {
            if (!TextUtils.isEmpty(ins.policy_number)) {
                binding.policyNumber.setText(ins.policy_number)
            }
            if (!TextUtils.isEmpty(ins.policy_holder_name)) {
                binding.policyHolderName.setText(ins.policy_holder_name)
            }
            if (!TextUtils.isEmpty(ins.insurance_provider)) {
                binding.insuranceProvider.setText(ins.insurance_provider)
            }
            if (!TextUtils.isEmpty(ins.provider_contact)) {
                binding.providerContact.setText(ins.provider_contact)
            }
            if (!TextUtils.isEmpty(ins.expiry_date)) {
                val sdf = SimpleDateFormat("MM/yy", Locale.getDefault())
                val sdfSave = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                // This pattern has no milliseconds or zone, and DateFormat.parse(String) may stop
                // before the end of the text. "2027-03-15T08:30:00.000Z" is read as local
                // 08:30:00. sdfSave here has no UTC zone set, so it writes
                // "2027-03-15T08:30:00.000Z" back with the same clock time.
                val sdfFrom = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // The also block stores the raw expiry as lastDate, so the picker cannot then go
                // below the loaded expiry.
                val dt = sdfFrom.parse(ins.expiry_date.also { lastDate = it!! })
                val c = Calendar.getInstance()
                c.time = dt!!
                val date = sdf.format(c.time)
                selectedExpiryDate = sdfSave.format(c.time)
                // Set after selectedExpiryDate so the expiry watcher sees a valid date.
                binding.expiryDate.setText(date)
            }
            binding.submitButton.text = getString(R.string.update_insurance)
        }
    }

    /**
     * A SUCCESS with null data only hides progress; the form keeps its content.
     */
    private fun onFetchResult(resource: Resource<UserPersonalInsurance?>?) {
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.hideProgress(this@AddPersonalInsuranceFragment)
                if (resource.data != null) {
                    populateForm(resource.data)
                    // Called only after non-null data has been applied to the form.
                    viewModel.clearPersonalInsurance()
                }
            }
            Status.ERROR -> {
                Utils.hideProgress(this@AddPersonalInsuranceFragment)
                Utils.showError(this@AddPersonalInsuranceFragment, resource.message)
            }
            Status.LOADING -> {
                val msg = getString(R.string.please_wait)
                Utils.showProgress(
                    this@AddPersonalInsuranceFragment,
                    msg
                )
            }
            else -> {}
        }
    }

    /**
     * Shared by the add and update observers.
     */
    private fun handleResult(resource: Resource<UserPersonalInsurance?>?) {
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.hideProgress(this@AddPersonalInsuranceFragment)
                activity?.onBackPressed()
                // Storing the returned id makes later visits without arguments fetch and update
                // this record. If an add returns id 42, the next open fetches 42 and a save
                // updates 42.
                resource.data?.id?.let { ProfileInfoPref.userPersonalInsuranceId = it }
                viewModel.clearPersonalInsurance()
            }
            Status.ERROR -> {
                Utils.hideProgress(this@AddPersonalInsuranceFragment)
                Utils.showError(this@AddPersonalInsuranceFragment, resource.message)
            }
            Status.LOADING -> {
                val msg = getString(R.string.please_wait)
                Utils.showProgress(
                    this@AddPersonalInsuranceFragment,
                    msg
                )
            }
            else -> {}
        }
    }

    /**
     * Only afterTextChanged acts; a separate instance is made for each field.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val isValid = validateForm(false)
                binding.submitButton.isEnabled = isValid
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here, before onViewCreated, which setupView and rootHolder depend
        // on.
        binding = AddPersonalInsuranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, not only on first display.
        ScreenNameTracker(
            requireContext()
        ).trackScreen(AddPersonalInsuranceFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView, whose fetch choice depends on insuranceId.
        readArguments()
        setupView()
    }

    companion object {
        /**
         * Log tag for the date messages in onDateSet.
         */
        private const val TAG = "AddPersonal"
    }
}
