package com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表：每组一个头部，后面跟着该组的子项（showsItems 为 true 时）。
 * 数据放在 Inventory 里，每组是一个 InventoryGroup。
 * 每组的头部和子项各用一种 viewType（组号*2、组号*2+1），创建 ViewHolder 时就知道组号。
 */
public abstract class CollectionView<H, C> extends RecyclerView {
    protected Inventory<H, C> inventory = new Inventory<>();
    protected final CollectionAdapter adapter = new CollectionAdapter();

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) super.getLayoutManager();
    }

    public void updateInventory(Inventory<H, C> inventory) {
        this.inventory = inventory;
        adapter.notifyDataSetChanged();
    }

    /** 在末尾显示一个新组（组可以已经由 inventory.newGroup 加入） */
    public void addGroup(InventoryGroup<H, C> group) {
        if (!inventory.groups.contains(group)) {
            inventory.groups.add(group);
        }
        int groupPosition = inventory.groups.indexOf(group);
        adapter.notifyItemRangeInserted(headerPosition(groupPosition), 1 + shownItemCount(groupPosition));
    }

    public H getHeader(int groupPosition) {
        return inventory.groups.get(groupPosition).headerItem;
    }

    /** 该组的子项（可修改） */
    protected List<C> items(int groupPosition) {
        return inventory.groups.get(groupPosition).items;
    }

    protected boolean showsItems(int groupPosition) {
        return true;
    }

    protected int shownItemCount(int groupPosition) {
        return showsItems(groupPosition) ? items(groupPosition).size() : 0;
    }

    /** 组头部在列表中的位置 */
    protected int headerPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + shownItemCount(g);
        }
        return position;
    }

    protected abstract ViewHolder createHeaderHolder(ViewGroup parent, int groupPosition);

    protected abstract ViewHolder createItemHolder(ViewGroup parent, int groupPosition);

    protected abstract void bindHeader(ViewHolder holder, int groupPosition, H item);

    protected abstract void bindItem(ViewHolder holder, int groupPosition, C item);

    protected class CollectionAdapter extends Adapter<ViewHolder> {
        /** 返回 {组号, 子项序号}，子项序号 -1 表示组头部 */
        private int[] locate(int position) {
            for (int g = 0; g < inventory.groups.size(); g++) {
                int count = 1 + shownItemCount(g);
                if (position < count) {
                    return new int[]{g, position - 1};
                }
                position -= count;
            }
            throw new IndexOutOfBoundsException("position " + position);
        }

        @Override
        public int getItemCount() {
            return headerPosition(inventory.groups.size());
        }

        @Override
        public int getItemViewType(int position) {
            int[] at = locate(position);
            return at[0] * 2 + (at[1] < 0 ? 0 : 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType % 2 == 0 ? createHeaderHolder(parent, viewType / 2) : createItemHolder(parent, viewType / 2);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int[] at = locate(position);
            InventoryGroup<H, C> group = inventory.groups.get(at[0]);
            if (at[1] < 0) {
                bindHeader(holder, at[0], group.headerItem);
            } else {
                bindItem(holder, at[0], group.items.get(at[1]));
            }
        }
    }

    public static class Inventory<H, C> {
        final List<InventoryGroup<H, C>> groups = new ArrayList<>();

        /** 新建一组并放到 index 处 */
        public InventoryGroup<H, C> newGroup(int index) {
            InventoryGroup<H, C> group = new InventoryGroup<>();
            groups.add(index, group);
            return group;
        }

        public int getGroupCount() {
            return groups.size();
        }

        public void clear() {
            groups.clear();
        }
    }

    public static class InventoryGroup<H, C> {
        H headerItem;
        final List<C> items = new ArrayList<>();

        public void setHeaderItem(H headerItem) {
            this.headerItem = headerItem;
        }
    }
}
