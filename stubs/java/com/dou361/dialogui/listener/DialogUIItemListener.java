// Stand-in for DialogUI 1.0 (not served by any registry): the item sheet's callbacks.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);

    /** The stand-in sheet has no bottom button. */
    public void onBottomBtnClick() {
    }
}
