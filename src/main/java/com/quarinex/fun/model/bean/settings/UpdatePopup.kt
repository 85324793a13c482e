/*
 * Update popup data: apk_url, version strings, whats_new text and is_skipable flag, all required.
 */
package com.quarinex.`fun`.model.bean.settings

data class UpdatePopup(
    val apk_url:String,
    val is_skipable:Boolean,
    val version_code:String,
    val version_name:String,
    val whats_new:String
)
