/*
 * Lists two groups of contact numbers under switchable tabs, plus three fixed call buttons, and
 * sends any tapped number to the system dialer. initData creates the adapters and fills both
 * lists. setListeners then binds those lists and wires every click, so it must run after initData.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.bean.YjdhBean
import kotlinx.android.synthetic.main.fragment_yjdh.*

class YjdhFragment : BaseFragment() {
    // These are the backing lists for the two adapters. They are filled in initData and only
    // passed to the adapters in setListeners.
    private val insuranceItems = mutableListOf<YjdhBean>()
    private val rescueItems = mutableListOf<YjdhBean>()
    private var rescueAdapter: YjdhAdapter? = null
    private var insuranceAdapter: YjdhAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_yjdh

    override fun initData() {
        ActivityHelper.setup(requireActivity(), false)
        // 初始化适配器
        rescueAdapter = YjdhAdapter()
        rv_jydh_dljy.let {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.adapter = rescueAdapter
        }

        insuranceAdapter = YjdhAdapter()
        rv_jydh_bxgs.let {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.adapter = insuranceAdapter
        }

        // 道路救援电话
        rescueItems.add(YjdhBean("平安车险免费救援", "9511转5转2", "9511"))
        // Each bean holds a display name and two number strings. The click handlers dial only its
        // phoneNumber field.
        rescueItems.add(YjdhBean("太平洋车险免费救援", "9500转3转3", "9500"))
        rescueItems.add(YjdhBean("人保车险免费救援", "9518转9", "9518"))
        rescueItems.add(YjdhBean("大陆汽车免费救援", "400-818-1010", "400-818-1010"))
        rescueItems.add(YjdhBean("中石化免费救援", "95105988转7", "95105988"))
        rescueItems.add(YjdhBean("中联车盟道路救援", "400-810-820", "400-810-820"))

        // 保险公司电话
        insuranceItems.add(YjdhBean("平安保险", "9512", "9512"))
        insuranceItems.add(YjdhBean("人寿保险", "95519", "95519"))
        insuranceItems.add(YjdhBean("太平洋保险", "95500", "95500"))
        insuranceItems.add(YjdhBean("人保保险", "95518", "95518"))
        insuranceItems.add(YjdhBean("天安财险", "95505", "95505"))
        insuranceItems.add(YjdhBean("中华财险", "95585", "95585"))
    }

    override fun setListeners() {
        // 绑定数据
        rescueAdapter?.setData(rescueItems)
        insuranceAdapter?.setData(insuranceItems)

        // 点击事件
        rescueAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as YjdhBean
            dialPhone(item.phoneNumber)
        }

        insuranceAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as YjdhBean
            dialPhone(item.phoneNumber)
        }

        // 一键拨打电话
        ll_call_110.setOnClickListener { dialPhone("110") }
        ll_call_122.setOnClickListener { dialPhone("122") }
        ll_call_120.setOnClickListener { dialPhone("120") }

        // 分类选择逻辑
        fl_jydh_dljy.setOnClickListener {
            tv_jydh_dljy.textSize = 17f
            tv_jydh_dljy.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            iv_jydh_dljy.visibility = View.VISIBLE

            tv_jydh_bxgs.textSize = 14f
            tv_jydh_bxgs.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            iv_jydh_bxgs.visibility = View.INVISIBLE

            // The hidden list is GONE, so it takes no space and the visible list fills the area.
            rv_jydh_dljy.visibility = View.VISIBLE
            rv_jydh_bxgs.visibility = View.GONE
        }

        // This mirrors the handler above. Each handler sets every view explicitly rather than
        // relying on the previous state.
        fl_jydh_bxgs.setOnClickListener {
            tv_jydh_bxgs.textSize = 17f
            tv_jydh_bxgs.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            iv_jydh_bxgs.visibility = View.VISIBLE

            tv_jydh_dljy.textSize = 14f
            tv_jydh_dljy.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            iv_jydh_dljy.visibility = View.INVISIBLE

            rv_jydh_bxgs.visibility = View.VISIBLE
            rv_jydh_dljy.visibility = View.GONE
        }
    }

    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and leaves placing
    // the call to the user.
    private fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
