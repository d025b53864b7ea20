/*
 * Fetches a listing's detail, its reviews and pages of search results through the repository, and
 * hands each outcome to the UI as a loading, success or error Resource on its own LiveData. Every
 * load method starts a coroutine in viewModelScope and posts a loading state first. It then needs
 * both a non-null app context and a connected network before it calls the repository. A failed
 * HTTP response becomes an error through CommonUtils, while no context, no connection or an
 * IOException becomes an error with a message. Search pages can go to two separate streams, and
 * the public listings list is never filled here, only replaced by clearListings.
 */
package com.raldeto.android.screens.info_components

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeto.android.RaldeTo
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.screens.listing_detail.model.ListingReviewResponse
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import kotlinx.coroutines.launch
import java.io.IOException
import network.api.ListingReviewApi as InfoRepository

/**
 * The InfoRepository type is network.api.ListingReviewApi under an import alias, and it serves
 * every request this class makes.
 */
class InfoComponentViewModel(private val infoRepository: InfoRepository) :
    ViewModel() {

    private val listingDetailLiveData =
        MutableLiveData<Resource<ListingDetail>>()

    private val searchLiveData = MutableLiveData<Resource<SearchResponse>>()

    /**
     * Both this stream and searchLiveData are filled by the same getSearchPage request, but they
     * are kept apart so an observer of one never receives the other's states.
     */
    private val paginationLiveData = MutableLiveData<Resource<SearchResponse>>()

    // Store listings
    var listings: MutableList<ListingItem> = mutableListOf()

    private val listingReviewLiveData = MutableLiveData<Resource<ListingReviewResponse>>()

    /**
     * The getters return the mutable holders typed as read-only LiveData, so values are only
     * posted from inside this class.
     */
    fun getListingDetail(): LiveData<Resource<ListingDetail>> {
        return listingDetailLiveData
    }

    fun getListingReview(): LiveData<Resource<ListingReviewResponse>> {
        return listingReviewLiveData
    }

    fun getSearchResults(): LiveData<Resource<SearchResponse>> {
        return searchLiveData
    }

    fun getPaginationResults(): LiveData<Resource<SearchResponse>> {
        return paginationLiveData
    }

    /**
     * Observers of paginationLiveData receive a null Resource here and must accept it. The list is
     * swapped for a new instance rather than emptied, so any reference held to the old list keeps
     * its items.
     */
    fun clearListings() {
        paginationLiveData.postValue(null)
        listings = mutableListOf()
    }

    fun loadListingDetail(publicId: String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, and when several posts land before it
            // runs only the last is delivered. A fast response can therefore replace this loading
            // state before any observer sees it.
            listingDetailLiveData.postValue(Resource.createLoading(null))

            // A null application context skips the request and falls through to the elvis branch,
            // which posts the same no-connection error as an offline device.
            RaldeTo.appContext?.let {
                if (NetworkUtils.isConnected(it)) {
                    try {
                        // The second argument of the detail request is always null here.
                        val response = infoRepository.getHostListingDetailPublic(publicId, null)
                        val resource = if(response.isSuccessful) {
                            // A successful response can still have a null body, and that null is
                            // then carried as the success data.
                            Resource.createSuccess(response.body())
                        } else CommonUtils.returnErrResource(response.errorBody())
                        listingDetailLiveData.postValue(resource)
                    } catch (e: IOException) {
                        listingDetailLiveData.postValue(
                            Resource.createError(e.message ?: "No internet connection", null)
                        )
                    }
                } else {
                    listingDetailLiveData.postValue(
                        Resource.createError(
                            "No internet connection",
                            null
                        )
                    )
                }
            } ?: listingDetailLiveData.postValue(
                Resource.createError(
                    "No internet connection",
                    null
                )
            )
        }
    }

    fun loadListingReviews(publicId: String?, userId: String?, page: Int) {
        viewModelScope.launch {
            listingReviewLiveData.postValue(Resource.createLoading(null))

            RaldeTo.appContext?.let {
                if (NetworkUtils.isConnected(it)) {
                    try {
                        // publicId wins when both ids are given. When it is null, userId is forced
                        // non-null with !!, so callers must supply at least one of the two ids.
                        val response = if(publicId != null) infoRepository.getListingReviewPublic(publicId, page) else infoRepository.getHostUserReviews(userId!!, page)
                        val resource = if(response.isSuccessful) {
                            Resource.createSuccess(response.body())
                        } else CommonUtils.returnErrResource(response.errorBody())
                        listingReviewLiveData.postValue(resource)
                    } catch (e: IOException) {
                        listingReviewLiveData.postValue(
                            Resource.createError(e.message ?: "No internet connection", null)
                        )
                    }
                } else {
                    listingReviewLiveData.postValue(
                        Resource.createError(
                            "No internet connection",
                            null
                        )
                    )
                }
            } ?: listingReviewLiveData.postValue(
                Resource.createError(
                    "No internet connection",
                    null
                )
            )
        }
    }

    /**
     * Uses the same request and state sequence as loadSearchPage, but posts to paginationLiveData
     * and leaves searchLiveData untouched.
     */
    fun loadPaginationResults(filters: Filters, page: Int) {
        viewModelScope.launch {
            paginationLiveData.postValue(Resource.createLoading(null))

            RaldeTo.appContext?.let {
                if (NetworkUtils.isConnected(it)) {
                    try {
                        val response = infoRepository.getSearchPage(filters, page)
                        val resource = if(response.isSuccessful) {
                            Resource.createSuccess(response.body())
                        } else CommonUtils.returnErrResource(response.errorBody())
                        paginationLiveData.postValue(resource)
                    } catch (e: IOException) {
                        paginationLiveData.postValue(
                            Resource.createError(e.message ?: "No internet connection", null)
                        )
                    }
                } else {
                    paginationLiveData.postValue(
                        Resource.createError(
                            "No internet connection",
                            null
                        )
                    )
                }
            } ?: paginationLiveData.postValue(
                Resource.createError(
                    "No internet connection",
                    null
                )
            )
        }
    }

    /**
     * Posts only to searchLiveData and does not read or change the listings list.
     */
    fun loadSearchPage(filters: Filters, page: Int) {
        viewModelScope.launch {
            searchLiveData.postValue(Resource.createLoading(null))

            RaldeTo.appContext?.let {
                if (NetworkUtils.isConnected(it)) {
                    try {
                        val response = infoRepository.getSearchPage(filters, page)
                        val resource = if(response.isSuccessful) {
                            Resource.createSuccess(response.body())
                        } else CommonUtils.returnErrResource(response.errorBody())
                        searchLiveData.postValue(resource)
                    } catch (e: IOException) {
                        searchLiveData.postValue(
                            Resource.createError(e.message ?: "No internet connection", null)
                        )
                    }
                } else {
                    searchLiveData.postValue(
                        Resource.createError(
                            "No internet connection",
                            null
                        )
                    )
                }
            } ?: searchLiveData.postValue(
                Resource.createError(
                    "No internet connection",
                    null
                )
            )
        }
    }
}
