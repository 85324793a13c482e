/*
 * Parcels a tree of categories: writeToParcel flattens a node and then its children depth-first,
 * and Creator rebuilds the same tree by reading the values back in the same order.
 */
package com.quarinex.`fun`.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Category(
    val courseId: Int,
    val id: Int,
    val name: String,
    val order: Int,
    val parentChapterId: Int,
    val userControlSetTop: Boolean,
    val visible: Int,
    val children: List<Category>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the format, so createFromParcel must read in exactly this sequence.
        parcel.apply {
            writeInt(courseId)
            writeInt(id)
            writeString(name)
            writeInt(order)
            writeInt(parentChapterId)
            // The Boolean is stored as 1 or 0, and the reader takes any nonzero value as true.
            writeInt(if (userControlSetTop) 1 else 0)
            writeInt(visible)
            // The count comes before the children, so a node with two leaf children writes 2 and
            // then two blocks that each end in 0.
            writeInt(children.size)
            children.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<Category>(size).apply {
                        repeat(size) {
                            // Recurses once per child, and a leaf reads count 0, gets an empty
                            // list and stops.
                            add(CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
