package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int parameter that holds a style resource id (0 for none).
 */
@Retention(RetentionPolicy.CLASS)
public @interface StyleResId {
}
