/*
 * Interface with two no-argument callbacks that every implementer must supply.
 */
package com.zalvabex.notification.heytap.screen.off.util

interface InstallUpdatedListener {
    fun onUpdateCancel()
    fun onUpdateNextAction()
}
