/*
 * Lists map search suggestions, showing each suggestion's key as the title and its address as the
 * second line. Clicks are taken only on each row's rl_result_pre_navigation child, which init
 * registers. The child-click handler checks the position and passes the suggestion to whichever
 * listener either setter stored last.
 */
package unnamed

import com.baidu.mapapi.search.sug.SuggestionResult
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alteno.navigation.zxssdh.R

class SearchResultAdapter : SuggestionAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder>(R.layout.item_search_result) {

    private var onItemClickListener: ((SuggestionResult.SuggestionInfo) -> Unit)? = null

    init {
        setOnItemChildClickListener { _, _, position ->
            getItem(position)?.also {
                getOnItemClickListener()?.invoke(it)
            }
        }
        addChildClickViewIds(R.id.rl_result_pre_navigation)
    }

    override fun convert(holder: BaseViewHolder, item: SuggestionResult.SuggestionInfo) {
        bindItem(holder, item);
    }

    private fun bindItem(holder: BaseViewHolder, info: SuggestionResult.SuggestionInfo) {
        holder.setText(R.id.tv_search_result_title, info.key)

        val address = info.address
        // With key "Park" and an empty address, both text views show "Park".
        if (address.isEmpty()) {
            holder.setText(R.id.tv_search_result_address, info.key)
        } else {
            holder.setText(R.id.tv_search_result_address, address)
        }
    }

    private fun getItem(position: Int): SuggestionResult.SuggestionInfo? {
        // A position of -1 or data.size returns null, so the click is dropped instead of throwing.
        return if (position in 0 until data.size) {
            data[position]
        } else {
            null
        }
    }

    fun setOnItemClickListener(listener: (SuggestionResult.SuggestionInfo) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Unlike setOnItemClickListener, this accepts null, which clears the listener.
     */
    fun setClickListener(listener: ((SuggestionResult.SuggestionInfo) -> Unit)?) {
        onItemClickListener = listener
    }

    fun getOnItemClickListener(): ((SuggestionResult.SuggestionInfo) -> Unit)? = onItemClickListener
}
