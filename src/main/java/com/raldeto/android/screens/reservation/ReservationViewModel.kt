package com.raldeto.android.screens.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.utils.Resource
import network.api.ReviewApi
import viewmodel.appOnline
import viewmodel.request

/** The signed-in stylist's reservations of one kind (confirmed, pending or past), page by page. */
class ReservationViewModel(private val reviewApi: ReviewApi) : ViewModel() {

    private val _stylistReservations = MutableLiveData<Resource<ReservationList>?>()
    val stylistReservations: LiveData<Resource<ReservationList>?> get() = _stylistReservations

    /** [status] is one status list that the reservation must be in, when [statusIn] is not given. */
    fun loadStylistReservations(statusIn: String?, statusNotIn: String?, status: String?, page: Int) = request(::appOnline, _stylistReservations) {
        reviewApi.getReservationList(statusIn ?: status, statusNotIn, null, ModuleType.STYLIST.value.toString(), null, ProfileInfoPref.publicId, page)
    }
}
