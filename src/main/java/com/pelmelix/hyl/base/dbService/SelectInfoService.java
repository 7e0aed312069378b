package com.pelmelix.hyl.base.dbService;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.a.a.a.a.a.a_2;
import com.j256.ormlite.a.g;
import com.pelmelix.hyl.model.db.SelectInfoDB;
import com.pelmelix.hyl.model.order.bean.OrderFilterBean;

import java.util.List;

public class SelectInfoService extends BaseDBService {

    private DataBaseHelper helper;
    private g<SelectInfoDB, Integer> dao;
    private Context context;

    public SelectInfoService(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(SelectInfoDB.class);
        } catch (Exception e) {
            a_2.a(e);
        }
    }


    /**
     * Keeps a single row per user. An existing row's id is copied onto the incoming object before
     * dao.b; otherwise dao.a is used.
     */
    public void add(SelectInfoDB selectInfoDB) {
        try {
            List<SelectInfoDB> selectInfoDBList = dao.c().d().a("userId", getUserId()).b();
            if (selectInfoDBList != null && selectInfoDBList.size() != 0) {
                SelectInfoDB selectInfoDBTemp = selectInfoDBList.get(0);
                selectInfoDB.setId(selectInfoDBTemp.getId());
                dao.b(selectInfoDB);
            } else {
                dao.a(selectInfoDB);
            }
        } catch (Exception e) {
            a_2.a(e);
        }
    }

    /**
     * Returns null when the current user has no row, or when its JSON cannot be parsed.
     */
    public OrderFilterBean getSelectInfo() {
        OrderFilterBean orderFilterBean = null;
        try {
            String userId = getUserId();
            List<SelectInfoDB> selectInfoDBS = dao.c().d().a("userId", getUserId()).b();
            if (selectInfoDBS != null && selectInfoDBS.size() > 0) {
                String json = selectInfoDBS.get(0).getJson();
                orderFilterBean = JSON.parseObject(json, OrderFilterBean.class);
            }
        } catch (Exception e) {
            a_2.a(e);
        }
        return orderFilterBean;
    }
}
