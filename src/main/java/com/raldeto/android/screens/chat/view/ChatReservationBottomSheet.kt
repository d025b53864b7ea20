/*
 * Shows a bottom sheet listing reservations, starting from the list passed in the fragment
 * arguments and fetching further pages from ChatViewModel as the user scrolls. onCreateView
 * inflates the binding, and onViewCreated then reads the arguments before building the views,
 * because setupViews uses both. The fields page, isLastPage and isLoading are shared by the scroll
 * listener, the view model observer and appendResults. The adapter is built on the same mutable
 * list that later pages are added to. Tapping a row opens HomeActivity for that reservation.
 */
package com.raldeto.android.screens.chat.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.databinding.CardChipsBinding
import app.databinding.ImageRecyclerBinding
import chat.ChatViewModel
import com.bumptech.glide.Glide
import com.raldeto.android.BR
import com.raldeto.android.R
import model.UserType
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.reservation.model.ResStatusParams
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.ReservationListArgs
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.PaginationScrollListener
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@AndroidEntryPoint
class ChatReservationBottomSheet : Hilt_ChatReservationBottomSheet() {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: ImageRecyclerBinding
    private var reservationArgs: ReservationListArgs? = null
    private var adapter: AdapterBinder? = null


    private val viewModel: ChatViewModel by viewModels<ChatViewModel> ()
    /**
     * Stays null when the "reservationList" argument is missing. toMutableList makes a new list,
     * so appending later pages leaves the argument's list unchanged.
     */
    private var reservations: MutableList<ReservationItem>? = null
    /**
     * The list from the arguments counts as page 1, so the first loadMoreItems requests page 2.
     */
    private var page = 1
    var isLastPage = false
    var isLoading = false

    private fun readArguments() {
        if(arguments?.containsKey("reservationList") == true){
            // The !! throws if the key is present but getParcelable returns null.
            reservationArgs = arguments?.getParcelable<ReservationListArgs>("reservationList")!!
            reservations = reservationArgs?.reservationList?.toMutableList()
        }
    }

    private fun setupViews() {
        with(binding){

            titleText.text = reservationArgs?.title
            subtitleText.text = reservationArgs?.subTitle

            imageView.setOnClickListener {
                dismiss()
            }

            // The same manager is given to the scroll listener here and set on the RecyclerView
            // below.
            val linearLayoutManagerRcv = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            recyclerView.addOnScrollListener(object :
                PaginationScrollListener(linearLayoutManagerRcv) {
                override fun isLoading(): Boolean {
                    return isLastPage
                }

                override fun isLastPage(): Boolean {
                    return isLoading
                }

                override fun loadMoreItems() {
                    if (isLastPage && isLoading)
                        return

                    // Incrementing page before the request lets the observer compare the page it
                    // just asked for against total_pages.
                    isLoading = true
                    page += 1

                    // Stylists get a range filter: a STATUS_NOT_IN param puts status into
                    // statusLess, and STATUS_IN puts it into statusGreater. Hosts only get status
                    // passed on for STATUS_IN. With any other param, both calls send null filters.
                    if (UserPref.selectedUserRole == UserType.STYLIST) {
                        var statusLess: String? = null
                        var statusGreater: String? = null
                        if (reservationArgs?.statusParam!=null && reservationArgs?.statusParam == ResStatusParams.STATUS_NOT_IN.value) {
                            statusLess = reservationArgs?.status
                        } else if (reservationArgs?.statusParam!=null && reservationArgs?.statusParam == ResStatusParams.STATUS_IN.value) {
                            statusGreater = reservationArgs?.status
                        }

                        // The receiver !! throws if the arguments carry no receiver.
                        viewModel.loadStylistReservations(statusGreater, statusLess, reservationArgs?.receiver!!, page)
                    }else {
                        var status: String? = null
                        if (reservationArgs?.statusParam!=null && reservationArgs?.statusParam == ResStatusParams.STATUS_IN.value) {
                            status = reservationArgs?.status
                        }

                        viewModel.loadHostReservations(status, reservationArgs?.receiver!!, page)
                    }
                }
            })


            recyclerView.layoutManager = linearLayoutManagerRcv


            // Results from either load call arrive here. The progress dialog is shown only while
            // isLoading is false, so scroll-triggered page loads do not bring up the blocking
            // dialog.
            viewModel.getReservationsEvent().observe(viewLifecycleOwner) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        Utils.dismissFragmentDialog(this@ChatReservationBottomSheet)
                        // For example, total_pages 3 with page 2 gives false, and page 3 gives
                        // true. The !! throws if a successful result has no data.
                        isLastPage = !(it.data?.total_pages!! > page)
                        isLoading = false
                        appendResults(it)
                    }
                    Status.ERROR -> {
                        isLoading = false
                        Utils.dismissFragmentDialog(this@ChatReservationBottomSheet)
                    }
                    Status.LOADING -> {
                        if (!isLoading) {
                            Utils.showFragmentProgressDialog(
                                this@ChatReservationBottomSheet,
                                getString(R.string.loading)
                            )
                        }
                    }
                    Status.NONE -> {
                        Utils.dismissFragmentDialog(this@ChatReservationBottomSheet)
                    }
                    else -> {

                    }
                }
            }

            // The adapter shares the reservations list, so addAll followed by notifyDataSetChanged
            // is enough to show new rows.
            adapter = AdapterBinder(reservations, BR.item)

            BindingItemBuilder<ReservationItem, CardChipsBinding>(R.layout.card_chips, null).apply {
                setOnBind {
                    (it.binding as CardChipsBinding).also { item ->

                        val index = it.absoluteAdapterPosition

                        Glide.with(requireContext())
                            .load(reservations!![index].listing__image_url)
                            .centerCrop()
                            .placeholder(R.drawable.placeholder)
                            .transform(CenterCrop(),RoundedCorners(16))
                            .into(item.image)


                        item.primaryText.text = reservations!![index].listing__title

                        // The date text is written only when the joined string is non-empty.
                        val dateList = CommonUtils.getDateListString(reservations!![index].reservationdate_set)
                        if(!TextUtils.isEmpty(dateList)){
                            item.secondaryText.text = String.format("%s", dateList)
                        }

                        if (!TextUtils.isEmpty(reservations!![index].display_status)) {
                            // Upper-cases only the first character, for example "confirmed"
                            // becomes "Confirmed".
                            val chipText =
                                reservations!![index].display_status?.replaceFirstChar { ch -> ch.titlecase() }
                            // Clears the chips first so a bound row holds exactly one status chip.
                            item.chipGroup.removeAllViews()
                            val chip = CommonUtils.createChip(requireContext(), chipText!!)
                            chip.chipStrokeWidth = 0f
                            item.chipGroup.addView(chip)
                            item.chipGroup.visibility = View.VISIBLE
                            item.chipGroup.visibility = View.VISIBLE
                        } else {
                            // Rows without a display_status hide the chip area entirely.
                            item.chipGroup.visibility = View.GONE
                        }

                    }
                }

                setOnClick {

                    // HomeActivity receives the extras "open", the tapped row's reservationId and
                    // isFinishFinal.
                    val intent = Intent(requireContext(), HomeActivity::class.java);

                    intent.putExtra("open", 6);
                    intent.putExtra("reservationId", reservations!![it.absoluteAdapterPosition].id);
                    intent.putExtra("isFinishFinal", true);
                    startActivity(intent);

                }
            }.also {
                // Rows of type ReservationItem are drawn with the card_chips layout through this
                // builder.
                adapter!!.register(ReservationItem::class.java, it)
            }

            adapter!!.attachTo(recyclerView)

            // With no item animator, notifyDataSetChanged redraws rows without change animations.
            recyclerView.itemAnimator = null
        }

    }

    /**
     * Null or empty results mark the last page and leave the list unchanged. Otherwise it
     * recomputes isLastPage from total_pages, for example 4 pages at page 4 gives true, and
     * appends the rows.
     */
    private fun appendResults(reservationList: Resource<ReservationList>) {
        if((reservationList.data?.results != null) && (reservationList.data!!.results.isNotEmpty())) {
            isLastPage = !(reservationList.data!!.total_pages > page)
            reservations?.addAll(reservationList.data!!.results)
            adapter?.notifyDataSetChanged()
        } else isLastPage = true
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ImageRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * readArguments must run first, because setupViews reads the title, filters and list it fills
     * in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupViews()
    }

}
