package com.dranemex.ZLCertAuthMC.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetComListBean;

/**
 * 切换公司列表：每行显示公司名称和代码
 */
public class CompanyListAdapter extends BaseQuickAdapter<GetComListBean.DataBean, BaseViewHolder> {

    public CompanyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetComListBean.DataBean item) {
        helper.setText(R.id.tv_company_name, item.getCompany_name())
                .setText(R.id.tv_company_code, item.getCompany_code());
    }
}
