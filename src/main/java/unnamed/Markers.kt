package unnamed

/** Names the version a declaration first appeared in. */
annotation class u30f1u30f1u30f1u42eu42au42eu42au42e(val version: String)

/** Marks a class as on its way out, at the given level. */
annotation class u30f1u30f1u42au3029u30f1u42au42eu3029u30f1(
    val message: String,
    val level: u42au42au42eu42au42eu30f1u42au42a = u42au42au42eu42au42eu30f1u42au42a.ERROR
)

enum class u42au42au42eu42au42eu30f1u42au42a { ERROR }

/** Common supertype of the marker interfaces. */
interface u3029u42au42eu3029
