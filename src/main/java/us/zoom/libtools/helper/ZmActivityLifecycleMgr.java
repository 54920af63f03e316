/*
 * Tracks the lifecycle of every activity in the process. The public singleton passes each
 * framework callback to a private inner tracker. That tracker keeps a creation stack, a count of
 * started activities, the top activity and a set of active activities. It reports the first start,
 * the last stop and each single stop to an optional IProcessStateImpl. It also posts runnables on
 * a Handler that tell that object and the registered IUIStateListener instances once foreground or
 * background state has settled. Helper methods walk the stack to find or finish activities, and
 * listener changes and settled-state notifications demand the main thread.
 */
package us.zoom.libtools.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.annoation.MethodEntry;
import us.zoom.libtools.annoation.MethodMonitor;
import us.zoom.libtools.model.IProcessStateImpl;
import us.zoom.libtools.model.IUIStateListener;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;
import us.zoom.libtools.utils.ZmOsUtils;

public class ZmActivityLifecycleMgr implements Application.ActivityLifecycleCallbacks {

  private static final String TAG = "ZmActivityLifecycleMgr";

  /**
   * Created on the first getInstance call and shared by every caller afterwards.
   */
  private static ZmActivityLifecycleMgr mInstance = null;

  @NonNull
  private final ActivityLifecycleCallbackImpl mActivityLifecycleCallbackImpl;

  @Nullable
  private IProcessStateImpl mProcessStateImpl;

  @NonNull
  private final HashSet<IUIStateListener> mUIStateListeners = new HashSet<>();

  /**
   * Construction must happen on the main thread because the inner tracker creates a Handler with
   * no Looper argument, which binds to the calling thread's Looper; the settled-state runnables
   * then run on that thread.
   */
  private ZmActivityLifecycleMgr() {
    if (!ZmAppUtils.isMainThread()) {
      ZmExceptionDumpUtils.throwIllegalThreadStateException(TAG);
    }

    mActivityLifecycleCallbackImpl = new ActivityLifecycleCallbackImpl();
  }

  @NonNull
  public static ZmActivityLifecycleMgr getInstance() {
    // The outer check skips locking once the instance exists; the inner check stops two racing
    // threads from each building one.
    if (mInstance == null) {
      synchronized (ZmActivityLifecycleMgr.class) {
        if (mInstance == null) {
          mInstance = new ZmActivityLifecycleMgr();
        }
      }
    }
    return mInstance;
  }

  /**
   * Each lifecycle override only delegates to the tracker, so no state in this class changes
   * unless these callbacks are delivered.
   */
  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    mActivityLifecycleCallbackImpl.onActivityCreated(activity, savedInstanceState);
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    mActivityLifecycleCallbackImpl.onActivityStarted(activity);
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    mActivityLifecycleCallbackImpl.onActivityResumed(activity);
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
    mActivityLifecycleCallbackImpl.onActivityPaused(activity);
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
    mActivityLifecycleCallbackImpl.onActivityStopped(activity);
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    mActivityLifecycleCallbackImpl.onActivitySaveInstanceState(activity, outState);
  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    mActivityLifecycleCallbackImpl.onActivityDestroyed(activity);
  }

  /**
   * Only forwards to the process-state object if one is set; no tracker state is touched.
   */
  public void onAfterStartActivity(@NonNull Activity activity) {
    if (mProcessStateImpl != null) {
      mProcessStateImpl.onAfterStartActivity(activity);
    }
  }

  /**
   * True while at least one activity sits between onActivityStarted and onActivityStopped.
   */
  public boolean isAtFront() {
    return mActivityLifecycleCallbackImpl.isAtFront();
  }

  /**
   * A HashSet keeps one entry even if the same listener is added twice; the main-thread rule
   * matters because the set is iterated on the main thread without locking.
   */
  public void addUIStateListener(@NonNull IUIStateListener uiStateListener) {
    if (!ZmAppUtils.isMainThread()) {
      ZmExceptionDumpUtils.throwIllegalThreadStateException("addUIStateListener");
    }

    mUIStateListeners.add(uiStateListener);
  }

  public void removeUIStateListener(@NonNull IUIStateListener uiStateListener) {
    if (!ZmAppUtils.isMainThread()) {
      ZmExceptionDumpUtils.throwIllegalThreadStateException("removeUIStateListener");
    }

    mUIStateListeners.remove(uiStateListener);
  }

  @Nullable
  public IProcessStateImpl getProcessStateImpl() {
    return mProcessStateImpl;
  }

  public void setProcessStateImpl(@Nullable IProcessStateImpl processStateImpl) {
    mProcessStateImpl = processStateImpl;
  }

  public void onUserInteraction() {
    if (!ZmAppUtils.isMainThread()) {
      ZmExceptionDumpUtils.throwIllegalThreadStateException("onUserInteraction");
    }

    ZMLog.d(TAG, "onUserInteraction");

    if (mProcessStateImpl != null) {
      mProcessStateImpl.onUserInteraction();
    }
  }

  /**
   * The activity last resumed, or last started in multi-window mode; it is null after that
   * activity is destroyed.
   */
  @Nullable
  public Activity getTopActivity() {
    return mActivityLifecycleCallbackImpl.getTopActivity();
  }

  /**
   * Any active activity that is not finishing or destroyed; with several active ones the pick
   * follows HashSet order.
   */
  @Nullable
  public Activity getActiveActivity() {
    return mActivityLifecycleCallbackImpl.getActiveActivity();
  }

  /**
   * finish all running activities, optionally excluding the top activity.
   *
   * @param excludeTopActivity if true, don't finish the top activity.
   */
  public void finishAllActivity(boolean excludeTopActivity) {
    // The stack is filled with push, so this loop walks from the newest activity to the oldest.
    LinkedList<Activity> sActivityStack = mActivityLifecycleCallbackImpl.getsActivityStack();

    for (Activity activity : sActivityStack) {
      if (activity == null) {
        continue;
      }

      if (activity.isFinishing() || activity.isDestroyed()) {
        continue;
      }

      // The top activity can be null after it is destroyed, and then no activity is excluded.
      if (excludeTopActivity && activity == mActivityLifecycleCallbackImpl.getTopActivity()) {
        continue;
      }

      activity.finish();
    }
  }

  /**
   * A null excludeActivity matches nothing, so every running activity is finished.
   */
  public void finishAllActivity(Activity excludeActivity) {
    LinkedList<Activity> sActivityStack = mActivityLifecycleCallbackImpl.getsActivityStack();

    for (Activity activity : sActivityStack) {
      if (activity == null) {
        continue;
      }

      if (activity.isFinishing() || activity.isDestroyed()) {
        continue;
      }

      if (excludeActivity != null && excludeActivity == activity) {
        continue;
      }

      activity.finish();
    }
  }

  /**
   * finish all running activities excluding the activities with the given class names.
   *
   * @param excludeActivities excludeActivities
   */
  public void finishAllActivity(@NonNull HashSet<String> excludeActivities) {
    LinkedList<Activity> sActivityStack = mActivityLifecycleCallbackImpl.getsActivityStack();

    for (Activity activity : sActivityStack) {
      if (activity == null) {
        continue;
      }

      if (activity.isFinishing() || activity.isDestroyed()) {
        continue;
      }

      // Matching uses the exact runtime class name, so a subclass of an excluded class is still
      // finished.
      String activityName = activity.getClass().getName();
      if (excludeActivities.contains(activityName)) {
        continue;
      }
      activity.finish();
    }
  }

  /**
   * finish running activities excluding the activities with the given class names,
   * stopping at the first activity whose class name is in breakActivities.
   *
   * @param excludeActivities excludeActivities
   * @param breakActivities   breakActivities
   */
  public void finishAllActivity(@NonNull HashSet<String> excludeActivities,
      @NonNull HashSet<String> breakActivities) {
    LinkedList<Activity> sActivityStack = mActivityLifecycleCallbackImpl.getsActivityStack();

    for (Activity activity : sActivityStack) {
      if (activity == null) {
        continue;
      }
      // This check runs before the finishing check, so a matching activity stops the loop even
      // while it is finishing. Only activities newer than the first match are finished: with stack
      // C, B, A (newest first) and breakActivities containing B's name, only C is finished.
      if (breakActivities.contains(activity.getClass().getName())) {
        break;
      }
      if (activity.isFinishing() || activity.isDestroyed()) {
        continue;
      }

      String activityName = activity.getClass().getName();
      if (excludeActivities.contains(activityName)) {
        continue;
      }
      activity.finish();
    }
  }

  @Nullable
  public Activity getActivity(@Nullable String className) {
    // Returns the newest instance of the class; a null className never equals a name, so the
    // result is null.
    LinkedList<Activity> sActivityStack = mActivityLifecycleCallbackImpl.getsActivityStack();
    for (Activity ac : sActivityStack) {
      if (ac.getClass().getName().equals(className)) {
        return ac;
      }
    }

    return null;
  }


  /**
   * Keeps the per-activity state and decides when the outer singleton's notifications fire.
   */
  private static class ActivityLifecycleCallbackImpl implements Application.ActivityLifecycleCallbacks {

    @NonNull
    private final HashSet<Activity> mActiveActivities = new HashSet<>();

    @NonNull
    private final LinkedList<Activity> sActivityStack = new LinkedList<>();

    @NonNull
    private final Handler mHandler = new Handler();
    /**
     * Started-minus-stopped count; the 0-to-1 and 1-to-0 transitions mark the process entering and
     * leaving the foreground.
     */
    private volatile int mActivityCount = 0;
    /**
     * Set on the first creation and never cleared.
     */
    private boolean sHasActivityCreated = false;

    @Nullable
    private Activity mTopActivity;

    // 通知进入稳定状态时触发onUIMoveToForegroundInStable方法
    @NonNull
    private final Runnable mForegroundRunnable = new Runnable() {
      @Override
      public void run() {
        Activity activity = getActiveActivity();
        if (activity != null) {
          ZmActivityLifecycleMgr.getInstance().notifyMoveToFrontInStable(activity);
        }
      }
    };

    // 通知进入稳定状态时触发notifyMoveToBackgroundInStable方法
    @NonNull
    private final Runnable mBackgroundRunnable = new Runnable() {
      @Override
      public void run() {
        Activity activity = getActiveActivity();
        // 没有活跃界面才表示整个app退到后台了
        if (activity == null) {
          ZmActivityLifecycleMgr.getInstance().notifyMoveToBackgroundInStable();
        }
      }
    };

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
      ZMLog.d(TAG, "onActivityCreated activity=" + activity);

      sHasActivityCreated = true;
      // push inserts at the head, which gives the outer finish and lookup loops their newest-first
      // order.
      sActivityStack.push(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
      ZMLog.d(TAG, "onActivityStarted activity=" + activity);
      mActivityCount++;
      // process move to foreground
      if (mActivityCount == 1) {
        ZmActivityLifecycleMgr.getInstance().onProcessMoveToFront(activity);
      }

      // In multi-window mode a visible activity may be started but not resumed, so start marks it
      // top and active here instead of in resume.
      if (isInMultiWindowMode(activity)) {
        // topActivity
        mTopActivity = activity;
        // 多窗口模式下在start时把当前界面加入到活跃界面集合里
        mActiveActivities.add(activity);
        performMoveToFront();
      }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
      ZMLog.d(TAG, "onActivityResumed activity=" + activity);
      // topActivity
      mTopActivity = activity;

      // In single-window mode the resumed activity is the active one, so resume adds it and
      // schedules the foreground notice.
      if (!isInMultiWindowMode(activity)) {
        // 非多窗口模式下在resume时把当前界面加入到活跃界面集合里
        mActiveActivities.add(activity);
        performMoveToFront();
      }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
      ZMLog.d(TAG, "onActivityPaused activity=" + activity);

      if (!isInMultiWindowMode(activity)) {
        mActiveActivities.remove(activity);
        performMoveToBackground();
      }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
      ZMLog.d(TAG, "onActivityStopped activity=" + activity);
      // Reaching 0 here, the last started activity has stopped, so the process is reported as
      // moving to the background.
      mActivityCount--;
      // process move to background
      if (mActivityCount == 0) {
        ZmActivityLifecycleMgr.getInstance().onProcessMoveToBackground(activity);
      }

      // moveToBackground
      ZmActivityLifecycleMgr.getInstance().notifyMoveToBackground(activity);

      // A stopped activity is no longer visible in either mode, so it leaves the active set here
      // even in multi-window mode.
      mActiveActivities.remove(activity);

      // In single-window mode the pause has already scheduled the background check.
      if (isInMultiWindowMode(activity)) {
        performMoveToBackground();
      }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
        @NonNull Bundle outState) {

      ZMLog.d(TAG, "onActivitySaveInstanceState activity=" + activity);

      // Dropping it here means getActiveActivity stops returning it once its state is being saved.
      mActiveActivities.remove(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
      ZMLog.d(TAG, "onActivityDestroyed activity=" + activity);

      // Clearing the field keeps getTopActivity from returning a destroyed activity.
      if (mTopActivity == activity) {
        mTopActivity = null;
      }
      mActiveActivities.remove(activity);
      sActivityStack.remove(activity);
    }

    @NonNull
    protected LinkedList<Activity> getsActivityStack() {
      return sActivityStack;
    }

    @Nullable
    protected Activity getTopActivity() {
      return mTopActivity;
    }

    @Nullable
    protected Activity getActiveActivity() {
      if (!mActiveActivities.isEmpty()) {
        // HashSet order is undefined, so which live activity comes back is not fixed when several
        // are active.
        for (Activity activity : mActiveActivities) {
          if (!activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
          }
        }
      }

      return null;
    }

    protected boolean hasActivityCreated() {
      return sHasActivityCreated;
    }

    protected boolean isAppInForeground() {
      return null != getActiveActivity();
    }

    protected boolean isAtFront() {
      return (mActivityCount > 0);
    }

    /**
     * Each call cancels any pending check and restarts the 500 ms wait. The runnable reports
     * background only if no activity is active when it runs. Example: A pauses at 0 ms and B
     * resumes at 100 ms; at 500 ms the check finds B active and sends nothing.
     */
    private void performMoveToBackground() {
      ZMLog.d(TAG, "performMoveToBackground");
      // 移除进入稳定状态时触发的runnable任务
      mHandler.removeCallbacks(mBackgroundRunnable);
      // 延迟执行触发进入稳定状态方法
      mHandler.postDelayed(mBackgroundRunnable, 500);
    }

    /**
     * Posted without delay; removing the pending copy first merges calls made before the next
     * message is handled into a single notification.
     */
    private void performMoveToFront() {
      ZMLog.d(TAG, "performMoveToFront");
      // 移除进入稳定状态时触发的runnable任务
      mHandler.removeCallbacks(mForegroundRunnable);
      mHandler.post(mForegroundRunnable);
    }

    /**
     * Below Android N the platform has no multi-window API, so every activity is treated as
     * single-window.
     */
    private boolean isInMultiWindowMode(@NonNull Activity activity) {
      boolean result = false;
      if (ZmOsUtils.isAtLeastN()) {
        result = activity.isInMultiWindowMode();
      }

      return result;
    }
  }

  /**
   * Flipped once by compareAndSet, so the launch-finish record happens at most once per instance.
   */
  @NonNull
  protected AtomicBoolean isFirstLaunch = new AtomicBoolean(true);

  // 有活跃界面进入前台后，在主线程通知UI状态监听者
  private void onUIMoveToForegroundInStable(@NonNull Activity activity) {
    if (!ZmAppUtils.isMainThread()) {
      ZmExceptionDumpUtils.throwIllegalThreadStateException("onUIMoveToForegroundInStable");
    }

    ZMLog.d(TAG, "onUIMoveToForegroundInStable activity=" + activity);

    // Applies only when the activity's runtime class name equals one of the two fixed names;
    // compareAndSet ensures only the first such arrival records the launch.
    if (("com.belrozo.videobox.IMActivity".equals(activity.getClass().getName()) ||
            "com.belrozo.videobox.WelcomeActivity".equals(activity.getClass().getName()))
            && isFirstLaunch.compareAndSet(true, false)) {
      recordAppLaunchFinish();
    }

    // 回调必须在主线程
    for (IUIStateListener uiStateListener : mUIStateListeners) {
      // If the helper returns instead of throwing, the null entry is skipped and the remaining
      // listeners are still called.
      if (uiStateListener == null) {
        ZmExceptionDumpUtils.throwNullPointException("onUIMoveToForegroundInStable");
        continue;
      }

      uiStateListener.onUIMoveToForegroundInStable(activity);
    }
  }

  /**
   * The body only logs; the annotation marks this method as the end point of the "AppLaunch"
   * measurement.
   */
  @MethodMonitor(name = "AppLaunch", entry = MethodEntry.END)
  private void recordAppLaunchFinish() {
    ZMLog.d(TAG, "commitAppLaunchFinish");
  }

  // 有活跃界面进入前台
  private void notifyMoveToFrontInStable(@NonNull Activity activity) {
    ZMLog.d(TAG, "notifyMoveToFrontInStable activity=" + activity);

    if (mProcessStateImpl != null) {
      mProcessStateImpl.notifyMoveToFrontInStable(activity);
    }

    onUIMoveToForegroundInStable(activity);
  }

  // 某个界面stop时调用
  private void notifyMoveToBackground(@NonNull Activity activity) {
    ZMLog.d(TAG, "notifyMoveToBackground activity=" + activity);

    if (mProcessStateImpl != null) {
      mProcessStateImpl.notifyMoveToBackground(activity);
    }
  }

  // 全部退到后台，延迟500ms后仍没有活跃界面时执行
  private void notifyMoveToBackgroundInStable() {
    // Reached only from the background runnable, once 500 ms have passed with no active activity
    // left.
    if (!ZmAppUtils.isMainThread()) {
      ZmExceptionDumpUtils.throwIllegalThreadStateException("notifyMoveToFrontInStable");
    }

    ZMLog.d(TAG, "notifyMoveToFrontInStable");

    for (IUIStateListener uiStateListener : mUIStateListeners) {
      if (uiStateListener == null) {
        ZmExceptionDumpUtils.throwNullPointException("notifyMoveToBackground");
        continue;
      }

      uiStateListener.onUIMoveToBackgroundInStable();
    }
  }

  // 第一个界面start时调用，进程从后台进入前台
  private void onProcessMoveToFront(@NonNull Activity activity) {
    ZMLog.d(TAG, "onProcessMoveToFront activity=" + activity);

    if (mProcessStateImpl != null) {
      mProcessStateImpl.onProcessMoveToFront(activity);
    }
  }

  // 最后一个界面stop时调用，进程全部退到后台
  private void onProcessMoveToBackground(@NonNull Activity activity) {
    ZMLog.d(TAG, "onProcessMoveToBackground activity=" + activity);

    if (mProcessStateImpl != null) {
      mProcessStateImpl.onProcessMoveToBackground(activity);
    }
  }
}
