/*
 * Wraps a list of episodes of element type T under the name episode.
 */
package com.quarinex.`fun`.model.bean.zee.series

data class ZeeTvData<T>(val episode: List<T>)
