// Stand-in for Blankj utilcode 1.x (not served by any registry): null or empty text.
package com.blankj.utilcode.utils;

public class EmptyUtils {
    public static boolean isEmpty(Object obj) {
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
