package com.dranemex.ZLCertAuthMC.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;
import com.zl.zlcalib.beans.InstalledCertBean;

/**
 * 我的证书：已安装证书列表，证书名称、有效期、类型
 */
public class MyCertInstalledAdapter extends BaseQuickAdapter<InstalledCertBean.DataBean, BaseViewHolder> {

    public MyCertInstalledAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** 证书类型 0 个人、1 机构、2 法人 */
    static String typeName(int type) {
        switch (type) {
            case 0:
                return "个人证书";
            case 1:
                return "机构证书";
            case 2:
                return "法人证书";
            default:
                return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InstalledCertBean.DataBean item) {
        helper.setText(R.id.tv_cert_name, item.getCert_name())
                .setText(R.id.tv_cert_time, DateUtils.formatDate(item.getBegin_time()) + "-" + DateUtils.formatDate(item.getEnd_time()))
                .setText(R.id.tv_cert_status, typeName(item.getType()));
    }
}
