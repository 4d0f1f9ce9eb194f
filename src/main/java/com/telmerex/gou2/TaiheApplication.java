/*
 * Application subclass that, when created, records the screen size and builds a logger, session
 * store and database helper before running an empty hook step. The getters then return these
 * shared objects to the rest of the app.
 */
package com.telmerex.gou2;

import android.util.DisplayMetrics;

import com.telmerex.gou2.common.BaseApplication;
import com.telmerex.gou2.util.AppLogger;
import com.telmerex.gou2.util.DatabaseHelper;
import com.telmerex.gou2.util.SessionStore;

/**
 * 应用程序
 */
public class TaiheApplication extends BaseApplication {
    public static String appTag = "";
    private int screenWidth;
    private int screenHeight;
    private AppLogger logger;
    private SessionStore sessionStore;
    /**
     * 数据库Helper
     */
    private DatabaseHelper databaseHelper;
    public boolean isLoaded = false;
    public boolean isReady = false;
    public boolean isUpdating = false;
    public int pendingCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        initialize();
    }

    /**
     * 获取DatabaseHelper实例
     */
    public DatabaseHelper getDatabaseHelper() {
        // Creates the helper only if onCreate has not yet set it; otherwise the instance built in
        // initialize is reused.
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(getApplicationContext());
        }
        return databaseHelper;
    }

    /**
     * 初始化应用程序
     */
    private void initialize() {
        // 获取屏幕宽高参数
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        logger = new AppLogger(getPackageName());

        // 获取SessionStore实例
        sessionStore = SessionStore.getInstance(this);

        // 新建数据库Helper
        databaseHelper = new DatabaseHelper(getApplicationContext());

        setupHooks();
    }

    /**
     * 获取AppLogger实例
     */
    public AppLogger getLogger() {
        // Before initialize runs, each call gets a new logger that is not stored.
        return logger == null ? new AppLogger(getPackageName()) : logger;
    }

    /**
     * 获取SessionStore实例
     */
    public SessionStore getSessionStore() {
        // Returns null until onCreate has called initialize.
        return sessionStore;
    }

    /**
     * 获取当前实例
     */
    public static TaiheApplication getInstance() {
        // The cast fails unless the running application is this subclass.
        return (TaiheApplication) instance;
    }

    /**
     * 终止
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void setupHooks() {
    }
}
