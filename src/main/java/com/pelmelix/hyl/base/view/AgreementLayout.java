/*
 * Agreement row with a checkbox and a text label. setMsg(type) chooses the label and sets a click
 * handler on the whole layout that opens WebViewActivity. The activity gets a WebIntentBean
 * holding a title and a URL built by appending a relative page path to OwnerApplication.H5_URL.
 * isChecked reports only the checkbox state. setMsg must be called for the label and click to be
 * set; until then the inflated layout's own text applies.
 */
package com.pelmelix.hyl.base.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.model.bean.WebIntentBean;

/**
 * <p>
 * Description: 自定义控件，同意协议 <br>
 */
public class AgreementLayout extends LinearLayout {
    
    // 协议类型
    public static final int agreement_type_regist = 0x0001;
    /**
     * The agreement type constants are equal to the switch cases 1 to 5 in setMsg: for example,
     * agreement_type_goods is 0x0003, which is 3.
     */
    public static final int agreement_type_personal = 0x0002;
    public static final int agreement_type_goods = 0x0003;
    public static final int agreement_type_goodsOrder = 0x0004;
    public static final int agreement_type_title_debit = 0x0005;
    
    private Context mContext;

    private TextView textView;
    private CheckBox checkBox;

    public AgreementLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AgreementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AgreementLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context mContext) {
    	this.mContext = mContext;
    	// Inflated with attachToRoot false and then added, so the inflated LinearLayout becomes
    	// this view's only child.
    	LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_agreement, this, false);
        addView(view);

        textView = (TextView) view.findViewById(R.id.tv_agreement);
        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
    }

    public void setMsg(final int type) {
        // A type outside 1 to 5 leaves the label unchanged, and the click handler then does
        // nothing.
        switch (type) {
        case 1:
            textView.setText(R.string.regist);
            break;
        case 2:
            textView.setText(R.string.personal);
            break;
        case 3:
            textView.setText(R.string.goods);
            break;
        case 4:
        	textView.setText(R.string.goodsOrder);
        	break;
        case 5:
        	textView.setText(R.string.debit);
        	break;
        default:
            break;
        }

        // Each setMsg call replaces the previous click handler on this layout.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                case 1:
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // For type 1 the URL is H5_URL followed by "register.html"; the bean is passed
                    // under the extra key "webIntentBean".
                    intent.putExtra("webIntentBean", getWebIntent("优挂货主注册协议", OwnerApplication.H5_URL + "register.html"));
                    mContext.startActivity(intent);
                    break;
                case 2:
                    Intent intentPersonal = new Intent(mContext, WebViewActivity.class);
                    intentPersonal.putExtra("webIntentBean", getWebIntent("个人认证协议", OwnerApplication.H5_URL + "utrailer/auth-agreement.html"));
                    mContext.startActivity(intentPersonal);
                    break;
                case 3:
                    Intent goodsIntent = new Intent(mContext, WebViewActivity.class);
                    goodsIntent.putExtra("webIntentBean", getWebIntent("货物运输规则", OwnerApplication.H5_URL + "utrailer/transit-agreement.html"));
                    mContext.startActivity(goodsIntent);
                    break;
                case 4:
                	Intent goodsOrderIntent = new Intent(mContext, WebViewActivity.class);
                	goodsOrderIntent.putExtra("webIntentBean", getWebIntent("货物运输订单", OwnerApplication.H5_URL + "utrailer/order-agreement.html"));
                	mContext.startActivity(goodsOrderIntent);
                	break;
                case 5:
                	Intent debitIntent = new Intent(mContext, WebViewActivity.class);
                	debitIntent.putExtra("webIntentBean", getWebIntent("用户绑卡服务协议", OwnerApplication.H5_URL + "commonProtocol/bind-card-agreement.html"));
                	mContext.startActivity(debitIntent);
                	break;
                default:
                    break;
                }
            }
        });
    }

    /**
     * Independent of the agreement type; it reads the checkbox directly.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }
    
    /**
     * A new bean is built on every click, so no state is shared between launches.
     */
    private WebIntentBean getWebIntent(String title, String url) {
    	WebIntentBean bean = new WebIntentBean();
    	bean.setTitle(title);
    	bean.setUrl(url);
    	
    	return bean;
    }
}
