/*
 * With no @Retention it gets class retention, so it is not visible to runtime reflection; value
 * names the lock.
 */
package unnamed;

/** The field or method is only accessed while holding the named lock. */
public @interface GuardedBy {
  String value();
}
