/*
 * 替身：登录服务。输入用户 id，向替身服务器取该用户，存入 VCApplication 后以 RESULT_OK 返回。
 */
package com.dramevik.app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_Login_Request;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;

/**
 * Login screen. onClick validates the typed user id, and network_login sends it in a GET request.
 * On success the callback stores the returned user in VCApplication, sets RESULT_OK and closes the
 * screen. Failures and timeouts keep the screen open and show a message in the same TextView.
 */
public class Act_Union_Login extends Base_Activity implements View.OnClickListener {

    private EditText et_login_userId;
    private TextView tv_login_message;

    @Override
    protected int getLayoutId() {
        return R.layout.act_union_login;
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
        et_login_userId = findViewById(R.id.et_login_userId);
        tv_login_message = findViewById(R.id.tv_login_message);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    public void onClick(View v) {
        // trim drops spaces at either end before the check.
        String input = et_login_userId.getText().toString().trim();
        // Only digits pass, so empty input, signs and inner spaces are rejected; for example 42
        // passes and -1 does not.
        if (!input.matches("\\d+")) {
            tv_login_message.setText(R.string.login_input_id);
            return;
        }
        network_login(Long.parseLong(input));
    }

    private void network_login(long userId) {
        Network_Login_Request request = new Network_Login_Request();
        request.setUserId(userId);
        // Passes Entity_User.class, and onSuccess casts responseSupport to that type.
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_User.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Storing the user also writes it to preferences, so isHasLogin is true
                        // from here on, even after a restart.
                        VCApplication.getInstance().setUserEntity((Entity_User) responseSupport);
                        // A caller that started this screen for a result sees RESULT_OK only on
                        // success, because the other paths never finish the screen.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The server's message replaces any earlier text, including the input
                        // hint.
                        tv_login_message.setText(responseJsonModel.getMsg());
                    }

                    @Override
                    public void onTimeOut() {
                        tv_login_message.setText(R.string.login_timeout);
                    }
                }, true, true, true);
    }
}
