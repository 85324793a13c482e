/*
 * Bundles four required lists that share one element type T: banner, latest movies, latest series
 * and streaming.
 */
package com.quarinex.`fun`.model.bean.infintyStone

class Homey<T>(
    val banner: List<T>,
    val latestmovie: List<T>,
    val latestseries: List<T>,
    val streaming: List<T>
) {


}
