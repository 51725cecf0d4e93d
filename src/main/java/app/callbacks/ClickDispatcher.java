package app.callbacks;

import B6.s_2;

import a5.i_2;
import a5.k_2;
import a5.m_2;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.FacebookButtonBase;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.WebDialog;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.textfield.t_2;
import com.linecorp.linesdk.dialog.SendMessageDialog;
import com.linecorp.linesdk.widget.LoginButton;
import com.synera.api.Map;
import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.config.AppConfig;
import app.guide.callbacks.GuideFragment;
import app.guide.callbacks.GuideFragment2;
import app.guide.callbacks.GuideHostListener;
import app.drawer.NavDrawerActivity;
import app.listeners.ListAdapter;
import app.search.ui.MapFragment;
import app.search.ui.MapFragmentListener;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.guide.viewmodel.SearchConfig;
import th.go.pridarix.namtang.search.SearchActivity;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;

// Click listener that runs the action selected by kind on its target.
public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * target must be of the type that the matching case casts it to. A mismatch only shows up as a
    * ClassCastException on the first click.
    */
   public ClickDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

    @Override
   public final void onClick(View view) {
      Object listener = this.target;
      // Kinds 0 to 11 each have their own branch. Every other value, negative ones included, falls
      // to the default and dismisses a GuideFragment.
      switch (this.kind) {
         case 0:
            ToolTipPopup.Companion popupCompanion = ToolTipPopup.Companion;
            // When the crash shield already has ToolTipPopup flagged, the click does nothing. Any
            // throwable from dismiss goes to the shield instead of propagating.
            if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup.class)) {
               try {
                  Intrinsics.checkNotNullParameter((ToolTipPopup)listener, "this$0");
                  ((ToolTipPopup)listener).dismiss();
               } catch (Throwable e) {
                  CrashShieldHandler.handleThrowable(e, ToolTipPopup.class);
               }
            }
            break;
         case 1:
             Map map = ((MapFragment)listener).map;
             if (map != null) {
                 MapFragmentListener locationListener = ((MapFragment)listener).locationListener;
                 if (locationListener != null) {
                     MapLocation location = map.getLocation();
                     Intrinsics.checkNotNullExpressionValue(location, "getLocation(...)");
                     SearchActivity activity = (SearchActivity) locationListener;

                     // Mode 1 fills the origin and mode 2 the destination from the map location. A
                     // null or other mode changes neither, but still runs the fragment check and
                     // form refresh below.
                     Integer pickMode = (Integer)activity.getViewModel().pickMode.d();
                     if (pickMode != null && pickMode == 1) {
                         // Picking the same point as the destination clears the origin instead of
                         // storing a duplicate. In that case the origin flag is left as it was.
                         boolean same = Intrinsics.areEqual(activity.getViewModel().destinationLocation.d(), location);
                         activity.getViewModel().originLabel.l(same ? null : activity.getString(2131951982));
                         activity.getViewModel().originLocation.l(same ? null : location);
                         if (!same) {
                             activity.getViewModel().originFlag.l(false);
                         }
                     } else if (pickMode != null && pickMode == 2) {
                         // The same rule mirrored: the destination is cleared when it would equal
                         // the origin.
                         boolean same = Intrinsics.areEqual(activity.getViewModel().originLocation.d(), location);
                         activity.getViewModel().destinationLabel.l(same ? null : activity.getString(2131951982));
                         activity.getViewModel().destinationLocation.l(same ? null : location);
                         if (!same) {
                             activity.getViewModel().destinationFlag.l(false);
                         }
                     }

                     FragmentManager fragmentManager = activity.getSupportFragmentManager();
                     Fragment fragment = fragmentManager.findFragmentById(R.id.map_fragment_container);
                     // This only acts when the container holds a MapFragment. With any other
                     // fragment there, the fragment manager is left alone.
                     if (fragment != null && fragment instanceof MapFragment) {
                         fragmentManager.O();
                     }

                     activity.updateSearchForm();
                 }
             }
             break;
         case 2:
             if (((com.google.android.material.sidesheet.a_2)listener).k && ((com.google.android.material.sidesheet.a_2)listener).isShowing()) {
                 if (!((com.google.android.material.sidesheet.a_2)listener).m) {
                     // The attribute is read only on the first click that gets this far, and later
                     // clicks reuse the stored result. A missing attribute counts as true.
                     TypedArray attributes = ((com.google.android.material.sidesheet.a_2)listener).getContext().obtainStyledAttributes(new int[]{16843611});
                     ((com.google.android.material.sidesheet.a_2)listener).l = attributes.getBoolean(0, true);
                     // A TypedArray must be recycled once it has been read.
                     attributes.recycle();
                     ((com.google.android.material.sidesheet.a_2)listener).m = true;
                 }

                 // Cancels only when the stored attribute value is true. Otherwise the click is
                 // ignored.
                 if (((com.google.android.material.sidesheet.a_2)listener).l) {
                     ((com.google.android.material.sidesheet.a_2)listener).cancel();
                 }
             }
             break;
         case 3:
             EditText editText = ((com.google.android.material.textfield.c)listener).i;
             if (editText != null) {
                 Editable text = editText.getText();
                 // p() still runs when the text is null, as long as the field exists.
                 if (text != null) {
                     text.clear();
                 }

                 ((com.google.android.material.textfield.c)listener).p();
             }
             break;
         case 4:
            ((com.google.android.material.textfield.j_2)listener).t();
             break;
         case 5:
             TextView passwordField = ((t_2)listener).f;
             if (passwordField != null) {
                 // Saved before the toggle because swapping the transformation method can move the
                 // cursor. A value of -1 means no selection and is not restored.
                 int selectionEnd = ((t_2)listener).f.getSelectionEnd();
                 if (((t_2)listener).f != null && ((t_2)listener).f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    ((t_2)listener).f.setTransformationMethod(null);
                 } else {
                    ((t_2)listener).f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                 }

                 if (selectionEnd >= 0) {
                     ((t_2)listener).f.setSelection(selectionEnd);
                 }

                 ((t_2)listener).p();
             }
             break;
         case 6:
             GuideFragment2 listFragment = ((ListAdapter)listener).listFragment;
             if (listFragment != null) {
                 GuideHostListener hostListener = listFragment.hostListener;
                 if (hostListener != null) {
                     GuideActivity host = (GuideActivity) hostListener;
                     Location origin = (Location)host.getViewModel().originLocation.d();
                     Location destination = (Location)host.getViewModel().destinationLocation.d();
                     // Both ends must be set before sharing. Intrinsics.checkNotNull throws a
                     // NullPointerException if either one is null.
                     Intrinsics.checkNotNull(origin);
                     String originCoordinates = AppConfig.formatLocation(new MapLocation(origin.getLon(), origin.getLat()));
                     Intrinsics.checkNotNull(destination);
                     String destinationCoordinates = AppConfig.formatLocation(new MapLocation(destination.getLon(), destination.getLat()));
                     GuideItemViewModel guideModel = host.guideItemViewModel;
                     Iterable guideList;
                     String tripIds;
                     if (guideModel != null && (guideList = guideModel.getGuideList()) != null) {
                         ArrayList tripIdList = new ArrayList(m_2.F0(guideList, 10));
                         Iterator iterator = guideList.iterator();

                         while(iterator.hasNext()) {
                            GuideInstruction e = (GuideInstruction)iterator.next();
                             tripIdList.add(e.getTripId());
                         }

                         tripIds = k_2.W0(k_2.O0(tripIdList), ",", null, null, null, 62);
                     } else {
                         tripIds = null;
                     }

                     SearchConfig config = host.searchConfig;
                     int modes;
                     int walkDistance;
                     int costOption = 0;
                     int sortOrder = 1;
                     Long departTime;
                     if (config != null) {
                        // The five mode flags form a binary number
                        String modeBits = i_2.y0(new Integer[]{config.modeBit4, config.modeBit3, config.modeBit2, config.modeBit1, config.modeBit0}, null, null, null, 62);
                        E4.a_2.h(2);
                        // For example, flags 1,0,1,1,1 give the string 10111, which parses as 23.
                        // With no config 31 is used, the value with all five bits set.
                        modes = Integer.parseInt(modeBits, 2);
                        walkDistance = config.walkDistance;
                        costOption = config.costOption;
                        String sortType = config.sortType;
                        // Any other sort type, null included, falls back to 1, the same as "best".
                        if (Intrinsics.areEqual(sortType, "best")) {
                           sortOrder = 1;
                        } else if (Intrinsics.areEqual(sortType, "time")) {
                           sortOrder = 2;
                        } else if (Intrinsics.areEqual(sortType, "price")) {
                           sortOrder = 3;
                        } else if (Intrinsics.areEqual(sortType, "distance")) {
                           sortOrder = 4;
                        } else {
                           sortOrder = 1;
                        }

                        departTime = config.departTime;
                     } else {
                        // Without a config the cost option stays 0 and the sort order 1, so the
                        // defaults encode as m31w1000c0s1.
                        modes = 31;
                        walkDistance = 1000;
                        departTime = null;
                     }

                     String shareUrl = host.getString(2131951616);
                     StringBuilder builder = new StringBuilder();
                     // The segment order is fixed: m, w, c, s, then the optional t and i, then
                     // @origin@destination, then # and the names. For example, ".../s/m23w500c0s2"
                     // with depart time 1700 becomes ".../s/m23w500c0s2t1700".
                     builder.append("https://");
                     builder.append(shareUrl);
                     builder.append("/s/m");
                     builder.append(modes);
                     builder.append("w");
                     builder.append(walkDistance);
                     builder.append("c");
                     builder.append(costOption);
                     builder.append("s");
                     builder.append(sortOrder);
                     String part = builder.toString();
                     shareUrl = part;
                     if (departTime != null) {
                        builder = new StringBuilder();
                        builder.append(part);
                        builder.append("t");
                        builder.append(departTime);
                        shareUrl = builder.toString();
                     }

                     if (tripIds != null) {
                        builder = new StringBuilder();
                        builder.append(shareUrl);
                        builder.append("i");
                        builder.append(tripIds);
                        shareUrl = builder.toString();
                     }

                     builder = new StringBuilder();
                     builder.append(shareUrl);
                     builder.append('@');
                     builder.append(originCoordinates);
                     builder.append('@');
                     builder.append(destinationCoordinates);
                     shareUrl = builder.toString();
                     builder = new StringBuilder();
                     builder.append(shareUrl);
                     builder.append('#');
                     part = host.originName;
                     String chooserTitle = null;
                     String destinationText = null;
                     String originText;
                     if (part != null) {
                        originText = s_2.a0(part, ' ', '_');
                     } else {
                         originText = null;
                     }

                     builder.append(originText);
                     builder.append((char)8594);
                     part = host.destinationName;
                     if (part != null) {
                         destinationText = s_2.a0(part, ' ', '_');
                     }

                     builder.append(destinationText);
                     part = builder.toString();
                     Intent shareIntent = new Intent();
                     shareIntent.setAction("android.intent.action.SEND");
                     shareIntent.putExtra("android.intent.extra.TEXT", part);
                     shareIntent.setType("text/plain");
                     // The share goes through a system chooser, so the user picks the receiving
                     // app.
                     host.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                  }
               }
            break;
         case 7:
             int loginButtonProperties = FacebookButtonBase.j;
             if (!CrashShieldHandler.isObjectCrashing(FacebookButtonBase.class)) {
                try {
                   Intrinsics.checkNotNullParameter((FacebookButtonBase) listener, "this$0");
                   Context context = ((FacebookButtonBase) listener).getContext();
                   // Event logging has its own crash-shield guard, so a logging failure does not
                   // stop the click from reaching the listeners below.
                   boolean crashing = CrashShieldHandler.isObjectCrashing(listener);
                   if (!crashing) {
                      try {
                         InternalAppEventsLogger.Companion companion = InternalAppEventsLogger.Companion;
                         companion.createInstance(context, (String) null).logEventImplicitly(((FacebookButtonBase) listener).b);
                      } catch (Throwable loggingError) {
                         CrashShieldHandler.handleThrowable(loggingError, listener);
                      }
                   }

                   View.OnClickListener listenerValue;
                   // d takes precedence. c runs only when d is null, and never both.
                   if ((listenerValue = ((FacebookButtonBase) listener).d) != null) {
                      listenerValue.onClick(view);
                   } else if ((listenerValue = ((FacebookButtonBase) listener).c) != null) {
                      listenerValue.onClick(view);
                   }
                } catch (Throwable e) {
                   CrashShieldHandler.handleThrowable(e, FacebookButtonBase.class);
                }
             }
             break;
         case 8:
             ((SendMessageDialog)listener).t.sendMessage(((SendMessageDialog)listener).l);
             break;
         case 9:
            ((NavDrawerActivity)listener).handleBackPress();
             break;
         case 10:
             WebDialog.Companion dialogCompanion = WebDialog.Companion;
             Intrinsics.checkNotNullParameter((WebDialog) listener, "this$0");
                ((WebDialog) listener).cancel();
             break;
         case 11:
            LoginButton.c((LoginButton)listener, view);
             break;
          default:
              ((GuideFragment) listener).dismiss();
      }
   }
}
