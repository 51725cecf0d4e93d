/*
 * Routes a view click, by kind, to the library object kept in target, with extra holding the
 * listener or user that the chosen case needs. The only constructor shown sets kind 6, so
 * instances built by it forward each click to the ActionView's own listener.
 */
package snackbar;

import app.event.CategoryListFragment;
import app.event.EventFragment;
import app.event.NearbyDetailFragment;

import app.listeners.ListAdapter;
import app.listeners.ViewModelHost;

import app.loading.LoadingObserver;

import app.search.StringHelper;

import app.search.suggest.SuggestListener;
import app.search.suggest.SuggestRouteFragment;

import app.view.BaseFragment2;

import app.widget.ActionView;

import news.detail.NewsDetailFragment;
import news.detail.NewsListFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.linecorp.linesdk.dialog.SendMessageDialog;
import com.linecorp.linesdk.dialog.internal.TargetUser;
import com.linecorp.linesdk.widget.LoginButton;
import com.synera.api.Map;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.local.entity.RouteHistory;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.news.NewsActivity;
import th.go.pridarix.namtang.util.list.viewmodel.EventViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.ImportantViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;

/**
 * The library roles that R8 had merged into ClickHandler (material Snackbar's action click and
 * ActionView, the LINE SDK's SendMessageDialog target removal and LoginButton click). They use
 * unserved or private library internals, so they are kept here, outside the build, as they were.
 */
final class ClickHandlerLibraryRoles {
    /**
     * Selects the branch in onClick; any value other than 0, 6 or 7 falls to the LoginButton
     * branch.
     */
    public final int kind;
    /**
     * The second object a branch needs: the OnClickListener for kinds 0, 6 and the default branch,
     * the TargetUser for kind 7.
     */
    public final Object extra;
    /**
     * The library object the click belongs to; its type must match kind, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseTransientBottomBar snackbar = (Snackbar) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                int[] styleAttrs = Snackbar.J;
                // The caller's listener runs first, with the clicked view, before the snackbar is
                // called with 1.
                onClickListener.onClick(view);
                snackbar.a(1);
                return;
            case 6:
                View.OnClickListener onClickListener2 = (View.OnClickListener) this.extra;
                ActionView actionView = (ActionView) this.target;
                // A null listener makes a kind 6 click do nothing instead of throwing
                // NullPointerException.
                if (onClickListener2 == null) {
                    return;
                }
                // The listener receives the ActionView itself, not the view passed to onClick.
                onClickListener2.onClick(actionView);
                return;
            case 7:
                SendMessageDialog sendMessageDialog = (SendMessageDialog) this.target;
                TargetUser targetUser = (TargetUser) this.extra;
                sendMessageDialog.t.removeTargetUser(targetUser);
                return;
            default:
                // Target, listener and clicked view are all handed to LoginButton's static method.
                LoginButton.d((LoginButton) this.target, (View.OnClickListener) this.extra, view);
                return;
        }
    }

    /**
     * Builds a kind 6 handler; a null listener is accepted and leaves clicks without effect.
     */
    public ClickHandlerLibraryRoles(View.OnClickListener onClickListener, ActionView actionView) {
        this.kind = 6;
        this.extra = onClickListener;
        this.target = actionView;
    }
}
