/*
 * Stores vehicle-use records in the UseCarLocDB table, one row per route id, and lists the records
 * that belong to the current user. add upserts by routeId, while getUseCarLists filters by the
 * userId from BaseDBService.
 */
package com.pelmelix.hyl.base.dbService;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.pelmelix.hyl.model.db.UseCarLocDB;

import java.util.List;

/**
 * * 用车信息类
 */

public class UseCarService extends BaseDBService {

    private DataBaseHelper helper;
    private Dao<UseCarLocDB, Integer> dao;
    private Context context;

    public UseCarService(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(UseCarLocDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is by routeId alone. If a row with the same route exists, its id passes to the new
     * record, which then replaces it; otherwise the record is inserted.
     */
    public void add(UseCarLocDB userCar) {
        try {
            String routeId = userCar.getRouteId();
            List<UseCarLocDB> useCarLocDBList = dao.queryBuilder().where().eq("routeId", routeId).query();
            if (useCarLocDBList != null && useCarLocDBList.size() != 0) {
                UseCarLocDB useCarLocDB = useCarLocDBList.get(0);
                userCar.setId(useCarLocDB.getId());
                dao.update(userCar);
            } else {
                dao.create(userCar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<UseCarLocDB> getUseCarLists() {
        List<UseCarLocDB> userCars = null;
        try {
            // Returns null when the query throws. A record appears here only if the caller set its
            // userId before calling add.
            userCars = dao.queryBuilder().where().eq("userId",getUserId()).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userCars;
    }
}
