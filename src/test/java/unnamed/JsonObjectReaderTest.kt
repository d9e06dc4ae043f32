/*
 * Checks that JsonObjectReader.readObject keeps the given ObjectType and uses NameMode.DEFAULT.
 * Its adapter is marked wrapped only when the first token opens an object, after skipping leading
 * whitespace, and input that is not JSON throws IOException.
 */
package unnamed

import java.io.IOException
import java.io.StringReader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonObjectReaderTest {
    @Test fun recordsWhetherTheInputOpensAnObject() {
        val type = ObjectType()
        val result = JsonObjectReader.readObject(JsonReader(StringReader("  {\"a\":1}")), type)
        assertSame(type, result.type)
        assertTrue(result.adapter.wrapped)
        assertSame(NameMode.DEFAULT, result.adapter.nameMode)
        assertFalse(JsonObjectReader.readObject(JsonReader(StringReader("[1]")), type).adapter.wrapped)
        assertThrows(IOException::class.java) { JsonObjectReader.readObject(JsonReader(StringReader("?")), type) }
    }
}
