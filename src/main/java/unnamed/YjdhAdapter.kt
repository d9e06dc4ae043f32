/*
 * Fills each item_yjdh row with the bean's name and number texts. Clicks and the empty view are
 * handled by SuggestionAdapter.
 */
package unnamed

import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.bean.YjdhBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Hotline rows: the name and the number as shown. */
class YjdhAdapter : SuggestionAdapter<YjdhBean, BaseViewHolder>(R.layout.item_yjdh) {
    override fun convert(holder: BaseViewHolder, item: YjdhBean) {
        holder.setText(R.id.tv_yjdh_name, item.name)
        holder.setText(R.id.tv_yjdh_number, item.number)
    }
}
