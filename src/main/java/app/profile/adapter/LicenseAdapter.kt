/*
 * Lists UserLicenseSpecialitiesSetItem entries in a RecyclerView, each row showing a license icon,
 * a title and an experience line. The entries are copied once in init. onCreateViewHolder inflates
 * item_license_ and caches its views in LicenseViewHolder. onBindViewHolder passes each position
 * to bindLicense, which fills the row from the entry.
 */
package app.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem

class LicenseAdapter(private val context: Context, profileList : List<UserLicenseSpecialitiesSetItem>) :
        RecyclerView.Adapter<LicenseAdapter.LicenseViewHolder>() {

    private var licenses: MutableList<UserLicenseSpecialitiesSetItem> = mutableListOf()

    init {
        // Copies the caller's entries into a new list, so the adapter's positions and count are
        // not affected by later changes to that list.
        licenses = ArrayList(profileList)
    }

    class LicenseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val icon: AppCompatImageView = v.findViewById(R.id.ivProfile)
        val title: MaterialTextView = v.findViewById(R.id.tvLicenseTitle)
        val experience: MaterialTextView = v.findViewById(R.id.tvExperience)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        return LicenseViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_license_, parent, false)
        )
    }

    override fun getItemCount() = licenses.size

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        bindLicense(position, holder)
    }

    /**
     * Each view is written only when its field is non-empty, so an entry missing a field leaves
     * that view as it was.
     */
    private fun bindLicense(position: Int, holder: LicenseViewHolder) {
        // Glide loads the icon URL and crops it to a circle before placing it into the row's image
        // view.
        if (!TextUtils.isEmpty(licenses[position].user_license_type__icon_url)){
            Glide.with(context).load(licenses[position].user_license_type__icon_url).circleCrop()
                    .into(holder.icon)
        }
        if (!TextUtils.isEmpty(licenses[position].user_license_type__title)){
           holder.title.setText(licenses[position].user_license_type__title)
       }
        if (!TextUtils.isEmpty(licenses[position].licensed_professional_exp__name)){
            // Appends " Years" to the experience name; for example, "5" becomes "5 Years".
            holder.experience.setText(licenses[position].licensed_professional_exp__name+" Years")
        }

    }
}
