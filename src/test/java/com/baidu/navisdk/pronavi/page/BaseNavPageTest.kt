/*
 * Drives a BaseNavPage through creation, a frame push, a style update and a return to the main
 * frame. It uses a test Frame that logs each lifecycle call to a shared list and records the
 * function maps it is given. The assertions pin the lifecycle order, the frame stack contents and
 * the function-map diff applied to the frame that becomes visible.
 */
package com.baidu.navisdk.pronavi.page

import android.app.Activity
import android.app.Application
import com.baidu.navisdk.pageframe.logic.BNLogicFrame
import com.baidu.navisdk.pronavi.logic.RGLogicContext
import com.baidu.navisdk.pronavi.ui.base.BaseUiFrame
import com.baidu.navisdk.pronavi.ui.base.RGUiContext
import com.baidu.navisdk.pronavi.ui.base.RGUiFrame
import com.baidu.navisdk.ui.adapter.wrapper.UiAdapterWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseNavPageTest {
    private val log = ArrayList<String>()

    /**
     * Inner class, so that every frame appends to the test's single `log` and the whole call order
     * can be checked.
     */
    inner class Frame(ctx: RGUiContext, val name: String, val main: Boolean, val funcs: Map<String, Any>) : RGUiFrame(ctx) {
        var applied: Pair<Map<String, Any>, Map<String, Any>?>? = null
        override fun getUiFrameName() = name
        override fun isMainUiFrame() = main
        override fun getFuncMap() = funcs
        // Copies both maps, so later changes by the page cannot alter what the test compares.
        override fun applyFuncMap(convert: Map<String, Any>, omit: Map<String, Any>?) {
            applied = HashMap(convert) to omit?.let { HashMap(it) }
        }
        override fun create() { log.add("$name.create") }
        override fun resume() { log.add("$name.resume") }
        override fun pause() { log.add("$name.pause") }
        override fun destroy() { log.add("$name.destroy") }
        override fun onUpdateStyle(dayStyle: Boolean) { log.add("$name.day=$dayStyle") }
    }

    @Test
    fun framesSwitchWithFunctionDiff() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val ctx = RGUiContext(activity, UiAdapterWrapper(1f))
        val main = Frame(ctx, "M", true, mapOf("a" to 1, "b" to 2))
        val panel = Frame(ctx, "P", false, mapOf("b" to 3, "c" to 4))
        // The logic frame only logs initService, which must run before the main frame's create.
        val page = object : BaseNavPage<Frame, BNLogicFrame<RGLogicContext>>() {
            override fun createMainUIFrame() = main
            override fun createLogicFrame() = object : BNLogicFrame<RGLogicContext>(RGLogicContext(false)) {
                override fun initService() { log.add("logic.initService") }
            }
        }
        // onCreate and onCreateView are called in this order to create the logic frame and then
        // the main UI frame.
        page.onCreate(activity, null)
        page.onCreateView(activity, null, null)
        assertEquals(listOf("logic.initService", "M.create"), log)
        assertSame(ctx, page.mainUiContext)
        assertTrue(page.isCurShowedUiFrame("M"))

        log.clear()
        page.showFrame(0, panel)
        // The panel receives its own map as convert, and omit holds the main frame's keys the
        // panel lacks ("a"). The shared key "b" is never omitted.
        assertEquals(mapOf("b" to 3, "c" to 4) to mapOf("a" to 1), panel.applied)
        assertEquals(listOf(panel, main), page.uiFrameStack.toList())
        // The frame underneath is paused before the new frame is created and resumed.
        assertEquals(listOf("M.pause", "P.create", "P.resume"), log)
        assertTrue(page.isCurShowedUiFrame("P"))

        log.clear()
        // Style updates start at the top of the stack and work down.
        page.onUpdateStyle(false)
        assertEquals(listOf("P.day=false", "M.day=false"), log)

        log.clear()
        page.switchMainUiFrame()
        assertEquals(listOf(main), page.uiFrameStack.toList())
        // The main frame resumes before the popped panel is destroyed.
        assertEquals(listOf("P.pause", "M.resume", "P.destroy"), log)
        // On return, the diff is reversed and the panel-only key "c" is omitted.
        assertEquals(mapOf("a" to 1, "b" to 2) to mapOf("c" to 4), main.applied)

        // the main frame on top stays where it is
        page.switchMainUiFrame()
        assertEquals(listOf(main), page.uiFrameStack.toList())
    }
}
