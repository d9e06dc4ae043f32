package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter, field or method result that may be null. No @Target: it goes on every
 * declaration kind its users put it on.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
