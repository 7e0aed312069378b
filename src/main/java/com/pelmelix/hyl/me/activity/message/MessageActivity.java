/*
 * Shows the user's stored messages as one list. getData reads every message from
 * MessageBeanService on a worker thread, the main thread sorts them into three category lists, and
 * message 1 on the handler makes showView build showLists from them. showLists holds one summary
 * row for announcements, one for notices, then every MESSAGE entry. Tapping a MESSAGE row opens
 * MessageDetialsActivity, and tapping a category row opens SystemDetailsActivity with that whole
 * category; both paths then mark the entries read in the database. Any non-null event bus event
 * reloads the list.
 */
package com.pelmelix.hyl.me.activity.message;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.base.dbService.MessageBeanService;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.MessageAdapter;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.view.baseview.DividerItemDecoration;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */

public class MessageActivity extends MVPBaseActivity {
    private EmptyLayout emptyLayout;
    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    /**
     * Rows backing the adapter. The adapter holds this same list, so the list is only cleared and
     * refilled, never replaced.
     */
    private ArrayList<MessageBeanDB> showLists = new ArrayList<>();
    /**
     * Entries split by type. systemList and notifyList are also sent whole to the details screen
     * when their summary row is tapped.
     */
    private ArrayList<MessageBeanDB> messageLists = new ArrayList<>();
    private ArrayList<MessageBeanDB> systemList = new ArrayList<>();
    private ArrayList<MessageBeanDB> notifyList = new ArrayList<>();

    /**
     * Created on the first getData and reused by the setRead workers, which can only run after a
     * load.
     */
    private MessageBeanService dbService;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("消息");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {


            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        initListView();
        initEmptyView();
    }

    private void initListView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        getData();
    }

    private void initEmptyView() {
        emptyLayout = (EmptyLayout) findViewById(R.id.ll_empty);
        emptyLayout.setResource(R.drawable.no_message, "暂时没有新消息");
        // Visible from the start; showView hides it once a load produces rows.
        emptyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Loads all stored messages on a worker thread and sorts them by type on the main thread.
     * Types other than MESSAGE, ANNOUNCEMENT and NOTICE are dropped. All lists are cleared even
     * when the result is null or empty, so a reload never keeps stale rows.
     */
    private void getData() {
        if (dbService == null) {
            dbService = new MessageBeanService(this);
        }
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                final List<MessageBeanDB> allLists = dbService.getAllList();
                // The lists back the adapter and its row clicks, so they are refilled on the main
                // thread, just before message 1 rebuilds the rows.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        messageLists.clear();
                        systemList.clear();
                        notifyList.clear();
                        showLists.clear();
                        if (allLists != null && allLists.size() > 0) {
                            for (MessageBeanDB messgeBean : allLists) {
                                String type = messgeBean.getType();
                                if ("MESSAGE".equals(type)) {
                                    messageLists.add(messgeBean);
                                } else if ("ANNOUNCEMENT".equals(type)) {
                                    systemList.add(messgeBean);
                                } else if ("NOTICE".equals(type)) {
                                    notifyList.add(messgeBean);
                                }
                            }
                        }
                    }
                });
                // Sent after the post above on the same handler, so the refill of the lists runs
                // before showView reads them.
                Message message = new Message();
                message.what = 1;
                myHandler.sendMessage(message);
            }
        });
    }


    @Override
    protected void handle(Message msg) {
        super.handle(msg);
        // Message 1 comes from getData after each load. Message 2 comes from the single-message
        // setRead once its read flag is saved, and only after a row click, so mAdapter is already
        // set.
        switch (msg.what) {
            case 1:
                showView();
                break;
            case 2:
                mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Example: with announcements a1, a2, no notices and messages m1, m2, m3, showLists becomes a2
     * under the announcement label, a placeholder notice row, then m1, m2, m3, which is five rows.
     */
    private void showView() {
        //系统公告add
        addShowLists(systemList, 0);
        //通知add
        addShowLists(notifyList, 1);
        //消息
        if (messageLists != null && messageLists.size() > 0) {
            showLists.addAll(messageLists);
        }
        if (showLists == null || showLists.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // The adapter is created on the first load that yields rows. Later loads only notify it,
        // since it already holds showLists.
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(MessageActivity.this, R.layout.activity_message_item, showLists);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // position indexes showLists, which is refilled in place, so it matches the
                    // rows the adapter drew.
                    MessageBeanDB messgeBean = showLists.get(position);
                    String type = messgeBean.getType();
                    if ("MESSAGE".equals(type)) {
                        Intent intent1 = new Intent(MessageActivity.this, MessageDetialsActivity.class);
                        intent1.putExtra("messageDetials", messgeBean);
                        startActivity(intent1);
                        // Marked read in memory first so the row updates at once; setRead then
                        // saves it on a worker and sends message 2 for another refresh.
                        messgeBean.setRead(true);
                        mAdapter.notifyDataSetChanged();
                        setRead(messgeBean);

                    } else if ("ANNOUNCEMENT".equals(type)) {
                        // A placeholder row also carries its category type, so tapping it opens
                        // the details screen with an empty list, and that screen shows its empty
                        // state.
                        openSystemDetails(systemList, "系统公告", "ANNOUNCEMENT");
                    } else if ("NOTICE".equals(type)) {
                        openSystemDetails(notifyList, "通知", "NOTICE");
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The category list travels as a Serializable extra. All its entries are then marked read on a
     * worker thread, which walks a copy, since a reload refills the list itself.
     */
    private void openSystemDetails(ArrayList<MessageBeanDB> lists, String title, String listsType) {
        Intent intent1 = new Intent(this, SystemDetailsActivity.class);
        intent1.putExtra("title", title);
        intent1.putExtra("detailLists", lists);
        intent1.putExtra("type", listsType);
        startActivity(intent1);
        setRead(new ArrayList<>(lists));
    }


    /**
     * Saves one message's read flag off the main thread, then asks the handler to redraw the list.
     */
    private void setRead(final MessageBeanDB bean) {
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                bean.setRead(true);
                dbService.update(bean);
                Message msg = Message.obtain();
                msg.what = 2;
                myHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Unlike the single-message overload, this one sends no refresh message, so category rows
     * change only on the next reload.
     */
    private void setRead(final ArrayList<MessageBeanDB> notifyList) {
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                for (MessageBeanDB bean : notifyList) {
                    bean.setRead(true);
                    dbService.update(bean);
                }
            }
        });
    }


    /**
     * Type 0 means announcements and 1 means notices. Only the last entry of a category is shown,
     * and its title is overwritten with the category label. An empty category gets a placeholder
     * row instead.
     */
    private void addShowLists(ArrayList<MessageBeanDB> lists, int type) {
        if (lists != null && lists.size() > 0) {
            MessageBeanDB messageBeanDB = lists.get(lists.size() - 1);
            if (type == 0) {
                messageBeanDB.setMessgeTitle("系统公告");
            } else if (type == 1) {
                messageBeanDB.setMessgeTitle("通知");
            }
            showLists.add(messageBeanDB);
        } else {
            if (type == 0) {
                addNoData(lists, "系统公告", "暂无系统公告", "ANNOUNCEMENT");
            } else if (type == 1) {
                addNoData(lists, "通知", "暂无通知", "NOTICE");
            }
        }
    }

    /**
     * The placeholder lives only in showLists. It is marked read and given time -1, and since it
     * is never added to the category lists, setRead never passes it to the database.
     */
    private void addNoData(ArrayList<MessageBeanDB> lists, String title, String messageStr, String type) {
        MessageBeanDB messageBeanDB = new MessageBeanDB();
        messageBeanDB.setMessgeTitle(title);
        messageBeanDB.setContent(messageStr);
        messageBeanDB.setType(type);
        messageBeanDB.setRead(true);
        messageBeanDB.setTime(-1L);
        showLists.add(messageBeanDB);
    }

    @Override
    protected void messageEvent(EventBusBean bean) {
        super.messageEvent(bean);
        // A null event is ignored; any other event triggers a full reload.
        if (bean == null) return;
        getData();
    }
}
