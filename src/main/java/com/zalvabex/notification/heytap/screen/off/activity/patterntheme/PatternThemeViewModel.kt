/*
 * Builds the list shown on the pattern-theme screen: every background pattern wrapped with its
 * index, with up to three native-ad entries mixed in. The work starts from init, runs on the IO
 * dispatcher and ends by posting the finished list to listPatternThemeState, which observers read
 * on the main thread. The scope is tied to job, and onCleared cancels job so that a pending build
 * stops with the ViewModel.
 */
package com.zalvabex.notification.heytap.screen.off.activity.patterntheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvabex.notification.heytap.screen.off.MyApplication
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.activity.ResourceBGDisplay
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.NativeDisplay
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.zalvabex.notification.heytap.screen.off.getBackgroundPattern
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.nlbn.ads.util.ConsentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PatternThemeViewModel : ViewModel() {
    private val job = Job()
    /**
     * Own scope over a private Job. launch below swaps in the IO dispatcher, so Main here only
     * applies to coroutines that do not name one.
     */
    private val viewModelScope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Holds pattern entries of type ResourceBGDisplay mixed with NativeDisplay ad entries, which
     * is why the element type is Any.
     */
    val listPatternThemeState =  MutableLiveData<List<Any>>()

    companion object {
        private const val PLUS_INDEX = 4
    }
    /**
     * The list starts building as soon as the ViewModel is created, so no caller has to request
     * it.
     */
    init {
        getPatternTheme()
    }
    private fun getPatternTheme() {
        // postValue is used at the end because this block runs off the main thread.
        viewModelScope.launch (Dispatchers.IO){
            val data = mutableListOf<Any>()
            getBackgroundPattern().mapIndexed { index, resource ->
                data.add(ResourceBGDisplay(index, resource))
            }

            // Counts the ads inserted so far, so later slots move by one for each earlier ad and
            // keep their gap of pattern entries.
            var adCount = 0
            // Each ad needs a connection, ad consent and its own load flag. The size check allows
            // the slot to be the end of the list but never past it, because add(index) would throw
            // there.
            if (MyApplication.getAppContext().isNetworkConnected()
                && ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                && CommonAds.is_load_native_item1 && data.size >= PLUS_INDEX) {
                data.add(PLUS_INDEX, NativeDisplay(MyApplication.getAppContext()
                    .getString(R.string.native_item1)))
                adCount += 1
            }
            if (MyApplication.getAppContext().isNetworkConnected()
                && ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                && CommonAds.is_load_native_item2 && data.size >= 8 + adCount) {
                // Example with 20 patterns and all ads on: the first ad goes to 4, this one to 8 +
                // 1 = 9, and the third to 12 + 2 = 14.
                data.add(8 + adCount, NativeDisplay(MyApplication.getAppContext()
                    .getString(R.string.native_item2)))
                adCount += 1
            }
            if (MyApplication.getAppContext().isNetworkConnected()
                && ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                && CommonAds.is_load_native_item3 && data.size >= 12 + adCount) {
                data.add(12 + adCount, NativeDisplay(MyApplication.getAppContext()
                    .getString(R.string.native_item3)))

            }

            // Posts a copy, so the list held by observers is separate from the local one built
            // here.
            listPatternThemeState.postValue(data.toMutableList())
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
