/*
 * Passes favourite saves and deletes to a lazily created LocalDataRepo, each inside the launch
 * helper from BaseViewModel.
 */
package com.quarinex.`fun`.model.room.fav

import app.base.BaseViewModel

class mViewModelData : BaseViewModel() {

    private val localrepo by lazy {
        LocalDataRepo()
    }

    fun deletebytitle(favdata: Favdata) {
        launch({
            localrepo.deletebytitle(favdata)
        })
    }

    fun savefav(favdata: Favdata) {
        launch({
            localrepo.savefav(favdata)
        })
    }

}
