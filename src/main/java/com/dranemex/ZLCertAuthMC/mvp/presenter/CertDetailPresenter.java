package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertDetailView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SelectCertScanBeans;
import com.dranemex.ZLCertAuthMC.ui.activity.SelectCertActivity;
import com.dranemex.ZLCertAuthMC.ui.adapter.CertRvAdapter;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 扫码后：向扫码系统查询本次请求（url + guid），列出符合证书类型的已安装证书，点选后去签名
 */
public class CertDetailPresenter extends BasePresenter<CertDetailView> {

    public void selectCertScan(Map<String, String> map, Context context) {
        ApiRequest.post(this, context, "api/scan/info", map, SelectCertScanBeans.class, bean -> view.onSelectCertScan(bean));
    }

    public void queryInstalledCerts(Map<String, String> params) {
        ApiRequest.post(this, null, "api/cert/installed", params, InstalledCertBean.class, bean -> view.onInstalledCertChecked(bean));
    }

    public void initRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void showScanError(String msg, Context context) {
        ToastUtils.getInstance().showToast(msg);
    }

    /**
     * 只列出证书类型与请求相符的证书
     */
    public void showInstalledCerts(CertRvAdapter adapter, Context context, InstalledCertBean installedCerts, int certType,
                                   String message, String typeName) {
        List<InstalledCertBean.DataBean> certs = new ArrayList<>();
        if (installedCerts.getData() != null) {
            for (InstalledCertBean.DataBean cert : installedCerts.getData()) {
                if (cert.getType() == certType) {
                    certs.add(cert);
                }
            }
        }
        adapter.setData(certs);
        if (certs.isEmpty()) {
            ToastUtils.getInstance().showToast("没有可用于此操作的证书");
        }
    }

    /**
     * 点选证书：带着证书和扫码数据去签名界面，本界面关闭（签名界面返回时回到扫描）
     */
    public void bindScanData(CertRvAdapter adapter, Context context, String url, String guid, String type, String message,
                             String scanTitle, String scanResult) {
        adapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(context, SelectCertActivity.class);
            intent.putExtra("data", adapter.getData().get(position));
            intent.putExtra("url", url);
            intent.putExtra("guid", guid);
            intent.putExtra("type", type);
            intent.putExtra("message", message);
            intent.putExtra("scanTitle", scanTitle);
            intent.putExtra("scanResult", scanResult);
            context.startActivity(intent);
            ((Activity) context).finish();
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
