/*
 * Checks that RGGuidePanelModelService, built on a fresh RGLogicContext, copies the "paramA" value
 * of each Api event into the context's RGGuidePanelModelM. Event 30001 sets mode, 30002 sets type,
 * and 30003 writes to neither field.
 */
package com.baidu.navisdk.pronavi.logic.service.guidepanel

import com.baidu.navisdk.apicenter.Api
import com.baidu.navisdk.pronavi.data.model.RGGuidePanelModelM
import com.baidu.navisdk.pronavi.logic.RGLogicContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RGGuidePanelModelServiceTest {

    @Test
    fun eventsWriteModeAndType() {
        val context = RGLogicContext(false)
        val service = RGGuidePanelModelService(context)
        val model = context.getModel(RGGuidePanelModelM::class.java)

        // Event 30001 yields a null result.
        assertNull(service.execute(Api(30001).put("paramA", 2)))
        service.execute(Api(30002).put("paramA", 5))
        service.execute(Api(30003).put("paramA", 9))
        // The inputs are 2, 5 and 9, and the pair still reads (2, 5), so the 9 sent with event
        // 30003 reached neither field.
        assertEquals(2 to 5, model.mode to model.type)
    }
}
