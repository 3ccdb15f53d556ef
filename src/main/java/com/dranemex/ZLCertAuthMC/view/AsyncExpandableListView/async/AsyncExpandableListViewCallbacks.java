package com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * AsyncExpandableListView 的使用方：创建、绑定组头部和子项，并在组展开时异步加载子项，
 * 加载完后调用 AsyncExpandableListView.onFinishLoadingGroup
 */
public interface AsyncExpandableListViewCallbacks<H, C> {
    void onStartLoadingGroup(int groupPosition);

    AsyncHeaderViewHolder newCollectionHeaderView(Context context, int groupPosition, ViewGroup collectionView);

    RecyclerView.ViewHolder newCollectionItemView(Context context, int groupPosition, ViewGroup collectionView);

    void bindCollectionHeaderView(Context context, AsyncHeaderViewHolder holder, int groupPosition, H item);

    void bindCollectionItemView(Context context, RecyclerView.ViewHolder holder, int groupPosition, C item);
}
