/*
 * Shows a single pushed message. When the intent carries both a JSON extras string and a message
 * text, handleExtras parses the nested extra_key object. It then either asks the server for the
 * message by id or fills the screen at once and reports the message through dealMessage. A
 * separate msg_id extra also triggers the server lookup. The presenter answers through
 * onMessageDetailsLoaded, which reuses showMessage, and through onDealMessageResult.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.MessageDetailsView;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.DealMessageBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessageDetailsBeans;
import com.dranemex.ZLCertAuthMC.mvp.presenter.MessageDetailsPresenter;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.zl.zlcalib.Config;

public class MessageDetailsActivity extends BaseActivity<MessageDetailsPresenter> implements MessageDetailsView {


    @BindView(R.id.tv_message_type)
    TextView tvMessageType;
    @BindView(R.id.tv_sent_time)
    TextView tvSentTime;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    /**
     * Filled by handleExtras from the parsed extra_key object; zero means the key was absent,
     * because optInt and optLong return zero then.
     */
    private int type = 0;
    private long createTime = 0;
    private int certId = 0;
    /**
     * extra_key 中的 msg_id
     */
    private int extraMsgId = 0;
    private String intentMsgId;

    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected MessageDetailsPresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply another presenter; the casts below
        // require it to be a MessageDetailsPresenter.
        return newPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rela_back})
    public void onViewClick(View view) {
        switch(view.getId()) {
            case R.id.rela_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        title.setText("查看消息");
        String extras = getIntent().getStringExtra("extras");
        String message = getIntent().getStringExtra("message");
        intentMsgId = getIntent().getStringExtra("msg_id");
        if (extras == null || message == null){
        }else{
            handleExtras(extras, message);
        }
        // Checked independently of the extras branch; a msg_id extra alone is enough to load the
        // message from the server.
        if (intentMsgId != null){
            loadMessageDetails(intentMsgId);
        }
    }

    private void showMessage(int type,String title,long date,int msg_id) {
        String msgTitle = "";
        // Only type 2000 sets a label; any other type leaves tvMessageType as the layout defines
        // it.
        switch (type) {
            case 2000:
                msgTitle = "账号登录";
                tvMessageType.setText(msgTitle);
                break;
        }
        tvSentTime.setText(DateUtils.formatDate(date));
        tvMessageContent.setText(title);
        // A zero id sends no dealMessage request. Otherwise the id goes out as a string together
        // with the stored user id and token.
        if (msg_id != 0) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserUtils.getUserId());
            map.put("id", msg_id + "");
            map.put("api_token", UserUtils.getApiToken());
            presenter.dealMessage(map);
        }
    }

    protected MessageDetailsPresenter newPresenter(){
        return new MessageDetailsPresenter();
    }


    /**
     * 有网络时按消息 id 请求消息详情
     */
    private void loadMessageDetails(String msg_id) {
        // With no connection the request is skipped without notice, and the screen keeps whatever
        // handleExtras showed.
        if (AppNetworkMgr.isNetworkConnected(context)) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserUtils.getUserId());
            map.put("id", msg_id);
            map.put("api_token", UserUtils.getApiToken());
            presenter.getMessageDetails(map);
        }
    }

    /**
     * 解析 extras 中 extra_key 的数据
     */
    private void handleExtras(String extras, String message) {
        JSONObject object = null;
        try {
            object = new JSONObject(extras);
            String extra_key = object.optString("extra_key");
            // extra_key holds JSON text inside a string, so it is parsed a second time. A missing
            // or malformed value ends in the catch below, and the fields keep their defaults.
            JSONObject extraObject = new JSONObject(extra_key);
            type = extraObject.optInt("type");
            extraMsgId = extraObject.optInt("msg_id");
            // Example: {"type":2007,"msg_id":5} fetches message 5 from the server.
            // {"type":2000,"msg_id":5,"date":...} shows the pushed text at once and reports id 5
            // through dealMessage. A zero msg_id does neither.
            if (extraMsgId != 0) {
                if (type == 2007) {
                    loadMessageDetails(extraMsgId + "");
                } else {
                    createTime = extraObject.optLong("date");
                    if (type == 2008) {
                        certId = extraObject.optInt("cert_id");
                    }
                    showMessage(type, message, createTime, extraMsgId);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDealMessageResult(DealMessageBeans result) {
        Logger.d(result.getMsg());
        result.getCode();
    }

    @Override
    public void onMessageDetailsLoaded(MessageDetailsBeans result) {
        // Only code 1000 fills the screen, and the same showMessage path then sends dealMessage
        // for the returned id. Any other code shows the server's message as a toast.
        if (result.getCode() == Config.SUCCESS) {
            showMessage(result.getData().getType(),result.getData().getTitle(),result.getData().getCreate_time(),result.getData().getId());
            content = result.getData().getContent();
            Logger.d(content);
        } else {
            ToastUtils.getInstance().showToast(result.getMsg());
        }
    }
}
