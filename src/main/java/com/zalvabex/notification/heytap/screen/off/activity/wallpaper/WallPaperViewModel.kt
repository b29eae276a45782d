package com.zalvabex.notification.heytap.screen.off.activity.wallpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvabex.notification.heytap.screen.off.MyApplication
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.activity.ResourceBGDisplay
import com.zalvabex.notification.heytap.screen.off.getResourceBG
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.nlbn.ads.util.ConsentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallPaperViewModel : ViewModel() {
    private val job = Job()
    /**
     * A private scope bound to this Job, cancelled in onCleared. It defaults to Main, and the
     * list load switches to IO.
     */
    private val viewModelScope = CoroutineScope(job + Dispatchers.Main)

    val listState = MutableLiveData<List<Any>>()
    private lateinit var loadJob: Job

    init {
        getListData()
    }

    private fun getListData() {
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val data = ArrayList<Any>()
            var lastIndexNative = 0
            getResourceBG().forEachIndexed { index, resourceBG ->
                data.add(ResourceBGDisplay(index, resourceBG))
            }
            // Native ad slots go every PLUS_ITEM items, shifted by the ads already inserted
            if (CommonAds.is_load_native_item1) {
                if (MyApplication.getAppContext().isNetworkConnected() &&
                    ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                ) {
                    // With PLUS_ITEM = 4 the first ad goes to index 4. That needs at least 5
                    // backgrounds, so it always has one after it.
                    if (data.size > PLUS_ITEM) {
                        data.add(
                            PLUS_ITEM + lastIndexNative++,
                            NativeDisplay(MyApplication.getAppContext().getString(R.string.native_item1))
                        )
                    }
                }
            }
            if (CommonAds.is_load_native_item2) {
                if (MyApplication.getAppContext().isNetworkConnected() &&
                    ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                ) {
                    // lastIndexNative counts the ads already added, so each slot lands after four
                    // more backgrounds. With all three ads the slots are 4, 9 and 14. A skipped ad
                    // pulls the later slots one place earlier.
                    if (data.size > 2 * PLUS_ITEM + lastIndexNative) {
                        data.add(
                            2 * PLUS_ITEM + lastIndexNative++,
                            NativeDisplay(MyApplication.getAppContext().getString(R.string.native_item2))
                        )
                    }
                }
            }
            if (CommonAds.is_load_native_item3) {
                if (MyApplication.getAppContext().isNetworkConnected() &&
                    ConsentHelper.getInstance(MyApplication.getAppContext()).canRequestAds()
                ) {
                    if (data.size > 3 * PLUS_ITEM + lastIndexNative) {
                        data.add(
                            3 * PLUS_ITEM + lastIndexNative++,
                            NativeDisplay(MyApplication.getAppContext().getString(R.string.native_item3))
                        )
                    }
                }
            }
            // The list is set on the main thread, so a show-state update that waits for this load
            // reads it.
            withContext(Dispatchers.Main) { listState.value = data }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a load or show-state update still running, so nothing is set after clear.
        job.cancel()
    }

    companion object {
        private const val PLUS_ITEM = 4
    }

    fun setStateShowAds(isShow: Boolean) {
        viewModelScope.launch {
            // Waits for the initial load, then reads its list on the main thread.
            loadJob.join()
            val data = listState.value?.toMutableList() ?: mutableListOf()
            data.forEachIndexed { index, any ->
                if (any is NativeDisplay) {
                    // Replaces each ad entry with a modified copy instead of mutating it. The list
                    // held by observers keeps its old objects.
                    data[index] = any.copy().apply {
                        this.isShow = isShow
                    }
                }
            }
            listState.value = data
        }
    }
}
