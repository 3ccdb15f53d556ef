/*
 * Shows one installed certificate that was passed in and lets the user confirm it, with a password
 * row that is hidden for one project type. initViews copies the certificate bean and the request
 * values (server URL, type, guid, message, scan title and scan result) from the launching Intent
 * into fields. The OK button hands those fields, together with the name and password views, to the
 * presenter's confirmCert, and the reply arrives in onSelectCertResult. Key presses go to the
 * presenter before the default handling.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.SelectCertView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.SelectCertPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SelectCertFunctionBeans;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;

public class SelectCertActivity extends BaseActivity<SelectCertPresenter> implements SelectCertView {

    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.activity_selectCert_tvSelectCert)
    TextView certName;
    @BindView(R.id.activity_celectCert_edtPwd)
    EditText certPwd;
    @BindView(R.id.activity_selectCert_rlSelectCert)
    RelativeLayout selectCert;
    @BindView(R.id.layout_pwd)
    RelativeLayout layoutPwd;
    /**
     * Set from the "data" extra in initViews and must be present, because its name is read
     * immediately afterwards.
     */
    private InstalledCertBean.DataBean selectedCert;
    private String certType;
    private String message;
    private String serverUrl;
    private String guid;
    private String scanTitle;
    private String scanResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectcert;
    }

    @Override
    protected SelectCertPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        title.setText("选择证书");
        Intent intent = getIntent();
        // INVISIBLE rather than GONE keeps the password row's space, so the rest of the layout
        // does not shift for the "QINGDAO" project type.
        layoutPwd.setVisibility(Config.PROJECT_TYPE.equals("QINGDAO") ? View.INVISIBLE : View.VISIBLE);
        selectedCert = (InstalledCertBean.DataBean) intent.getSerializableExtra("data");
        serverUrl = intent.getStringExtra("url");
        certType = intent.getStringExtra("type");
        guid = intent.getStringExtra("guid");
        message = intent.getStringExtra("message");
        scanTitle = intent.getStringExtra("scanTitle");
        scanResult = intent.getStringExtra("scanResult");
        // Concatenating with "" makes a null name display as the text "null" instead of passing
        // null to setText.
        certName.setText("" + selectedCert.getCert_name());
    }

    /**
     * Protected factory called by createPresenter; a subclass can override it to supply another
     * presenter.
     */
    protected SelectCertPresenter newPresenter() {
        return new SelectCertPresenter();
    }

    @OnClick({R.id.rela_back, R.id.activity_celectCert_btnOK})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.activity_celectCert_btnOK:
                // 选择数字证书
                presenter.confirmCert(certName, certPwd, certType, message, serverUrl, guid, scanTitle, this, selectedCert, scanResult);
                break;
            default:
                break;
        }

    }


    @Override
    public void onSelectCertResult(SelectCertFunctionBeans selectCertFunctionBeans, String publicCertContent, String signedData, String certStr) {
        // Only a code equal to Config.SUCCESS continues to the presenter; any other code shows the
        // server message as a toast and leaves the screen open.
        if (selectCertFunctionBeans.getCode() == Config.SUCCESS) {
            presenter.handleSelectCertResult(this, selectCertFunctionBeans, publicCertContent, signedData, certStr);
        } else {
            ToastUtils.getInstance().showToast(selectCertFunctionBeans.getMsg());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the presenter returns false, this returns false without calling super, so the
        // activity's own key handling is skipped for that event.
        if (!presenter.handleKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
