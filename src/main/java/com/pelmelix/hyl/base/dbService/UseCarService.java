package com.pelmelix.hyl.base.dbService;

import android.content.Context;

import com.google.a.a.a.a.a.a_2;
import com.j256.ormlite.a.g;
import com.pelmelix.hyl.model.db.UseCarLocDB;

import java.util.List;

/**
 * * 用车信息类
 */

public class UseCarService extends BaseDBService {

    private DataBaseHelper helper;
    private g<UseCarLocDB, Integer> dao;
    private Context context;

    public UseCarService(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(UseCarLocDB.class);
        } catch (Exception e) {
            a_2.a(e);
        }
    }

    /**
     * Rows are matched by routeId, not userId, while getUseCarLists filters by userId. A null
     * userCar throws here, and the exception is caught below.
     */
    public void add(UseCarLocDB userCar) {
        try {
            String routeId = userCar.getRouteId();
            List<UseCarLocDB> useCarLocDBList = dao.c().d().a("routeId", routeId).b();
            if (useCarLocDBList != null && useCarLocDBList.size() != 0) {
                UseCarLocDB useCarLocDB = useCarLocDBList.get(0);
                userCar.setId(useCarLocDB.getId());
                dao.b(userCar);
            } else {
                dao.a(userCar);
            }
        } catch (Exception e) {
            a_2.a(e);
        }
    }

    public List<UseCarLocDB> getUseCarLists() {
        List<UseCarLocDB> userCars = null;
        try {
            userCars = dao.c().d().a("userId",getUserId()).b();
        } catch (Exception e) {
            a_2.a(e);
        }
        return userCars;
    }
}
