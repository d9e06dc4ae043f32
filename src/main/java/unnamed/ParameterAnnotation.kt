/*
 * Marker for value parameters, kept in class files but not visible to runtime reflection.
 */
package unnamed

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
internal annotation class ParameterAnnotation
