/*
 * Shows a RecyclerView list that mixes pattern backgrounds (ResourceBGDisplay) with native ad
 * slots (NativeDisplay), using a separate view holder for each. The selected pattern lives only in
 * the host activity's patternCode. Pattern rows read it to show their selection marks, and clicks
 * write it and then refresh the affected rows. DiffUtil payloads let an ad row toggle its
 * visibility, and the clicked pattern row refresh its marks, without a full rebind, which would
 * reload the image or request a new ad.
 */
package com.zalvabex.notification.heytap.screen.off.activity.patterntheme

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.activity.ResourceBGDisplay
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.NativeDisplay
import com.zalvabex.notification.heytap.screen.off.databinding.NativeAdsItemBinding
import com.zalvabex.notification.heytap.screen.off.databinding.PthemeBinding
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

/**
 * The context must be a PatternThemeActivity, because binding and click handling cast it to read
 * and write patternCode.
 */
class PatternThemeAdapter(val context: Context, private val actionSelect: (() -> Unit)? = null) : ListAdapter<Any, RecyclerView.ViewHolder>(PatternDiffCallBack()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PatternVH) {
            holder.onBind(getItem(position) as ResourceBGDisplay)
        } else if (holder is NativeAdsVH) {
            holder.onBind(getItem(position) as NativeDisplay)
        }
    }

    /**
     * A payload bind only updates state. With no payloads a full bind runs instead, and for ad
     * rows that starts a new ad request.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder) {
                is PatternVH -> holder.onBind(getItem(position) as ResourceBGDisplay, payloads)
                is NativeAdsVH -> holder.onBind(getItem(position) as NativeDisplay, payloads)
            }
        }
    }

    class PatternDiffCallBack : DiffUtil.ItemCallback<Any>() {
        /**
         * Only two ads with equal adsId count as the same item. Any pair involving a pattern item
         * is reported as different, so DiffUtil handles pattern rows as removals and insertions.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is NativeDisplay && newItem is NativeDisplay) {
                return oldItem.adsId == newItem.adsId
            }
            return false
        }

        /**
         * This is consulted only after areItemsTheSame returns true, and that happens only for ad
         * pairs, so the fallback true never decides a pattern row.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is NativeDisplay && newItem is NativeDisplay) {
                return oldItem.isShow == newItem.isShow
            }
            return true
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // An isShow change returns a payload, so the ad row only toggles its visibility. Any
            // other change falls back to the default payload and a full bind.
            if (oldItem is NativeDisplay && newItem is NativeDisplay) {
                if (oldItem.isShow != newItem.isShow) return UPDATE_STATE_ADS_PAYLOAD
            }

            return super.getChangePayload(oldItem, newItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a NativeDisplay gets ITEM_TYPE and is bound as a ResourceBGDisplay.
        return when (getItem(position)) {
            is NativeDisplay -> ADS_TYPE
            else -> ITEM_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADS_TYPE -> {
                val inflater = LayoutInflater.from(parent.context)
                return NativeAdsVH(NativeAdsItemBinding.inflate(inflater, parent, false))
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                return PatternVH(PthemeBinding.inflate(inflater, parent, false))
            }
        }
    }

    inner class PatternVH(private val binding: PthemeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: ResourceBGDisplay) {
            Log.d(TAG, "onBind: ")
            loadImageView(data)
            stateUI(data)
        }

        fun onBind(data: ResourceBGDisplay, payload: List<Any>) {
            for (item in payload) {
                when (item) {
                    UPDATE_STATE_PATTERN_PAYLOAD -> stateUI(data)
                }
            }
        }

        init {
            binding.root.setOnClickListener {
                // This finds the row that currently holds the selected patternCode. If that is a
                // different row, a full rebind clears its highlight.
                val index = currentList.indexOfFirst { (it as? ResourceBGDisplay)?.position == (context as PatternThemeActivity).patternCode }
                if (index >= 0 && index != absoluteAdapterPosition) {
                    notifyItemChanged(index)
                }
                (getItem(absoluteAdapterPosition) as? ResourceBGDisplay)?.let { item ->
                    (context as PatternThemeActivity).patternCode = item.position ?: 0
                }
                // actionSelect runs after patternCode is updated, so the callback sees the new
                // selection. A null item position is stored as 0.
                actionSelect?.invoke()
                // The clicked row is rebound with the pattern payload, so only stateUI runs and
                // its image is not reloaded.
                notifyItemChanged(bindingAdapterPosition, UPDATE_STATE_PATTERN_PAYLOAD)
            }
        }

        private fun stateUI(data: ResourceBGDisplay) {
            val code = data.position
            // Both selection marks show only when the row's position equals patternCode. A null
            // position is never shown as selected, even when patternCode is 0.
            if (code == null || code != (context as PatternThemeActivity).patternCode) {
                binding.pimageView22.visibility = View.GONE
                binding.llSelected.visibility = View.GONE
            } else {
                binding.pimageView22.visibility = View.VISIBLE
                binding.llSelected.visibility = View.VISIBLE
            }
        }

        private fun loadImageView(data: ResourceBGDisplay) {
            Glide.with(context)
                .load(data.resource).into(binding.pimbg)
        }
    }

    inner class NativeAdsVH(private val binding: NativeAdsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: NativeDisplay) {
            Log.d(TAG, "onBind: ")
            stateNative(data)
            loadAds(data)
        }

        fun onBind(data: NativeDisplay, payload: List<Any>) {
            for (item in payload) {
                when (item) {
                    UPDATE_STATE_ADS_PAYLOAD -> {
                        stateNative(data)
                    }
                }
            }
        }

        private fun loadAds(data: NativeDisplay) {
            // When isLoad is set, a shimmer placeholder fills the container until the request
            // ends. Failure empties the container, and success swaps in the filled ad view. Each
            // path clears the container's children first, so repeated binds don't stack views.
            if (data.isLoad) {
                val shimmerFrameLayout =
                    LayoutInflater.from(context).inflate(R.layout.shimmer_field_native_item, null) as ShimmerFrameLayout
                shimmerFrameLayout.findViewById<RelativeLayout>(R.id.ad_unit_content).background = null
                binding.flNativeAdsRoot.removeAllViews()
                binding.flNativeAdsRoot.addView(shimmerFrameLayout)
                Admob.getInstance().loadNativeAd(context, data.adsId, object : NativeCallback() {
                    override fun onAdFailedToLoad() {
                        binding.flNativeAdsRoot.removeAllViews()
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        val inflater = LayoutInflater.from(context)
                        val adView = inflater.inflate(R.layout.field_native_item, null) as NativeAdView
                        // The isLoadFullAds result decides whether the ad layout keeps its default
                        // background.
                        if (Admob.getInstance().isLoadFullAds()) {
                            adView.background = null
                        }
                        binding.flNativeAdsRoot.removeAllViews()
                        binding.flNativeAdsRoot.addView(adView)
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                    }
                })
            } else {
                binding.flNativeAdsRoot.removeAllViews()
            }
        }

        private fun stateNative(data: NativeDisplay) {
            // GONE rather than INVISIBLE, so a hidden ad slot takes up no space in the list.
            binding.flNativeAdsRoot.visibility = when (data.isShow) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    companion object {
        private const val TAG = "PatternThemeAdapter"
        /**
         * The payload markers are matched by string equality in the when branches of each onBind.
         */
        private const val UPDATE_STATE_ADS_PAYLOAD = "UPDATE_STATE_ADS_PAYLOAD"
        private const val UPDATE_STATE_PATTERN_PAYLOAD = "UPDATE_STATE_PATTERN_PAYLOAD"
        /**
         * These view types are only compared between getItemViewType and onCreateViewHolder, so
         * any two distinct values would work.
         */
        private const val ADS_TYPE = 1
        private const val ITEM_TYPE = 2
    }
}
