package episodes

/** The helper HotGalaxyViewModel creates (lazily, on its first load); nothing reads a member of it. */
class DetailsHomeViewModel
