/*
 * Small helpers: a connectivity check, a storage-permission check, view visibility shortcuts and
 * fixed lists of drawable IDs for backgrounds, PIN screens and pattern screens. A Kotlin extension
 * function compiles to a static method that takes the receiver as its first argument, so each
 * plain twin would get the same JVM signature as its extension. @JvmName gives each twin a
 * distinct name, so a Java call such as ExtensionKt.isNetworkConnected(this) reaches the extension
 * version.
 */
package com.zalvabex.notification.heytap.screen.off

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null capabilities result, as when there is no active network, counts as not connected.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@JvmName("isNetworkConnectedPlain")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

/**
 * From API 33 (TIRAMISU) up this returns true without checking anything; below that,
 * READ_EXTERNAL_STORAGE must already be granted.
 */
fun Context.checkStoragePermission(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

@JvmName("checkStoragePermissionPlain")
fun checkStoragePermission(context: Context): Boolean = context.checkStoragePermission()

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visiblePlain")
fun visible(view: View) = view.visible()

fun gone(view: View) {
    view.visibility = View.GONE
}

/**
 * Each call builds a new array, so a caller may change it freely; the index of each drawable is
 * fixed only by the order written here.
 */
fun getResourceBG(): Array<Int> = arrayOf(
    R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
    R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10,
    R.drawable.bg11, R.drawable.bg12, R.drawable.bg14, R.drawable.bg15, R.drawable.bg16,
    R.drawable.bg18, R.drawable.bg20, R.drawable.bg21, R.drawable.bg22, R.drawable.bg23,
    R.drawable.bg24, R.drawable.bg25, R.drawable.bg26, R.drawable.bg27, R.drawable.bg28,
    R.drawable.bg29, R.drawable.bg30, R.drawable.bg31, R.drawable.bg32, R.drawable.bg33,
    R.drawable.bg34, R.drawable.bg36, R.drawable.bg37, R.drawable.bg38, R.drawable.bg39,
    R.drawable.bg40, R.drawable.bg41, R.drawable.bg42, R.drawable.bg43, R.drawable.bg44,
    R.drawable.bg45, R.drawable.bg47, R.drawable.bg48, R.drawable.bg49, R.drawable.bg50
)

fun getBackgroundPin(): Array<Int> = arrayOf(
    R.drawable.pin1a, R.drawable.pin2a, R.drawable.pin13a, R.drawable.pin14a,
    R.drawable.pin15a, R.drawable.pin16a, R.drawable.pin17a, R.drawable.pin18a,
    R.drawable.pin19a, R.drawable.pin20a, R.drawable.pin30a, R.drawable.pin31a,
    R.drawable.pin32a, R.drawable.pin33a, R.drawable.pin34a, R.drawable.pin35a,
    R.drawable.pin36a, R.drawable.pin37a, R.drawable.pin38a, R.drawable.pin39a
)

fun getBackgroundPattern(): Array<Int> = arrayOf(
    R.drawable.pattern0, R.drawable.pattern1, R.drawable.pattern2, R.drawable.pattern3,
    R.drawable.pattern4, R.drawable.pattern5, R.drawable.pattern6, R.drawable.pattern7,
    R.drawable.pattern8, R.drawable.pattern9, R.drawable.pattern10, R.drawable.pattern11,
    R.drawable.pattern12, R.drawable.pattern13, R.drawable.pattern14, R.drawable.pattern15
)

val backgroundPin: Array<Int>
    @JvmName("backgroundPinList") get() = getBackgroundPin()

val backgroundPattern: Array<Int>
    @JvmName("backgroundPatternList") get() = getBackgroundPattern()
