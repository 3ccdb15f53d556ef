package com.dranemex.ZLCertAuthMC.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogChildListBeans;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个证书的日志列表：使用人、操作类型（文字和图标）、内容、时间
 */
public class CertLogListAdapter extends BaseAdapter {
    /** 日志类型 0-10 对应的文字和图标 */
    private static final String[] TYPE_WORDS = {"登录", "文件加密", "文件解密", "修改证书密码", "授权", "取消授权",
            "修改授权", "删除证书授权", "恢复证书授权", "文件电子签名", "撤销签章"};
    private static final int[] TYPE_ICONS = {R.mipmap.cert_log_login, R.mipmap.cert_log_encrypt, R.mipmap.cert_log_decode,
            R.mipmap.cert_log_modify, R.mipmap.cert_log_authorize, R.mipmap.cert_log_authorize, R.mipmap.cert_log_authorize,
            R.mipmap.cert_log_authorize, R.mipmap.cert_log_authorize, R.mipmap.cert_log_signature, R.mipmap.cert_log_signature};

    private final Context context;
    private final List<CertLogChildListBeans.DataBean> data = new ArrayList<>();

    public CertLogListAdapter(Context context, List<CertLogChildListBeans.DataBean> data) {
        this.context = context;
        setData(data);
    }

    public void setData(List<CertLogChildListBeans.DataBean> list) {
        data.clear();
        appendData(list);
    }

    public void appendData(List<CertLogChildListBeans.DataBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<CertLogChildListBeans.DataBean> getData() {
        return data;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cert_logs_child_layout, parent, false);
            convertView.findViewById(R.id.tv_read_more).setVisibility(View.GONE);
            convertView.findViewById(R.id.view_top).setVisibility(View.GONE);
        }
        CertLogChildListBeans.DataBean item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getUser_name());
        TextView typeText = convertView.findViewById(R.id.tv_grant_type);
        ImageView typeIcon = convertView.findViewById(R.id.imgv_grant_type);
        if (item.getType() >= 0 && item.getType() < TYPE_WORDS.length) {
            typeText.setText(TYPE_WORDS[item.getType()]);
            typeIcon.setBackgroundResource(TYPE_ICONS[item.getType()]);
        } else {
            typeText.setText("");
            typeIcon.setBackgroundResource(0);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtils.formatTime(item.getCreate_time()));
        return convertView;
    }
}
