/*
 * Builds a new TLRepository on each call and serves as a lazy initializer.
 */
package app.lorvelio

internal class RepositoryProvider : () -> TLRepository {
    override fun invoke() = TLRepository()

    companion object {
        val instance = RepositoryProvider()
    }
}
