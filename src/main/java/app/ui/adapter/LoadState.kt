package app.ui.adapter

/** A list's paging state: a page is LOADING, or paging has reached the END. */
enum class LoadState { LOADING, END }
