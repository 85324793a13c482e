package app.search

import app.selretor.SelretorRepository

/**
 * Each call builds a new SelretorRepository.
 */
object RepoFactory : () -> SelretorRepository {

    override fun invoke(): SelretorRepository {
        return SelretorRepository()
    }
}
