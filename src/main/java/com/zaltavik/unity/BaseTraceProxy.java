/*
 * Holds an Activity shared by the trace proxy subclasses and offers a reflective lookup of the
 * foreground Activity. setActivity keeps only a WeakReference, so the Activity can be collected,
 * after which getActivity returns null and UPTraceProxy resolves it again. getCurrentActivity
 * reads a private map of activity records from the class named by
 * StringTable.ACTIVITY_THREAD_CLASS. It returns the activity of the first record whose paused
 * field is false.
 */
package com.zaltavik.unity;

import android.app.Activity;

import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class BaseTraceProxy {
    protected static final String TAG = "UPProxy ===>";
    /**
     * Weak, so this class does not keep the Activity alive, and the reference may have been
     * cleared.
     */
    private static WeakReference<Activity> activityRef;

    protected static void setActivity(Activity activity) {
        if (activity == null) {
            // A null argument leaves the existing reference in place instead of clearing it.
            return;
        }
        if (activityRef != null) {
            // The old reference is cleared before the new one replaces it.
            activityRef.clear();
        }
        activityRef = new WeakReference<Activity>(activity);
    }

    protected static Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public  static Activity getCurrentActivity(){
        try {
            Class<?> activityThreadClass = Class
                    .forName(StringTable.ACTIVITY_THREAD_CLASS);
            Object activityThread = activityThreadClass.getMethod(
                    StringTable.CURRENT_ACTIVITY_THREAD_METHOD).invoke(null);
            Field activitiesField = activityThreadClass
                    .getDeclaredField(StringTable.ACTIVITIES_FIELD);
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField
                    .get(activityThread);
            // When more than one record is unpaused, the map's iteration order decides which
            // activity is returned.
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass
                        .getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass
                            .getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField
                            .get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any reflection failure or when every record is paused, including when the
        // map is empty.
        return null;
    }

    protected static void logMessage(String tag, String message) {
        // The tag and message are joined with no separator, so TAG plus "init" gives "UPProxy
        // ===>init".
        Logger.log(tag + message);
    }

}
