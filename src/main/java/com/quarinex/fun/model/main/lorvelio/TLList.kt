/*
 * List entry holding a nullable id, title and link, each defaulting to null.
 */
package com.quarinex.`fun`.model.main.lorvelio

import androidx.annotation.Keep

@Keep
data class TLList(
    val id:String?=null,
    val title:String?=null,
    val link:String?=null
)
