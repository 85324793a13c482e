/*
 * Mutable article tag that can be passed through an Android Parcel; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.quarinex.`fun`.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Tag (
        var articleId: Long = 0,
        var name: String = "",
        var url: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(articleId)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            // Reads in write order: a long, then name, then url; the !! throws if a string read
            // back is null.
            return Tag(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
