package com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 组头部的ViewHolder：点击头部展开或收起该组
 */
public class AsyncHeaderViewHolder extends RecyclerView.ViewHolder {
    private final int groupPosition;
    private final AsyncExpandableListView collectionView;

    public AsyncHeaderViewHolder(View itemView, int groupPosition, AsyncExpandableListView collectionView) {
        super(itemView);
        this.groupPosition = groupPosition;
        this.collectionView = collectionView;
        itemView.setOnClickListener(this::onItemClick);
    }

    public void onItemClick(View view) {
        collectionView.onGroupClicked(groupPosition);
    }
}
