package app.event;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.synera.api.Map;
import com.synera.api.Pin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import app.callbacks.DialogClickListener;
import app.callbacks.MultiCallback;
import app.config.AppConfig;
import app.functional.ResponseMapper;
import app.guide.callbacks.TripMapFragment2;
import app.home.DispatchAdapter;
import app.home.ListMapper;
import app.home.MainViewModel;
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

/**
 * One Function1 type backs many observers, and action picks the branch. Every branch returns Unit,
 * and any action above 9 clears pendingStart.
 */
public final class MainActionHandler implements Function1 {
    public final int action;
    public final MainActivity activity;

    public MainActionHandler(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 4 is View.INVISIBLE. It is used only for iconImage in action 9.
        int i = 4;
        Z4.n_2 unit = Z4.n_2.a;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Boolean bool = (Boolean) obj;
                // true selects "traffic" and false selects "normal". The choice persists under
                // "map_type".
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
                Fragment fragment = mainActivity.getSupportFragmentManager().A(R.id.fragment2);
                if (fragment != null) {
                    if (fragment instanceof BaseFragment2) {
                        ((BaseFragment2) fragment).getBinding().recyclerView.stopScroll();
                    } else if (fragment instanceof TripMapFragment2) {
                        ((TripMapFragment2) fragment).scrollList();
                    }
                }
                // A null flag still stops or scrolls the list above, but schedules nothing.
                if (bool2 == null) {
                    return unit;
                }
                boolean booleanValue = bool2.booleanValue();
                G4.a_2 disposables = mainActivity.disposables;
                E4.a_2 source = new N4.a_2(0, new MainFlagCallback(booleanValue, mainActivity, 0));
                N4.d_2 delay = E4.a_2.W(0L, TimeUnit.MILLISECONDS);
                F4.e scheduler = F4.b_2.a();
                MainFlagCallback flagCallback = new MainFlagCallback(booleanValue, mainActivity, 1);
                FunctionAdapter functionAdapter = new FunctionAdapter(new ResponseMapper(25), 1);
                M4.c observer = new M4.c(0, functionAdapter, flagCallback);
                try {
                    N4.b_2 scheduledObserver = new N4.b_2(observer, scheduler);
                    try {
                        // A NullPointerException passes through. Any other throwable is wrapped in
                        // one with the cause attached.
                        source.U(new M4.c(2, scheduledObserver, delay));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        m2.a_2.a0(e);
                        r5.C_2.T(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    m2.a_2.a0(e);
                    r5.C_2.T(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // This uses disposables, not disposables2 like the other timers.
                disposables.a(observer);
                return unit;
            case 3:
                LoadingState loadingState = (LoadingState) obj;
                if (loadingState == null) {
                    return unit;
                }
                Integer num = (Integer) loadingState.getContent();
                if (num == null) {
                    return unit;
                }
                int intValue = num.intValue();
                // Entries 21 and 27 keep the drawer open. 21 shows a dialog and 27 recreates the
                // activity.
                if (intValue != 21 && intValue != 27) {
                    mainActivity.getBinding2().drawerLayout.c(false);
                }
                if (intValue == 17) {
                    mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                    return unit;
                } else if (intValue == 27) {
                    // Switch the UI language between Thai and English
                    String str = LocaleChecker.isLanguage("th") ? "en" : "th";
                    // commit() writes synchronously, so the new language is stored before
                    // recreate() below.
                    AppConfig.getSettings().preferences.edit().putString("ui_language", str).commit();
                    Locale locale = new Locale(str);
                    Configuration configuration = mainActivity.getResources().getConfiguration();
                    Configuration configuration2 = new Configuration(configuration);
                    configuration2.setLocale(locale);
                    mainActivity.createConfigurationContext(configuration2);
                    SharedPreferences.Editor edit2 = mainActivity.getDefaultSharedPref().edit();
                    edit2.putString("map_language", str);
                    edit2.apply();
                    // Settings are sent to the server only when a token exists.
                    String string = mainActivity.getUserSharedPref().getString("accessToken", null);
                    if (string != null) {
                        SharedPreferences defaultSharedPref = mainActivity.getDefaultSharedPref();
                        M3.k_2 gson = new M3.k_2();
                        String string2 = defaultSharedPref.getString("ui_language", null);
                        String string3 = defaultSharedPref.getString("map_language", null);
                        // max_walk is stored as a string with default "1000". A non-numeric value
                        // throws NumberFormatException.
                        String string4 = defaultSharedPref.getString("max_walk", "1000");
                        UserConfig userConfig = new UserConfig(string2, string3, Integer.parseInt(string4), Boolean.valueOf(defaultSharedPref.getBoolean("using_wheelchair", false)));
                        String json = gson.f(userConfig);
                        MainViewModel viewModel = mainActivity.getViewModel();
                        // The token is sent as "Bearer <token>".
                        String concat = "Bearer ".concat(string);
                        viewModel.getClass();
                        viewModel.disposables.a(viewModel.api.saveConfig(concat, json).f(new DispatchAdapter(0, new ListMapper(17))).o(W4.e.c).m(new MultiCallback(new ListMapper(18), 22), new MultiCallback(new ResponseMapper(3), 23)));
                    }
                    // Runs last, after both language values are saved.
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
                        // An explicit null NEWS_ID, the same as a click when no event item is
                        // loaded.
                        intent2.putExtra("NEWS_ID", (Serializable) null);
                        mainActivity.startActivity(intent2);
                        return unit;
                    } else if (intValue == 21) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                        builder.setMessage(2131951832);
                        builder.setPositiveButton(2131951831, new DialogClickListener(1, mainActivity));
                        builder.setNegativeButton(2131951686, new NegativeClickListener(0));
                        builder.create().show();
                        return unit;
                    } else if (intValue == 1 || intValue == 4) {
                        // These entries need a signed-in user
                        if (mainActivity.getUserSharedPref().getString("accessToken", null) == null) {
                            mainActivity.startActivityForResult(new Intent(mainActivity, LoginActivity.class), 1);
                            return unit;
                        }
                        mainActivity.startCategoryActivity(intValue);
                        return unit;
                    } else {
                        mainActivity.startCategoryActivity(intValue);
                        return unit;
                    }
                }
            case 4:
                Pin pin = (Pin) obj;
                if (pin == null) {
                    return unit;
                }
                // Tagged like the "gps" and "favorite" pins, which are removed by tag.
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
                // A null rotation throws NullPointerException here.
                rotation.floatValue();
                // Each rotation runs action 7 one second later. The subscription sits in
                // disposables2.
                mainActivity.disposables2.a(E4.d_2.j(rotation).d(1L, TimeUnit.SECONDS).o(W4.e.a).m(new CallbackAdapter(21, new MainActionHandler(mainActivity, 7)), new CallbackAdapter(22, new ResponseMapper(27))));
                return unit;
            case 6:
                List list2 = (List) obj;
                mainActivity.showPins(list2);
                return unit;
            case 7:
                Iterable fragments = mainActivity.getSupportFragmentManager().c_2.z();
                ArrayList arrayList = new ArrayList();
                for (Object item : fragments) {
                    if (item instanceof TripMapFragment2) {
                        arrayList.add(item);
                    }
                }
                TripMapFragment2 tripMapFragment22 = (TripMapFragment2) a5.k_2.S0(arrayList);
                if (tripMapFragment22 != null) {
                    // Sets rotationState to its own value again so its observers run once more.
                    tripMapFragment22.getViewModel().rotationState.i(tripMapFragment22.getViewModel().rotationState.d());
                }
                return unit;
            case 8:
                List list3 = (List) obj;
                // Favorite pins are removed even for a null list, so null leaves none shown.
                mainActivity.removePinsByTag("favorite");
                if (list3 != null) {
                    mainActivity.showPins(list3);
                }
                return unit;
            case 9:
                Boolean bool3 = (Boolean) obj;
                // 0 is VISIBLE. toggledLayout and iconImage are shown alternately, and the hidden
                // one keeps its space.
                mainActivity.getBinding2().toggledLayout.setVisibility(bool3.booleanValue() ? 0 : 4);
                mainActivity.getBinding2().iconImage.setVisibility(!bool3.booleanValue() ? 0 : i);
                return unit;
            default:
                com.facebook.login.m_2.E();
                mainActivity.pendingStart = false;
                return unit;
        }
    }
}
