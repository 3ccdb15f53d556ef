/*
 * Screen where the user crops a head photo. On each resume the image URI from the starting intent
 * is loaded into ClipViewLayout. OK hands the activity and that layout to
 * ClipHeadPhotoPresenter.confirmClip, and cancel closes the screen.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.ClipHeadPhotoView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ClipHeadPhotoPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.view.headphoto.ClipViewLayout;

public class ClipHeadPhotoActivity extends BaseActivity<ClipHeadPhotoPresenter> implements View.OnClickListener, ClipHeadPhotoView {

    private ClipViewLayout clipView;
    private TextView cancelButton, okButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_head_photo;
    }

    protected ClipHeadPhotoPresenter initPresenter() {
        return new ClipHeadPhotoPresenter();
    }

    @Override
    protected ClipHeadPhotoPresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void initViews() {
        // Views are looked up by hand rather than with @BindView. If an id is missing from
        // activity_clip_head_photo, findViewById returns null and the listener calls below throw
        // NullPointerException.
        clipView = findViewById(R.id.clipViewLayout1);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.bt_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any exception from the presenter call is caught and only printed. A failed crop
        // therefore leaves the user on this screen with no message.
        try {
            switch (v.getId()) {
                case R.id.bt_ok:
                    presenter.confirmClip(this, clipView);
                    break;
                case R.id.btn_cancel:
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        clipView.setVisibility(View.VISIBLE);
        clipView.setImageSrc(getIntent().getData());
    }
}
