/*
 * A dialog fragment that lets the user mark one day as open or closed, pick its opening and
 * closing times, and hand the edited timing back to the calling screen. The timing object comes
 * from the navigation arguments and is changed in place by the tab selector and the two
 * time-button handlers. Each change calls updateSaveEnabled to decide whether the submit view is
 * enabled. Both time buttons open showTimePicker with limits taken from the other time, so the two
 * times stay at least 15 minutes apart.
 */
package com.raldeto.android.screens.business_listing.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.OperationalTimingBinding2
import com.raldeto.android.R
import com.raldeto.android.utils.formatTime12h
import com.raldeto.android.utils.formatTime24h
import com.raldeto.android.utils.parseTime12h
import com.raldeto.android.utils.parseTime24h
import com.raldeto.android.utils.setFragmentResult
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.orFalse
import extensions.orZero
import java.time.LocalTime

@AndroidEntryPoint
class BusinessAddOperatingTimesDialog() : Hilt_BusinessAddOperatingTimesDialog() {


    /**
     * The timing read from the navigation arguments is the one shared state, and every handler
     * below reads and changes it directly.
     */
    private val timingViewModel by navArgs<BusinessAddOperatingTimesDialogArgs>()
    private val viewHelperLazy = lazy { Navigation.findNavController(binding.root) }
    private val viewModelLazy = activityViewModels<CreateBusinessListingViewModel>()


    private lateinit var binding: OperationalTimingBinding2


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog framework attaches the view itself, so the layout is inflated with
        // attachToRoot set to false.
        binding = OperationalTimingBinding2.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Back presses and outside touches do not close the dialog, so it only closes through the
        // two action views below.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        bindListeners()
    }

    private fun bindListeners() {
        binding.apply {
            // The layout is filled from the incoming timing before any listener can change it.
            setOperationalTiming(timingViewModel.selectedSalonTiming)

            // Tab 0 means open, so it enables both time buttons and sets isOpen to true. Any other
            // tab disables them and marks the day closed, which on its own is enough to enable the
            // submit view.
            slideSelector.selectedTab = {
                cancelButton.isEnabled = it == 0
                saveButton.isEnabled = it == 0
                timingViewModel.selectedSalonTiming.isOpen = it == 0

                updateSaveEnabled()
            }

            cancelButton.setOnClickListener { view ->
                // The opening time must stay at least 15 minutes before the closing time
                val maxTime = if (!timingViewModel.selectedSalonTiming.closesAt.isNullOrEmpty()) {
                    // For example, a closing time of 18:00 limits the opening time to 17:45. If
                    // parsing returns null, the picker gets no upper limit.
                    parseTime24h(timingViewModel.selectedSalonTiming.closesAt)
                        ?.minusMinutes(15)
                } else {
                    parseTime12h("11:59 PM")
                }

                val now = if (!timingViewModel.selectedSalonTiming.opensAt.isNullOrEmpty()) {
                    parseTime24h(timingViewModel.selectedSalonTiming.opensAt)
                } else {
                    // With no saved opening time, the picker starts at the current time.
                    LocalTime.now()
                }

                showTimePicker(
                    minTime = parseTime12h("00:00 AM"),
                    maxTime = maxTime,
                    startTime = now
                ) { time12 ->
                    cancelButton.text = time12
                    // The button shows the 12-hour text, but the stored value is converted to the
                    // 24-hour form that parseTime24h reads back.
                    timingViewModel.selectedSalonTiming.opensAt = parseTime12h(time12)?.formatTime24h()
                    updateSaveEnabled()
                }
            }

            saveButton.setOnClickListener {  view ->
                // The closing time must stay at least 15 minutes after the opening time
                val minTime = if (!timingViewModel.selectedSalonTiming.opensAt.isNullOrEmpty()) {
                    // For example, an opening time of 09:00 gives an earliest closing time of
                    // 09:15.
                    parseTime24h(timingViewModel.selectedSalonTiming.opensAt)
                        ?.plusMinutes(15)
                } else {
                    parseTime12h("00:00 AM")
                }

                val startTime = if (!timingViewModel.selectedSalonTiming.closesAt.isNullOrEmpty()) {
                    parseTime24h(timingViewModel.selectedSalonTiming.closesAt)
                } else {
                    LocalTime.now()
                }

                showTimePicker(
                    minTime = minTime,
                    maxTime = parseTime12h("11:59 PM"),
                    startTime = startTime
                ) { time12 ->
                    saveButton.text = time12
                    timingViewModel.selectedSalonTiming.closesAt = parseTime12h(time12)?.formatTime24h()
                    updateSaveEnabled()
                }
            }

            endTimeView.setOnClickListener {  view ->
                setFragmentResult(
                     "selectedOperationalTiming",
                    timingViewModel.selectedSalonTiming to enabledCheckBox.isChecked
                )

                // The same timing and checkbox pair is also posted as a Bundle under the "result"
                // key on the parent fragment manager.
                parentFragmentManager.setFragmentResult(
                    "selectedSalonTiming",
                    bundleOf(
                        "result" to (timingViewModel.selectedSalonTiming to enabledCheckBox.isChecked)
                    )
                )

                // Both results are posted before the dialog is dismissed.
                dismiss()
            }

            startTimeView.setOnClickListener {
                // This closes the dialog without posting any result.
                dismiss()
            }
        }
    }

    private fun showTimePicker(
        minTime: LocalTime?,
        maxTime: LocalTime?,
        startTime: LocalTime?,
        onTimeSet: (String) -> Unit
    ) {
        val cal = TimePickerDialog.newInstance(
            { _, newHour: Int, newMinute: Int, newSecond: Int ->
                val selectedCalendar = LocalTime.of(newHour, newMinute)
                onTimeSet((selectedCalendar.formatTime12h()))
            },
            startTime?.hour.orZero(),
            startTime?.minute.orZero(),
            false
        ).apply {
            setThemeDark(false)
            // The minute interval of 15 limits choices to quarter hours such as 9:00 or 9:15,
            // which fits the 15-minute gap rule.
            setTimeInterval(1, 15, 60)
            setAccentColor(ContextCompat.getColor(this@BusinessAddOperatingTimesDialog.requireContext(), R.color.btn_regular))

            startTime?.let {
                setInitialSelection(startTime.hour, startTime.minute)
            }
            // Each limit is applied only when it is not null.
            minTime?.let {
                setMinTime(minTime.hour, minTime.minute, 0)
            }

            maxTime?.let {
                setMaxTime(maxTime.hour, maxTime.minute, 0)
            }

            setOnDismissListener {  }
        }

        // The picker is shown on childFragmentManager, so it belongs to this dialog.
        cal.show(childFragmentManager, "TimePickerDialog"
        )
    }

    // Saving is allowed for a closed day, or once both opening and closing times are set
    private fun updateSaveEnabled() {
        binding.apply {
            // If isOpen is false, the view is enabled whatever the times are. If isOpen is null,
            // orFalse turns it into false, so both times must be set.
            endTimeView.isEnabled = (timingViewModel.selectedSalonTiming.isOpen?.not()).orFalse() || (
                !timingViewModel.selectedSalonTiming.opensAt.isNullOrEmpty() &&
                !timingViewModel.selectedSalonTiming.closesAt.isNullOrEmpty()
            )
        }
    }
}
