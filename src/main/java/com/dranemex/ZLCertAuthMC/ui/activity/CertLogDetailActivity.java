/*
 * Shows one certificate usage log entry whose id arrives as the "log_id" string extra. initViews
 * requests the detail through CertLogDetailPresenter, sending the user id, the log id and the API
 * token. onLogDetailResult maps the numeric codes in the response to display labels for
 * certificate kind, purpose and result. A click on the back area closes the screen.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertLogDetailPresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertLogDetailView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogDetailsBeans;
import com.dranemex.ZLCertAuthMC.utils.TimeUtils;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class CertLogDetailActivity extends BaseActivity<CertLogDetailPresenter> implements CertLogDetailView {
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.tv_use_person)
    TextView tvUsePerson;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_CA)
    TextView tvCA;
    @BindView(R.id.tv_purpos)
    TextView tvPurpos;
    @BindView(R.id.linear_use_content)
    LinearLayout linearUseContent;
    @BindView(R.id.tv_use_content)
    TextView tvUseContent;
    @BindView(R.id.linear_digest)
    LinearLayout linearDigest;
    @BindView(R.id.tv_digest)
    TextView tvDigest;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.linear_MAC)
    LinearLayout linearMAC;
    @BindView(R.id.tv_phone_MAC)
    TextView tvPhoneMAC;
    @BindView(R.id.tv_button)
    TextView tvButton;

    /**
     * Id from the intent; when it is absent no request is made and the fields keep their layout
     * text.
     */
    private String logId;

    @Override
    public void onLogDetailResult(CertLogDetailsBeans logDetail) {
        if (logDetail.getCode() == Config.SUCCESS) {
            // tvUsePerson gets cert_title, the same value that starts the certificate line below.
            tvUsePerson.setText(logDetail.getData().getCert_title());
            // create_time goes through TimeUtils.formatDateTime for display.
            tvUseTime.setText(TimeUtils.formatDateTime(logDetail.getData().getCreate_time()));
            // cert_type 0, 1 and 2 append the personal, organisation and legal-person labels to
            // the title, so title "X" with type 1 shows "X（机构证书）"; any other value leaves tvCA
            // unchanged.
            if (logDetail.getData().getCert_type() == 0){
                tvCA.setText(logDetail.getData().getCert_title()+"（个人证书）");
            }else if (logDetail.getData().getCert_type() ==1){
                tvCA.setText(logDetail.getData().getCert_title()+"（机构证书）");
            }else if (logDetail.getData().getCert_type() ==2){
                tvCA.setText(logDetail.getData().getCert_title()+"（法人证书）");
            }
            // type 0 to 7 maps to login, file encryption, file decryption, change certificate
            // password, authorise, cancel authorisation, change authorisation and delete
            // certificate authorisation; other values leave tvPurpos as it was.
            if (logDetail.getData().getType() == 0){
                tvPurpos.setText("登录");
            }else if (logDetail.getData().getType() == 1){
                tvPurpos.setText("文件加密");
            }else if (logDetail.getData().getType() == 2){
                tvPurpos.setText("文件解密");
            }else if (logDetail.getData().getType() == 3){
                tvPurpos.setText("修改证书密码");
            }else if (logDetail.getData().getType() == 4){
                tvPurpos.setText("授权");
            }else if (logDetail.getData().getType() == 5){
                tvPurpos.setText("取消授权");
            }else if (logDetail.getData().getType() == 6){
                tvPurpos.setText("修改授权");
            }else if (logDetail.getData().getType() == 7){
                tvPurpos.setText("删除证书授权");
            }
            tvUseContent.setText(logDetail.getData().getContent());
            // result 0 shows failure and 1 shows success; other values leave the text unchanged.
            if (logDetail.getData().getResult() == 0){
                tvResult.setText("失败");
            }else if (logDetail.getData().getResult() == 1){
                tvResult.setText("成功");
            }
        } else {
            // Any non-success code only shows the message, and the views keep their current text.
            ToastUtils.getInstance().showToast(logDetail.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_log_detail;
    }

    @Override
    protected CertLogDetailPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        logId = intent.getStringExtra("log_id");
        title.setText("日志详情");
        if (logId != null)
            loadLogDetail(logId);
    }

    private void loadLogDetail(String logId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId());
        params.put("id", logId);
        // api_token is read from UserUtils each time a request is built.
        params.put("api_token", UserUtils.getApiToken());
        presenter.loadLogDetail(params);
    }

    @OnClick({R.id.rela_back, R.id.tv_button})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            default:
                break;
        }
    }

    protected CertLogDetailPresenter newPresenter() {
        return new CertLogDetailPresenter();
    }
}
