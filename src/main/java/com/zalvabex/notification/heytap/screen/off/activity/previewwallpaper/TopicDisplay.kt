/*
 * Holds one topic entry: its position, a resource id and a selection flag.
 */
package com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper

data class TopicDisplay(
    var position: Int? = null,
    var resource: Int? = null,
    var isSelect: Boolean = false,
)
