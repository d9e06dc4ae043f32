/*
 * Pins DateUtil's parsing, formatting and date arithmetic to the Asia/Shanghai default zone so
 * results do not depend on the machine. The original default is restored after each test. It
 * covers weekday names, integer and long date encodings, durations, minute comparison and day
 * counts across month and year ends.
 */
package unnamed

import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class DateUtilTest {
    private val zone = TimeZone.getDefault()

    @Before fun setZone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Every parse uses the 14-digit yyyyMMddHHmmss layout.
     */
    private fun date(s: String) = DateUtil.parseDate(s, "yyyyMMddHHmmss")

    @Test fun weekdaysAndFormats() {
        // 2024-02-29 was a Thursday.
        assertEquals("周四", DateUtil.getWeekdayNameOfYmd(2024, 2, 29))
        assertEquals("2024/02/29 四", DateUtil.formatWithWeekday(20240229))
        val d = date("20240229134510")
        assertEquals(2024022913, DateUtil.toIntHour(d))
        assertEquals(20240229134510L, DateUtil.toLongDateTime(d))
        assertEquals(134510, DateUtil.toTimeInt(d))
        // 90 061 000 ms is 86 400 000 + 3 600 000 + 60 000 + 1 000, that is 1 day, 1 hour, 1
        // minute and 1 second.
        assertEquals("1天1小时1分1秒", DateUtil.formatDuration(90061000))
        // Under one second formats to an empty string.
        assertEquals("", DateUtil.formatDuration(999))
        // Equal minutes count as "before", and an unparseable side gives false.
        assertTrue(DateUtil.isBeforeMinute("2024-02-29 13:45", "2024-02-29 13:45"))
        assertFalse(DateUtil.isBeforeMinute("2024-02-29 13:46", "bad"))
    }

    @Test fun dayArithmeticAcrossYearEnd() {
        assertEquals(20240101, DateUtil.toIntDate(DateUtil.addDaysToIntDate(20231231, 1)))
        assertEquals("20240229", DateUtil.getNextDayString("20240228"))
        // February 2024 has 29 days, and the result is at midnight.
        assertEquals(20240229000000L, DateUtil.toLongDateTime(DateUtil.getLastDayOfYearMonth(202402)))
        assertEquals(2, DateUtil.daysBetween("20231231", "20240102"))
        val dec31 = date("20241231120000")
        val jan1 = date("20250101120000")
        assertEquals(1, DateUtil.daysBetweenDates(dec31, jan1))
        // The count is signed and becomes negative when the order is reversed.
        assertEquals(-1, DateUtil.daysBetweenDates(jan1, dec31))
        // The test asserts that a zero timestamp is not treated as a different day from now.
        assertFalse(DateUtil.isDifferentDay(0, System.currentTimeMillis()))
        assertTrue(DateUtil.isDifferentDay(dec31.time, jan1.time))
    }
}
