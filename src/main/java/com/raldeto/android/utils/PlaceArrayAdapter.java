/*
 * Backs an autocomplete dropdown with Google Places predictions. The filter from getFilter calls
 * fetchPredictions, which blocks on a findAutocompletePredictions task and returns display rows,
 * optionally led by a "Use Current Location" entry. It also records each prediction's place id in
 * placeIds. publishResults swaps those rows into suggestions, which getCount, getItem and getView
 * read. A caller maps a chosen row back to its id with getPlaceId, fetches details through
 * getPlacesClient with buildFetchPlaceRequest, and converts the response with toAddress; the
 * client is created in the constructor, and one session token is shared by every query.
 */
package com.raldeto.android.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.raldeto.android.R;
import com.raldeto.android.data.model.response.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceArrayAdapter extends ArrayAdapter<SpannableString> implements Filterable {

    private final PlacesClient placesClient;
    public Context context;
    private TypeFilter typeFilter;
    /**
     * Rows shown by the adapter; publishResults replaces the whole list rather than editing it.
     */
    private ArrayList<SpannableString> suggestions = new ArrayList<>();
    /**
     * Place ids in prediction order, with no entry for the current-location row, so row indices
     * are shifted by one when that row is shown.
     */
    private ArrayList<String> placeIds = new ArrayList<>();
    public Boolean showCurrentLocation = true;
    /**
     * Created once per adapter and attached to every autocomplete request it sends.
     */
    AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();

    public PlaceArrayAdapter(Context context, int resource, TypeFilter filter, Boolean locationButtonType) {
        // The third argument tells ArrayAdapter which TextView in each row layout receives the
        // item's text.
        super(context, resource, R.id.txt_address);
        this.context = context;
        // The SDK is initialized first because createClient needs it.
        Places.initialize(context, CommonUtils.getGPKey());
        placesClient = Places.createClient(context);
        typeFilter = filter;
        showCurrentLocation = locationButtonType;
    }

    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public SpannableString getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Runs off the UI thread, which lets fetchPredictions block on the network task; a
                // null constraint leaves values null and count 0.
                FilterResults results = new FilterResults();

                if (constraint != null) {

                    // Query the Places Autocomplete API and populate the adapter.

                    Log.d("PlaceArrayAdapter", "Before Prediction");
                    ArrayList<SpannableString> filtered = fetchPredictions(constraint);
                    Log.d("PlaceArrayAdapter", "After Prediction");

                    // Update the adapter.
                    if (filtered != null) {
                        results.values = filtered;
                        results.count = filtered.size();
                    }
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Values are null only for a null constraint, in which case the previous rows stay
                // while the zero count invalidates the list.
                if (results != null && results.values != null) {
                    suggestions = (ArrayList<SpannableString>) results.values;
                }
                if (results != null && results.count > 0) {
                    // At least one entry, update the data.
                    notifyDataSetChanged();
                } else {
                    // No entries, invalidate the data set.
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Waits up to 60 seconds for predictions; on failure, interruption or timeout the trace is
     * printed and the list holds at most the current-location row. When shown, that row is added
     * first so it lands at index 0, as getView and getPlaceId expect.
     */
    private ArrayList<SpannableString> fetchPredictions(CharSequence constraint) {
        ArrayList<SpannableString> filterData = new ArrayList<>();

        // Get the result from Places API
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(typeFilter)
                .setSessionToken(sessionToken)
                .setQuery(constraint.toString())
                .build();

        Task<FindAutocompletePredictionsResponse> results = placesClient.findAutocompletePredictions(request);
        try {
            Tasks.await(results, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        if (showCurrentLocation) {
            filterData.add(new SpannableString("Use Current Location"));
        }

        if (results.isSuccessful()) {
            // A fresh list on success keeps the ids aligned with the rows built from this
            // response.
            placeIds = new ArrayList<>();

            FindAutocompletePredictionsResponse response = results.getResult();
            if (response != null) {
                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    Log.i(PlaceArrayAdapter.class.getSimpleName(), prediction.getPlaceId());
                    Log.i(PlaceArrayAdapter.class.getSimpleName(), prediction.getPrimaryText(null).toString());
                    placeIds.add(prediction.getPlaceId());
                    // The span colors the parts of the full text that matched the query.
                    filterData.add(prediction.getFullText(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))));
                }
            }

        }

        return filterData;
    }

    /**
     * Requests id, name, formatted address, address components, coordinates and types; toAddress
     * relies on the components and also reads the coordinates and address.
     */
    public FetchPlaceRequest buildFetchPlaceRequest(String placeId) {
        return FetchPlaceRequest.newInstance(placeId, Arrays.asList(Place.Field.ID,
                Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG, Place.Field.TYPES));
    }


    public String getPlaceId(int position) {
        // With the current-location row shown, row n maps to placeIds[n - 1], e.g. row 3 gives
        // index 2; otherwise the row index is used directly.
        return placeIds != null ? (showCurrentLocation && placeIds.size() > position - 1 ? placeIds.get(position - 1) : placeIds.get(position)) : null;
    }

    public PlacesClient getPlacesClient() {
        return placesClient;
    }

    public Address toAddress(FetchPlaceResponse place) {
        Address address = new Address();
        String streetAddress = "";
        String streetNo = "";

        Place myPlace = place.getPlace();

        StringBuilder stringBuilder = new StringBuilder();
        // requireNonNull throws if the place came back without address components.
        List<AddressComponent> addressComponents = Objects.requireNonNull((myPlace.getAddressComponents())).asList();
        Log.e("PlacesArrayAdapter","Address Compo: "+addressComponents.toString());
        // Each component fills at most one field, taken from the first matching type in this
        // chain; route names are appended, so several route components run together.
        for (AddressComponent origAddress : addressComponents) {
            if (origAddress.getTypes().contains("route")) {
                stringBuilder.append(origAddress.getName());
            } else if (origAddress.getTypes().contains("street_number")) {
                streetNo = origAddress.getShortName();
            } else if (origAddress.getTypes().contains("locality")) {
                address.setCity(origAddress.getShortName());
            } else if (origAddress.getTypes().contains("administrative_area_level_1")) {
                // State and its short name both take the component's short name, as do country and
                // its short name below.
                address.setState(origAddress.getShortName());
                address.setStateShortName(origAddress.getShortName());
            } else if (origAddress.getTypes().contains("country")) {
                address.setCountry(origAddress.getShortName());
                address.setCountryShortName(origAddress.getShortName());
            } else if (origAddress.getTypes().contains("postal_code")) {
                address.setZip(origAddress.getName());
            }
        }
        Log.e("State: ", "" + address.getStateShortName());
        Log.e("Country: ", "" + address.getCountryShortName());

        // The street number goes first only when a route exists, e.g. "12" and "Main St" give "12
        // Main St"; a number alone sets no street.
        if (!TextUtils.isEmpty(stringBuilder) && !TextUtils.isEmpty(streetNo)) {
            streetAddress = streetNo + " " + stringBuilder;
            address.setStreet(streetAddress);
        } else if (!TextUtils.isEmpty(stringBuilder)) {
            streetAddress = stringBuilder.toString();
            address.setStreet(streetAddress);
        }
        if (myPlace.getLatLng() != null) {
            address.setLatitude(myPlace.getLatLng().latitude);
            address.setLongitude(myPlace.getLatLng().longitude);
        }
        if (!TextUtils.isEmpty(myPlace.getAddress())) {
            address.setFullAddress(myPlace.getAddress());
        }
        return address;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        // Row 0 is the current-location entry only when that option is on. Both branches set
        // visibility and color because rows are recycled and would otherwise keep the previous
        // row's style.
        if (showCurrentLocation && position == 0) {
            row.findViewById(R.id.txt_location).setVisibility(View.VISIBLE);
            ((TextView) row.findViewById(R.id.txt_address)).setTextColor(ContextCompat.getColor(context, R.color.greenLight));
        } else {
            row.findViewById(R.id.txt_location).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.txt_address)).setTextColor(ContextCompat.getColor(context, R.color.dark));
        }

        return row;
    }

}
