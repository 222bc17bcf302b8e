/*
 * Counts started activities and, when the app is back to one started activity more than an hour
 * after the recorded entry time, emits true on a shared subject and restarts the clock.
 */
package com.briviza.wayload.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
  /**
   * Raised in onActivityStarted, lowered in onActivityStopped; zero means no activity is started.
   */
  var numStarted = 0
  var userEnteredTime = 0L
  override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    if (numStarted == 0) {
      //app entered foreground or it needs to open
      userEnteredTime = DateTime().millis
    }

  }

  override fun onActivityStarted(p0: Activity) {

    ++numStarted;

  }

  override fun onActivityResumed(p0: Activity) {
    if (numStarted == 1) {

      // notify when the app comes back after more than an hour
      val threshDate = DateTime().minusHours(1);
      // Example: entered at 9:00, resumed at 10:30, threshold 9:30 is after 9:00, so it emits.
      if(threshDate.isAfter(userEnteredTime)) {
        moveToForeground.onNext(true);
        userEnteredTime = DateTime().millis
      }


    }
  }

  override fun onActivityPaused(p0: Activity) {

  }

  override fun onActivityStopped(p0: Activity) {
    --numStarted;
  }

  override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

  }

  override fun onActivityDestroyed(p0: Activity) {
  }

  companion object {
    val moveToForeground:  PublishSubject<Boolean> = PublishSubject.create();
  }
}
