package com.dranemex.ZLCertAuthMC.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessagesBeans;
import com.dranemex.ZLCertAuthMC.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：类型图标、标题、未读标志、时间
 */
public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<MessagesBeans.DataBean> data = new ArrayList<>();

    public MessageAdapter(Context context, List<MessagesBeans.DataBean> data) {
        this.context = context;
        setData(data);
    }

    public void setData(List<MessagesBeans.DataBean> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<MessagesBeans.DataBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MessagesBeans.DataBean> getData() {
        return data;
    }

    /** 与首页最新消息相同的类型图标 */
    private static int typeIcon(int type) {
        if (type == 2000) {
            return R.mipmap.message_login;
        } else if (type >= 2001 && type <= 2004) {
            return R.mipmap.message_message;
        } else if ((type >= 2005 && type <= 2007) || type == 2010 || type == 2011) {
            return R.mipmap.message_authorize;
        } else if (type == 2008 || type == 2009) {
            return R.mipmap.message_download;
        }
        return 0;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        MessagesBeans.DataBean item = data.get(position);
        ((ImageView) convertView.findViewById(R.id.imgv_message_type)).setBackgroundResource(typeIcon(item.getType()));
        ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(item.getTitle());
        convertView.findViewById(R.id.imgv_message_deal).setVisibility(item.getDeal() == 0 ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(TimeUtils.formatDateTime(item.getCreate_time()));
        return convertView;
    }
}
