/*
 * Pairs a nullable position with a nullable resource value; both default to null and can be
 * reassigned.
 */
package com.zalvabex.notification.heytap.screen.off.activity

data class ResourceBGDisplay(
    var position: Int? = null,
    var resource: Int? = null
)
