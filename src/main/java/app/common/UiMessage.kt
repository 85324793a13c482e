package app.common

import app.ui.adapter.LoadState

/** The search results' paging state (TPResultViewModel.message) is a LoadState. */
typealias UiMessage = LoadState
