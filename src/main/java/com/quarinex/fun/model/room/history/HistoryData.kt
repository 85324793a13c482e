/*
 * Models one history entry persisted in the historydata table, with its video list carried only
 * through parcels because Room ignores that field. writeToParcel emits the fields in a fixed
 * sequence, and CREATOR reads them back in exactly that sequence. The videos are stored as a count
 * followed by each VideosData's own parcel block.
 */
package com.quarinex.`fun`.model.room.history

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.quarinex.`fun`.model.room.fav.VideosData

@Entity(tableName = "historydata")
@Keep
data class HistoryData (
        var type:String="",
        var typeList:String="",
        @PrimaryKey(autoGenerate = true)
        var id:Long=0,
        var data:String="",
        var title:String="",
        @Ignore var videos: List<VideosData> = arrayListOf(),
        var readTime:Long=0
):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryData> {
            override fun createFromParcel(parcel: Parcel): HistoryData {
                val type = parcel.readString()!!
                val typeList = parcel.readString()!!
                val id = parcel.readLong()
                val data = parcel.readString()!!
                val title = parcel.readString()!!
                // The count tells how many VideosData blocks follow; for two videos the parcel
                // holds 2, then two blocks, then readTime.
                val size = parcel.readInt()
                val videos = ArrayList<VideosData>(size)
                repeat(size) {
                    videos.add(VideosData.CREATOR.createFromParcel(parcel))
                }
                val readTime = parcel.readLong()
                return HistoryData(type, typeList, id, data, title, videos, readTime)
            }

            override fun newArray(size: Int): Array<HistoryData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(typeList)
        parcel.writeLong(id)
        parcel.writeString(data)
        parcel.writeString(title)
        parcel.writeInt(videos.size)
        // Written inline with no null markers, matching the direct CREATOR calls on read.
        videos.forEach { video ->
            video.writeToParcel(parcel, 0)
        }
        parcel.writeLong(readTime)
    }
}
