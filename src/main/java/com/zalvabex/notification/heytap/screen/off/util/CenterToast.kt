/*
 * Builds a short toast whose custom view shows the given text, with the toast placed at vertical
 * center and no offset.
 */
package com.zalvabex.notification.heytap.screen.off.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.zalvabex.notification.heytap.screen.off.R

class CenterToast(context: Context, text: String) :
    Toast(context) {
    init {
        setDuration(LENGTH_SHORT)
        val inflater = LayoutInflater.from(context)

        // Inflated with a null parent, so the layout's root attributes are not resolved against
        // any container.
        val v = inflater.inflate(R.layout.foo_custom_toast, null)
        val toastDisplay: TextView = v.findViewById(R.id.text_toast)
        toastDisplay.text = text
        val gravity = Gravity.CENTER_VERTICAL

        view = v
        setGravity(gravity, 0, 0)
    }
}
