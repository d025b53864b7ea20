/*
 * Lists city names and calls the listener with the tapped name. updateCities swaps in a new list
 * and search text, then rebinds every row. When the search text is non-empty, each name has its
 * matching parts coloured and bolded. Matching ignores accents and letter case by comparing
 * normalized forms of both strings.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import java.text.Normalizer
import java.util.Locale

class PopularCityAdapter(private val mContext: Context?, private val listener: CityClickListener) :
    RecyclerView.Adapter<PopularCityAdapter.CityViewHolder>() {
    /**
     * Refilled in place by updateCities.
     */
    private var cities: MutableList<String> = mutableListOf()
    /**
     * An empty value turns highlighting off in onBindViewHolder.
     */
    private var searchText: String = ""

    interface CityClickListener {
        fun onCitySelected(city: String)
    }

    /**
     * Both strings are decomposed with NFD, stripped of combining marks and lowercased, so "São"
     * matches "sao". The offsets of each match in the normalized text are then applied to the
     * original text.
     */
    private fun highlightMatches(context: Context?, search: String, originalText: String): CharSequence {
        // Remove accents/diacritics and normalize to lowercase
        val normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .lowercase(Locale.ENGLISH)

        // The search is stripped of accents and lowercased the same way, so both sides compare alike.
        val normalizedSearch = Normalizer.normalize(search, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .lowercase(Locale.ENGLISH)

        val start = normalizedText.indexOf(normalizedSearch)
        if (start < 0) return originalText // No match

        val spannable = SpannableString(originalText)
        // Each new search starts at the end of the last match, so matches never overlap: "ana" in
        // "banana" highlights only offsets 1 to 4.
        var from = start
        var to = 0
        // Offsets line up when each accented letter in the original is one precomposed character,
        // because NFD followed by stripping keeps its length. In other cases the clamps keep the
        // spans inside the original.
        while (from >= 0) {
            // Protect bounds in case of mismatch
            from = from.coerceAtMost(originalText.length)
            to = (from + search.length).coerceAtMost(originalText.length)

            // A non-null context is required once any match is found.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimary)),
                from,
                to,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                from,
                to,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Search again after the current match
            from = normalizedText.indexOf(normalizedSearch, to)
        }

        return spannable
    }

    override fun getItemCount(): Int {
        return if (cities.size > 0) cities.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        // highlightMatches is reached only with a non-empty search. An empty search would match at
        // every step with to equal to from.
        if (!TextUtils.isEmpty(searchText)) {
            holder.cityText.text = highlightMatches(mContext, searchText, cities[position])
        } else {
            holder.cityText.text = cities[position]
        }

        // The listener receives the plain name at the bound position, without highlighting.
        holder.container.setOnClickListener {
            listener.onCitySelected(cities[position])
        }
    }

    /**
     * The list is refilled in place rather than replaced, so later changes to popularCities do not
     * reach the adapter.
     */
    fun updateCities(popularCities: List<String>, searchText: String) {
        this.cities.clear()
        this.cities.addAll(popularCities)
        this.searchText = searchText
        notifyDataSetChanged()
    }

    class CityViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cityText: MaterialTextView = v.findViewById(R.id.cityText)
        val container: LinearLayout = v.findViewById(R.id.container)
    }
}
