/*
 * Wraps a list of seasons of any element type T in one value.
 */
package com.quarinex.`fun`.model.bean.zee.series

data class ZeeSeasonTvData<T>(val seasons: List<T>)
