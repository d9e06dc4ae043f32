package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Array to list view, as Kotlin's asList.
 */
public final class ArraysConverter {
    private ArraysConverter() {
    }

    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
