// Stand-in for DialogUI 1.0 (not served by any registry): the alert and item sheet as android.app.AlertDialogs.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.content.Context;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.List;

public class DialogUIUtils {
    public static BuildBean showAlertHorizontal(Context context, CharSequence title, CharSequence msg, final DialogUIListener listener) {
        return new BuildBean(new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> listener.onPositive())
                .setNegativeButton("取消", (dialog, which) -> listener.onNegative()).create());
    }

    public static BuildBean showCenterSheet(Context context, List<? extends CharSequence> datas, final DialogUIItemListener listener) {
        final CharSequence[] items = datas.toArray(new CharSequence[0]);
        return new BuildBean(new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> listener.onItemClick(items[which], which)).create());
    }
}
