/*
 * Callable that returns a new EpisodeRepository each time it is invoked.
 */
package app.discovery2

object RepositoryFactory : () -> EpisodeRepository {

    override fun invoke(): EpisodeRepository = EpisodeRepository()
}
