package com.dranemex.ZLCertAuthMC.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.ZLCertAuthMC.R;
import com.zl.zlcalib.beans.OrderListBean;

/**
 * 公司未安装证书（订单）列表：证书名称、类型、订单号
 */
public class CertNotInstalledAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public CertNotInstalledAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        helper.setText(R.id.tv_cert_name, item.getUser_name())
                .setText(R.id.tv_cert_type, MyCertInstalledAdapter.typeName(item.getCert_type()))
                .setText(R.id.tv_order_num, item.getOut_trade_no());
    }
}
