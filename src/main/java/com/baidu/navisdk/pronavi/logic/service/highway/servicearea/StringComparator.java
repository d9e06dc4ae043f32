/*
 * Orders strings by String.compareTo, with null placed before any non-null value and two nulls
 * treated as equal; it sorts the request keys for the signature.
 */
package com.baidu.navisdk.pronavi.logic.service.highway.servicearea;

import java.util.Comparator;

public final class StringComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String left = (String) first;
        String right = (String) second;
        // null 排在最前
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }
}
