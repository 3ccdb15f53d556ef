/*
 * Runs a ZXing scanner view as this screen's camera preview. Each decoded string and each key
 * press go to RqcPresenter together with the view, and the presenter decides what follows. The
 * screen subscribes to EventBus in initViews, unsubscribes in onDestroy, and closes itself when an
 * ActionEvent of type 4 arrives. The scanner calls in onStart, onStop and onDestroy follow the
 * activity's lifecycle, with stop and destroy calls made before super.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.contract.RqcView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.RqcPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.event.ActionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 二维码扫描界面
 */
public class RQCActivity extends BaseActivity<RqcPresenter> implements QRCodeView.Delegate, RqcView {
    @BindView(R.id.activity_RQC_zXingView)
    ZXingView mZXingView;
    @BindView(R.id.tv_title_center)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rqc;
    }

    protected RqcPresenter initPresenter() {
        return new RqcPresenter();
    }

    @Override
    protected RqcPresenter createPresenter() {
        return initPresenter();
    }

    @OnClick({R.id.rela_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        title.setText("扫一扫");
        // Registration happens once per instance here and must pair with the unregister in
        // onDestroy; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        // Without this delegate the scan and camera-error callbacks below are never called.
        mZXingView.setDelegate(this);// 设置扫描的代理
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击手机物理键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When handleKeyDown returns false, super is skipped, so default handling such as back
        // closing the screen does not run.
        if (!presenter.handleKeyDown(keyCode, event, mZXingView)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The decoded text is passed along with the view, so the presenter can act on the scanner
     * directly.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.d(result);
        presenter.handleScanResult(context, result, mZXingView);
    }

    /**
     * MAIN delivery makes finish run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        switch (event.type) {
            // Any event type other than 4 is ignored.
            case 4:
                finish();
                break;
        }
    }

    /**
     * Brightness changes need no handling on this screen.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger.d("打开相机出错");
    }

}
