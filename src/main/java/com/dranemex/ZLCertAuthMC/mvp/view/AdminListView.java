package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetAdminListBean;
import com.zl.zlcalib.beans.EasyResultBean;

/**
 * 公司管理员列表、添加与删除管理员
 */
public interface AdminListView extends IBaseView {
    /**
     * 管理员列表(一页)
     */
    default void showAdminList(GetAdminListBean bean) {
    }

    /**
     * 添加管理员的结果
     */
    default void onAddAdminResult(EasyResultBean bean) {
    }

    /**
     * 删除管理员的结果
     */
    default void onDeleteAdminResult(EasyResultBean bean) {
    }
}
