/*
 * Inflates the subclass layout in onCreateView and keeps it in rootView. onViewCreated then calls
 * all eight init hooks in a fixed order: view setup, data, listeners, loading, navigation, then
 * search history. Every hook defaults to empty, so a subclass overrides only the ones it needs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * One base for the app's fragments. The layout is the first non-zero of getLayoutId,
 * getLayoutResId and setLayoutResId; once the view exists every init hook runs in turn, so each
 * subclass's own hooks run whatever their names.
 */
abstract class BaseFragment : Fragment() {
    lateinit var rootView: View

    open fun getLayoutId(): Int = 0
    open fun getLayoutResId(): Int = 0
    open fun setLayoutResId(): Int = 0

    open fun initView() {}
    open fun initViews() {}
    open fun initData() {}
    open fun setListeners() {}
    open fun onLoadData() {}
    open fun initNavigation() {}
    open fun onNaviPrepared() {}
    open fun onShowSearchHistory() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // first throws NoSuchElementException when all three return 0, so a subclass must override
        // one of them. For example, getLayoutId returning 0 and getLayoutResId returning a layout
        // id picks the second.
        val layout = listOf(getLayoutId(), getLayoutResId(), setLayoutResId()).first { it != 0 }
        rootView = inflater.inflate(layout, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        initData()
        setListeners()
        onLoadData()
        initNavigation()
        onNaviPrepared()
        onShowSearchHistory()
    }
}
