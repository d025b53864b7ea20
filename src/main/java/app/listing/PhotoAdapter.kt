/*
 * Shows listing photos and videos in a RecyclerView using ImageOptionsBinding rows. The
 * constructor copies the given list, and onBindViewHolder picks the URL to load for each entry.
 * For videos it loads a thumbnail and shows a play icon that opens the video in an external
 * viewer.
 */
package app.listing

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import app.databinding.ImageOptionsBinding
import com.bumptech.glide.Glide
import com.raldeto.android.screens.business_listing.model.ListingphotoSet

class PhotoAdapter(private val context: Context?,  data: MutableList<ListingphotoSet>) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    private val photos: MutableList<ListingphotoSet>

    init {
        this.photos = ArrayList<ListingphotoSet>(data)


    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val set = photos[position]
        var url = set.image_url

        // The match ignores case, so "a/clip.MP4" becomes "a/clip.MP4/ik-thumbnail.jpg" and the
        // play icon becomes visible.
        if (set.image_url!=null&&set.image_url!!.endsWith(".mp4",true)){

            url=set.image_url+ "/ik-thumbnail.jpg"
            holder.binding.rightIcon.visibility = View.VISIBLE
        }else{
            holder.binding.rightIcon.visibility = View.GONE
        }
        // Disk and memory caching are off, so every bind fetches the image again from the network.
        Glide.with(context!!)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)

            .skipMemoryCache(true)
            .centerCrop()
            .placeholder(R.drawable.ic_libray)
            .into(holder.binding.leftIcon)


        // The delayed reload runs 1000 ms later and only if the holder still shows the same
        // position, so a recycled row is not overwritten with another entry's image.
        if (set.image_url?.contains( "/ik-thumbnail.jpg") == true){


            android.os.Handler(Looper.getMainLooper()).postDelayed({
                if (holder.adapterPosition == position)
                Glide.with(context)
            .load(set.image_url).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .centerCrop()
                .placeholder(R.drawable.ic_img1)
                    .into(holder.binding.leftIcon)
            },1000)


        }
        // Tapping the play icon hands the entry's original URL to any app that handles video/mp4.
        holder.binding.rightIcon.setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW)
           intent.setDataAndType(Uri.parse(set.image_url),"video/mp4")
            context.startActivity(intent)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {



        return PhotoViewHolder(
            ImageOptionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return photos.size
    }




    inner class PhotoViewHolder(val binding: ImageOptionsBinding) : RecyclerView.ViewHolder(binding.root)
}
