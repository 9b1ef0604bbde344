// Stand-in for Blankj utilcode 1.x (not served by any registry): null, empty text, collection, map or array.
package com.blankj.utilcode.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {
    public static boolean isEmpty(Object obj) {
        return obj == null
                || obj instanceof CharSequence && ((CharSequence) obj).length() == 0
                || obj instanceof Collection && ((Collection) obj).isEmpty()
                || obj instanceof Map && ((Map) obj).isEmpty()
                || obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
