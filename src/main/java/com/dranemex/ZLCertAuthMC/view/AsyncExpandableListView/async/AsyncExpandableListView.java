package com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.CollectionView;

import java.util.List;

/**
 * 可展开的分组列表，子项异步加载：点击收起的组时先收起其它组（同一时间只展开一组，
 * 所以展开中的组头部位置等于组号），通知头部进入加载状态并回调 onStartLoadingGroup；
 * 使用方加载完成后调用 onFinishLoadingGroup 显示子项。
 */
public class AsyncExpandableListView<H, C> extends CollectionView<H, C> {
    private static final int COLLAPSED = 0;
    private static final int LOADING = 1;
    private static final int EXPANDED = 2;
    private final SparseIntArray states = new SparseIntArray();
    private final SparseArray<AsyncHeaderViewHolder> headers = new SparseArray<>();
    private AsyncExpandableListViewCallbacks<H, C> callbacks;

    public AsyncExpandableListView(Context context) {
        this(context, null);
    }

    public AsyncExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(AsyncExpandableListViewCallbacks<H, C> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void updateInventory(Inventory<H, C> inventory) {
        states.clear();
        super.updateInventory(inventory);
    }

    @Override
    protected boolean showsItems(int groupPosition) {
        return states.get(groupPosition) == EXPANDED;
    }

    @Override
    protected ViewHolder createHeaderHolder(ViewGroup parent, int groupPosition) {
        return callbacks.newCollectionHeaderView(getContext(), groupPosition, parent);
    }

    @Override
    protected ViewHolder createItemHolder(ViewGroup parent, int groupPosition) {
        return callbacks.newCollectionItemView(getContext(), groupPosition, parent);
    }

    @Override
    protected void bindHeader(ViewHolder holder, int groupPosition, H item) {
        headers.put(groupPosition, (AsyncHeaderViewHolder) holder);
        callbacks.bindCollectionHeaderView(getContext(), (AsyncHeaderViewHolder) holder, groupPosition, item);
        notifyState(groupPosition);
    }

    @Override
    protected void bindItem(ViewHolder holder, int groupPosition, C item) {
        callbacks.bindCollectionItemView(getContext(), holder, groupPosition, item);
    }

    void onGroupClicked(int groupPosition) {
        if (states.get(groupPosition) != COLLAPSED) {
            collapse(groupPosition);
            return;
        }
        for (int g = 0; g < inventory.getGroupCount(); g++) {
            if (states.get(g) != COLLAPSED) {
                collapse(g);
            }
        }
        states.put(groupPosition, LOADING);
        notifyState(groupPosition);
        callbacks.onStartLoadingGroup(groupPosition);
    }

    private void collapse(int groupPosition) {
        int shown = shownItemCount(groupPosition);
        states.put(groupPosition, COLLAPSED);
        if (shown > 0) {
            adapter.notifyItemRangeRemoved(headerPosition(groupPosition) + 1, shown);
        }
        notifyState(groupPosition);
    }

    /** 子项加载完成：显示子项，头部进入展开状态（组已被收起时忽略） */
    public void onFinishLoadingGroup(int groupPosition, List<C> items) {
        if (states.get(groupPosition) != LOADING) {
            return;
        }
        List<C> groupItems = items(groupPosition);
        groupItems.clear();
        groupItems.addAll(items);
        states.put(groupPosition, EXPANDED);
        if (!items.isEmpty()) {
            adapter.notifyItemRangeInserted(headerPosition(groupPosition) + 1, items.size());
        }
        notifyState(groupPosition);
    }

    private void notifyState(int groupPosition) {
        AsyncHeaderViewHolder holder = headers.get(groupPosition);
        if (!(holder instanceof OnGroupStateChangeListener)) {
            return;
        }
        OnGroupStateChangeListener listener = (OnGroupStateChangeListener) holder;
        switch (states.get(groupPosition)) {
            case LOADING:
                listener.onGroupStartExpending();
                break;
            case EXPANDED:
                listener.onGroupExpanded();
                break;
            default:
                listener.onGroupCollapsed();
        }
    }

    public interface OnGroupStateChangeListener {
        void onGroupStartExpending();

        void onGroupExpanded();

        void onGroupCollapsed();
    }
}
