/*
 * Lets a caller pick several images at once and returns them through one of two callbacks. The
 * constructor registers a multiple-select picker contract on the given ActivityResultRegistry, and
 * each call to pick() launches it. The result is a list of URIs, never null.
 */
package com.zalvabex.notification.heytap.screen.off.util.mediapicker

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class MultipleMediaPicker(
    registry: ActivityResultRegistry,
    onSelected: (List<Uri>) -> Unit,
    onCancel: () -> Unit
) {

    private val pickMultipleMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registry.register(
            "pickMedia",
            ActivityResultContracts.PickMultipleVisualMedia()
        ) { uris ->
            if (uris.isNotEmpty()) {
                // Logs how many URIs came back, not the URIs themselves.
                Log.d("MediaPicker", "Selected URI: ${uris.size}")
                onSelected(uris)
            } else {
                onCancel()
                Log.d("MediaPicker", "No media selected")
            }
        }

    fun pick() {
        // Each launch limits the picker to images only.
        pickMultipleMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
