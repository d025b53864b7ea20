/*
 * Feeds license types to a spinner-style list, one row per type, and reuses row views through a
 * holder kept in each view's tag. The placeholder type's row shows a prompt string in a muted
 * colour without an icon. Every other row shows the type's title and, when an icon URL is present,
 * loads that icon with Glide.
 */
package app.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponseItem

class LicenseSpinnerAdapter(
    private val context: Context?,
    private val licenseTypes: List<MdUserLicenseTypesResponseItem>
) : BaseAdapter() {
    private val inflater: LayoutInflater

    /**
     * The context must be non-null: a null result cannot be cast to the non-null LayoutInflater
     * type, so construction would throw.
     */
    init {
        inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }


    override fun getCount(): Int {
        return licenseTypes.size
    }

    override fun getItem(position: Int): Any {
        return licenseTypes[position]
    }

    override fun getItemId(position: Int): Long {
        // Every type needs a non-null id, or this throws.
        return licenseTypes[position].id!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        val view: View?
        val holder: ItemHolder
        // A new row is inflated only when there is no view to reuse; a reused view carries its
        // holder in its tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_license_spinner, parent, false)
            holder = ItemHolder(view)
            view?.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }

        // An id of 0 marks the "select" placeholder entry
        if (licenseTypes[position].id != null && licenseTypes[position].id == 0L) {
            holder.titleView.text = context?.getString(R.string.select_license)
            context?.let {
                holder.titleView.setTextColor(ContextCompat.getColor(it, R.color.black2))
            }
            holder.iconView.visibility = View.GONE
        } else {

            holder.titleView.text = licenseTypes[position].title
            // Each branch sets both the text colour and the icon visibility, so a reused row never
            // keeps the other branch's styling.
            holder.titleView.setTextColor(ContextCompat.getColor(context!!, R.color.black))

            if (!TextUtils.isEmpty(licenseTypes[position].icon_url)) {
                Glide.with(context)
                    .load(licenseTypes[position].icon_url)
                    .into(holder.iconView)
                holder.iconView.visibility = View.VISIBLE
            } else {
                holder.iconView.visibility = View.GONE
            }
        }

        return view
    }

    private class ItemHolder(row: View?) {
        val titleView: MaterialTextView
        val iconView : AppCompatImageView

        init {
            titleView = row?.findViewById<MaterialTextView>(R.id.tvTitle) as MaterialTextView
            iconView = row?.findViewById<AppCompatImageView>(R.id.iv_icon) as AppCompatImageView
        }
    }



}
