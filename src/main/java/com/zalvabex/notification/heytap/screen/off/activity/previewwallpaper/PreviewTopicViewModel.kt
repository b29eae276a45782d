/*
 * Picks a random set of backgrounds from getResourceBG on the IO dispatcher and posts them as
 * TopicDisplay items to listTopicState. selectTopic moves the single selected flag to the item
 * with a given position and posts a new list. Changed items are replaced with copies, not edited
 * in place. This lets the old and new lists differ in isSelect, which the adapter's diff checks.
 * Coroutines run in a scope tied to job, which onCleared cancels.
 */
package com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvabex.notification.heytap.screen.off.MyApplication
import com.zalvabex.notification.heytap.screen.off.getResourceBG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PreviewTopicViewModel : ViewModel() {
    private val job = Job()
    private var viewModelScope = CoroutineScope(job + Dispatchers.Main)
    var defaultSharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext())
    private val resources = getResourceBG()
    val listTopicState = MutableLiveData<List<TopicDisplay>>()

    init {
        getListTopicPreview()
    }

    private fun getListTopicPreview() {
        viewModelScope.launch(Dispatchers.IO) {
            val temp = resources.toMutableList()
            // temp keeps the original order, so each entry's position below is its index in
            // getResourceBG, not its shuffled place.
            val list = temp.shuffled()
            val result = mutableListOf<TopicDisplay>()
            for (resource in list) {
                // Items are added while the size is 0 through 7, so at most eight are collected,
                // and any further resources are skipped.
                if (result.size <= 7) {
                    // indexOf returns the first match, so duplicate resources would share one
                    // position.
                    val index = temp.indexOf(resource)
                    if (index >= 0) {
                        Log.d("TAG", "getListTopicPreview: $index")
                        result.add(TopicDisplay(index, resource))
                    }
                }
            }
            listTopicState.postValue(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun selectTopic(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // If nothing has been posted yet, the list is empty, and an empty list is posted back.
            val list = listTopicState.value?.toMutableList() ?: mutableListOf()
            val index = list.indexOfFirst { it.isSelect }
            if (index >= 0) {
                // The copy leaves the item held by the current LiveData value unchanged, so the
                // diff can still see the old state.
                val item = list[index].copy()
                item.isSelect = false
                list[index] = item
            }
            // If no item has this position, the previous selection is cleared and nothing is
            // selected.
            val newIndex = list.indexOfFirst { it.position == position }
            if (newIndex >= 0) {
                val newItem = list[newIndex].copy()
                newItem.isSelect = true
                list[newIndex] = newItem

            }
            listTopicState.postValue(list)
        }

    }

    companion object {
        private const val TAG = "PreviewTopicViewModel"
    }
}
