/*
 * Shows Language entries as rows with an icon, a scrolling name and a radio button. The checked
 * row comes from the companion's selected index, which every instance shares; updatePosition sets
 * it and then rebinds all rows. A radio click only reports position, key and img to the listener,
 * so the caller must call updatePosition to move the check. updateData replaces the rows
 * wholesale.
 */
package com.zalvabex.notification.heytap.screen.off.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.util.Language
import java.util.Locale

class LanguageAdapter(val context:Context, val onClickListener:OnClickListener) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    var languageList = ArrayList<Language>()
    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = languageList[position]
        // While selected is -1, bind leaves the recycled button's checked state untouched.
        if (selected>=0){
            holder.rb_language.isChecked = selected == position
        }
        holder.img.setImageResource(data.img)
        holder.name.text = data.name
        holder.name.setHorizontallyScrolling(true)
        holder.name.isSelected = true
        // Read on each bind, so a locale change applies to rows bound afterwards.
        val defaultLanguage = Locale.getDefault().language
        // Right-align names for Arabic locales
        if (defaultLanguage.startsWith("ar")) {
            holder.name.gravity = Gravity.END
        }
        // The position is captured at bind time; it stays current because every change here
        // rebinds all rows.
        holder.rb_language.setOnClickListener {
            onClickListener.onClickListener(position,data.key,data.img)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rcv_language,parent,false)
        )
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    /**
     * Copies the given entries into the adapter's own list and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ArrayList<Language>){
        languageList.clear()
        languageList.addAll(data)
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updatePosition(position: Int){
        selected = position
        notifyDataSetChanged()
    }
    companion object {
        /**
         * Kept in the companion, so the choice outlives the adapter; -1 means nothing chosen.
         */
        var selected = -1
    }
   class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        var img = itemView.findViewById<ImageView>(R.id.language_icon)
        var name = itemView.findViewById<TextView>(R.id.language_name)
        var backgr = itemView.findViewById<LinearLayout>(R.id.language)
       var rb_language = itemView.findViewById<RadioButton>(R.id.rb_language)
    }
    interface OnClickListener{
        fun onClickListener(position: Int, key:String, img:Int)
    }
}
