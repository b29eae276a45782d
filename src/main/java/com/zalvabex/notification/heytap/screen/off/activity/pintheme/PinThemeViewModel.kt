/*
 * Builds the pin background list on the IO dispatcher when the view model is created, then posts
 * it to listPinState for the screen to observe. Each background is wrapped with its index, and up
 * to three native ad entries are placed among them. Each ad is added only when the network is
 * connected, consent allows ad requests and that ad's CommonAds flag is set. The work runs in a
 * scope tied to job, which onCleared cancels.
 */
package com.zalvabex.notification.heytap.screen.off.activity.pintheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvabex.notification.heytap.screen.off.MyApplication
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.activity.ResourceBGDisplay
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.NativeDisplay
import com.zalvabex.notification.heytap.screen.off.getBackgroundPin
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.nlbn.ads.util.ConsentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PinThemeViewModel : ViewModel() {
    private val job = Job()
    /**
     * The Main dispatcher is the scope default, but getListPin overrides it with IO.
     */
    private val viewModelScope = CoroutineScope(job + Dispatchers.Main)
    /**
     * Holds both ResourceBGDisplay and NativeDisplay entries, so the element type is Any.
     */
    val listPinState = MutableLiveData<List<Any>>()

    init {
        getListPin()
    }

    private fun getListPin() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<Any>()
            // Each background's index in getBackgroundPin becomes its ResourceBGDisplay position,
            // which ads inserted later do not change.
            for (i in getBackgroundPin().withIndex()) {
                list.add(ResourceBGDisplay(i.index, i.value))
            }
            // Ads inserted so far; shifts the positions of the later ones
            var adCount = 0
            if (MyApplication.getAppContext().isNetworkConnected() && ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                && CommonAds.is_load_native_item1
            ) {
                // A size equal to the index still passes, because add at index == size appends at
                // the end.
                if (list.size >= PLUS_PIN_INDEX) {
                    list.add(
                        PLUS_PIN_INDEX,
                        NativeDisplay(MyApplication.getAppContext().getString(R.string.native_item1)),
                    )
                    adCount = 1
                }
            }
            if (MyApplication.getAppContext().isNetworkConnected() && ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                && CommonAds.is_load_native_item2
            ) {
                // adCount moves this slot past the first ad, so the ad still follows the eighth
                // pin. With the first ad present it goes to 1 + 4 + 4 = 9; without it, to 8.
                if (list.size >= adCount + PLUS_PIN_INDEX + 4) {
                    list.add(
                        adCount + PLUS_PIN_INDEX + 4,
                        NativeDisplay(MyApplication.getAppContext().getString(R.string.native_item2)),
                    )
                    adCount++
                }
            }
            if (MyApplication.getAppContext().isNetworkConnected() && ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                && CommonAds.is_load_native_item3
            ) {
                // With both earlier ads inserted, the third goes to 2 + 4 + 8 = 14, right after
                // the twelfth pin. adCount is not raised after this ad because no later slot reads
                // it.
                if (list.size >= adCount + PLUS_PIN_INDEX + 8) {
                    list.add(
                        adCount + PLUS_PIN_INDEX + 8,
                        NativeDisplay(MyApplication.getAppContext().getString(R.string.native_item3)),
                    )
                }
            }
            // postValue is needed here because this runs on an IO thread.
            listPinState.postValue(list)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
    companion object {
        private const val PLUS_PIN_INDEX = 4
    }
}
