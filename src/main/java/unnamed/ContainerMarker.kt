/*
 * Outer and nested marker interfaces that only carry Kotlin's KMappedMarker tag.
 */
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Both marker types extend the same base type and declare no members.
 */
interface ContainerMarker : KMappedMarker {
    interface ElementMarker : KMappedMarker
}
