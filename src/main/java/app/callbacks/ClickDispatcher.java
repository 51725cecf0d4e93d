/*
 * Routes a view click to one of several actions, chosen by the integer kind and applied to one
 * target object whose runtime type must match that kind. Kind 0 dismisses a tooltip popup under
 * crash shielding, 1 commits the map's current location to the search form's origin or
 * destination, 6 builds a share link for the current guide trip and opens a share chooser, 9
 * forwards a back press to the drawer activity and 10 cancels a web dialog. All state is read from
 * or written to the target and the objects it reaches; the dispatcher itself holds only its two
 * final fields.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.internal.WebDialog;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.widget.ToolTipPopup;
import com.synera.api.Map;
import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.config.AppConfig;
import app.guide.callbacks.GuideFragment;
import app.guide.callbacks.GuideFragment2;
import app.guide.callbacks.ListenerCallbacks;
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
   /**
    * Selects the branch in onClick; it is final, so one instance always performs the same action.
    */
   public final int kind;
   /**
    * Cast to a different type per kind (ToolTipPopup, MapFragment, ListAdapter, NavDrawerActivity,
    * WebDialog, GuideFragment); a mismatched type throws ClassCastException from onClick, except
    * for kind 0, whose cast sits inside the crash-shield try block.
    */
   public final Object target;

   /**
    * Nothing ties kind to the target's type here; the pairing is only checked when onClick casts.
    */
   public ClickDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

    @Override
   public final void onClick(View view) {
      Object listener = this.target;
      // Kinds 0, 1, 6, 9 and 10 have their own branch. Every other value, negative ones included,
      // falls to the default and dismisses a GuideFragment.
      switch (this.kind) {
         case 0:
            ToolTipPopup.Companion popupCompanion = ToolTipPopup.Companion;
            // When CrashShieldHandler already marks ToolTipPopup as crashing, the click does
            // nothing; otherwise any throwable from the dismiss goes to the handler instead of
            // propagating.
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
             // Nothing happens unless the fragment has both a map and a location listener, and
             // that listener is then cast to SearchActivity.
             Map map = ((MapFragment)listener).map;
             if (map != null) {
                 MapFragmentListener locationListener = ((MapFragment)listener).locationListener;
                 if (locationListener != null) {
                     MapLocation location = map.getLocation();
                     Intrinsics.checkNotNullExpressionValue(location, "getLocation(...)");
                     SearchActivity activity = (SearchActivity) locationListener;

                     // pickMode 1 fills the origin and 2 the destination; null or any other value
                     // leaves both fields untouched but still pops the map and refreshes the form
                     // below.
                     Integer pickMode = (Integer)activity.getViewModel().pickMode.getValue();
                     if (pickMode != null && pickMode == 1) {
                         // If the picked point equals the already chosen destination, the origin
                         // name and location are set to null instead, so origin and destination
                         // cannot be the same point; the editable flag changes only when a
                         // location is accepted.
                         boolean same = Intrinsics.areEqual(activity.getViewModel().destinationLocation.getValue(), location);
                         activity.getViewModel().originName.setValue(same ? null : activity.getString(2131951982));
                         activity.getViewModel().originLocation.setValue(same ? null : location);
                         if (!same) {
                             activity.getViewModel().originEditable.setValue(false);
                         }
                     } else if (pickMode != null && pickMode == 2) {
                         // Mirror of the origin branch: a destination equal to the current origin
                         // is cleared instead of stored.
                         boolean same = Intrinsics.areEqual(activity.getViewModel().originLocation.getValue(), location);
                         activity.getViewModel().destinationName.setValue(same ? null : activity.getString(2131951982));
                         activity.getViewModel().destinationLocation.setValue(same ? null : location);
                         if (!same) {
                             activity.getViewModel().destinationEditable.setValue(false);
                         }
                     }

                     FragmentManager fragmentManager = activity.getSupportFragmentManager();
                     Fragment fragment = fragmentManager.findFragmentById(R.id.container);
                     // Pops the back stack only when the container currently shows a MapFragment,
                     // so no other screen is popped.
                     if (fragment != null && fragment instanceof MapFragment) {
                         fragmentManager.popBackStack();
                     }

                     // Runs in every pick mode, after the view model is updated and the picker is
                     // popped.
                     activity.updateSearchForm();
                 }
             }
             break;
         case 6:
             // Nothing is shared unless the adapter has a location delegate with a host listener,
             // which is then cast to GuideActivity.
             GuideFragment2 listFragment = ((ListAdapter)listener).getLocationDelegate();
             if (listFragment != null) {
                 ListenerCallbacks hostListener = listFragment.hostListener;
                 if (hostListener != null) {
                     GuideActivity host = (GuideActivity) hostListener;
                     Location origin = (Location)host.getViewModel().startLocation.getValue();
                     Location destination = (Location)host.getViewModel().destination.getValue();
                     // Both endpoints must already be set; a null start or destination throws here
                     // before any link is built.
                     Intrinsics.checkNotNull(origin);
                     // Coordinates are passed as MapLocation(lon, lat), longitude first, then
                     // formatted by AppConfig.
                     String originCoordinates = AppConfig.formatLocation(new MapLocation(origin.getLon(), origin.getLat()));
                     Intrinsics.checkNotNull(destination);
                     String destinationCoordinates = AppConfig.formatLocation(new MapLocation(destination.getLon(), destination.getLat()));
                     GuideItemViewModel guideModel = host.guideItem;
                     Iterable guideList;
                     String tripIds;
                     // Collects the trip id of each guide step and drops repeats while keeping
                     // first-seen order, so ids A, B, A become "A,B"; without a guide list tripIds
                     // stays null and the i segment is left out.
                     if (guideModel != null && (guideList = guideModel.getGuideList()) != null) {
                         // Initial capacity is the list's size when it is a Collection, else 10.
                         ArrayList tripIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(guideList, 10));
                         Iterator iterator = guideList.iterator();

                         while(iterator.hasNext()) {
                            GuideInstruction e = (GuideInstruction)iterator.next();
                             tripIdList.add(e.getTripId());
                         }

                         tripIds = TextUtils.join(",", CollectionsKt.distinct(tripIdList));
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
                        String modeBits = TextUtils.join("", new Integer[]{config.modeBit4, config.modeBit3, config.modeBit2, config.modeBit1, config.modeBit0});
                        // Each flag must be 0 or 1, or parseInt throws NumberFormatException;
                        // modeBit4 is the most significant bit, so flags 1,0,1,1,1 give "10111" =
                        // 23, and all five set give 31, the same as the default without a config.
                        modes = Integer.parseInt(modeBits, 2);
                        walkDistance = config.walkDistance;
                        costOption = config.costOption;
                        String sortType = config.sortType;
                        // Maps the sort name to a code: best 1, time 2, price 3, distance 4; null
                        // or any other name falls back to 1.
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
                        // Without a search config the link uses modes 31, walk distance 1000, cost
                        // option 0 and sort 1.
                        modes = 31;
                        walkDistance = 1000;
                        departTime = null;
                     }

                     String shareUrl = host.getString(2131951616);
                     StringBuilder builder = new StringBuilder();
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
                     // Optional segments come next, t plus the depart time and then i plus the
                     // joined trip ids, each only when non-null.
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

                     // Then the two formatted coordinates, each preceded by @, origin first.
                     builder = new StringBuilder();
                     builder.append(shareUrl);
                     builder.append('@');
                     builder.append(originCoordinates);
                     builder.append('@');
                     builder.append(destinationCoordinates);
                     shareUrl = builder.toString();
                     // After # come the start and destination names with spaces turned into
                     // underscores, joined by the character with code 8594.
                     builder = new StringBuilder();
                     builder.append(shareUrl);
                     builder.append('#');
                     part = host.placeStartName;
                     String chooserTitle = null;
                     String destinationText = null;
                     String originText;
                     if (part != null) {
                        originText = part.replace(' ', '_');
                     } else {
                         originText = null;
                     }

                     builder.append(originText);
                     builder.append((char)8594);
                     part = host.placeName;
                     if (part != null) {
                         destinationText = part.replace(' ', '_');
                     }

                     builder.append(destinationText);
                     part = builder.toString();
                     // Shares the link as plain text through a system chooser with a null title,
                     // started from the GuideActivity.
                     Intent shareIntent = new Intent();
                     shareIntent.setAction("android.intent.action.SEND");
                     shareIntent.putExtra("android.intent.extra.TEXT", part);
                     shareIntent.setType("text/plain");
                     host.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                  }
               }
            break;
         // The target must be a NavDrawerActivity, which handles the click as a back press.
         case 9:
            ((NavDrawerActivity)listener).handleBackPress();
             break;
         case 10:
             // Unlike kind 0 there is no crash shielding, so a wrong target type or an exception
             // from cancel propagates.
             WebDialog.Companion dialogCompanion = WebDialog.Companion;
             Intrinsics.checkNotNullParameter((WebDialog) listener, "this$0");
                ((WebDialog) listener).cancel();
             break;
          default:
              ((GuideFragment) listener).dismiss();
      }
   }
}
