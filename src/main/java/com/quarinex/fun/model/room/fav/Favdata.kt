/*
 * Favourite record stored as a favdata row and passed between Android components as a Parcelable.
 * The title column is unique, and readTime sets the newest-first order of type queries. Room
 * ignores the videos list, so it is stored in the videos table and travels only in the parcel
 * form. The Creator reads fields back in exactly the order writeToParcel writes them.
 */
package com.quarinex.`fun`.model.room.fav

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "favdata", indices = [Index(value = ["title"], unique = true)])
data class Favdata(
    var type: String = "",
    var typeList: String = "",
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var data: String = "",
    var title: String = "",
    @Ignore var videos: MutableList<VideosData> = mutableListOf(),
    var readTime: Long = 0L
) : Parcelable {

    /**
     * Field order must match createFromParcel one for one; any mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(typeList)
        parcel.writeLong(id)
        parcel.writeString(data)
        parcel.writeString(title)
        // Video count followed by each video's own parcel form
        parcel.writeInt(videos.size)
        for (video in videos) {
            video.writeToParcel(parcel, 0)
        }
        parcel.writeLong(readTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Favdata> {
        override fun createFromParcel(parcel: Parcel): Favdata {
            // Fields are non-null Strings, so parcels from writeToParcel never hold null here.
            val type = parcel.readString()!!
            val typeList = parcel.readString()!!
            val id = parcel.readLong()
            val data = parcel.readString()!!
            val title = parcel.readString()!!
            // The count prefix says how many video parcels follow; for example, 2 reads two
            // VideosData before readTime.
            var count = parcel.readInt()
            val videos = ArrayList<VideosData>(count)
            while (count != 0) {
                videos.add(VideosData.CREATOR.createFromParcel(parcel))
                count--
            }
            val readTime = parcel.readLong()
            return Favdata(type, typeList, id, data, title, videos, readTime)
        }

        override fun newArray(size: Int): Array<Favdata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Favdata> = Creator()
    }
}
