/*
 * An in-memory list that is never trimmed or saved, so it lasts only as long as the process.
 */
package unnamed

import com.baidu.mapapi.search.sug.SuggestionResult

/**
 * Suggestions picked in route planning, newest first, kept while the app runs. Picking a history
 * entry again moves it to the top.
 */
object SearchHistory {
    private val items = ArrayList<SuggestionResult.SuggestionInfo>()

    fun addHistory(info: SuggestionResult.SuggestionInfo) {
        // remove relies on equals, which is identity unless SuggestionInfo overrides it. Re-adding
        // the same entry therefore moves it to index 0 instead of duplicating it.
        items.remove(info)
        items.add(0, info)
    }

    /**
     * A copy, so an adapter holding it is not changed by later picks.
     */
    fun history(): MutableList<SuggestionResult.SuggestionInfo> = ArrayList(items)
}
