/*
 * Marks annotation classes with a binary-retained deprecation level, defaulting to ERROR, and an
 * optional message.
 */
package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
annotation class DeprecatedApi(
        val level: DeprecationLevel = DeprecationLevel.ERROR,
        val message: String = ""
) {
    enum class DeprecationLevel {
        WARNING, ERROR
    }
}
