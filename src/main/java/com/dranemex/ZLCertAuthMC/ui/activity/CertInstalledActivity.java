/*
 * Lists the user's installed certificates in two lists, not yet expired and expired, and lets the
 * user open a valid one or switch its use status. initViews builds the list query and wires two
 * CertAdapter instances. onResume reloads the list each time the screen comes to the front.
 * onCertListResult splits the response by comparing end_time with the current clock and sorts each
 * half by down_time. Toggling a status switch stores the row position and sends an update, and
 * onUpdateStatusResult redraws that row on failure. Tapping a valid row opens CertSwitchActivity
 * with that row's bean.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertInstalledPresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertInstalledView;
import com.dranemex.ZLCertAuthMC.ui.adapter.CertAdapter;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertInstalledActivity extends BaseActivity<CertInstalledPresenter> implements CertInstalledView {
    @BindView(R.id.rela_back)
    RelativeLayout relaBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview_cert_valid)
    RecyclerView recyclerviewCertValid;
    @BindView(R.id.recyclerview_cert_invalid)
    RecyclerView recyclerviewCertInvalid;

    private CertAdapter validAdapter;
    private CertAdapter invalidAdapter;
    /**
     * Built once in initViews and sent unchanged on every onResume reload.
     */
    private Map<String, String> listParams;
    /**
     * Reused for every status toggle; its three keys are overwritten each time.
     */
    private Map<String,String> updateParams;
    private List<InstalledCertBean.DataBean> validCerts;
    private List<InstalledCertBean.DataBean> invalidCerts;
    /**
     * Only page 1 is ever requested; page_size is set very large so that one page holds the whole
     * list.
     */
    private int page = 1;
    /**
     * Row of the last toggled switch, read back in onUpdateStatusResult; a second toggle before
     * the first response arrives replaces it.
     */
    private int clickedPosition;

    public CertInstalledActivity() {
        listParams = new HashMap<>();
        updateParams = new HashMap<>();
        validCerts = new ArrayList<>();
        invalidCerts = new ArrayList<>();
    }

    @Override
    public void onUpdateStatusResult(EasyResultBean resultBean) {
        // A failed update that is not 1033 redraws the toggled row, so its switch is rebound from
        // the row's data, and then shows the server message.
        if (resultBean.getCode() != Config.SUCCESS && resultBean.getCode() != 1033) {
            validAdapter.notifyItemChanged(clickedPosition);
            ToastUtils.getInstance().showToast(resultBean.getMsg());
        } else if (resultBean.getCode() == 1033) {
            SessionUtils.handleSessionExpired(CertInstalledActivity.this);
        }
    }

    @Override
    public void onCertListResult(InstalledCertBean cetList) {
        // Both lists are emptied and redrawn before the code is checked, so a 1033 or failed
        // response leaves both lists blank rather than stale.
        invalidCerts.clear();
        validCerts.clear();
        validAdapter.notifyDataSetChanged();
        invalidAdapter.notifyDataSetChanged();
        if (cetList.getCode() == 1033) {
            SessionUtils.handleSessionExpired(CertInstalledActivity.this);
            return;
        }
        if (cetList.getCode() == Config.SUCCESS) {
            if (cetList.getData() != null && cetList.getData().size() > 0) {
                long time = System.currentTimeMillis();
                for (InstalledCertBean.DataBean item : cetList.getData()) {
                    // end_time is compared with System.currentTimeMillis, so it is treated as
                    // epoch milliseconds; with end_time 1000 and time 1000 the item is not less
                    // and counts as valid.
                    if (item.getEnd_time() < time)//小于为已过期证书
                        invalidCerts.add(item);
                    else
                        validCerts.add(item);
                }
                // Both halves are sorted ascending by down_time, so the earliest download comes
                // first.
                Collections.sort(invalidCerts,(o1, o2) -> Long.compare(o1.getDown_time(), o2.getDown_time()));
                Collections.sort(validCerts,(o1, o2) -> Long.compare(o1.getDown_time(), o2.getDown_time()));
                // Reached only when the response has at least one item; a success with no data
                // leaves both lists as cleared above.
                validAdapter.setNewData(validCerts);
                invalidAdapter.setNewData(invalidCerts);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_installed;
    }

    @Override
    protected CertInstalledPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initViews also refreshes the lists whenever the screen
        // returns to the front, for example after CertSwitchActivity closes.
        presenter.loadInstalledCerts(listParams);
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("已安装证书");
        relaBack.setOnClickListener(view -> onBackClick(view));
        listParams.put("user_id", UserUtils.getUserId());
        listParams.put("qiYe_code",UserUtils.getSelectedCompanyCode());
        listParams.put("business_type","1");
        listParams.put("factory_type", Config.factory_type);
        listParams.put("page", "" + page);
        // Concatenating Integer.MAX_VALUE gives "2147483647", which asks for all records in one
        // page.
        listParams.put("page_size", "" + Integer.MAX_VALUE + "");
        validAdapter = new CertAdapter(R.layout.item_cert_installed);
        invalidAdapter = new CertAdapter(R.layout.item_cert_installed);
        presenter.initRecyclerView(context, recyclerviewCertValid, validAdapter);
        presenter.initRecyclerView(context, recyclerviewCertInvalid, invalidAdapter);
        // Only the valid list gets click and switch listeners, so expired rows do nothing when
        // tapped.
        validAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        validAdapter.setOnStatusChangeListener((flag, position) -> updateCertStatus(flag, position));
    }

    protected CertInstalledPresenter newPresenter() {
        return new CertInstalledPresenter();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, CertSwitchActivity.class);
        Bundle bundle = new Bundle();
        // The row bean is passed as a Serializable under "bean".
        bundle.putSerializable("bean", validAdapter.getData().get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void updateCertStatus(boolean flag, int position) {
        clickedPosition = position;
        // true becomes "1" and false becomes "0" for use_status.
        String status = flag ? 1 + "" : 0 + "";
        updateParams.put("cert_id", "" + validAdapter.getData().get(position).getId() + "");
        updateParams.put("grant_range", validAdapter.getData().get(position).getGrant_range());
        updateParams.put("use_status", status);
        presenter.updateUseStatus(updateParams,this);
    }
}
