/*
 * Keeps a lazily built Room database of favourites, each a Favdata row plus video rows linked to
 * it by videoid. Writes insert the parent first so its generated id can be copied onto every video
 * before the videos are inserted. Reads return joined records and copy the video list onto the
 * Favdata. addReadFav picks a save or remove dialog by title, and its buttons pass the work to
 * model.
 */
package com.quarinex.`fun`.model.room.fav

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.quarinex.`fun`.App
import com.quarinex.pro.R
import util.WindowUtils

// @brief Room database helper API.
//
object RoomFavHelper {

    // @brief Open the favourites database.
    //
    internal val favDatabase by lazy {
        // The database is built on first use, with the application instance as context, so it
        // outlives any screen.
        Room.databaseBuilder(App.getInstance(),FavDatabase::class.java,"database_quarinex_fav").build()
    }

    // @brief Get the favourites DAO.
    //
    private val readFav by lazy {
        // The DAO is only fetched after favDatabase is first needed, and all DAO calls in this
        // object share this one instance.
        favDatabase.readFavDao()
    }
    val model = mViewModelData()

    suspend fun favImport(favdata: Favdata) {

        // Title is the matching key: an existing row with the same title is deleted and the new
        // one inserted, so the new record gets a new id.
        val previousData = readFav.queryReadbytitle(favdata.title)
          if(previousData!=null){
              deletebytitle(favdata)
              insertWithVideos(favdata)
          }
        else{
            insertWithVideos(favdata)
          }


    }

    private suspend fun insertWithVideos(favdata: Favdata) {
        // Room returns the row id of the inserted parent, and each video needs that id, so this
        // must run before any video insert.
        favdata.id = readFav.insertFavdata(favdata)
        favdata.videos.forEach {
            it.videoid = favdata.id
            readFav.insertvideos(it)
        }
    }
    // @brief Show a dialog that removes the favourite if its title is already stored, or saves it otherwise.
    //
    suspend fun addReadFav(favdata: Favdata, context: Context) {
        // Only whether a row with this title exists decides which dialog is shown; the ids are not
        // compared.
        var previousData = readFav.queryReadbytitle(favdata.title)
      if(previousData!=null){
          val builder = AlertDialog.Builder(context)
          val view = LayoutInflater.from(context).inflate(R.layout.fav_dialog , null)
          builder.setView(view)

          val colsebtn:TextView  = view.findViewById(R.id.close)

          val headline: TextView = view.findViewById(R.id.title)
          val msgtxt: TextView = view.findViewById(R.id.decs)
          val savebtn: TextView = view.findViewById(R.id.save)

          headline.setText("It's already available ")
          savebtn.setText("Remove")
          msgtxt.setText(context.resources.getString(R.string.confirm_find_collection))


          val alertDialog = builder.create()
          // Clears the window background, when the dialog has a window, so the inflated layout
          // draws its own frame.
          alertDialog.window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT,it) }
          colsebtn.setOnClickListener {
              alertDialog.cancel()
          }
          savebtn.setOnClickListener {
              // Removal goes through model, not this object's delete methods, so this click
              // handler does not itself run in a coroutine.
              model.deletebytitle(favdata)
              Toast.makeText(context,"This content has been successfully removed from your collection",Toast.LENGTH_LONG).show()

              alertDialog.cancel()
          }

          alertDialog.show()


    }

            else{
                val builder = AlertDialog.Builder(context)
                val view = LayoutInflater.from(context).inflate(R.layout.fav_dialog , null)
                builder.setView(view)

                val colsebtn:TextView  = view.findViewById(R.id.close)
                val msgtxt: TextView = view.findViewById(R.id.decs)

            val savebtn: TextView = view.findViewById(R.id.save)

            msgtxt.setText(context.resources.getString(R.string.confirm_save_collection))


                    val alertDialog = builder.create()
                    alertDialog.window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT,it) }
                    colsebtn.setOnClickListener {
                        alertDialog.cancel()
                    }
                savebtn.setOnClickListener {
                   model.savefav(favdata)

                    Toast.makeText(context,"Congratulations it's now in your collection",Toast.LENGTH_LONG).show()

                    alertDialog.cancel()
                }

                    alertDialog.show()

        }

        }

    suspend fun savefav(favdata:Favdata) {
        // Only this save path stamps readTime with the current milliseconds; favImport keeps
        // whatever value favdata already holds.
        favdata.readTime=System.currentTimeMillis()
        favdata.id = readFav.insertFavdata(favdata)
        favdata.videos.forEach {
            it.videoid=favdata.id
            readFav.insertvideos(it)

        }
    }


    // @brief Query all the favourites from room.
    //
    suspend fun queryAllReadFav(): List<Favdata> {
        return readFav.queryAllReadFav().map {
            // Each joined result carries videos separately, so they are copied onto the Favdata
            // before it is returned.
            it.favdata.apply { videos = it.videosData }
        }
    }
    /**
     * rType goes to the DAO unchanged, including null.
     */
    suspend fun queryReadFavByType(rType:String?): List<Favdata> {
        return readFav.queryReadFavByType(rType).map {
            it.favdata.apply { videos = it.videosData }
        }
    }

    // @brief Delete a favourite and its videos from the room.
    //
    suspend fun deleteReadFav(favdata: Favdata) {
        // Finds the record by id, not title, and returns without change if no record has that id.
        val fav = readFav.queryReadFav(favdata.id) ?: return
        readFav.deleteFav(fav.favdata)
        fav.videosData.forEach {
            readFav.deleteVideo(it)
        }
    }

    suspend fun deletebytitle(favdata: Favdata) {
        val fav = readFav.queryReadbytitle(favdata.title)
        // The `!!` throws if no row has this title, so callers must first confirm the title
        // exists, as favImport does.
        readFav.deleteFav(fav!!.favdata)
    }

}
