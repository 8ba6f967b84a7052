/*
 * Tracks the app's open activities in one static stack whose last element is the top. Activities
 * can be finished singly, by class, all at once, or everything above a given class. getInstance
 * creates both the instance and the stack; containsActivity is static and returns false if no
 * stack exists yet.
 */
package com.dalvalia.onemsoffice.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.dalvalia.onemsoffice.activity.MainActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 类描述：Activity管理
 */

public class ActivityStack {

    private static final String TAG = "a";

    private static ActivityStack instance;
    private static Stack<Activity> activityStack;

    private ActivityStack() {
    }


    /**
     * 单一实例
     */
    public static ActivityStack getInstance() {
        // Creates the instance together with a new empty stack when none exists; later calls
        // return the same instance and stack.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
                activityStack = new Stack<>();
            }
        }
        return instance;
    }

    public static  boolean containsActivity(Class<?> cls){
        boolean isContains=false;
        if(cls==null){
            return false;
        }
        if(activityStack==null){
            return false;
        }

        if(activityStack.size()<=0){
            return false;
        }

        for (int i = 0; i < activityStack.size(); i++) {
           // Matches when a stacked activity's class name contains the given name, so a class
           // named com.x.Home also matches com.x.HomeDetail.
           if(activityStack.get(i).getClass().getName().contains(cls.getName())){
               isContains=true;
               break;
           }
        }
        return isContains;
    }

    /**
     * 遍历所有Activity并finish
     */
    @SuppressLint("MissingPermission")
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            // After every activity is finished, background processes of this package are killed
            // and the VM exits with status 0; any exception is printed instead.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 获取当前Activity
     *
     */
    public Activity getTopActivity() {
        // Throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity
     */
    public void finishTopActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }

        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定Activity
     */
    public void finishActivity(Activity activity) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }

        // The check is by class name and the removal then by instance, so the given activity is
        // finished whenever a stacked activity's class name contains its class name.
        if (containsActivity(activity.getClass())) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivitiesOfClass(Class<?> clz) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }

        // containsActivity is a name-contains check, but only activities whose class equals clz
        // exactly are finished.
        if (containsActivity(clz)) {
            // 遍历副本，finishActivity会从堆栈中移除
            for (Activity activity : new ArrayList<>(activityStack)) {
                if (activity.getClass().equals(clz)) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }
    /**
     * 结束所有Activity 除了MainActivity
     */
    public void finishAllActivitiesExceptMain() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                Class<?> clz = activityStack.get(i).getClass();
                // MainActivity instances stay open but are still cleared from the stack along with
                // the rest.
                if(MainActivity.class != clz){
                    activityStack.get(i).finish();
                }
            }
        }
        activityStack.clear();
    }


    /**
     * 结束指定Activity之上的所有Activity，始终返回null
     */
    public Activity finishActivitiesAbove(Class<?> clz) {
        if(clz==null){
            return null;
        }
        if(activityStack==null){
            return null;
        }

        if(activityStack.size()<=0){
            return null;
        }
        // indexOf ends on the highest matching position and stays 0 when none matches, so then
        // every activity but the bottom one is finished. Example: a stack of A, B, C, D with clz B
        // gives indexOf 1 and size 4-1-1=2, which pops D and then C.
        int indexOf=0;
        for (int i = 0; i < activityStack.size(); i++) {
            if(activityStack.get(i).getClass().getName().contains(clz.getName())){
                indexOf=i;
            }
        }
        int size=activityStack.size()-indexOf-1;
        if(size>0){
            for (int i=0;i<size;i++){
                if(!activityStack.empty()){
                    activityStack.pop().finish();
                }
            }
        }
        return null;
    }

}
