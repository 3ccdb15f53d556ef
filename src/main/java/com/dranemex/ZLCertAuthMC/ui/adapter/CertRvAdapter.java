package com.dranemex.ZLCertAuthMC.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;
import com.zl.zlcalib.beans.InstalledCertBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码后可选的已安装证书：证书名称、类型、有效期；点击交给 OnItemClickListener
 */
public class CertRvAdapter extends RecyclerView.Adapter<CertRvAdapter.ViewHolder> {
    private final Context context;
    private final List<InstalledCertBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CertRvAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InstalledCertBean.DataBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<InstalledCertBean.DataBean> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_cert_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InstalledCertBean.DataBean item = data.get(position);
        holder.certName.setText(item.getCert_name());
        holder.certType.setText(MyCertInstalledAdapter.typeName(item.getType()));
        holder.validTime.setText(DateUtils.formatDate(item.getBegin_time()) + "-" + DateUtils.formatDate(item.getEnd_time()));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, data.indexOf(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView certName;
        final TextView certType;
        final TextView validTime;

        ViewHolder(View itemView) {
            super(itemView);
            certName = itemView.findViewById(R.id.tv_cert_name);
            certType = itemView.findViewById(R.id.tv_cert_status);
            validTime = itemView.findViewById(R.id.tv_cert_time);
        }
    }
}
