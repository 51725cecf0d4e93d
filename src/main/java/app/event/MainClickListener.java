/*
 * Handles clicks for MainActivity's buttons, choosing the action by the code given at
 * construction. Codes 0 to 9 cover location update, news, back, drawer, delayed stop search,
 * login, search, the toggle and resetting map rotation. Any other code turns on auto-locate and
 * updates the location. Every branch works on the same activity, and delayed work goes into its
 * disposables2.
 */
package app.event;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.synera.api.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.news.NewsActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int action;

    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.updateFragmentLocation();
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.markNewsRead();
                // Opens the news screen for the current event item; with no item the NEWS_ID extra
                // is null.
                News news = (News) mainActivity2.getViewModel().eventItems.getValue();
                Integer valueOf = news != null ? Integer.valueOf(news.getId()) : null;
                Intent intent = new Intent(mainActivity2, NewsActivity.class);
                intent.putExtra("NEWS_ID", valueOf);
                mainActivity2.startActivity(intent);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                mainActivity3.markNewsRead();
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                mainActivity4.handleBackPress();
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                DrawerLayout drawerLayout = mainActivity5.getBinding2().drawerLayout;
                drawerLayout.openDrawer(8388611);
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                // Pops entries one call at a time until the count is zero, so each handleBackPress
                // must shrink the back stack for the loop to end.
                while (mainActivity6.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    mainActivity6.handleBackPress();
                }
                // After one second, open the stop search on the main thread
                CompositeDisposable disposables2 = mainActivity6.disposables2;
                Completable timer = Completable.timer(1L, TimeUnit.SECONDS);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // After the one-second timer, the handler's run() launches the stop search with
                // the activity's start location.
                MainActivityHandler handler = new MainActivityHandler(mainActivity6);
                Disposable observer = timer.observeOn(scheduler).subscribe(handler);
                disposables2.add(observer);
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                mainActivity7.startActivityForResult(new Intent(mainActivity7, LoginActivity.class), 1);
                return;
            case 7:
                MainActivity mainActivity8 = this.activity;
                mainActivity8.openSearch();
                return;
            case 8:
                MainActivity mainActivity9 = this.activity;
                // Flips the toggle. A null current value counts as false, so the first click sets
                // it to true.
                mainActivity9.getViewModel().toggleState.setValue(!Intrinsics.areEqual(mainActivity9.getViewModel().toggleState.getValue(), Boolean.TRUE));
                return;
            case 9:
                MainActivity mainActivity10 = this.activity;
                // The button animates back to 0 degrees over 500 ms, and the map, if present, is
                // rotated back to 0 with animation.
                mainActivity10.mapMoved = false;
                view.animate().rotation(0.0f).setDuration(500L).start();
                Map map = mainActivity10.map;
                if (map != null) {
                    map.rotate(0.0f, true);
                    return;
                }
                return;
            default:
                // rotateEnabled takes the current mapMoved value before updateLocation(true) runs
                // with autoLocate and isRootActivity set.
                this.activity.rotateEnabled = this.activity.mapMoved;
                this.activity.autoLocate = true;
                this.activity.isRootActivity = true;
                this.activity.updateLocation(true);
                return;
        }
    }
}
