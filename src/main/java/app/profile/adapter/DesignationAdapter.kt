package app.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.raldeto.android.R
import com.raldeto.android.screens.profile.model.MdDesignationItem

/**
 * The degree types of the education form's spinner, each row showing its name; an item's id is
 * its designation's id, which the form reads back as the selected designation.
 */
class DesignationAdapter(private val context: Context, private val designations: List<MdDesignationItem>) : BaseAdapter() {

    override fun getCount() = designations.size

    override fun getItem(position: Int) = designations[position]

    override fun getItemId(position: Int) = designations[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_license_spinner, parent, false)
        view.findViewById<TextView>(R.id.tvTitle).text = designations[position].name
        view.findViewById<View>(R.id.iv_icon).visibility = View.GONE
        return view
    }
}
