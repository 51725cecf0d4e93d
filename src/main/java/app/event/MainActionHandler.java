/*
 * Reacts to observed values and events for MainActivity, picking the reaction by the action code
 * given at construction. invoke casts its argument to the type that code expects (Boolean, List,
 * LoadingState, Pin, Float or Throwable) and returns Unit on every path. The reactions work on
 * MainActivity's shared state: its map, mapType, preferences, fragment manager and the two
 * disposable containers. Subscriptions added here stay in those containers. Code 5 schedules code
 * 7 a second later. Code 3 dispatches menu codes: it closes the drawer and opens screens, switches
 * language or asks for login.
 */
package app.event;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import com.synera.api.Map;
import com.synera.api.Pin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import app.callbacks.DialogClickListener;
import app.callbacks.MultiCallback;
import app.config.AppConfig;
import app.functional.ResponseMapper;
import app.guide.callbacks.TripMapFragment2;
import app.home.DispatchAdapter;
import app.home.ListMapper;
import app.home.FavoritesViewModel;
import app.nearby.CallbackAdapter;
import app.state.LoadingState;
import app.ui.binding.LocaleChecker;
import app.view.BaseFragment2;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.about.AboutActivity;
import th.go.pridarix.namtang.data.remote.model.UserConfig;
import th.go.pridarix.namtang.help.HelpActivity;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.news.NewsActivity;
import th.go.pridarix.namtang.opendata.OpenDataActivity;
import th.go.pridarix.namtang.privacy.PrivacyActivity;
import th.go.pridarix.namtang.settings.SettingsActivity;

public final class MainActionHandler implements Function1 {
    /**
     * Which branch of invoke runs. Codes 0 to 9 have their own cases, and any other value treats
     * the argument as a Throwable.
     */
    public final int action;
    public final MainActivity activity;

    public MainActionHandler(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Visibility given to the icon while the toggled layout is shown; 4 is View.INVISIBLE.
        int i = 4;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Boolean bool = (Boolean) obj;
                // true selects the traffic style and false the normal one. The style is applied to
                // the map only if it exists, but it is saved under map_type either way.
                mainActivity.mapType = bool.booleanValue() ? "traffic" : "normal";
                Map map = mainActivity.map;
                if (map != null) {
                    AppConfig.applyMapSettings(mainActivity, map, mainActivity.mapType, mainActivity.mapLanguage);
                }
                SharedPreferences.Editor edit = mainActivity.getDefaultSharedPref().edit();
                edit.putString("map_type", mainActivity.mapType);
                edit.apply();
                return unit;
            case 1:
                List list = (List) obj;
                mainActivity.showTagButtons(list);
                return unit;
            case 2:
                Boolean bool2 = (Boolean) obj;
                // Any scroll in progress in the content fragment is stopped first; other fragment
                // types are left alone.
                Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
                if (fragment != null) {
                    if (fragment instanceof BaseFragment2) {
                        ((BaseFragment2) fragment).getBinding().recyclerView.stopScroll();
                    } else if (fragment instanceof TripMapFragment2) {
                        ((TripMapFragment2) fragment).stopPagerScroll();
                    }
                }
                // A null toggle value stops here, after the scroll has already been stopped.
                if (bool2 == null) {
                    return unit;
                }
                boolean booleanValue = bool2.booleanValue();
                CompositeDisposable disposables = mainActivity.disposables;
                // The first step runs at once; the second runs after a zero delay on the main
                // thread.
                Completable source = Completable.fromAction(new ToggleRunnable(booleanValue, mainActivity, 0));
                Completable delay = Completable.timer(0L, TimeUnit.MILLISECONDS);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                ToggleRunnable flagCallback = new ToggleRunnable(booleanValue, mainActivity, 1);
                // Errors from the chain go to this consumer. The subscription is added to
                // disposables, so clearing that container disposes it.
                ActionConsumer functionAdapter = new ActionConsumer(new ResponseMapper(25), 1);
                Disposable observer = source.andThen(delay).observeOn(scheduler).subscribe(flagCallback, functionAdapter);
                disposables.add(observer);
                return unit;
            case 3:
                LoadingState loadingState = (LoadingState) obj;
                if (loadingState == null) {
                    return unit;
                }
                // Null content, like a null state, ends the call with no effect.
                Integer num = (Integer) loadingState.getContentIfNotHandled();
                if (num == null) {
                    return unit;
                }
                int intValue = num.intValue();
                // Every code except 21 and 27 closes the drawers first. For example, code 18
                // closes them and then opens help, while 21 leaves them open behind its dialog.
                if (intValue != 21 && intValue != 27) {
                    mainActivity.getBinding2().drawerLayout.closeDrawers();
                }
                if (intValue == 17) {
                    mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                    return unit;
                } else if (intValue == 27) {
                    // Switch the UI language between Thai and English
                    String str = LocaleChecker.isLanguage("th") ? "en" : "th";
                    // commit writes synchronously, so the new language is stored before recreate
                    // rebuilds the activity below.
                    AppConfig.getSettings().preferences.edit().putString("ui_language", str).commit();
                    Locale locale = new Locale(str);
                    Configuration configuration = mainActivity.getResources().getConfiguration();
                    Configuration configuration2 = new Configuration(configuration);
                    configuration2.setLocale(locale);
                    mainActivity.createConfigurationContext(configuration2);
                    SharedPreferences.Editor edit2 = mainActivity.getDefaultSharedPref().edit();
                    edit2.putString("map_language", str);
                    edit2.apply();
                    // The config is sent only when an accessToken is stored. Its JSON is built
                    // from ui_language, map_language, max_walk and using_wheelchair in the default
                    // preferences. max_walk defaults to 1000 and is parsed as an int, so a
                    // non-numeric value throws.
                    String string = mainActivity.getUserSharedPref().getString("accessToken", null);
                    if (string != null) {
                        SharedPreferences defaultSharedPref = mainActivity.getDefaultSharedPref();
                        Gson gson = new Gson();
                        String string2 = defaultSharedPref.getString("ui_language", null);
                        String string3 = defaultSharedPref.getString("map_language", null);
                        String string4 = defaultSharedPref.getString("max_walk", "1000");
                        UserConfig userConfig = new UserConfig(string2, string3, Integer.parseInt(string4), Boolean.valueOf(defaultSharedPref.getBoolean("using_wheelchair", false)));
                        String json = gson.toJson(userConfig);
                        FavoritesViewModel viewModel = mainActivity.getViewModel();
                        String concat = "Bearer ".concat(string);
                        viewModel.getClass();
                        // The request runs on the io scheduler and is held in the view model's
                        // disposables; recreate below does not wait for it.
                        viewModel.disposables.add(viewModel.repository.saveConfig(concat, json).flatMapObservable(new DispatchAdapter(0, new ListMapper(17))).subscribeOn(Schedulers.io()).subscribe(new MultiCallback(new ListMapper(18), 22), new MultiCallback(new ResponseMapper(3), 23)));
                    }
                    mainActivity.recreate();
                    return unit;
                } else {
                    if (intValue == 18) {
                        mainActivity.startActivity(new Intent(mainActivity, HelpActivity.class));
                        return unit;
                    } else if (intValue == 19) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://m.me/examplepage"));
                        mainActivity.startActivity(intent);
                        return unit;
                    } else if (intValue == 20) {
                        mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
                        return unit;
                    } else if (intValue == 26) {
                        mainActivity.startActivity(new Intent(mainActivity, OpenDataActivity.class));
                        return unit;
                    } else if (intValue == 24) {
                        mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
                        return unit;
                    } else if (intValue == 25) {
                        Intent intent2 = new Intent(mainActivity, NewsActivity.class);
                        intent2.putExtra("NEWS_ID", (Serializable) null);
                        mainActivity.startActivity(intent2);
                        return unit;
                    } else if (intValue == 21) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                        // Code 21 asks for confirmation first. The positive button is handled by
                        // DialogClickListener with code 1, and the negative one only dismisses.
                        builder.setMessage(2131951832);
                        builder.setPositiveButton(2131951831, new DialogClickListener(1, mainActivity));
                        builder.setNegativeButton(2131951686, new DismissClickListener(0));
                        builder.create().show();
                        return unit;
                    } else if (intValue == 1 || intValue == 4) {
                        // These entries need a signed-in user
                        if (mainActivity.getUserSharedPref().getString("accessToken", null) == null) {
                            // Without a token the user is sent to login with request code 1
                            // instead of the category screen.
                            mainActivity.startActivityForResult(new Intent(mainActivity, LoginActivity.class), 1);
                            return unit;
                        }
                        mainActivity.startCategoryActivity(intValue);
                        return unit;
                    } else {
                        // Any code not matched above, for example 2 or 3, is passed on as a
                        // category.
                        mainActivity.startCategoryActivity(intValue);
                        return unit;
                    }
                }
            case 4:
                Pin pin = (Pin) obj;
                if (pin == null) {
                    return unit;
                }
                // The pin is tagged highlight before it is pushed, then the map centres on its
                // location. Both steps are skipped while the map is null.
                pin.setTag("highlight");
                Map map2 = mainActivity.map;
                if (map2 != null) {
                    map2.pushPin(pin);
                }
                Map map3 = mainActivity.map;
                if (map3 != null) {
                    map3.setLocation(pin.getLocation());
                }
                return unit;
            case 5:
                Float rotation = (Float) obj;
                rotation.floatValue();
                // After one second on the computation scheduler, the value goes through
                // CallbackAdapter to a code-7 handler, whose branch does not read its argument.
                mainActivity.disposables2.add(Single.just(rotation).delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).subscribe(new CallbackAdapter(21, new MainActionHandler(mainActivity, 7)), new CallbackAdapter(22, new ResponseMapper(27))));
                return unit;
            case 6:
                List list2 = (List) obj;
                mainActivity.showPins(list2);
                return unit;
            case 7:
                // Takes the first TripMapFragment2 in the fragment manager, if any; without one
                // nothing happens.
                Iterable fragments = mainActivity.getSupportFragmentManager().getFragments();
                ArrayList arrayList = new ArrayList();
                for (Object item : fragments) {
                    if (item instanceof TripMapFragment2) {
                        arrayList.add(item);
                    }
                }
                TripMapFragment2 tripMapFragment22 = (TripMapFragment2) CollectionsKt.firstOrNull(arrayList);
                if (tripMapFragment22 != null) {
                    // Sets routeName (the trip's vehicle pins) to its own value again so its observers run once more.
                    tripMapFragment22.getViewModel().routeName.postValue(tripMapFragment22.getViewModel().routeName.getValue());
                }
                return unit;
            case 8:
                List list3 = (List) obj;
                // Old favourite pins are removed even when the new list is null, so a null list
                // just clears them.
                mainActivity.removePinsByTag("favorite");
                if (list3 != null) {
                    mainActivity.showPins(list3);
                }
                return unit;
            case 9:
                Boolean bool3 = (Boolean) obj;
                // true shows toggledLayout (0 is VISIBLE) and false hides it with INVISIBLE (4);
                // the icon always gets the opposite state.
                mainActivity.getBinding2().toggledLayout.setVisibility(bool3.booleanValue() ? 0 : 4);
                mainActivity.getBinding2().iconImage.setVisibility(!bool3.booleanValue() ? 0 : i);
                return unit;
            default:
                // Logs the error and resets pendingStart to false.
                Timber.e((Throwable) obj);
                mainActivity.pendingStart = false;
                return unit;
        }
    }
}
