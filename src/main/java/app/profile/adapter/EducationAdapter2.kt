/*
 * Shows a fixed list of UserEducationV3 entries in a RecyclerView, one two-line row per entry. The
 * entries are copied once at construction, and the row count comes from that copy.
 * onCreateViewHolder inflates item_education_new_v3 and caches its two text views in
 * EducationViewHolder. onBindViewHolder passes each position to bindEducation, which builds both
 * lines from the entry's fields.
 */
package app.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.screens.profile.model.UserEducationV3

class EducationAdapter2(private val context: Context, profileList : List<UserEducationV3>) :
        RecyclerView.Adapter<EducationAdapter2.EducationViewHolder>() {

    /**
     * The adapter's own copy of the entries. Nothing in the adapter changes it after init, so the
     * row count stays fixed for the adapter's lifetime.
     */
    private var educations: MutableList<UserEducationV3> = mutableListOf()

    init {
        // ArrayList(profileList) copies the elements into a new list, so later changes to the
        // caller's list neither show up here nor shift positions.
        educations = ArrayList(profileList)
    }

    class EducationViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val primaryText: MaterialTextView = v.findViewById(R.id.tvPrimary)
        val secondaryText: MaterialTextView = v.findViewById(R.id.tvSecondary)
    }

    /**
     * Inflates with the adapter's context rather than parent.context. Passing attachToRoot false
     * lets RecyclerView attach the row itself while still using parent for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationViewHolder {
        return EducationViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_education_new_v3, parent, false)
        )
    }

    override fun getItemCount() = educations.size

    override fun onBindViewHolder(holder: EducationViewHolder, position: Int) {
        bindEducation(position, holder)
    }

    /**
     * Both lines are written on every bind, or cleared to empty when data is missing, so a
     * recycled holder never keeps another entry's text.
     */
    private fun bindEducation(position: Int, holder: EducationViewHolder) {
        // The primary line is set only when both parts are present, e.g. "BSc in Biology".
        // Otherwise it is cleared.
        if (!TextUtils.isEmpty(educations[position].designation__name) && !TextUtils.isEmpty(educations[position].speciality_major)){
            holder.primaryText.text = String.format("%s in %s",educations[position].designation__name,educations[position].speciality_major)
        } else {
            holder.primaryText.text = ""
        }
        // A year of 0 counts as absent. With a year the line reads "Central High · 2015", without
        // one just "Central High". An empty school name clears the line.
        if (!TextUtils.isEmpty(educations[position].school_name) && educations[position].year_graduated!=0 ){
            holder.secondaryText.text = String.format("%s \u00b7 %d",educations[position].school_name,educations[position].year_graduated)
        }else if (!TextUtils.isEmpty(educations[position].school_name)){
           holder.secondaryText.text = String.format("%s",educations[position].school_name)
        } else {
            holder.secondaryText.text = ""
        }
    }
}
