/*
 * Three fixed constants with no state: NONE, WALKNAVI and BIKENAVI.
 */
package unnamed

enum class NaviMode {
    NONE,
    WALKNAVI,
    BIKENAVI;
}
