/*
 * Holds string constants in a companion object. Most are names of ad-loading switches, a banner
 * mode switch and a fetch interval. The last two are the permission type values that
 * BottomSheetPermissionDialog compares with its "Type" argument to pick which permission to
 * request and when to close itself.
 */
package com.zalvabex.notification.heytap.screen.off.util

class Constants {
    companion object {
        const val IS_LOAD_NATIVE_INTRO1 = "is_load_native_intro1"
        const val IS_LOAD_NATIVE_INTRO2 = "is_load_native_intro2"
        const val IS_LOAD_NATIVE_INTRO3 = "is_load_native_intro3"
        const val IS_LOAD_NATIVE_LANGUAGE = "is_load_native_language"
        const val IS_LOAD_NATIVE_LANGUAGE_HOME = "is_load_native_language_home"
        const val IS_LOAD_NATIVE_HOME = "is_load_native_home"
        const val IS_LOAD_BANNER_ALL = "is_load_banner_all"
        const val IS_LOAD_NATIVE_POPUP_PERMISSION = "is_load_native_popup_permission"
        const val CB_FETCH_INTERVAL = "cb_fetch_interval"

        const val IS_LOAD_INTER_PATTERN="is_load_inter_pattern"
        const val IS_LOAD_INTER_PIN="is_load_inter_pin"
        const val IS_LOAD_INTER_THEME="is_load_inter_theme"
        const val IS_LOAD_BANNER_COLLAPSE_HOME="is_load_banner_collapse_home"
        const val SWITCH_BANNERCOLLAPSE_BANNERDEFAULT="switch_bannerCollapse_bannerDefault"

        //Permission
        const val PERMISSION_DRAW_TOP = "drawTop"
        /**
         * Also the dialog's fallback when no "Type" argument is given.
         */
        const val PERMISSION_STORAGE = "storage"
    }
}
