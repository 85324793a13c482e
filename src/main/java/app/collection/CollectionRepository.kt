package app.collection

/** CollectionViewModel's repository: the favourites' Room calls run in its scope (RoomFavHelper holds them). */
class CollectionRepository
