/*
 * Handles a click for one of several widgets, chosen by kind, with the widget object passed in as
 * listener. The cases cancel a material side sheet, clear a text field, run an end-icon action,
 * toggle a password field's masking, run the Facebook button's click with event logging, send a
 * LINE message, and handle the LINE login button. Each case casts listener to its own type, so the
 * kind and the object must match. Kinds not listed do nothing.
 */
package app.callbacks;

// Outside the build: the library roles of ClickDispatcher (material side sheet, text-field end icons,
// password toggle, Facebook button, LINE dialogs) that use those libraries' private members.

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

final class ClickDispatcherLibraryRoles {
   final void onClick(View view, Object listener, int kind) {
      switch (kind) {
         case 2:
             // The sheet is cancelled only while it is showing and field k is set. Fields l and m
             // hold the styled attribute's value and whether that value has been read yet.
             if (((com.google.android.material.sidesheet.a_2)listener).k && ((com.google.android.material.sidesheet.a_2)listener).isShowing()) {
                 if (!((com.google.android.material.sidesheet.a_2)listener).m) {
                     // The boolean attribute is read from the theme only once, defaulting to true,
                     // and cached in l. Setting m afterwards lets later clicks skip this lookup.
                     TypedArray attributes = ((com.google.android.material.sidesheet.a_2)listener).getContext().obtainStyledAttributes(new int[]{16843611});
                     ((com.google.android.material.sidesheet.a_2)listener).l = attributes.getBoolean(0, true);
                     // A TypedArray from obtainStyledAttributes has to be recycled once its values
                     // are read.
                     attributes.recycle();
                     ((com.google.android.material.sidesheet.a_2)listener).m = true;
                 }

                 if (((com.google.android.material.sidesheet.a_2)listener).l) {
                     ((com.google.android.material.sidesheet.a_2)listener).cancel();
                 }
             }
             break;
         case 3:
             EditText editText = ((com.google.android.material.textfield.c)listener).i;
             // Nothing happens when the field has no edit text. Otherwise its text is cleared in
             // place, if there is any, and then p() is called.
             if (editText != null) {
                 Editable text = editText.getText();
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
                 // The cursor position is saved before the transformation method is swapped and
                 // set back afterwards. It is restored only when it is not negative, because
                 // getSelectionEnd returns -1 when there is no selection.
                 int selectionEnd = ((t_2)listener).f.getSelectionEnd();
                 // A password transformation is removed so the text shows. Any other state,
                 // including no transformation at all, gets the password mask.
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
         case 7:
             int loginButtonProperties = FacebookButtonBase.j;
             // The whole handler is skipped while CrashShieldHandler marks the button class as
             // crashing. Any throwable inside is handed to it, reported against the class, instead
             // of being propagated.
             if (!CrashShieldHandler.isObjectCrashing(FacebookButtonBase.class)) {
                try {
                   Intrinsics.checkNotNullParameter((FacebookButtonBase) listener, "this$0");
                   Context context = ((FacebookButtonBase) listener).getContext();
                   // Event logging runs only when this instance is not marked as crashing. A
                   // logging failure is reported against the instance, so the click still reaches
                   // the listeners below.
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
                   // Field d takes precedence over c. At most one of the two listeners is called,
                   // and neither is called when both are null.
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
         case 11:
            LoginButton.c((LoginButton)listener, view);
             break;
      }
   }
}
