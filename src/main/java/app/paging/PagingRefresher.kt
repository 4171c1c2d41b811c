package app.paging

/** Reloads one paged list; MainActivity runs every registered one after a theme is saved. */
fun interface PagingRefresher {
    fun refresh()
}
