// Stand-in for the accessors the retired Kotlin Android Extensions plugin generated for
// layout fragment_yjdh (kotlinx.android.synthetic.main.fragment_yjdh.*): each looks up its view
// in the fragment's view.
package kotlinx.android.synthetic.main.fragment_yjdh

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alteno.navigation.zxssdh.R

/**
 * requireView throws when the fragment has no view, and nothing is cached; the plugin's accessors
 * gave null there and cached each found view.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.rv_jydh_dljy: RecyclerView get() = find(R.id.rv_jydh_dljy)
val Fragment.rv_jydh_bxgs: RecyclerView get() = find(R.id.rv_jydh_bxgs)
val Fragment.fl_jydh_dljy: View get() = find(R.id.fl_jydh_dljy)
val Fragment.fl_jydh_bxgs: View get() = find(R.id.fl_jydh_bxgs)
val Fragment.tv_jydh_dljy: TextView get() = find(R.id.tv_jydh_dljy)
val Fragment.tv_jydh_bxgs: TextView get() = find(R.id.tv_jydh_bxgs)
val Fragment.iv_jydh_dljy: ImageView get() = find(R.id.iv_jydh_dljy)
val Fragment.iv_jydh_bxgs: ImageView get() = find(R.id.iv_jydh_bxgs)
val Fragment.ll_call_110: View get() = find(R.id.ll_call_110)
val Fragment.ll_call_122: View get() = find(R.id.ll_call_122)
val Fragment.ll_call_120: View get() = find(R.id.ll_call_120)
