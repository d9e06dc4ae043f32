package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter that may be null (an attribute set with no attributes).
 */
@Retention(RetentionPolicy.CLASS)
public @interface AnimatorTarget {
}
