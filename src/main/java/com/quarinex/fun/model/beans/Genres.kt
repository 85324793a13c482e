/*
 * Holds a genre's numeric id and its label, both nullable and read-only from outside.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Genres : Serializable {
    var id: Int? = null
        private set
    var label: String? = null
        private set
}
