/*
 * Supplies a Reference of any type through one accessor.
 */
package unnamed;

@Since(version = "1.4")
public interface ValueSource {

  Reference<?> getValue();
}
