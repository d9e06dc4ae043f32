/*
 * Checks MmkvHelper's typed storage under Robolectric. putValue keeps Int, Long, String and
 * Boolean values and stores nothing for other types or for null. For missing keys the getters
 * return 0, 0L, null and true. Locked values live apart: keys written through the locked setters
 * are absent from the plain store.
 */
package com.alteno.navigation.zxssdh

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MmkvHelper

@RunWith(RobolectricTestRunner::class)
class MmkvHelperTest {

    @Test
    fun typedValuesComeBackAndOtherTypesAreIgnored() {
        MmkvHelper.putValue("i", 42)
        // 5_000_000_000 is above Int's maximum of 2_147_483_647, so this checks that a Long keeps
        // all of its bits.
        MmkvHelper.putValue("l", 5_000_000_000L)
        MmkvHelper.putValue("s", "北京")
        MmkvHelper.putValue("b", false)
        MmkvHelper.putValue("list", listOf(1))
        MmkvHelper.putValue("none", null)
        assertEquals(42, MmkvHelper.getInt("i"))
        assertEquals(5_000_000_000L, MmkvHelper.getLong("l"))
        assertEquals("北京", MmkvHelper.getString("s"))
        assertFalse(MmkvHelper.getBoolean("b"))
        assertTrue(MmkvHelper.containsKey("b"))
        assertFalse(MmkvHelper.containsKey("list"))
        assertFalse(MmkvHelper.containsKey("none"))
        assertEquals(0, MmkvHelper.getInt("missing"))
        assertEquals(0L, MmkvHelper.getLong("missing"))
        assertNull(MmkvHelper.getString("missing"))
        assertTrue(MmkvHelper.getBoolean("missing"))
    }

    @Test
    fun lockedValuesLiveInTheirOwnStore() {
        assertEquals(7, MmkvHelper.getIntLocked("n", 7))
        assertEquals(9L, MmkvHelper.getLongLocked("t", 9L))
        MmkvHelper.putIntLocked("n", 3)
        MmkvHelper.putLongLocked("t", 12L)
        assertEquals(3, MmkvHelper.getIntLocked("n", 7))
        assertEquals(12L, MmkvHelper.getLongLocked("t", 9L))
        assertFalse(MmkvHelper.containsKey("n"))
        assertEquals(0, MmkvHelper.getInt("n"))
    }
}
