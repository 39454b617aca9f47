/*
 * Opens the greenDAO database "match_db" once and hands out its session through a static instance.
 * initInstance must run before getInstance, which otherwise returns null.
 */
package com.module.match.data.repository;

import android.content.Context;

import com.module.match.data.entity.DaoMaster;
import com.module.match.data.entity.DaoSession;

public class DaoManager {
    public static DaoManager instance = null;
    public DaoMaster daoMaster;
    public DaoSession daoSession;

    public DaoManager(Context context) {
        // This is checked before initInstance assigns the field, so the first construction opens
        // the database; a later direct construction leaves both fields null.
        if (instance == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "match_db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
    }

    public static DaoManager getInstance() {
        return instance;
    }

    public static DaoManager initInstance(Context context) {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(context);
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
