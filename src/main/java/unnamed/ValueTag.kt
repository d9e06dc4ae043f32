/*
 * Runtime-retained class annotation carrying one string, readable through reflection.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ValueTag(val value: String)
