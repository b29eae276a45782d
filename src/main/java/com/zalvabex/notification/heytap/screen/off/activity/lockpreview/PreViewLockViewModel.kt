/*
 * Builds and tracks the list of topic previews for the lock-screen preview, exposing it through
 * listPreviewState. getListTopic fills the list from a shuffled copy of the pin or pattern
 * backgrounds. selectTopic later rewrites that same LiveData value to move the selection flag.
 * Both run on an IO thread in a scope that is cancelled when the ViewModel is cleared.
 */
package com.zalvabex.notification.heytap.screen.off.activity.lockpreview

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper.TopicDisplay
import com.zalvabex.notification.heytap.screen.off.backgroundPattern
import com.zalvabex.notification.heytap.screen.off.backgroundPin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PreViewLockViewModel : ViewModel() {
    private val job = Job()
    /**
     * This private scope shadows the ViewModel viewModelScope extension inside this class, and
     * cancelling job in onCleared stops any list work still pending.
     */
    private val viewModelScope = CoroutineScope(job + Dispatchers.Main)
    val listPreviewState = MutableLiveData<List<TopicDisplay>>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun getListTopic(isPin: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = if (isPin) backgroundPin.toMutableList() else backgroundPattern.toMutableList()
            val result = list.shuffled()
            val topicDisplays = mutableListOf<TopicDisplay>()
            result.forEach { res ->
                // Keeps adding while the list holds at most 7 entries
                if (topicDisplays.size <= 7) {
                    // The size check still passes at size 7, so up to eight topics are collected.
                    // indexOfFirst gives the entry's place in the unshuffled list, so equal
                    // entries all get the first match's index.
                    val index = list.indexOfFirst { it == res }
                    if (index < 0) {
                        return@forEach
                    }
                    Log.d("TAG", "getListTopicPreview: $index")
                    topicDisplays.add(TopicDisplay(index, res))
                }
            }
            // postValue is required because this coroutine runs on an IO thread, not the main
            // thread.
            listPreviewState.postValue(topicDisplays)
        }
    }

    fun selectTopic(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = listPreviewState.value?.toMutableList() ?: mutableListOf()
            // Only the first selected entry is cleared. An unknown position then leaves nothing
            // selected: with positions 0 and 5, selecting 3 posts both unselected, and an empty
            // list posts empty.
            val unSelectIndex = list.indexOfFirst { it.isSelect }
            if (unSelectIndex >= 0) {
                list[unSelectIndex] = list[unSelectIndex].copy(isSelect = false)
            }
            val selectIndex = list.indexOfFirst { it.position == position }
            if (selectIndex >= 0) {
                list[selectIndex] = list[selectIndex].copy(isSelect = true)
            }
            listPreviewState.postValue(list)
        }
    }
}
