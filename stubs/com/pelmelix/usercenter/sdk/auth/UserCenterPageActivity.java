// Stand-in for the user-center SDK (a sign-in service; outside code, not served by any registry here): one plain page
// standing for the service's H5 pages and its real-person check. It shows the title with 确定 and 退出; the result goes
// back through the listeners: H5 page 确定 → onH5PageResult("closeWindow", {"action":"closeWindow"}),
// 退出 → onH5PageResult("quit", {"action":"quit"}); real-person check: onReady() on opening, 确定 → onStart() and
// onAuditResult("1"), 退出 just closes.
package com.pelmelix.usercenter.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UserCenterPageActivity extends Activity {
    static final String TYPE_H5 = "h5";
    static final String TYPE_REAL_PERSON = "realPerson";

    public TextView titleText;
    public Button okButton;
    public Button quitButton;
    private boolean realPerson;

    static Intent intent(Context context, String type, String ticket, String title) {
        return new Intent().setClass(context, UserCenterPageActivity.class)
                .putExtra("type", type).putExtra("ticket", ticket).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realPerson = TYPE_REAL_PERSON.equals(getIntent().getStringExtra("type"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        titleText = new TextView(this);
        titleText.setText(getIntent().getStringExtra("title"));
        root.addView(titleText);
        okButton = new Button(this);
        okButton.setText("确定");
        root.addView(okButton);
        quitButton = new Button(this);
        quitButton.setText("退出");
        root.addView(quitButton);
        setContentView(root);

        final UserCenterSDK sdk = UserCenterSDK.getInstance();
        if (realPerson && sdk.realPersonListener != null) {
            sdk.realPersonListener.onReady();
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (realPerson) {
                    if (sdk.realPersonListener != null) {
                        sdk.realPersonListener.onStart();
                        sdk.realPersonListener.onAuditResult("1");
                    }
                } else {
                    h5Result("closeWindow");
                }
                finish();
            }
        });
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!realPerson) {
                    h5Result("quit");
                }
                finish();
            }
        });
    }

    private void h5Result(String action) {
        if (UserCenterSDK.getInstance().h5PageParamListener != null) {
            UserCenterSDK.getInstance().h5PageParamListener.onH5PageResult(action, "{\"action\":\"" + action + "\"}");
        }
    }
}
