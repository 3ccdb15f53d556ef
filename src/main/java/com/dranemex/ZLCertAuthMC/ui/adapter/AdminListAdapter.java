package com.dranemex.ZLCertAuthMC.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetAdminListBean;

/**
 * 公司管理员列表：每行显示管理员手机号
 */
public class AdminListAdapter extends BaseQuickAdapter<GetAdminListBean.DataBean, BaseViewHolder> {

    public AdminListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAdminListBean.DataBean item) {
        helper.setText(R.id.tv_admin_phone, item.getPhone());
    }
}
