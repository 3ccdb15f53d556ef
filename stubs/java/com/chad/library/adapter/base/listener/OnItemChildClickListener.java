// Stand-in for BaseRecyclerViewAdapterHelper's listener for clicks on views inside an item
// (those given to BaseViewHolder.addOnClickListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
