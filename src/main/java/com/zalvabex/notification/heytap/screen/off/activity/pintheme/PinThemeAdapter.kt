/*
 * Shows pin themes and native ads in a single RecyclerView list, with a different row type for
 * each kind of item. The selected pin is not stored here: it is read from and written to pinCode
 * on the hosting PinthemeActivity, so the adapter's context must be that activity. When a pin row
 * is tapped, the row that was selected before gets a full rebind, then the new selection is saved
 * and the tapped row is refreshed with a payload. The diff callback sends a payload when only an
 * ad's isShow flag changed, so the loaded ad view is kept and just its visibility changes.
 */
package com.zalvabex.notification.heytap.screen.off.activity.pintheme

import android.content.Context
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
import com.zalvabex.notification.heytap.screen.off.databinding.PinthemeBinding
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

class PinThemeAdapter(
    val context: Context,
    private val actionSelect: (() -> Unit)? = null
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(PinThemeDiffCallBack()) {
    companion object {
        private const val ITEM_TYPE = 1
        private const val ADS_TYPE = 2

        /**
         * Payload keys. Each view holder acts only on its own key and ignores any other payload.
         */
        private const val UPDATE_STATE_ADS_PAYLOAD = "UPDATE_STATE_ADS_PAYLOAD"
        private const val UPDATE_STATE_PIN_PAYLOAD = "UPDATE_STATE_PIN_PAYLOAD"
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PinVH)
            holder.onBind(getItem(position) as ResourceBGDisplay)
        else if (holder is NativeAdsVH)
            holder.onBind(getItem(position) as NativeDisplay)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. That bind loads the image or ad again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is NativeAdsVH)
                holder.onBind(getItem(position) as NativeDisplay, payloads)
            else if (holder is PinVH)
                holder.onBind(getItem(position) as ResourceBGDisplay, payloads)
        }
    }

    /**
     * The item's class decides the row type: NativeDisplay gets an ad row, and anything else gets
     * a pin row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is NativeDisplay) {
            ADS_TYPE
        } else ITEM_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ADS_TYPE) {
            NativeAdsVH(
                NativeAdsItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            PinVH(
                PinthemeBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    inner class NativeAdsVH(
        val binding: NativeAdsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A full bind sets visibility and also starts a new ad request.
         */
        fun onBind(data: NativeDisplay) {
            stateNative(data)
            loadAds(data)
        }

        /**
         * A payload bind only updates visibility and does not request a new ad.
         */
        fun onBind(data: NativeDisplay, payload: MutableList<Any>) {
            payload.forEach {
                when (it) {
                    UPDATE_STATE_ADS_PAYLOAD -> {
                        stateNative(data)
                    }
                }
            }
        }

        /**
         * While the ad loads, a shimmer placeholder fills the container. A failed load leaves the
         * container empty, and so does an item with isLoad false.
         */
        private fun loadAds(data: NativeDisplay) {
            if (data.isLoad) {
                val shimmerLoading = LayoutInflater.from(context)
                    .inflate(R.layout.shimmer_field_native_item, null) as ShimmerFrameLayout
                shimmerLoading.findViewById<RelativeLayout>(R.id.ad_unit_content).background = null
                binding.flNativeAdsRoot.removeAllViews()
                binding.flNativeAdsRoot.addView(shimmerLoading)

                Admob.getInstance().loadNativeAd(
                    context,
                    data.adsId,
                    object : NativeCallback() {
                        override fun onAdFailedToLoad() {
                            binding.flNativeAdsRoot.removeAllViews()
                        }

                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            var adView =
                                LayoutInflater.from(context).inflate(
                                    R.layout.field_native_item,
                                    null
                                ) as NativeAdView
                            // The background is removed only when isLoadFullAds is set.
                            if (Admob.getInstance().isLoadFullAds)
                                adView.background = null

                            // The shimmer is removed before the loaded ad view is added, so the
                            // container never holds both at once.
                            binding.flNativeAdsRoot.removeAllViews()
                            binding.flNativeAdsRoot.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        }
                    }
                )
            } else {
                binding.flNativeAdsRoot.removeAllViews()
            }
        }

        private fun stateNative(data: NativeDisplay) {
            // GONE instead of INVISIBLE, so a hidden ad takes up no space in the list.
            binding.flNativeAdsRoot.visibility = if (data.isShow)
                View.VISIBLE
            else
                View.GONE
        }
    }

    /**
     * Two ads count as the same item when their adsId matches. Any pair that is not two ads counts
     * as the same item but never as the same content, so those rows are rebound each time a list
     * is submitted.
     */
    class PinThemeDiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is NativeDisplay && newItem is NativeDisplay) {
                oldItem.adsId == newItem.adsId
            } else {
                true
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem is NativeDisplay && newItem is NativeDisplay) && (oldItem.isShow == newItem.isShow)
        }

        /**
         * The payload only covers a change in isShow. Any other change falls through to the
         * default null, which gives a full rebind.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            if ((oldItem is NativeDisplay && newItem is NativeDisplay) && (oldItem.isShow != newItem.isShow)) {
                return UPDATE_STATE_ADS_PAYLOAD
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }

    inner class PinVH(
        private val binding: PinthemeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The old selection is found by matching each item's position against the
                // activity's pinCode, which is read before it is overwritten below.
                val oldIndex = currentList.indexOfFirst { i ->
                    i is ResourceBGDisplay && i.position == (context as PinthemeActivity).pinCode
                }
                // Skips rebinding when the tapped row was already the selected one. That row is
                // refreshed by the payload call at the end.
                if (oldIndex >= 0 && oldIndex != absoluteAdapterPosition) {
                    notifyItemChanged(oldIndex)
                }

                val data = getItem(absoluteAdapterPosition)
                // A null position is stored as 0.
                if (data is ResourceBGDisplay) (context as PinthemeActivity).pinCode =
                    data.position ?: 0

                actionSelect?.invoke()
                // Rebinds with a payload, so only the selection marker changes and Glide does not
                // reload the image.
                notifyItemChanged(
                    bindingAdapterPosition,
                    UPDATE_STATE_PIN_PAYLOAD
                )
            }
        }

        fun onBind(data: ResourceBGDisplay) {
            Glide.with(context).load(data.resource).into(binding.imbg)
            stateUI(data)
        }

        fun onBind(data: ResourceBGDisplay, payload: MutableList<Any>) {
            payload.forEach {
                when (it) {
                    UPDATE_STATE_PIN_PAYLOAD -> {
                        stateUI(data)
                    }
                }
            }
        }

        /**
         * The marker is hidden with INVISIBLE instead of GONE, so its space stays reserved and the
         * tile's layout stays the same as the selection moves.
         */
        private fun stateUI(data: ResourceBGDisplay) {
            if (data.position == (context as PinthemeActivity).pinCode) {
                binding.imageView22.visibility = View.VISIBLE
                binding.ivReward.visibility = View.GONE
            } else {
                binding.imageView22.visibility = View.INVISIBLE
            }
        }
    }
}
