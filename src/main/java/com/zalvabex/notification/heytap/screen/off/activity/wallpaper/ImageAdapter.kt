/*
 * Shows wallpaper thumbnails (ResourceBGDisplay) and native ad slots (NativeDisplay) in one
 * RecyclerView list, and picks the holder type by each item's class. The selected thumbnail is not
 * stored in the items. It is the hosting WallpaperActivity's bgCode, which the click handler
 * rewrites before it redraws the old and new selected rows. An ad row starts loading its ad on a
 * full bind. A change to its isShow alone arrives as a payload that only toggles visibility, so
 * submitting a list where just isShow differs does not reload the ad.
 */
package com.zalvabex.notification.heytap.screen.off.activity.wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.activity.ResourceBGDisplay
import com.zalvabex.notification.heytap.screen.off.databinding.NativeAdsItemBinding
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

/**
 * The context must be a WallpaperActivity, because both holders cast it to read or write bgCode;
 * actionSelect runs after every thumbnail selection.
 */
class ImageAdapter(private val context: Context, private val actionSelect: (() -> Unit)? = null) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ImageDiffCallback()) {

    companion object {
        private const val ITEM_TYPE = 1
        private const val ADS_TYPE = 2
        private const val UPDATE_STATE_ADS_PAYLOAD = "UPDATE_STATE_ADS_PAYLOAD"
        /**
         * Scales dp by densityDpi over the 160 dpi baseline, for example 8 dp at 480 dpi gives 8 ×
         * 3 = 24 px.
         */
        fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            return dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts match getItemViewType: every item that is not a ResourceBGDisplay is bound
        // as a NativeDisplay.
        if (holder is ViewHolder) {
            holder.onBind(getItem(position) as ResourceBGDisplay)
        } else if (holder is NativeAdsVH)
            holder.onBind(getItem(position) as NativeDisplay)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; a non-empty payload on a thumbnail holder is
        // dropped without rebinding.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else if (holder is NativeAdsVH)
            holder.onBind(getItem(position) as NativeDisplay, payloads)
    }


    /**
     * Anything that is not a ResourceBGDisplay counts as an ad row, so the list may hold only
     * these two kinds.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ResourceBGDisplay) ITEM_TYPE else ADS_TYPE


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADS_TYPE -> {
                val binding = NativeAdsItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NativeAdsVH(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item, parent, false)
                ViewHolder(view)
            }
        }
    }

    class ImageDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Two ads are the same item when their adsId matches; every other pair, including any
            // two thumbnails, is treated as the same item.
            return if (oldItem is NativeDisplay && newItem is NativeDisplay)
                oldItem.adsId == newItem.adsId
            else true
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Only two ads with equal isShow compare equal, so DiffUtil reports every thumbnail
            // pair as changed on each submitList and rebinds them.
            return oldItem is NativeDisplay && newItem is NativeDisplay && oldItem.isShow == newItem.isShow
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // Only an isShow flip produces this payload, which sends the rebind to stateNative
            // instead of a new ad load.
            if (oldItem is NativeDisplay && newItem is NativeDisplay && oldItem.isShow != newItem.isShow)
                return UPDATE_STATE_ADS_PAYLOAD
            return super.getChangePayload(oldItem, newItem)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var linearLayout: ConstraintLayout = itemView.findViewById(R.id.linear)
        var imageview: ImageView = itemView.findViewById(R.id.thumbImage)
        var llChosen: RelativeLayout = itemView.findViewById(R.id.ll_selected)
        var icChosen: ImageView = itemView.findViewById(R.id.ic_selected)

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun onBind(data: ResourceBGDisplay) {
            Glide.with(context).load(data.resource).into(imageview)
            itemView.setOnClickListener {
                // The item is read at click time from absoluteAdapterPosition rather than from the
                // bound data, so it reflects the row's current entry.
                val item = getItem(absoluteAdapterPosition) as? ResourceBGDisplay
                item?.let { itemSelected ->
                    val positionSelectedOld = currentList.indexOfFirst {
                        val newData = it as? ResourceBGDisplay
                        newData?.position == ((context as WallpaperActivity).bgCode)
                    }
                    if (positionSelectedOld >= 0 && positionSelectedOld != absoluteAdapterPosition) {
                        notifyItemChanged(positionSelectedOld)
                    }
                    (context as WallpaperActivity).bgCode = itemSelected.position ?: 0
                    Log.d("TAG", "onBind: ${(context as WallpaperActivity).bgCode}")
                    actionSelect?.invoke()
                    // Redraws the clicked row so it shows the marker under the new bgCode.
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }
            // The marker depends only on whether the item's position equals bgCode; an item with a
            // null position matches only a null bgCode.
            val isSelected = data.position == (context as WallpaperActivity).bgCode
            if (!isSelected) llChosen.visibility = View.GONE
            else llChosen.visibility = View.VISIBLE
        }
    }

    @Suppress("DEPRECATION")
    inner class NativeAdsVH(private val binding: NativeAdsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A full bind sets visibility first and then starts the ad load.
         */
        fun onBind(data: NativeDisplay) {
            stateNative(data)
            loadAds(data)
        }

        /**
         * A partial bind reacts only to UPDATE_STATE_ADS_PAYLOAD and keeps the ad view already in
         * the slot.
         */
        fun onBind(data: NativeDisplay, payload: MutableList<Any>) {
            for (i in payload) {
                when (i) {
                    UPDATE_STATE_ADS_PAYLOAD -> {
                        stateNative(data)
                    }
                }
            }
        }


        private fun loadAds(data: NativeDisplay) {
            // When isLoad is false the slot is emptied; otherwise a shimmer placeholder fills it
            // until one of the callbacks replaces it.
            if (data.isLoad) {
                val shimmerLoading = LayoutInflater.from(context)
                    .inflate(R.layout.shimmer_field_native_item, null) as ShimmerFrameLayout
                shimmerLoading.findViewById<RelativeLayout>(R.id.ad_unit_content)
                    .apply { background = null }
                binding.flNativeAdsRoot.removeAllViews()
                binding.flNativeAdsRoot.addView(shimmerLoading)
                Admob.getInstance().loadNativeAd(
                    context,
                    data.adsId,
                    object : NativeCallback() {
                        // On failure the placeholder is removed and the slot stays empty.
                        override fun onAdFailedToLoad() {
                            binding.flNativeAdsRoot.removeAllViews()
                        }

                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            val adView = LayoutInflater.from(context)
                                .inflate(R.layout.field_native_item, null) as NativeAdView
                            // When full ads are on, the inflated ad view's background is cleared
                            // before it is shown.
                            if (Admob.getInstance().isLoadFullAds()) {
                                adView.background = null
                            }
                            binding.flNativeAdsRoot.removeAllViews()
                            binding.flNativeAdsRoot.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        }
                    }
                )
            } else binding.flNativeAdsRoot.removeAllViews()
        }

        private fun stateNative(data: NativeDisplay) {
            // GONE hides the ad slot and also frees its space in the layout.
            binding.flNativeAdsRoot.visibility = if (data.isShow) View.VISIBLE else View.GONE
        }
    }
}
