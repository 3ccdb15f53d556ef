package com.dranemex.ZLCertAuthMC.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.ZLCertAuthMC.R;
import com.zl.zlcalib.beans.OrderListBean;

/**
 * 我的证书：本手机号下未安装的证书订单，证书名称、类型、“未安装”
 */
public class MyCertUninstalledAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public MyCertUninstalledAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        helper.setText(R.id.tv_cert_name, item.getUser_name())
                .setText(R.id.tv_cert_time, MyCertInstalledAdapter.typeName(item.getCert_type()))
                .setText(R.id.tv_cert_status, "未安装");
    }
}
