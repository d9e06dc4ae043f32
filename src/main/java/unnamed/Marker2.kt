package unnamed

/**
 * Both marker types extend the same base type and declare no members.
 */
interface ContainerMarker : u3029u42au42eu3029 {
    interface ElementMarker : u3029u42au42eu3029
}
