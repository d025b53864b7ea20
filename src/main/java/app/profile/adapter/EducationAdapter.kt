package app.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import com.raldeto.android.screens.profile.model.UserEducationV3

/**
 * The profile form's education list: one row per entry (as EducationAdapter2 shows it) that opens
 * the entry, and a last row, the caller's trailing placeholder, that adds one. Keeps its own copy
 * of the list; addItem puts a new entry before the add row.
 */
class EducationAdapter(educationList: List<UserEducationV3>, private val listener: EducationAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val educations = educationList.toMutableList()

    interface EducationAdapterListener {
        fun onEducationClick(education: UserEducationV3)
        fun onAddEducation()
    }

    fun addItem(education: UserEducationV3) {
        val index = (educations.size - 1).coerceAtLeast(0)
        educations.add(index, education)
        notifyItemInserted(index)
    }

    override fun getItemCount() = educations.size

    override fun getItemViewType(position: Int) = if (position == educations.size - 1) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_add_education_row, parent, false)) {}
        else EducationAdapter2.EducationViewHolder(inflater.inflate(R.layout.item_education_new_v3, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val education = educations[position]
        if (holder is EducationAdapter2.EducationViewHolder) {
            holder.primaryText.text = listOf(education.designation__name, education.speciality_major).filter { it.isNotEmpty() }.joinToString(" in ")
            holder.secondaryText.text = listOfNotNull(education.school_name.takeIf { it.isNotEmpty() }, education.year_graduated.takeIf { it != 0 }).joinToString(" \u00b7 ")
            holder.itemView.setOnClickListener { listener.onEducationClick(education) }
        } else {
            holder.itemView.setOnClickListener { listener.onAddEducation() }
        }
    }
}
