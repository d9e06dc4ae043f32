/*
 * Creates an RGBaseLogicFrame in phone mode and in car mode and compares what it registers. Both
 * modes must register the same two funcs, in order. Services are compared by funcName, and the
 * stub.navi.asr property, cleared after the test, lets car mode add the speech service.
 */
package com.baidu.navisdk.pronavi.base.logic

import android.app.Application
import com.baidu.navisdk.pronavi.logic.RGLogicContext
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RGBaseLogicFrameTest {

    @After
    fun clearAsr() {
        System.clearProperty("stub.navi.asr")
    }

    private fun serviceNames(iCar: Boolean): List<String> {
        val frame = RGBaseLogicFrame(RGLogicContext(iCar))
        frame.create()
        assertEquals(listOf("RGRoutePlanFunc", "RGMultiMapStateFunc"), frame.funcs.map { it.javaClass.simpleName })
        return frame.services.map { (it as RGBaseLogicService<*>).funcName }
    }

    /**
     * Phone mode registers 20 services with RGRouteGuideService first, including the phone-car
     * binding and no speech service.
     */
    @Test
    fun registersServicesInPhoneAndCarMode() {
        val phone = serviceNames(false)
        assertEquals(20, phone.size)
        assertEquals("RGRouteGuideService", phone.first())
        assertTrue("RGPhoneCarBindService" in phone)
        assertFalse("RGAsrService" in phone)

        // With the property set and car mode on, RGAsrService is the single extra service, at
        // index 7. List minus removes only its first match, so the remaining car list must equal
        // the phone list element for element.
        System.setProperty("stub.navi.asr", "true")
        val car = serviceNames(true)
        assertEquals(21, car.size)
        assertEquals("RGAsrService", car[7])
        assertEquals(phone, car - "RGAsrService")
    }
}
