/*
 * Shows TopicDisplay items in a RecyclerView and reports a tapped row's position and resource to
 * listener. ListAdapter diffs each submitted list with PreviewTopicDiffCallBack. Items match by
 * position, and only isSelect is compared. When only the selection changes, the diff sends
 * UPDATE_STATE_PAYLOAD, and the partial bind redraws just the border and leaves the image alone. A
 * full bind sets both the border and the image.
 */
package com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.databinding.FieldPreviewTopicItemBinding

class PreviewTopicAdapter :
    ListAdapter<TopicDisplay, PreviewTopicAdapter.PreviewTopicVH>(PreviewTopicDiffCallBack()) {
    companion object {
        /**
         * Marker passed from getChangePayload to the payload bind path.
         */
        private const val UPDATE_STATE_PAYLOAD = "UPDATE_STATE_PAYLOAD"
        const val SIZE = 7
    }

    /**
     * While this is null, taps are ignored.
     */
    var listener: IPreviewTopicCallback? = null

    interface IPreviewTopicCallback {
        fun onSelect(position: Int?, resource: Int?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewTopicVH {
        val binding = FieldPreviewTopicItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreviewTopicVH(binding)
    }

    class PreviewTopicDiffCallBack : DiffUtil.ItemCallback<TopicDisplay>() {
        override fun areItemsTheSame(oldItem: TopicDisplay, newItem: TopicDisplay): Boolean {
            // position acts as the item's identity, so two items with the same position count as
            // one item whose contents may have changed.
            return oldItem.position == newItem.position
        }

        override fun areContentsTheSame(oldItem: TopicDisplay, newItem: TopicDisplay): Boolean {
            // Only isSelect is compared, so a difference in resource alone is treated as unchanged
            // content and not redrawn.
            return oldItem.isSelect == newItem.isSelect
        }

        override fun getChangePayload(oldItem: TopicDisplay, newItem: TopicDisplay): Any? {
            if (oldItem.isSelect != newItem.isSelect) {
                // Returning a payload makes RecyclerView rebind in place through the payload path,
                // not with a full rebind.
                return UPDATE_STATE_PAYLOAD
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }


    inner class PreviewTopicVH(private val binding: FieldPreviewTopicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The holder's current adapter position is looked up at click time, because a
                // position captured at bind time could be out of date.
                val item = getItem(bindingAdapterPosition)
                listener?.onSelect(item.position, item.resource)
            }
        }

        fun onBind(data: TopicDisplay) {

            stateSelect(data)
            Log.d("TAG", "onBind: ${ data.resource}")
            // The image is set only when resource is non-null.
            data.resource?.let {
                binding.ivFieldPreviewTopic.setImageResource(it)
            }
        }

        fun onBind(data: TopicDisplay, payload: MutableList<Any>) {
            payload.forEach {
                // Payload values other than the marker are ignored.
                if (it == UPDATE_STATE_PAYLOAD) {
                    stateSelect(data)
                }
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun stateSelect(data: TopicDisplay) {
            if (data.isSelect) {
                // A selected item gets the stroke drawable as its border, and clearing the
                // background removes it from an unselected one.
                binding.clFieldPreviewTopicRoot.background = binding.root.context.getDrawable(
                    R.drawable.shape_stroke_color_1c8ffe_corner_10
                )
            } else {
                binding.clFieldPreviewTopicRoot.background = null

            }

        }
    }

    override fun onBindViewHolder(holder: PreviewTopicVH, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }


    override fun onBindViewHolder(
        holder: PreviewTopicVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, which also covers the first bind of a recycled
        // holder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val data = getItem(position)
            holder.onBind(data, payloads)
        }
    }
}
