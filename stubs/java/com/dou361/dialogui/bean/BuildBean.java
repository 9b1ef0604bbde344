// Stand-in for DialogUI 1.0 (not served by any registry): a built dialog waiting to be shown.
package com.dou361.dialogui.bean;

import android.app.Dialog;

public class BuildBean {
    private final Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
