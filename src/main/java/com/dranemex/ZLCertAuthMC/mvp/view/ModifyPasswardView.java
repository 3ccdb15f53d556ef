package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;

/**
 * 修改登录密码
 */
public interface ModifyPasswardView extends IBaseView {

    void onModifyPwdResult(ModifyPwdBeans bean);
}
