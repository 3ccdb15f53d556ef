package com.dranemex.ZLCertAuthMC.ui.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;
import com.zl.zlcalib.beans.InstalledCertBean;

/**
 * 公司已安装证书列表：证书名称、有效期和启用开关。
 * 点击开关把新状态交给 OnStatusChangeListener，行里的数据不变，
 * 所以请求被拒绝后 notifyItemChanged 会把开关恢复原样。
 */
public class CertAdapter extends BaseQuickAdapter<InstalledCertBean.DataBean, BaseViewHolder> {
    private OnStatusChangeListener onStatusChangeListener;

    public CertAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstalledCertBean.DataBean item) {
        helper.setText(R.id.tv_cert_name, item.getCert_name())
                .setText(R.id.tv_cert_time, DateUtils.formatDate(item.getBegin_time()) + "-" + DateUtils.formatDate(item.getEnd_time()));
        CompoundButton useSwitch = (CompoundButton) helper.getView(R.id.checkbox_status);
        useSwitch.setChecked("1".equals(item.getUse_status()));
        useSwitch.setEnabled(onStatusChangeListener != null);
        useSwitch.setOnClickListener(v -> onStatusChangeListener.onStatusChange(useSwitch.isChecked(), getData().indexOf(item)));
    }

    public interface OnStatusChangeListener {
        void onStatusChange(boolean flag, int position);
    }
}
