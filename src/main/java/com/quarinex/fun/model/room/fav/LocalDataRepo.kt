/*
 * Forwards favourite saves and title-named deletes unchanged to RoomFavHelper.
 */
package com.quarinex.`fun`.model.room.fav

class LocalDataRepo {

    suspend fun deletebytitle(favdata: Favdata) {
        RoomFavHelper.deletebytitle(favdata)
    }

    suspend fun savefav(favdata: Favdata) {
        RoomFavHelper.savefav(favdata)
    }

}
