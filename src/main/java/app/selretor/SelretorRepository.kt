package app.selretor

/**
 * The Selretor screens' repository. SelretorViewModel and SelretorResultViewModel (through RepoFactory)
 * create it before their Room writes; the pages themselves are read by the view models.
 */
class SelretorRepository
