package app.ui.refresh

/** The Hot search results' repository; HotResultViewModel asks RetrofitClient.hotApiService itself. */
class HotSearchRepository
