package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int parameter that holds a theme attribute id (0 for none).
 */
@Retention(RetentionPolicy.CLASS)
public @interface AttrResId {
}
