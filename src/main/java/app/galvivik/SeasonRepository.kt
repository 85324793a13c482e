package app.galvivik

/**
 * The season screen's repository: the view model and its load jobs run their MX requests in its
 * scope (`getRepository().apply { ... }`); the requests go through RetrofitClient.mxApiService.
 */
class SeasonRepository
