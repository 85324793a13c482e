/*
 * Describes one video source, stored as a Room row and passed between Android components as a
 * Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package com.quarinex.`fun`.model.room.fav

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity

/**
 * The key spans videoid, link, supportedhosts and server, so two rows that differ only in lang
 * collide on insert.
 */
@Keep
@Entity(primaryKeys = ["videoid", "link", "supportedhosts", "server"])
data class VideosData(
var videoid:Long=0L,
     var server: String = "",
     var link: String = "",
    var lang: String = "" ,
    var supportedhosts: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideosData> {
            override fun createFromParcel(parcel: Parcel): VideosData {
                // Reads in write order: videoid, server, link, lang, then the flag.
                return VideosData(

                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VideosData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(videoid)
        parcel.writeString(server)
        parcel.writeString(link)
        parcel.writeString(lang)
        // The Boolean travels as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (supportedhosts) 1 else 0)
    }
}
