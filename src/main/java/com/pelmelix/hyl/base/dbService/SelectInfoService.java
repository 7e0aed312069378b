/*
 * Saves one order-filter selection per user in the SelectInfoDB table and restores it as an
 * OrderFilterBean parsed from the stored JSON with fastjson. Both methods find the user's row
 * through the user id supplied by BaseDBService, so a selection saved under one user id is not
 * returned for another.
 */
package com.pelmelix.hyl.base.dbService;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.Dao;
import com.pelmelix.hyl.model.db.SelectInfoDB;
import com.pelmelix.hyl.model.order.bean.OrderFilterBean;

import java.util.List;

public class SelectInfoService extends BaseDBService {

    private DataBaseHelper helper;
    private Dao<SelectInfoDB, Integer> dao;
    private Context context;

    public SelectInfoService(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(SelectInfoDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Upserts per user: if the user already has a row, its id is copied onto the new object so
     * update overwrites it; otherwise a new row is created. The userId field of the passed object
     * is not set here, so the caller fills it for the row to be found later.
     */
    public void add(SelectInfoDB selectInfoDB) {
        try {
            List<SelectInfoDB> selectInfoDBList = dao.queryBuilder().where().eq("userId", getUserId()).query();
            if (selectInfoDBList != null && selectInfoDBList.size() != 0) {
                SelectInfoDB selectInfoDBTemp = selectInfoDBList.get(0);
                selectInfoDB.setId(selectInfoDBTemp.getId());
                dao.update(selectInfoDB);
            } else {
                dao.create(selectInfoDB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OrderFilterBean getSelectInfo() {
        OrderFilterBean orderFilterBean = null;
        try {
            String userId = getUserId();
            // Uses the first matching row. Returns null when the user has no row, when the query
            // throws or when parsing fails.
            List<SelectInfoDB> selectInfoDBS = dao.queryBuilder().where().eq("userId", getUserId()).query();
            if (selectInfoDBS != null && selectInfoDBS.size() > 0) {
                String json = selectInfoDBS.get(0).getJson();
                orderFilterBean = JSON.parseObject(json, OrderFilterBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderFilterBean;
    }
}
