/*
 * Popup settings with title, decs text, isenable and ishang flags, all required.
 */
package com.quarinex.`fun`.model.bean.settings

data class CustomPopup(
    val decs :String,
    val isenable:Boolean,
    val ishang:Boolean,
    val title:String
)
