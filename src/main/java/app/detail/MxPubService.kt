package app.detail

/**
 * The publisher list's repository: the view model runs its MX requests in its scope
 * (`apiService.run { ... }`); the requests themselves go through RetrofitClient.mxApiService.
 */
class MxPubService
