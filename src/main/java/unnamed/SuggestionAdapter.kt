/*
 * Runs a RecyclerView list over a list held by reference, where setData swaps the list and redraws
 * every row. Each bound row gets one click listener for the whole row and one for each registered
 * child id. Both kinds of listener receive the adapter, the clicked view and the row's position at
 * the moment of the click. When the list is empty and an empty layout is set, the count becomes 1
 * and a separate view type makes that single row inflate the empty layout and skip binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter binding each item of data to a row of layoutResId through convert. With no
 * data and an empty view set, one row of the empty view shows instead.
 */
abstract class SuggestionAdapter<T, VH : BaseViewHolder>(@LayoutRes private val layoutResId: Int) :
    RecyclerView.Adapter<VH>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: SuggestionAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: SuggestionAdapter<*, *>, view: View, position: Int)
    }

    /**
     * Starts empty, so a new adapter shows nothing, or the empty view once one is set.
     */
    private var items: MutableList<T> = mutableListOf()
    val data: List<T> get() = items

    @LayoutRes
    private var emptyLayoutResId = 0
    private var itemClick: OnItemClickListener? = null
    private var itemChildClick: OnItemChildClickListener? = null
    /**
     * A set keeps each id once, in insertion order. Ids added after a row was bound reach only
     * rows bound later.
     */
    private val childClickViewIds = LinkedHashSet<Int>()

    protected abstract fun convert(holder: VH, item: T)

    /** Takes the list itself, so later changes to it show after a notify. */
    fun setData(list: MutableList<T>) {
        items = list
        notifyDataSetChanged()
    }

    fun setNewData(list: MutableList<T>) = setData(list)

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        emptyLayoutResId = layoutResId
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClick = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        itemChildClick = listener
    }

    fun addChildClickViewIds(vararg ids: Int) {
        childClickViewIds.addAll(ids.toList())
    }

    private fun showsEmptyView() = items.isEmpty() && emptyLayoutResId != 0

    /**
     * Example: with 0 items and an empty layout the count is 1. With 0 items and no empty layout
     * it is 0. With 3 items it is 3 either way.
     */
    override fun getItemCount(): Int = if (showsEmptyView()) 1 else items.size

    /**
     * All data rows share type 0, so they recycle through one pool.
     */
    override fun getItemViewType(position: Int): Int = if (showsEmptyView()) EMPTY_VIEW else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layout = if (viewType == EMPTY_VIEW) emptyLayoutResId else layoutResId
        // The holder built is always a plain BaseViewHolder, whatever VH names.
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        // bindingAdapterPosition is read when the click happens, not at bind time. A row that has
        // moved reports its current place, and a removed row reports RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener { v ->
            itemClick?.onItemClick(this, v, holder.bindingAdapterPosition)
        }
        for (id in childClickViewIds) {
            // Ids that are absent from this row's layout are skipped by the null-safe call.
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                itemChildClick?.onItemChildClick(this, v, holder.bindingAdapterPosition)
            }
        }
        // position indexes items directly, which holds because the empty row has already returned
        // above.
        convert(holder, items[position])
    }

    companion object {
        private const val EMPTY_VIEW = 0x10000555
    }
}

/** The item at position, or null outside the data. */
fun <T> SuggestionAdapter<T, *>.getItem(position: Int): T? = data.getOrNull(position)
