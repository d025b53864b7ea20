/*
 * Shows a search panel pinned to the top of the screen where the user types a place name and picks
 * one of up to three region suggestions from the Places autocomplete web endpoint. Typing is
 * debounced with a Timer, and the request runs on a one-off background thread whose results are
 * posted back to the main thread into the adapter. A picked city goes back to the parent through
 * the fragment result key "city", the shared listings are cleared, and the dialog closes. Location
 * comes both from the activity-scoped HomeViewModel and from a LocationHelper, and tapping the
 * container returns an empty city once a location is known.
 */
package com.raldeto.android.screens.home.view

import app.adapters.PopularCityAdapter
import app.analytics.ScreenNameTracker
import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.raldeto.android.R
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Constants
import com.raldeto.android.utils.LocationHelper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SearchPanelBinding
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import org.json.JSONObject

@AndroidEntryPoint
class AutoCompleteSearchDialogFragment : Hilt_AutoCompleteSearchDialogFragment() {

    private lateinit var binding: SearchPanelBinding
    /**
     * Scoped to the activity, so location and listings are shared with the home screen rather than
     * owned by this dialog.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    private var adapter: PopularCityAdapter? = null
    /**
     * Written by the search worker thread and read on the main thread, both in the post-back and
     * in onTextChanged.
     */
    private var predictions: List<String>? = arrayListOf()
    private val pendingPredictions: ArrayList<String> = arrayListOf()

    /**
     * Holds only the most recently scheduled search, so onTextChanged can cancel it before
     * afterTextChanged schedules a new one.
     */
    private var searchTimer: Timer? = null
    private var locationHelper: LocationHelper? = null

    /**
     * Set from two sources, the view model observer and the LocationHelper callback; whichever
     * fires last wins.
     */
    private var currentLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the theme to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.dialog_theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Top gravity with full width and wrapped height makes the dialog read as a bar under the
        // status area, not a centered box.
        dialog.window?.setGravity(Gravity.TOP)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Set a transparent background for the dialog
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = SearchPanelBinding.inflate(inflater, container, false)

        return binding.rootView
    }

    override fun onResume() {
        super.onResume()

        val screenName = AutoCompleteSearchDialogFragment::class.java.simpleName
        // Runs on every resume, so returning to the dialog counts as a new screen view.
        ScreenNameTracker(requireContext()).trackScreen(screenName)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                // For text that becomes empty, no timer is scheduled and the earlier one was
                // already cancelled, so the list keeps its last results.
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isNotEmpty()) {
                        // Run the search 200 ms after the last change; the next change cancels it
                        searchTimer = Timer()
                        searchTimer?.schedule(object : TimerTask() {
                            override fun run() {
                                activity?.runOnUiThread {
                                    startSearch(s)
                                }
                            }
                        }, 200)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val autoCompleteNotEmpty = binding.searchInput.text.toString().isNotEmpty()
                    binding.emptyLabel.visibility = if (autoCompleteNotEmpty) View.GONE else View.VISIBLE

                    // Hands the last fetched predictions and the current text to the adapter right
                    // away, so the list reacts before the delayed search finishes.
                    if (adapter != null && predictions != null && predictions!!.isNotEmpty()) {
                        adapter!!.updateCities(predictions!!, binding.searchInput.text.toString())
                    }
                    searchTimer?.cancel()
                }
            }
        )

        binding.searchInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                CommonUtils.hideKeyboard(requireActivity(), view!!)
            }
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        )

        adapter = PopularCityAdapter(requireContext(), object : PopularCityAdapter.CityClickListener {
            override fun onCitySelected(cityName: String) {
                returnCityResult(cityName)
            }
        })

        binding.recyclerView.adapter = adapter

        // Return an empty city when the location is known, otherwise request the location
        binding.container.setOnClickListener {
            if (currentLatLng != null) {
                returnCityResult("")
            } else {
                requestLocation()
            }
        }
        // Observe location from HomeViewModel
        viewModel.location.observe(this) { location ->
            currentLatLng = location
        }
        // Called on every open, and again on container taps while no location is known.
        requestLocation()
    }

    /**
     * Both the list tap and the container tap end here: the empty string from the container tap
     * and a real city name share the same "cityValue" key.
     */
    private fun returnCityResult(city: String) {
        // Pass the selected city back via FragmentResult
        parentFragmentManager.setFragmentResult(
            "city",
            bundleOf("cityValue" to city)
        )
        try {
            // Clears the listings held by the shared view model; a failure is only printed, so the
            // result is still sent and the dialog still closes.
            viewModel.setListings(ArrayList())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        dismiss()
    }

    /**
     * Builds a new LocationHelper on each call and replaces the previous one.
     */
    private fun requestLocation() {
        locationHelper = LocationHelper(requireActivity(), object : LocationHelper.LocationListener {
            override fun onLocationChanged(location: Location?) {
                // Null fixes and fixes with either coordinate at exactly 0.0 are ignored, so
                // currentLatLng keeps its value.
                if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    // Pushes into the view model only when its stored location has a zero
                    // coordinate; if the stored value is null, both comparisons are false and
                    // nothing is pushed.
                    if (viewModel.location.value?.latitude == 0.0 || viewModel.location.value?.longitude == 0.0) {
                        viewModel.setLocation(currentLatLng!!)
                    }
                    CommonUtils.setCurrentLocation(location)
                }
            }

            override fun onLocationUnavailable() {
                currentLatLng = null
            }
        })
        locationHelper?.requestPermissionsIfNeeded()
    }

    private fun startSearch(s: Editable) {
        try {
            // A fresh single-thread executor per search; shutdown lets the submitted task finish
            // and then ends the thread.
            val executor = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())
            executor.execute {
                // Overwrites the shared predictions, even with null when the request fails before
                // any result list exists.
                predictions = fetchPredictions(s.toString())
                handler.post {
                    // A null or empty response leaves the adapter showing the previous
                    // suggestions.
                    if (predictions != null && predictions!!.isNotEmpty() && adapter != null) {
                        val stringCities = predictions!!
                        adapter!!.updateCities(stringCities, binding.searchInput.text.toString())
                    }
                }
            }
            executor.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns up to three "name, region" strings. On any exception it returns what was collected
     * so far, which is null if the failure came before the result list was created.
     */
    private fun fetchPredictions(input: String): List<String>? {
        val jsonResults = StringBuilder()
        val urlString: String
        var results: ArrayList<String>? = null
        var conn: HttpURLConnection? = null
        try {
            val key = "?key=" + CommonUtils.getGPKey()
            val inputQuery = "&input=" + URLEncoder.encode(input, "utf8")
            // The base URL comes from Constants.setting. The query is restricted to US components
            // and the (regions) type, and the input is URL-encoded as UTF-8.
            urlString = "${Constants.setting("placesUrl", "https://maps.googleapis.com/")}maps/api/place/autocomplete/json$key&components=country:us&types=(regions)$inputQuery"
            val url = URL(urlString)
            conn = url.openConnection() as HttpURLConnection
            val `in` = InputStreamReader(conn.inputStream)
            val buff = CharArray(1024)
            var read = -1
            // Reads the body in 1024-char chunks until read returns -1.
            while ((`in`.read(buff).also { read = it }) != -1) {
                jsonResults.append(buff, 0, read)
            }
            `in`.close()

            // Create a JSON object hierarchy from the results
            val jsonObj = JSONObject(jsonResults.toString())
            val predsJsonArray = jsonObj.getJSONArray("predictions")

            // Join the terms of at most three predictions
            results = ArrayList(predsJsonArray.length())
            // Caps the output at three: five predictions give max = 3, two give max = 2.
            val max = if (predsJsonArray.length() > 3) 3 else predsJsonArray.length()
            for (i in 0 until max) {
                val array = predsJsonArray.getJSONObject(i)
                    .getJSONArray("terms")
                Log.v("", "" + array.length())
                // With three or more terms, only the first three are joined: ["Austin","TX","USA"]
                // gives "Austin, TX, USA".
                if (array.length() >= 3) {
                    results.add(
                        array.optJSONObject(0).optString("value")
                            .toString() + ", " + array.optJSONObject(1)
                            .optString("value")
                            .toString() + ", " + array.optJSONObject(2)
                            .optString("value")
                            .toString()
                    )
                } else {
                    val loc = array.optJSONObject(0).optString("value").toString()
                    var country: String? = null
                    try {
                        // With a single term, optJSONObject(1) is null and the call throws. It is
                        // caught here, country stays null, and that prediction is skipped. Two
                        // terms ["Texas","USA"] give "Texas, USA".
                        country = array.optJSONObject(1).optString("value").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (!TextUtils.isEmpty(loc) && !TextUtils.isEmpty(country)) {
                        results.add("$loc, $country")
                    }
                }
            }
        } catch (e: MalformedURLException) {
            // A bad URL or a network failure returns the partial or null result silently, without
            // logging.
            return results
        } catch (e: IOException) {
            return results
        } catch (e: Exception) {
            e.printStackTrace()
            return results
        } finally {
            conn?.disconnect()
        }
        return results
    }

}
