package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;

/**
 * 验证码验证后修改证书密码
 */
public interface ModifyCertpwdByCodeView extends IBaseView {
    /**
     * 新证书密码提交到服务端的结果
     */
    void onModifyPwdResult(ModifyPwdBeans result);
}
