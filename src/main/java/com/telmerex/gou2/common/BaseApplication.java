/*
 * Sets up app-wide state when the process starts: it loads the configuration, builds one shared
 * HTTP client and hands it to RestApi, and configures the image loader singleton. It also keeps a
 * static stack of open activities; activities add themselves on create and remove themselves on
 * destroy, and the finish methods walk that stack to close screens in bulk. The static instance
 * and appContext are null until onCreate has run.
 */
package com.telmerex.gou2.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.common.network.HttpClient;

import java.io.IOException;
import java.util.Stack;

public class BaseApplication extends Application {
    protected static BaseApplication instance;
    protected static Context appContext;
    public static Stack<Activity> activityStack;// 当前打开的Activity
    private AppConfig appConfig;
    private HttpClient networkClient;
    private static DisplayImageOptions displayOptions;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = BaseApplication.this;
        appContext = getApplicationContext();
        try {
            // If the config asset cannot be read, the error is only printed, so appConfig stays
            // null and getAppConfig returns null.
            appConfig = new AppConfig(appContext);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The null guard builds the client at most once per application object; the same client is
        // then shared by every RestApi call.
        if (networkClient == null) {
            networkClient = new HttpClient(true, 0, 0);
            networkClient.setTimeout(20000);
            networkClient.setRedirectsEnabled(false);
            RestApi.setHttpClient(networkClient);
        }
        // The loader must be initialized before any code calls getImageLoader to display an image.
        initImageLoader(getApplicationContext());

    }
    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }


    /**
     * 提供全局Context
     */
    public static BaseApplication getInstance() {
        return instance;
    }




    public AppConfig getAppConfig(){
        return appConfig;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * The same drawable serves as the loading, empty-URI and failure image; each call replaces the
     * shared displayOptions and returns the new options.
     */
    public static DisplayImageOptions buildDisplayOptions(int failid){
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(failid)
                .showImageForEmptyUri(failid)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageOnFail(failid).cacheInMemory(AppHelper.isCacheEnabled())
                .cacheOnDisk(true)
                .considerExifParams(true).build();
        return displayOptions;
    }
    public static void initImageLoader(Context context) {
        // Memory cache is capped at 2 * 1024 * 1024 bytes (2 MiB), five worker threads take tasks
        // in FIFO order, and disk cache file names are MD5 hashes of the image URIs.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.FIFO).memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024).diskCacheExtraOptions(480, 800, null).threadPoolSize(5).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * The stack is created lazily on the first add, so every other method must handle a null
     * stack.
     */
    public static void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }
    public static void removeActivity(Activity activity) {
        if (activityStack != null && activityStack.contains(activity))
            activityStack.remove(activity);
    }


    // 结束所有Activity
    public static void finishAllActivities() {
        if (activityStack != null) {
            // Each activity is finished before the stack is cleared, so later removeActivity calls
            // from destroyed activities find nothing left to remove.
            for (Activity activity : activityStack) {
                activity.finish();
            }
            activityStack.clear();
        }
    }

    /**
     *
     * @Title: finishActivitiesExcept
     * @Description: 结束指定类名以外的Activity
     * @param className
     * @return void
     */
    public static void finishActivitiesExcept(String className) {
        if (activityStack != null) {
            // Matches are collected first and removed afterwards, so the stack is never changed
            // while it is being iterated. Example: stack [Main, Detail, Cart] with className of
            // Main finishes Detail and Cart and leaves [Main].
            Stack<Activity> reservedActivitys = new Stack<Activity>();
            for (Activity activity : activityStack) {
                // getClassName returns the fully qualified class name, so callers must pass the
                // full name, not the simple one.
                String activityclassname = activity.getComponentName()
                        .getClassName();// 当前Activity的类名
                if (!activityclassname.equals(className)) {
                    reservedActivitys.add(activity);
                }
            }
            if (reservedActivitys != null) {
                // 先将指定类名以外的Activity finish
                for (Activity activity : reservedActivitys) {
                    activity.finish();
                }
                // 再在管理器中remove掉
                activityStack.removeAll(reservedActivitys);
            }
        }
    }

    /**
     *
     * @Title: finishActivitiesByClass
     * @Description: 关闭同名的Activity
     * @param className
     * @return void
     */
    public static void finishActivitiesByClass(String className) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                String activityclassname = activity.getComponentName()
                        .getClassName();// 当前Activity的类名
                if (activityclassname.equals(className)) {
                    // Matching activities are finished but left in the stack until removeActivity
                    // is called for them.
                    activity.finish();
                }
            }

        }
    }
}
