/*
 * Holds a native ad slot's id with flags for loading and showing it.
 */
package com.zalvabex.notification.heytap.screen.off.activity.wallpaper

data class NativeDisplay(
    var adsId: String? = null,
    var isLoad: Boolean = true,
    var isShow: Boolean = true
)
