/*
 * Full-screen popup that lists UseCarReq entries in a RecyclerView and reports which entry the
 * user taps. Tapping the pop_layout area dismisses it. Tapping an item dismisses it and passes the
 * position to the RecyclerItemClick set by the host.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.presenter.UseCarCopyAdapter;

import java.util.ArrayList;

public class UseCarPopupWindow extends PopupWindow {

    protected RecyclerView listView;
    protected Context mContext;
    private RecyclerItemClick onItemListener;

    private UseCarCopyAdapter mAdapter;
    private View view;

    public void setRecyclerItemClick(RecyclerItemClick click){
        this.onItemListener = click;
    }

    public interface RecyclerItemClick{
        public void onItemClick(int index);
    }


    /**
     * Inflated with a null parent, then sized MATCH_PARENT in both directions and made focusable
     * so it takes input while shown. The background is a translucent black ARGB colour.
     */
    public UseCarPopupWindow(Context context) {
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_use_car, null);
        listView = (RecyclerView) view.findViewById(R.id.recyclerView);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setItemAnimator(new DefaultItemAnimator());

        view.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * Only the first call creates the adapter and its click handling; later calls, even with a
     * different list, do nothing.
     */
    public void setData(ArrayList<UseCarReq> lists){
        if(null == mAdapter){
            mAdapter = new UseCarCopyAdapter(mContext, R.layout.popup_use_car_item, lists);
            listView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                    // Without a listener, a tap neither dismisses the popup nor reports the
                    // position. With one, the popup is dismissed before the position is reported.
                    if(null != onItemListener){
                        dismiss();
                        onItemListener.onItemClick(position);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        }
    }

}
