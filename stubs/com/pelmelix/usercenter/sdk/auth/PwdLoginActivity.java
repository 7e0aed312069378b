// Stand-in for the user-center SDK (a sign-in service; outside code, not served by any registry here): the password
// sign-in page. 登录 posts phone and MD5(password) to <hyl.server>usercenter/login.do; status "0" hands the ticket to
// the ticket listener, anything else shows msg. 短信登录 / 注册 open the app's own screens by class name.
package com.pelmelix.usercenter.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmelix.usercenter.sdk.auth.bean.ResultBean;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PwdLoginActivity extends Activity {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public EditText phoneEdit;
    public EditText passwordEdit;
    public Button loginButton;
    public Button smsLoginButton;
    public Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(this);
        title.setText("密码登录");
        root.addView(title);
        phoneEdit = new EditText(this);
        phoneEdit.setHint("请输入手机号");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setText(getIntent().getStringExtra("phone"));
        root.addView(phoneEdit);
        passwordEdit = new EditText(this);
        passwordEdit.setHint("请输入密码");
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(passwordEdit);
        loginButton = addButton(root, "登录");
        smsLoginButton = addButton(root, "短信登录");
        registerButton = addButton(root, "注册");
        setContentView(root);
        UserCenterSDK.getInstance().loginPage = this;

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        smsLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClassName(PwdLoginActivity.this, "com.pelmelix.hyl.owner.activity.LoginActivity"));
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClassName(PwdLoginActivity.this, "com.pelmelix.hyl.owner.activity.RegisterActivity"));
            }
        });
    }

    private Button addButton(LinearLayout root, String text) {
        Button button = new Button(this);
        button.setText(text);
        root.addView(button);
        return button;
    }

    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String root = System.getProperty("hyl.server", "http://127.0.0.1:18080/");
        Request request = new Request.Builder()
                .url((root.endsWith("/") ? root : root + "/") + "usercenter/login.do")
                .post(new FormBody.Builder().add("phone", phone).add("password", md5(password)).build())
                .build();
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(main, null, "网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if ("0".equals(json.optString("status"))) {
                        answer(main, json.optString("ticket"), null);
                    } else {
                        answer(main, null, json.optString("msg", "登录失败"));
                    }
                } catch (Exception e) {
                    answer(main, null, "登录失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Back on the main thread: a ticket goes to the ticket listener, a message to a Toast. */
    private void answer(Handler main, final String ticket, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ticket != null) {
                    ResultBean bean = new ResultBean();
                    bean.setTicket(ticket);
                    if (UserCenterSDK.getInstance().ticketListener != null) {
                        UserCenterSDK.getInstance().ticketListener.onTicketResult(bean);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserCenterSDK sdk = UserCenterSDK.getInstance();
        if (sdk.loginPage == this) {
            sdk.hideWaitDialog();
            sdk.loginPage = null;
        }
    }
}
