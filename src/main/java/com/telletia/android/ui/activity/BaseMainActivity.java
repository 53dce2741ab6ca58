/*
 * Base activity that posts screen-change requests to a PauseHandler subclass and hides the
 * keyboard when the app leaves the foreground. sendMessage and sendMessageIgnoreTooFrequence post
 * messages. onPause pauses the handler, and onResume binds it to this activity as a MainActivity
 * and resumes it. ConcreteHandler then opens the screen named in each message's bundle. Static
 * helpers hide the soft keyboard and paint the system bars with a gradient.
 */
package com.telletia.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.telletia.android.R;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.PauseHandler;
import com.telletia.android.util.common.DateFormatUtils;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class BaseMainActivity extends DaggerAppCompatActivity {
  public ConcreteHandler handler;
  /**
   * Static, so the throttle in sendMessageIgnoreTooFrequence is shared by every instance of every
   * subclass.
   */
  private static long savedTimeMills;
  
  public BaseMainActivity() {
    handler = new ConcreteHandler();
  }
  
  /**
   * Sets the soft input mode to always hidden, then hides the keyboard from the focused view's
   * window if one has focus. A context that is not an Activity throws ClassCastException, which is
   * caught and logged.
   */
  public static void hideKeyboard(Context context) {
    try {
      ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      if (((Activity) context).getCurrentFocus() != null
              && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow((((Activity) context).getCurrentFocus().getWindowToken()), 0);
      }
    } catch (Exception e) {
      Timber.e(e.getMessage());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The keyboard is hidden only when another package's task is on top; the handler is paused
    // either way.
    if (isApplicationGoToBackground(this)) {
      hideKeyboard(this);
    }
    handler.pause();
  }
  
  /**
   * Looks at the single top running task and returns true when its top activity belongs to another
   * package; with no task listed it returns false.
   */
  public boolean isApplicationGoToBackground(Context context) {
    ActivityManager taskList = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
    List<ActivityManager.RunningTaskInfo> runningTasks = taskList.getRunningTasks(1);
    if (!runningTasks.isEmpty()) {
      ComponentName topActivity = runningTasks.get(0).topActivity;
      return !topActivity.getPackageName().equals(context.getPackageName());
    }
    return false;
  }
  
  /**
   * The system bar background flag is needed so the transparent status and navigation bar colors
   * show the gradient window background behind them.
   */
  public static void setStatusBarGradation(Activity activity) {  
      Window window = activity.getWindow();  
      Drawable background = activity.getResources().getDrawable(R.drawable.feature_gradation_toolbar);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
      window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
      window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
      window.setBackgroundDrawable(background);
  }  

  
  @Override
  public void onResume() {
    super.onResume();
    // The cast throws ClassCastException unless the concrete activity is a MainActivity. Binding
    // happens before resume, so processMessage has an activity when it runs.
    handler.setFragment((MainActivity) this);
    handler.resume();
  }

  public void sendMessage(int wParam, Bundle bundle) {
    Message msg = handler.obtainMessage(wParam);
    if (bundle != null) {
      msg.setData(bundle);
    }
    handler.sendMessage(msg);
  }

  public void sendMessageIgnoreTooFrequence(int wParam, Bundle bundle) {
    long timeMills = DateFormatUtils.getCurrentTimeMills();
    // A message is sent only when the clock value has moved by more than 1 since the last sent
    // one: with a saved value of 1000, 1001 is dropped and 1002 is sent. Dropped calls leave
    // savedTimeMills unchanged.
    if (timeMills - savedTimeMills > 1) {
      Message msg = handler.obtainMessage(wParam);
      if (bundle != null) {
        msg.setData(bundle);
      }
      handler.sendMessage(msg);
      savedTimeMills = timeMills;
    }
  }

  /**
   * Static nested class, so it holds no implicit reference to the outer activity; its only link is
   * the activity field set in onResume.
   */
  @SuppressLint("HandlerLeak")
  static class ConcreteHandler extends PauseHandler {

    protected MainActivity activity;

    @Override
    protected final void processMessage(Message msg) {
      // Only messages whose what is 12345 are handled, and only once an activity is bound; all
      // others are ignored.
      if (activity != null && msg.what == 12345) {
        Bundle bundle = msg.getData();
        if (bundle != null) {
          if (bundle.containsKey("screen")) {
            String screenTag = bundle.getString("screen");
            Map<String, String> dataMap = null;
            if (bundle.containsKey("BUNDLE_KEY_MAP")) {
              try {
                // The catch fires only when the value is not a Map; the element types are not
                // checked by this cast.
                dataMap = (Map<String, String>) bundle.getSerializable("BUNDLE_KEY_MAP");
              } catch (ClassCastException ignored) {
                // an unreadable map is treated as absent
              }
            }
            // A screen key stored with a null value skips showScreen, while a null dataMap is
            // passed through as is.
            if (screenTag != null) {
              activity.showScreen(screenTag, dataMap);
            }
          }
        }
      }
    }

    @Override
    protected final boolean storeMessage(Message msg) {
      return true;
    }

    final void setFragment(MainActivity activity) {
      this.activity = activity;
    }
  }
}
