/*
 * Pairs a genre id with its name, and either one may be null.
 */
package com.quarinex.`fun`.model.bean.priletia

import androidx.annotation.Keep

@Keep
data class VidGenre(val id: String? = null, val name: String? = null)
