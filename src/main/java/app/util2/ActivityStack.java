/*
 * Keeps one process-wide list of activities so they can be closed together. addActivity prunes
 * entries that are finishing or destroyed, then appends the new activity once. finishAll calls
 * finish on each listed activity except LoginActivity instances. A single ActivityStack is handed
 * out through a nested holder, but the list is static, so it is shared regardless of instance.
 */
package app.util2;

import android.app.Activity;

import com.fenverex.dls.ui.login.view.LoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
    /**
     * Static, so every caller shares one list; finished or destroyed activities are dropped when another is added.
     */
    public static List activities = new ArrayList();
    private ActivityStack(){}

    public static abstract class InstanceHolder {
        public static final ActivityStack INSTANCE = new ActivityStack();
        public static ActivityStack getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityStack getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Pruning happens only here, so activities finished by finishAll stay listed until the next
     * add. The contains check keeps each activity in the list at most once.
     */
    public void addActivity(Activity activity) {
        for (Iterator it = activities.iterator(); it.hasNext(); ) {
            Activity old = (Activity) it.next();
            if (old.isFinishing() || old.isDestroyed()) {
                it.remove();
            }
        }
        if(!activities.contains(activity)){
            activities.add(activity);
        }
    }

    public void finishAll() {
        if(activities!=null&&activities.size()>0){
            for (Object activity : activities) {
                Activity tempActivity = (Activity) activity;
                if(!(tempActivity instanceof LoginActivity)) {
                    tempActivity.finish();
                }
            }
        }
    }
}
