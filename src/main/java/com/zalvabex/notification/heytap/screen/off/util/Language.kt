/*
 * Holds an Int img, a name and a key, compared by all three.
 */
package com.zalvabex.notification.heytap.screen.off.util

data class Language(
    val img: Int,
    val name: String,
    val key: String
)
