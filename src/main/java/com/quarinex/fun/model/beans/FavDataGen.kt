/*
 * Bundles a list of favourites with a Firebase Timestamp; only the timestamp can be reassigned.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import com.quarinex.`fun`.model.room.fav.Favdata

import com.google.firebase.Timestamp

@Keep
data class FavDataGen(
    val data: List<Favdata>? = null,
    var timeStamp: Timestamp? = null
)
