/*
 * Lets a caller pick a single image and returns the result through one of two callbacks. The
 * constructor registers a picker contract on the given ActivityResultRegistry, and each call to
 * pick() launches it. The registry then delivers either a URI or null to the result lambda.
 */
package com.zalvabex.notification.heytap.screen.off.util.mediapicker

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class MediaPicker(
    registry: ActivityResultRegistry,
    onSelected: (Uri) -> Unit,
    onCancel: () -> Unit
) {

    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registry.register(
            "pickMedia",
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                Log.d("MediaPicker", "Selected URI: $uri")
                onSelected(uri)
            } else {
                onCancel()
                Log.d("MediaPicker", "No media selected")
            }
        }

    fun pick() {
        // Each launch limits the picker to images only.
        pickMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
