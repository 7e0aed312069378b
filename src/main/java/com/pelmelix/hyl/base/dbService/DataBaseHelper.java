/*
 * Process-wide ORMLite SQLite helper for the database file named by TABLE_NAME, shared by every
 * service in this package. getHelper hands out one instance bound to the application context.
 * Services then call getDao, which caches one DAO per entity simple name. onCreate creates the
 * five entity tables if they are missing. onUpgrade drops only the message table and reruns
 * onCreate, so stored messages are discarded on a schema upgrade while the other tables keep their
 * rows.
 */
package com.pelmelix.hyl.base.dbService;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.model.db.BaseInfoDB;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.model.db.SelectInfoDB;
import com.pelmelix.hyl.model.db.UseCarLocDB;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static DataBaseHelper instance;

    /**
     * Keyed by Class.getSimpleName, so two entity classes with the same simple name in different
     * packages would share one entry.
     */
    private Map<String, Dao> daos = new HashMap<>();

    private static final String TABLE_NAME = "zjxl_owner.db";
    /**
     * Raising this number makes Android call onUpgrade on devices that hold a database created
     * with a lower version.
     */
    private static final int version = 7;

    private DataBaseHelper(Context context) {
        super(context, TABLE_NAME, null, version);
    }

    /**
     * 获取数据库Helper
     */
    public static synchronized DataBaseHelper getHelper(Context context) {
        // Switching to the application context keeps the singleton from holding a reference to an
        // Activity passed in by a caller.
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (DataBaseHelper.class) {
                if (instance == null) {
                    instance = new DataBaseHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * Uses createTableIfNotExists so it can be rerun from onUpgrade on a database where most
     * tables already exist. Any failure is only printed.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, BaseInfoDB.class);
            TableUtils.createTableIfNotExists(connectionSource, MessageBeanDB.class);
            TableUtils.createTableIfNotExists(connectionSource, UseCarLocDB.class);
            TableUtils.createTableIfNotExists(connectionSource, SelectInfoDB.class);
            TableUtils.createTableIfNotExists(connectionSource, LocationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        try {

            Log.e("版本","老版本 = "+oldVersion+"--"+"新版本"+newVersion);

            // With version 7, neither branch matches. The tables these branches create are also
            // covered by the onCreate call below.
            if (newVersion == 5) {
                // 创建新表UseCarLocDB、SelectInfoDB
                TableUtils.createTableIfNotExists(connectionSource, UseCarLocDB.class);
                TableUtils.createTableIfNotExists(connectionSource, SelectInfoDB.class);
            } else if (newVersion == 6) {
                TableUtils.createTableIfNotExists(connectionSource, LocationBean.class);

            }
            // The true argument tells ORMLite to ignore errors, so this call also works when the
            // message table does not exist yet.
            TableUtils.dropTable(connectionSource,MessageBeanDB.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overrides the ORMLite lookup so that every service constructed for the same entity reuses
     * one DAO instance instead of building a new one.
     */
    @Override
    public synchronized Dao getDao(Class cls) throws SQLException {
        Dao dao = null;
        String className = cls.getSimpleName();

        if (daos.containsKey(className)) {

            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(cls);
            daos.put(className, dao);
        }
        return dao;
    }


    /**
     * After the connection is closed, the DAO cache is emptied, so a later getDao call on this
     * helper builds fresh DAOs.
     */
    @Override
    public void close() {
        super.close();

        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
            dao = null;
        }
        daos.clear();
    }
}
