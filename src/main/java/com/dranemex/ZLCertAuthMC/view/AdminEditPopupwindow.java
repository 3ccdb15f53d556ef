package com.dranemex.ZLCertAuthMC.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 管理员信息页标题栏右侧的弹出菜单：添加管理员 / 删除管理员
 */
public class AdminEditPopupwindow {
    private AddListener addListener;
    private PopupWindow popupWindow;

    public AdminEditPopupwindow setAddListener(AddListener addListener) {
        this.addListener = addListener;
        return this;
    }

    public AdminEditPopupwindow Builder(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(item(context, "添加管理员", v -> addListener.add()));
        layout.addView(item(context, "删除管理员", v -> addListener.delete()));
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    private TextView item(Context context, String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextColor(Color.BLACK);
        textView.setText(text);
        textView.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (addListener != null) {
                listener.onClick(v);
            }
        });
        return textView;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public interface AddListener {
        void add();

        void delete();
    }
}
