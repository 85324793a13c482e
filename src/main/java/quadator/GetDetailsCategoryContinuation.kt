package quadator

suspend fun QuadaTorViewModel.getDetailsCategoryContinuation(epi: Boolean, id: Int) {
    loading.value = true
    loaded.value = false
    if (epi) {
        episodes.value = repository.getEpisodeList(id)
        loading.value = false
    } else {
        val softSeasons = repository.getSeasons(id)

        // The first season, if any, is selected; no season or a null id gives null episodes.
        var seasonsId = softSeasons.firstOrNull()?.id

        seasons.value = softSeasons
        checkedPosition.value = 0
        episodes.value = (if (seasonsId == null) null else repository.getEpisodeList(seasonsId))

        loading.value = false
    }
}
