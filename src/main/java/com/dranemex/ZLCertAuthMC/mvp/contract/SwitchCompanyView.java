package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetComListBean;

/**
 * 切换公司
 */
public interface SwitchCompanyView extends IBaseView {
    /**
     * 公司列表(一页)
     */
    void onGetCompanyList(GetComListBean bean);
}
