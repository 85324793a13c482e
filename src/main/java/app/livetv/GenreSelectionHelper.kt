package app.livetv

import app.cards.CategoryAdapter
import kotlin.jvm.internal.Intrinsics

/**
 * Checks the genre chip at the observed position in a genre row (the selected-position observers of
 * the genre screens). [name] names the observed value for the null check: a null position throws.
 */
object GenreSelectionHelper {
    fun select(position: Int?, name: String, adapter: CategoryAdapter) {
        Intrinsics.checkNotNullExpressionValue(position, name)
        adapter.setSelectedPosition(position!!)
    }

    fun select(position: Int?, adapter: CategoryAdapter) = select(position, "it", adapter)
    fun applySelection(position: Int?, name: String, adapter: CategoryAdapter) = select(position, name, adapter)
    fun applyCheckedPosition(position: Int?, name: String, adapter: CategoryAdapter) = select(position, name, adapter)
    fun selectPosition(position: Int?, name: String, adapter: CategoryAdapter) = select(position, name, adapter)
    fun selectGenre(position: Int?, name: String, adapter: CategoryAdapter) = select(position, name, adapter)
}
