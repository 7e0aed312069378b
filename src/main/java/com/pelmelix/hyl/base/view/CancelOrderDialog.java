/*
 * Builds and shows, during construction, a dialog that cannot be cancelled by touch or back,
 * listing four fixed cancel reasons plus a text box, on whatever activity ActivityManager reports
 * as current. Tapping a row stores its index in clickPosition, refreshes the adapter and shows the
 * text box only for the last row. The confirm button then reads clickPosition and hands one reason
 * string to the CancelOrderListener. If no activity is current, nothing is built and show and
 * dismiss do nothing.
 */
package com.pelmelix.hyl.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.adapter.CancelOrderAdapter;
import com.pelmelix.hyl.model.order.bean.CancelOrderBean;
import com.pelmelix.hyl.utils.ActivityManager;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 取消订单dialog
 */
public class CancelOrderDialog {

    /**
     * Stays null when no current activity was found, which is why show and dismiss check it.
     */
    private Dialog dialog;
    /**
     * Filled by initData before the adapter is made; the click handlers treat the last entry as
     * the free-text "other" reason, so its position must stay last.
     */
    private ArrayList<CancelOrderBean> showLists;

    /**
     * -1 means no row chosen yet; the confirm button refuses to report anything until an item
     * click sets it.
     */
    private int clickPosition = -1;

    public CancelOrderDialog(final CancelOrderListener listener) {
        final Activity context = ActivityManager.getScreenManager().currentActivity();
        if (context != null) {

            dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requestWindowFeature has to come before any content is set, and here the content
            // view is only set on the window after show.
            dialog.show();
            Window window = dialog.getWindow();

            window.setContentView(R.layout.dialog_cancel_order);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView mCancel = (TextView) window
                    .findViewById(R.id.btn_cancel);

            TextView mSure = (TextView) window
                    .findViewById(R.id.btn_ok);
            ListView lv = (ListView) window.findViewById(R.id.lv);
            final EditText contentEdit = (EditText) window.findViewById(R.id.et_content);

            // Must run before the adapter is created, since the adapter is given showLists.
            initData();

            final CancelOrderAdapter adapter = new CancelOrderAdapter(context, showLists);
            lv.setAdapter(adapter);

            mCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            mSure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // With no row chosen only a toast appears and the listener is not called.
                    if (clickPosition == -1) {
                        ToastUtils.show(context, "请选择取消原因");
                    } else {
                        String content = contentEdit.getText().toString().trim();
                        if (listener != null) {
                            // Typed text is used only for the last row, and only when non-blank
                            // after trim; e.g. index 3 with " late " gives okClick("late"), index
                            // 3 with empty text gives okClick("其他原因"), index 1 always gives
                            // "订单信息填写错误".
                            if (clickPosition == showLists.size() - 1) {
                                if (TextUtils.isEmpty(content)) {
                                    listener.okClick(showLists.get(clickPosition).getContent());
                                } else {
                                    listener.okClick(content);
                                }

                            } else {
                                listener.okClick(showLists.get(clickPosition).getContent());
                            }

                        }
                    }

                }
            });

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    clickPosition = position;

                    // Leaving the last row clears the box as well as hiding it, so earlier text
                    // cannot reappear if the last row is picked again.
                    if (position == showLists.size() - 1) {
                        contentEdit.setVisibility(View.VISIBLE);
                    } else {
                        contentEdit.setText("");
                        contentEdit.setVisibility(View.GONE);
                    }
                    // Passes the chosen index to the adapter so the list can reflect the new
                    // selection.
                    adapter.refresh(position);
                }
            });

            PelmelixUtil.showKeyboard(context, contentEdit);
        }

    }

    private void initData() {
        showLists = new ArrayList<>();

        CancelOrderBean dateChangeBean = new CancelOrderBean();
        dateChangeBean.setContent("计划有变");

        CancelOrderBean waybillErrorBean = new CancelOrderBean();
        waybillErrorBean.setContent("订单信息填写错误");

        CancelOrderBean accidentBean = new CancelOrderBean();
        accidentBean.setContent("受理不及时");

        CancelOrderBean otherBean = new CancelOrderBean();
        otherBean.setContent("其他原因");

        showLists.add(dateChangeBean);
        showLists.add(waybillErrorBean);
        showLists.add(accidentBean);
        showLists.add(otherBean);
    }

    /**
     * Safe to call when construction found no activity, because of the null check.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }


    /**
     * okClick receives either a preset reason text or the user's trimmed text, never an empty
     * string.
     */
    public interface CancelOrderListener {
        void okClick(String content);
    }
}
