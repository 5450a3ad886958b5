package norralin.preparepay.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy), so that any of them, or all, can be finished from elsewhere.
 */
public class AppApplication extends Application {

    private static AppApplication instance;
    private List<Activity> activityList = new ArrayList<>();

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 添加Activity
     */
    public void addOneActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 移除Activity
     */
    public void removeOneActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishSingleActivityByClass(Class<?> cls) {
        // A copy is walked, since a finished activity removes itself from the list.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 销毁所有的Activity
     */
    public void removeALLActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * 销毁除指定类之外的所有Activity
     */
    public void removeALLActivityWithOutClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.getClass().equals(cls)) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }
}
