// Stand-in for DialogUI 1.0 (not served by any registry): the alert's button callbacks.
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {
    public abstract void onPositive();

    public abstract void onNegative();
}
