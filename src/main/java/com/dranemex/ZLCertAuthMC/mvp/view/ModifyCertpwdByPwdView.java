package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;

/**
 * 通过旧密码修改证书密码
 */
public interface ModifyCertpwdByPwdView extends IBaseView {
    /**
     * 新证书密码提交到服务端的结果
     */
    void onModifyPwdResult(ModifyPwdBeans result);
}
