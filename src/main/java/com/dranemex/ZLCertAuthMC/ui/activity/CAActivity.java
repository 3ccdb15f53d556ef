/*
 * Shows one digital certificate in one of two modes, chosen by the "installed" intent extra: an
 * installed certificate from an InstalledCertBean, or an order not yet installed from an
 * OrderListBean. tvButton's text also serves as the state that handleButtonAction reads. "安装证书"
 * starts face verification in OneFaceActivity, and "重新安装" reinstalls through CaModel. The
 * verification result comes back through onActivityResult, where code 1003 downloads the
 * certificate for the order. A LiveDataBus channel can close the screen from elsewhere.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.view.CAView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CAPresenter;
import com.dranemex.ZLCertAuthMC.livedatabus.LiveDataBus;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;
import com.dranemex.ZLCertAuthMC.utils.ValidateUtils;
import com.zl.zlcalib.CaModel;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.view.alertview.AlertView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.OneFacePresenter;

/**
 * 数字证书详情页面
 */
public class CAActivity extends BaseActivity implements CAView {

    /**
     * Set once in initViews, and only the bean for the current mode is assigned, so orderBean
     * stays null in installed mode and certBean stays null otherwise.
     */
    private boolean installed = false;
    private OrderListBean.DataBean orderBean;
    private InstalledCertBean.DataBean certBean;
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.layout_order_num)
    LinearLayout layoutOrderNum;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_order_num)
    TextView tvOrderNum;
    @BindView(R.id.layout_installed)
    LinearLayout layoutInstalled;
    @BindView(R.id.cardview_download_detail)
    CardView cardviewDownloadDetail;//已下载的详情
    @BindView(R.id.tv_cert_serial_num)
    TextView tvCertSerialNum;
    @BindView(R.id.tv_cert_passward)
    TextView tvCertPassward;
    @BindView(R.id.linear_passward)
    LinearLayout linearPassward;
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;
    @BindView(R.id.tv_cert_awarding_agency)
    TextView tvCertAwardingAgency;
    @BindView(R.id.tv_cert_states)
    TextView tvCertStates;
    @BindView(R.id.tv_cert_download_time)
    TextView tvCertDownloadTime;
    @BindView(R.id.tv_cert_dn)
    TextView tvDN;
    @BindView(R.id.tv_cert_code)
    TextView tvCode;
    @BindView(R.id.tv_warm_prompt)
    TextView tvWarmPrompt;
    @BindView(R.id.linear_warm_prompt)
    LinearLayout linearWarm_Prompt;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.imgv_cert_ele_seal_add)
    ImageView imgvCertEleSealAdd;
    @BindView(R.id.rela_ele_seal_add)
    RelativeLayout relaEleSealAdd;
    @BindView(R.id.tv_renewal)
    TextView tvRenewal;

    /**
     * The verification request code; onActivityResult compares against this field, not its own
     * parameter of the same name.
     */
    private int requestCode = 1000;
    private AlertView alertView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ca;
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //实名认证结果
        if (requestCode == this.requestCode) {
            // Only results of the verification request reach here; other result codes are ignored.
            switch (resultCode) {
                case OneFacePresenter.RESULT_FAIL:
                    ToastUtils.getInstance().showToast("认证失败");
                    break;
                case OneFacePresenter.RESULT_PASS:
                    //下载证书文件
                    CaModel.getInstance().downLoad(context, orderBean);
                    break;
            }

        }
    }

    /**
     * Dismisses an alert that is still showing, so its window does not stay attached after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertView != null && alertView.isShowing()) {
            alertView.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the alert is showing, the first back press returns false without calling super, so
        // the activity's default back handling for that press is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (alertView != null && alertView.isShowing()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /*activity销毁监听事件*/
    private void onDestroyEvent(Boolean isFinish) {
        // Receives values from the "DESTORY_ACTIVITY_PWD" channel, and only true finishes the
        // screen.
        if (isFinish) {
            finish();
        }
    }

    /*按钮点击：安装证书或重新安装*/
    private void handleButtonAction(String status) {
        // The button's visible label is the state, and any other label does nothing.
        if ("安装证书".equals(status)) {
            // Without READ_PHONE_STATE, the permission is requested with code 1 and verification
            // does not start on this tap.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            } else {
                // The installer's name and card number from the order go to the verification
                // screen, and its result returns with requestCode 1000.
                Intent intent = new Intent(context, OneFaceActivity.class);
                intent.putExtra("userName", orderBean.getInstall_name());
                intent.putExtra("userCard", orderBean.getInstall_card());
                startActivityForResult(intent, requestCode);
            }
        } else if ("重新安装".equals(status)) {
            //下载证书文件
            CaModel.getInstance().reLoad(context, certBean);
        }
    }

    /**
     * The password and seal entries read certBean, which only installed mode assigns.
     */
    @OnClick({R.id.rela_back, R.id.tv_cert_passward, R.id.tv_button, R.id.rela_ele_seal_add})
    public void onViewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.tv_cert_passward:
                // The password screen receives both the whole certificate bean and its download
                // id.
                intent = new Intent(context, ModifyCertpwdBypwdAcitivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", certBean);
                bundle.putSerializable("downLoadId", certBean.getDownload_id());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_button:
                // Passes the label that initViews set, which decides between install and
                // reinstall.
                handleButtonAction(ValidateUtils.getText(tvButton));
                break;
            case R.id.rela_ele_seal_add:
                intent = new Intent(context, EleSealActivity.class);
                intent.putExtra("name", certBean.getCert_name());
                intent.putExtra("url", certBean.getSign_url());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initViews() {
        title.setText("数字证书");
        // Defaults to false, so a missing extra opens the order mode.
        installed = getIntent().getBooleanExtra("installed", false);//已经安装了数字证书

        // Passes this activity and onDestroyEvent to the channel so its Boolean events reach
        // onDestroyEvent.
        LiveDataBus.getInstance().with("DESTORY_ACTIVITY_PWD", Boolean.class)
                .observe(this, this::onDestroyEvent);

        if (installed) {
            certBean = (InstalledCertBean.DataBean) getIntent().getSerializableExtra("bean");
            layoutInstalled.setVisibility(View.VISIBLE);
            layoutOrderNum.setVisibility(View.GONE);
            fillInstalledCert(certBean);
            // The local copy is checked using the certificate's stored password. If it exists, the
            // details card shows and the password is masked; if not, only the reinstall button
            // appears.
            if (CaModel.getInstance().isExistLocal(certBean, certBean.getPassword())) {
                //本地存在
                cardviewDownloadDetail.setVisibility(View.VISIBLE);
                linearPassward.setClickable(true);
                tvCertPassward.setText("********");
            } else {
                //本地不存在
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setText("重新安装");
            }
        } else {
            layoutInstalled.setVisibility(View.GONE);
            layoutOrderNum.setVisibility(View.VISIBLE);
            orderBean = (OrderListBean.DataBean) getIntent().getSerializableExtra("bean");
            // Types 0, 1 and 2 map to the personal, organisation and legal-person labels, and any
            // other value leaves the label as laid out.
            if (orderBean.getCert_type() == 0) {//个人
                tvCertType.setText("个人证书");
            } else if (orderBean.getCert_type() == 1) {//机构
                tvCertType.setText("机构证书");
            } else if (orderBean.getCert_type() == 2) {//法人
                tvCertType.setText("法人证书");
            }
            // Appending "" turns a null name or trade number into the text "null" instead of
            // passing null.
            tvCertName.setText(orderBean.getInstall_name() + "");//安装人
            tvOrderNum.setText(orderBean.getOut_trade_no() + "");
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText("安装证书");
        }

    }

    /*填充已安装证书内容*/
    private void fillInstalledCert(InstalledCertBean.DataBean certBean) {
        // If any getter or formatter throws, the fields after it are not filled and the exception
        // is only printed.
        try {
            tvCertName.setText(certBean.getCert_name() + "");
            if (certBean.getType() == 0) {//个人
                tvCertType.setText("个人证书");
            } else if (certBean.getType() == 1) {//机构
                tvCertType.setText("机构证书");
            } else if (certBean.getType() == 2) {//法人
                tvCertType.setText("法人证书");
            }
            tvCertSerialNum.setText(certBean.getSerial_num() != null ? certBean.getSerial_num() : "");
            tvCertBeginTime.setText(DateUtils.formatDate(certBean.getBegin_time()));
            tvCertEndTime.setText(DateUtils.formatDate(certBean.getEnd_time()));
            tvCertAwardingAgency.setText(certBean.getAward_agency() != null ? certBean.getAward_agency() : "");
            // A download time of 0 shows as blank instead of a formatted date, just as a null
            // serial number or agency does above.
            tvCertDownloadTime.setText(certBean.getDown_time() == 0 ? "" : DateUtils.formatDateTime(certBean.getDown_time()));
            tvDN.setText(certBean.getTitle());
            tvCode.setText(certBean.getCert_code());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * createPresenter returns this, so the base class always gets a CAPresenter.
     */
    protected CAPresenter initPresenter() {
        return new CAPresenter();
    }
}
