/*
 * Shows the user's addresses in a pull-refresh list loaded through NetAddressPresenter. Depending
 * on the "openType" extra, tapping an entry either returns it to the caller or opens it for
 * editing. main hands showLists to the adapter, and every load, search and removal then changes
 * that same list in place before notifying the adapter. A search narrows showLists by alias and
 * keeps the previous contents in cloneLists, which emptying the search box restores. Deletes pass
 * through a confirm dialog and the presenter, then come back to netRemoveAddress; adding or
 * editing opens AddNetAddressActivity and reloads on RESULT_OK.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.me.IView.INetAddressView;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.NetAddressAdapter;
import com.pelmelix.hyl.me.presenter.NetAddressPresenter;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.model.me.rsp.NetAddressRsp;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

/**
 *  地址列表
 *
 */
public class NetAddressListActivity extends PullRefreshRecyclerViewActivity<INetAddressView, NetAddressPresenter> implements View.OnClickListener, INetAddressView {

    /**
     * Shared by the add and edit launches; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private static final int mRequestCode = 9999;
    private EditText searchEdit;
    private Button searchBtn;
    private NetAddressAdapter mAdatper;
    private LoadingDialog loadingDialog;
    private String openType; //openType: 1：选择地址并返回 2：编辑地址
    /**
     * Created once in main and given to the adapter; later updates clear and refill or trim this
     * instance, then call notifyDataSetChanged.
     */
    private ArrayList<AddNetAddressReq> showLists;
    /**
     * Copy of showLists taken just before a search narrows it; stays null until the first search.
     */
    private ArrayList<AddNetAddressReq> cloneLists;
    /**
     * Rows whose delete is waiting for the server, keyed by the adapter position at which the
     * delete was confirmed.
     */
    private final SparseArray<AddNetAddressReq> pendingRemovals = new SparseArray<>();
    /**
     * Route city from the caller; in select mode an entry matching it by city or port city is
     * returned without the mismatch dialog.
     */
    private String mCityName;
    private ArrayList<AddNetAddressReq> locationLists;
    /**
     * Not read here except to be passed back unchanged in the result intent.
     */
    private String loadOrunLoad;

    @Override
    protected void main() {
        listView(false);
        showLists = new ArrayList<>();
        mAdatper = new NetAddressAdapter(this, R.layout.activity_net_address_item, showLists);
        mRecyclerView.setAdapter(mAdatper);
        // onHeadRefresh reads searchEdit, so it relies on displayTopView having set that field
        // before main runs.
        mPresenter.onMvpCreate();
        onHeadRefresh();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new NetAddressPresenter(this);
    }

    @Override
    public void initViewTitle() {
    }

    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("地址列表");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    public void getIntentData() {
        openType = getIntent().getStringExtra("openType");
        mCityName = getIntent().getStringExtra("cityName");
        locationLists = (ArrayList<AddNetAddressReq>) getIntent().getSerializableExtra("locationLists");
        loadOrunLoad = getIntent().getStringExtra("loadOrunLoad");
    }

    @Override
    public void displayBottomView() {
        bottomLayout.setVisibility(View.VISIBLE);
        LinearLayout mLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_net_address_bottom, null);
        Button mBtn = (Button) mLayout.findViewById(R.id.btn_bottom);
        mBtn.setOnClickListener(this);
        mBtn.setText("新增");
        bottomLayout.addView(mLayout);
    }

    @Override
    public void displayTopView() {
        topLayout.setVisibility(View.VISIBLE);
        LinearLayout mLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_net_address_top, null);
        searchEdit = (EditText) mLayout.findViewById(R.id.et_search);
        searchBtn = (Button) mLayout.findViewById(R.id.btn_search);
        searchBtn.setOnClickListener(this);
        topLayout.addView(mLayout);
    }

    @Override
    public void clickItemListner() {
        mAdatper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int positon) {
                // The position indexes showLists, so while a search is active it refers to the
                // filtered rows.
                final AddNetAddressReq bean = showLists.get(positon);
                if ("1".equals(openType)) {
                    String city = bean.getCity();
                    String portCity = bean.getPortCity();
                    // Example: if mCityName equals the entry's port city but not its city, the
                    // entry is returned at once; an empty or null mCityName always leads to the
                    // confirm dialog.
                    if (!TextUtils.isEmpty(mCityName) && (mCityName.equals(city) || mCityName.equals(portCity))) {
                        // Both selection paths return a morePrice of 0.
                        activityResult(bean,0);
                    } else {
                        new HylAlertDialog.Builder(NetAddressListActivity.this)
                                .setTitle("网点与线路不一致,确定选择?")
                                .setShowLeft(true)
                                .setClickListner(new HylAlertDialog.DialogClickListner() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        activityResult(bean,0);
                                    }
                                }).build();
                    }
                } else if ("2".equals(openType)) {
                    // Edit mode passes the entry to the editor; a RESULT_OK result triggers a full
                    // reload.
                    Intent mIntent = new Intent(NetAddressListActivity.this, AddNetAddressActivity.class);
                    mIntent.putExtra("AddNetAddressReq", bean);
                    startActivityForResult(mIntent, mRequestCode);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int positon) {
                return false;
            }
        });
    }

    @Override
    public void clickItemDeleteListener() {
        mAdatper.setDeleteListener(new NetAddressAdapter.DeleteListener() {
            @Override
            public void delete(final int postion) {
                new HylAlertDialog.Builder(NetAddressListActivity.this)
                        .setContent("确定删除？")
                        .setShowLeft(true)
                        .setClickListner(new HylAlertDialog.DialogClickListner() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                // The position is taken when the dialog is confirmed and is
                                // carried through the presenter to netRemoveAddress, which looks up
                                // the row saved here for it.
                                AddNetAddressReq target = showLists.get(postion);
                                pendingRemovals.put(postion, target);
                                // If the same position is deleted again before the first answer
                                // arrives, put replaces the row saved for it earlier.
                                mPresenter.removeNetAddress(postion, target.getId());
                            }
                        }).build();
            }
        });
    }

    @Override
    public void clickSearchListener() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box restores the list; typing does not filter, because
                // filtering runs only on the search button. Before any search, cloneLists is null
                // and nothing changes.
                if (s.toString().length() == 0) {
                    if (cloneLists != null && cloneLists.size() > 0) {
                        showLists.clear();
                        showLists.addAll(cloneLists);
                        mAdatper.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void activityResult(AddNetAddressReq bean,double morePrice) {
        Intent mIntent = new Intent();
        mIntent.putExtra("netAddressBean", bean);
        // Stored as a double extra, so the caller has to read it back as a double.
        mIntent.putExtra("morePrice",morePrice);
        mIntent.putExtra("loadOrunLoad",loadOrunLoad);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The two ids differ, so at most one branch runs per click.
        if (v.getId() == R.id.btn_bottom) {
            Intent mIntent = new Intent(NetAddressListActivity.this, AddNetAddressActivity.class);
            startActivityForResult(mIntent, mRequestCode);
        }
        if (v.getId() == R.id.btn_search) {
            String inpuString = searchEdit.getText().toString().trim();
            // A blank query leaves the list untouched; the user clears a search by emptying the
            // box.
            if (TextUtils.isEmpty(inpuString)) {
                return;
            }
            if (showLists == null) {
                return;
            }
            ArrayList<AddNetAddressReq> searchLists = new ArrayList<>();
            // Filters the list as currently shown, so searches stack. With aliases "east depot",
            // "west depot" and "east yard", "depot" leaves two rows and a later "east" leaves one.
            // cloneLists is then overwritten with the two-row list, so emptying the box restores
            // two rows.
            for (AddNetAddressReq mReq : showLists) {
                String addressAlias = mReq.getAddressAlias();
                // contains is a case-sensitive substring match; entries with an empty alias never
                // match.
                if (!TextUtils.isEmpty(addressAlias) && addressAlias.contains(inpuString)) {
                    searchLists.add(mReq);
                }
            }
            // ArrayList.clone is shallow, so the snapshot shares the same row objects with
            // showLists.
            cloneLists = (ArrayList<AddNetAddressReq>) showLists.clone();
            showLists.clear();
            showLists.addAll(searchLists);
            mAdatper.notifyDataSetChanged();
            PelmelixUtil.hideKeyboard(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            onHeadRefresh();
        }
    }

    @Override
    protected void onHeadRefresh() {
        pullRefreshLayout.setRefreshing(true);
        // Whatever text is in the search box is sent to the presenter as the name filter, so a
        // reload can already come back narrowed.
        String netName = searchEdit.getText().toString().trim();
        mPresenter.getNetAddressList(netName);
    }

    @Override
    protected void onFootRefresh() {

    }

    @Override
    public void netGetAddressSuccess(NetAddressRsp addressRsp) {
        // A null or empty response clears showLists. The empty-state view appears only when
        // nothing is left to show.
        if (addressRsp != null && addressRsp.getData() != null && addressRsp.getData().size() > 0) {
            // totalPage is stored for the base class; onFootRefresh does nothing, so only the
            // first page is loaded.
            totalPage = addressRsp.getTotalPage();
            ArrayList<AddNetAddressReq> dataLists = addressRsp.getData();
            showLists.clear();
            showLists.addAll(dataLists);
            mAdatper.notifyDataSetChanged();
        } else {
            showLists.clear();
            mAdatper.notifyDataSetChanged();
        }
        // showLists is created in main, so in practice only the size check decides between the
        // empty view and the list.
        if (showLists == null || showLists.size() == 0) {
            noData("暂无地址信息", R.drawable.no_address);
        } else {
            hasData();
        }
    }

    @Override
    public void netRemoveAddress(int position) {
        // The toast appears even when no saved row is found for the position.
        ToastUtils.show(NetAddressListActivity.this, "删除成功");
        // Removes the row saved for the index carried from the delete dialog, matched by id, from
        // both the shown list and the saved search snapshot.
        AddNetAddressReq removed = pendingRemovals.get(position);
        pendingRemovals.remove(position);
        if (removed != null) {
            removeSameId(showLists, removed);
            removeSameId(cloneLists, removed);
        }
        mAdatper.notifyDataSetChanged();
    }

    /**
     * Removes every entry whose id matches target's. Ids are compared through String.valueOf, so
     * two null ids both become "null" and match each other.
     */
    private void removeSameId(ArrayList<AddNetAddressReq> list, AddNetAddressReq target) {
        if (list == null) {
            return;
        }
        String id = String.valueOf(target.getId());
        // Walks backward so removing an element does not shift the next one past the index and
        // skip it.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (id.equals(String.valueOf(list.get(i).getId()))) {
                list.remove(i);
            }
        }
    }

    @Override
    public void netEnd() {
        // Stops the pull indicator and resets the footer load state; the presenter calls this
        // after a request finishes.
        pullRefreshLayout.setRefreshing(false);
        footRefreshOver();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
