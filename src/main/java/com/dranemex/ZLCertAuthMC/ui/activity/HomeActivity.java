/*
 * Drives the home screen. On each resume it shows the user's name, phone and avatar and sends
 * three presenter requests: the newest message, the installed certificates, and the log and
 * certificate counts. The MainView callbacks showLogAndCertNum, showLatestMessage and
 * saveInstalledCerts put the results into the views or into UserUtils. showLatestMessage keeps the
 * newest message in latestMessage, which onViewClick reads to open its details. Most menu and
 * dashboard clicks start another activity, and back must be pressed twice within exitInterval to
 * leave. The activity registers on EventBus in initViews, unregisters in onDestroy, and finishes
 * on an ActionEvent of type 5.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.view.anim.ViewAnimUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.MainView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.HomePresenter;
import com.dranemex.ZLCertAuthMC.application.MyApplication;
import com.dranemex.ZLCertAuthMC.utils.TimeUtils;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.event.ActionEvent;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LogAndCertNumBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessagesBeans;
import com.dranemex.ZLCertAuthMC.view.DragLayout;
import com.zl.zlcalib.CaModel;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity<HomePresenter> implements MainView {

  @BindView(R.id.home_layout) DragLayout homeLayout;
  @BindView(R.id.imgv_home_head) ImageView imgvHomeHead;
  @BindView(R.id.tv_home_name) TextView tvHomeName;
  @BindView(R.id.tv_home_phone) TextView tvHomePhone;
  @BindView(R.id.home_my_cert) LinearLayout homeMyCert;
  @BindView(R.id.home_license_manage) LinearLayout homeLicenseManage;
  @BindView(R.id.home_cert_log) LinearLayout homeCertLog;
  @BindView(R.id.home_message) LinearLayout homeMessage;
  @BindView(R.id.home_settings) LinearLayout homeSettings;
  @BindView(R.id.imgv_home_open_side) ImageView imgvHomeOpenSide;
  @BindView(R.id.imgv_home_help_center) ImageView imgvHomeHelpCenter;
  @BindView(R.id.lin_license_manage) LinearLayout linLicenseManage;
  @BindView(R.id.linear_my_cert) LinearLayout linearMyCert;
  @BindView(R.id.tv_my_cert_number) TextView tvMyCertNumber;
  @BindView(R.id.linear_cert_log) LinearLayout linearCertLog;
  @BindView(R.id.tv_cert_log_number) TextView tvCertLogNumber;
  @BindView(R.id.lin_lock_message) LinearLayout linLockMessage;
  @BindView(R.id.linear_message_detail) LinearLayout linMessageDetail;
  @BindView(R.id.imgv_message_type) ImageView imgv_message_type;//消息类型签
  @BindView(R.id.imgv_message_deal) ImageView imgv_message_deal;//消息操作过未读标志
  @BindView(R.id.home_hand_bid) LinearLayout handBidlayout;
  @BindView(R.id.tv_message_content) TextView tvMessageContent;//消息内容
  @BindView(R.id.tv_message_duration) TextView tvMessageDuration;//消息时间
  @BindView(R.id.button_scan) RelativeLayout buttonScan;
  /**
   * Parameters for the log and certificate count request; they are filled once in initViews and
   * reused unchanged on each resume.
   */
  private Map<String, String> requestParams = new HashMap<>();
  /**
   * Stays null until a successful message response with at least one entry arrives; while it is
   * null the detail click does nothing.
   */
  private MessagesBeans.DataBean latestMessage;
  /**
   * Time in milliseconds of the last back press that did not exit. Starting at 0 makes the first
   * press only show the toast, since the difference is far above exitInterval.
   */
  private long lastBackPressTime = 0;
  public int exitInterval = 2*1000;//间隔二秒再次点击

  /**-
   * 请求首页最新的一条消息
   */
  private void requestLatestMessage(){
    // Page 1 with page size 1 asks for a single message, and showLatestMessage reads only the
    // entry at index 0.
    Map<String,String> map = new HashMap<>();
    map.put("user_id", UserUtils.getUserId());
    map.put("api_token", UserUtils.getApiToken());
    map.put("page", "1");
    map.put("page_size", "1");
    presenter.requestMessages(map);
  }

  /**-
   * 请求已安装的证书列表
   */

  private void requestInstalledCerts() {
      Map<String, String> requestMap = new HashMap<>();
      requestMap.put("user_id", UserUtils.getUserId());
      requestMap.put("api_token", UserUtils.getApiToken());
      // The same factory_type value is checked again in saveInstalledCerts when the returned
      // entries are filtered.
      requestMap.put("factory_type", Config.factory_type);
      presenter.requestInstalledCerts(requestMap);
  }

  @Override
  public void showLogAndCertNum(LogAndCertNumBeans beans) {
    // Appending an empty string turns each count into a String, so the CharSequence overload of
    // setText is used.
    if (beans.getCode() == Config.SUCCESS) {
      tvMyCertNumber.setText(beans.getData().getCertnum()+"");
      tvCertLogNumber.setText(beans.getData().getLognum()+"");
    } else {
      ToastUtils.getInstance().showToast(beans.getMsg());
    }
  }

  @Override
  public void showLatestMessage(MessagesBeans messagesBeans) {
    if (messagesBeans.getCode() == Config.SUCCESS) {
        //显示最新消息
        if(messagesBeans.getData().size()>=1){
          latestMessage = messagesBeans.getData().get(0);
          // A type outside the listed codes keeps whatever background the icon already had; for
          // example, 2012 changes nothing.
          if(latestMessage.getType() == 2000){
            imgv_message_type.setBackgroundResource(  R.mipmap.message_login);
          }else
          if(latestMessage.getType() == 2001||latestMessage.getType()==2002||latestMessage.getType()==2003||latestMessage.getType()==2004
                  ){
            imgv_message_type.setBackgroundResource(    R.mipmap.message_message);
          }else
          if( latestMessage.getType()==2005 ||latestMessage.getType()==2006||latestMessage.getType()==2007||latestMessage.getType()==2010||latestMessage.getType()==2011){
            imgv_message_type.setBackgroundResource(    R.mipmap.message_authorize);
          }else
          if(latestMessage.getType()==2008||latestMessage.getType()==2009){
            imgv_message_type.setBackgroundResource(    R.mipmap.message_download);
          }
          // A deal of 1 hides the unread mark and 0 shows it; any other value leaves its
          // visibility unchanged.
          if(latestMessage.getDeal() ==1){
            imgv_message_deal.setVisibility(  View.GONE);
          }else
          if(latestMessage.getDeal() ==0  ){
            imgv_message_deal.setVisibility(  View.VISIBLE);
          }
          tvMessageContent.setText(latestMessage.getTitle());
          tvMessageDuration.setText(TimeUtils.formatDuration(latestMessage.getCreate_time()));
        }
    } else {
      ToastUtils.getInstance().showToast(messagesBeans.getMsg());
    }
  }

  @Override
  public void saveInstalledCerts(InstalledCertBean installedCertBean) {
      // A failed response returns before touching storage, so the list saved last stays in place.
      if (installedCertBean.getCode() != Config.SUCCESS) {
          return;
      }
      String certListJson = "";
      // Null or empty data stores an empty string, which replaces any list saved earlier.
      if (installedCertBean.getData() != null && installedCertBean.getData().size() > 0) {
          List<InstalledCertBean.DataBean> tempList = new ArrayList<>();
          // Only entries whose cs_type_id equals Config.factory_type are kept. If none match, the
          // bean is still serialized with an empty data list rather than stored as an empty
          // string.
          for (InstalledCertBean.DataBean data : installedCertBean.getData()) {
              if (Config.factory_type.equals(data.getCs_type_id())) {
                  tempList.add(data);
              }
          }
          // The response bean itself is changed, so its data holds only the filtered entries when
          // Gson serializes it.
          installedCertBean.setData(tempList);
          certListJson = new Gson().toJson(installedCertBean);
      }
      UserUtils.setCertList(certListJson);
  }

  @Override
  protected int getLayoutId() {
      return R.layout.activity_home;
  }

  @Override
  protected HomePresenter createPresenter() {
      return newPresenter();
  }

  //无论是哪个手机这样连续按两次回退键就能退出程序
  @Override
  public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // Example: a press at 10000 ms records that time. A second press at 11500 gives 1500 < 2000
    // and exits, while one at 12500 gives 2500, which restarts the wait and shows the toast again.
    if ((currentTime - lastBackPressTime) < exitInterval) {
      super.onBackPressed();
    } else {
      lastBackPressTime = currentTime;
      ToastUtils.getInstance().showToast("再点击一次退出当前程序");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initViews; without it the bus would keep this destroyed
    // activity as a subscriber.
    EventBus.getDefault().unregister(this);
  }

  //接收事件，finish
  @Subscribe( threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ActionEvent event){
    // ThreadMode.MAIN delivers the event on the main thread, so finish runs there; any other event
    // type is ignored.
    if (event.type == 5){
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Name, phone and avatar are reloaded on every resume, so changes made on other screens show
    // up when the user returns here.
    tvHomeName.setText(UserUtils.getName());
    tvHomePhone.setText(UserUtils.getPhoneNum());
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.personal_header)
            .fallback(R.mipmap.personal_header)
            .error(R.mipmap.personal_header)
            .g()
            .i()
            ;
    // The personal header image shows while the avatar loads, when the avatar value is null, and
    // when loading fails.
    Glide.with(context).load(UserUtils.getAvatar()).apply(options).into(imgvHomeHead);
    //请求消息数据
    requestLatestMessage();
    requestInstalledCerts();
    // All three requests are sent on every resume, so the counts, message and stored certificate
    // list are refreshed after each return to this screen.
    presenter.requestLogAndCertNum(requestParams);
  }

  @OnClick({R.id.home_my_cert, R.id.home_license_manage, R.id.home_cert_log,
      R.id.home_message, R.id.home_settings, R.id.imgv_home_open_side,
      R.id.imgv_home_help_center,R.id.lin_license_manage,
      R.id.linear_my_cert,R.id.linear_cert_log,
      R.id.lin_lock_message,R.id.linear_message_detail,
      R.id.home_hand_bid,
      R.id.button_scan,R.id.linear_per_info,
  })
  public void onViewClick(View view) {
    // Cases that break reach startActivity below. Cases that return either handle the click
    // themselves or have nothing to open, so startActivity never receives a null intent.
    Intent intent = null;
    switch (view.getId()) {
        case R.id.home_my_cert:
        case R.id.linear_my_cert:
            intent = new Intent(context, MyCertActivity.class);
            break;
      case R.id.linear_per_info:
          intent = new Intent(context, PersonalInformationActivity.class);
          break;
        case R.id.home_license_manage:
        case R.id.lin_license_manage:
            //将该管理入口直接跳转到证书管理界面
            intent = new Intent(context, CertHomeActivity.class);
            break;
        case R.id.home_cert_log:
        case R.id.linear_cert_log:
            intent = new Intent(context, CertLogsctivity.class);
            break;
      case R.id.lin_lock_message:
      case R.id.home_message:
          intent = new Intent(context, MessageActivity.class);
          break;
      case R.id.linear_message_detail:
          // Before any message has loaded there is no id to pass, so the click is dropped.
          if (latestMessage == null) {
              return;
          }
          intent = new Intent(context, MessageDetailsActivity.class);
          // The id is sent as a String under the key msg_id.
          intent.putExtra("msg_id", latestMessage.getId() + "");
          break;
        case R.id.home_settings:
            intent = new Intent(context, SettingsActivity.class);
            break;
      case R.id.imgv_home_open_side:
        // This case only calls open on homeLayout; no activity is started.
        homeLayout.open();
            return;
      case R.id.imgv_home_help_center:
          intent = new Intent(context, HelpCentreActivity.class);
          break;
      case R.id.button_scan:
          // Scanning is left to the presenter, which receives this activity; no intent is built
          // here.
          presenter.startScan(this);
          return;
      case R.id.home_hand_bid:
          intent = new Intent(context, HandBidActivity.class);
          break;
      default:
          return;
    }
    startActivity(intent);
  }

  @Override
  protected void initViews() {
    // Registering here and unregistering in onDestroy means events reach onMessageEvent only
    // between those two calls.
    EventBus.getDefault().register(this);
    CaModel.getInstance().initCert(this);
    // When SWITCH_IDENTIFY is true, this class's name is passed to destroyOtherActivities. A
    // missing extra defaults to false and skips the call.
    if (getIntent() != null && getIntent().getBooleanExtra("SWITCH_IDENTIFY", false)) {
        MyApplication.getInstance().destroyOtherActivities(getClass().getName());
    }

    // The hand-bid entry is shown only when PROJECT_TYPE equals "DAYI"; otherwise it is GONE and
    // takes no space.
    handBidlayout.setVisibility(Config.PROJECT_TYPE.equals("DAYI") ? View.VISIBLE : View.GONE);
    homeLayout.open(true);
    homeLayout.setDragListener(new DragLayout.DragListener() {
      @Override
      public void onOpen() {
      }

      @Override
      public void onDrag(float percent) {
        ViewAnimUtils.setAlpha(imgvHomeOpenSide, 1f);
      }


      @Override
      public void onClose() {
      }
    });
    requestParams.put("user_id", UserUtils.getUserId());
    requestParams.put("owner", "1");
    requestParams.put("api_token", UserUtils.getApiToken());
    requestParams.put("page", "1");
    // The page size is Integer.MAX_VALUE as a string, so the single requested page is as large as
    // an int allows.
    requestParams.put("page_size", Integer.MAX_VALUE+"");
    requestParams.put("factory_type", Config.factory_type);
  }

  /**
   * Builds the presenter that createPresenter returns; each call makes a new HomePresenter.
   */
  protected HomePresenter newPresenter() {
      return new HomePresenter();
  }
}
