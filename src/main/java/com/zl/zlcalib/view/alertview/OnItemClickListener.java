/*
 * Callback that receives an object and an int item position.
 */
package com.zl.zlcalib.view.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
