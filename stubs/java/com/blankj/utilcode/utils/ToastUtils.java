// Stand-in for Blankj utilcode 1.x (not served by any registry): short toasts on the Utils context.
package com.blankj.utilcode.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
