/*
 * With no @Retention it gets class retention and is not visible to runtime reflection.
 */
package unnamed;

/** The version a type first appeared in. */
public @interface Since {
  String version();
}
