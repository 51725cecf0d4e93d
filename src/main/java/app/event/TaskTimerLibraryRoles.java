/*
 * The main-screen branch of TaskTimer (kind 0). Nothing in the app starts a TaskTimer of kind 0, and
 * the runnable it posts (BottomSettleRunnable, R8-merged with material's bottom-sheet settling) has
 * no main-screen role that the code shows, so the branch stays here, outside the build.
 */
package app.event;

import android.app.Activity;

import app.imageloading.BottomSettleRunnable;

import th.go.pridarix.namtang.main.MainActivity;

final class TaskTimerLibraryRoles {
   public Object target;

   public final void run() {
         case 0: {
         Activity activity = (MainActivity) this.target;
         // TimerTask runs on the timer thread, so UI work is posted to the main thread.
         activity.runOnUiThread(new BottomSettleRunnable(3, activity));
         break;
         }
   }
}
