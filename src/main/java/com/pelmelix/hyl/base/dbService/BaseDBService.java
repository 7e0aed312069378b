/*
 * Supplies the id of the user stored through SharedPreferencesUtil, which the DB services in this
 * package use to filter rows by user.
 */
package com.pelmelix.hyl.base.dbService;

import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;

public class BaseDBService {
    public String getUserId() {
        String userId = SharedPreferencesUtil.getUserInfo().getUserId();
        return userId;
    }
}
