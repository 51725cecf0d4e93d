/*
 * The library roles that R8 merged into TaggedWrapper (Glide's model loaders and decode/engine jobs,
 * Picasso's caches, OkHttp's connection pool, material's FloatingActionButton shadow, the
 * CoordinatorLayout and FloatingToolbarLayout insets, androidx.core's ContentInfoCompat and IME
 * handlers). They use the libraries' private internals, so they are kept here, outside the build;
 * the app uses the real libraries instead. TaggedWrapper keeps the app's roles.
 */
package app.imageloading;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.util.Log;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.synera.api.IPinListener;
import com.synera.api.Pin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import app.compat.ui.AccessibilityDelegateHelper;
import app.compat.ui.ContentInfoOps;
import app.compat.ui.ContentInfoPart;
import app.compat.ui.ImeVisibilityHandler;
import app.compat.ui.ViewImeVisibilityHandler;
import app.compat.ui.WindowInsetsListener;
import app.holder.ValueSupplier;
import app.login.LoginCallbackHandler;
import app.place.PlaceDetailViewModel;
import app.sheet.ContentInfoHelper;
import appcontext.ContextHolder;
import config.AppConfig;
import connection.ConnectionPool;
import decode.DecodeJobFactory;
import di.DependencyProvider;
import encoding.Encoder;
import encoding.Options;
import engine.DecodeJob;
import engine.DiskCacheProvider;
import engine.EngineJob;
import engine.EngineJobListener;
import enginejob.EngineJobFactory;
import executor.TaskExecutor;
import graphics.EdgeInsets;
import http.ClientBuilder;
import http.DiskCache;
import http.HttpClient;
import http.Route;
import injection.MembersInjector;
import injection.ProviderBase;
import io.CloseableUtil;
import jsonpath.JsonObject;
import jsonpath.JsonParser;
import jsonpath.JsonParserFactory;
import jsonpath.WrappedException;
import logging.AnalyticsLogger;
import model.ConvertingModelLoader;
import model.ModelCache;
import model.ModelConverter;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import pool.ObjectPool;
import poi.detail.PoiDetailFragment;
import recycle.ArrayPool;
import reflect.ObjectConstructor;
import runtime.Intrinsics;
import stream.HttpUrlLoader;
import text.NumberFormatter;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.place.PlaceActivity;

/**
 * One object plays several library roles, chosen by kind. target holds the object each role works
 * on, and most methods cast it to the type their role expects, so calling a method of another role
 * fails with ClassCastException.
 */
final class TaggedWrapperLibraryRoles {
    public final int kind;

    /**
     * Set by each constructor to a cache, client, pool, handler, builder or content info,
     * depending on kind.
     */
    public Object target;

    /**
     * setExtras, setFlags and setLinkUri pass through ContentInfoHelper to the builder that kind
     * 25 holds.
     */
    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public boolean isCompatPaddingEnabled() {
        return ((FloatingActionButton) this.target).l;
    }

    /**
     * The four raw values go to m.set, and setPadding adds j to each side: with j=4, (2,3,2,5)
     * becomes (6,7,6,9).
     */
    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
        FloatingActionButton fab = (FloatingActionButton) this.target;
        fab.m.set(left, top, right, bottom);
        int inset = fab.j;
        fab.setPadding(left + inset, top + inset, right + inset, bottom + inset);
    }

    @Override
    public float getRadius() {
        // The radius is half the size dimension, so 56 gives 28.
        return ((FloatingActionButton) this.target).getSizeDimension() / 2.0f;
    }

    @Override
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        // A null drawable is ignored and nothing is passed on.
        if (backgroundDrawable != null) {
            FloatingActionButton.a((FloatingActionButton) this.target, backgroundDrawable);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            // Kind 3 returns insets equal to the stored q untouched, with no layout pass. New
            // insets are stored, and drawing stays enabled when d() is positive or the layout has
            // a background. Each child with fitsSystemWindows and a behavior then gets the insets
            // in turn.
            case 3:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                if (!Objects.equals(coordinatorLayout.q, windowInsets)) {
                    coordinatorLayout.q = windowInsets;
                    boolean z = windowInsets.d() > 0;
                    coordinatorLayout.t = z;
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    if (!windowInsets.a.m()) {
                        int w = coordinatorLayout.getChildCount();
                        for (int i = 0; i < w; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = AccessibilityDelegateHelper.propertyAnimatorMap;
                            if (childAt.getFitsSystemWindows()) {
                                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).a;
                                if (behavior != null) {
                                    // Each behavior receives what the previous one returned, and
                                    // the loop stops once m() reports true on the result; the
                                    // final insets are what this method returns.
                                    windowInsets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, windowInsets);
                                    if (windowInsets.a.m()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when the insets differ from the stored ones, so unchanged
                    // insets cause no relayout.
                    coordinatorLayout.requestLayout();
                }
                return windowInsets;
            default:
                // For other kinds, when any of the flags a to d is set, the four sides of f(655)
                // are copied into f, g, j and h and a() is called. The insets are returned
                // unchanged either way.
                FloatingToolbarLayout floatingToolbar = (FloatingToolbarLayout) this.target;
                if (floatingToolbar.a || floatingToolbar.c || floatingToolbar.b || floatingToolbar.d) {
                    EdgeInsets insets = windowInsets.a.f(655);
                    floatingToolbar.f = insets.bottom;
                    floatingToolbar.g = insets.top;
                    floatingToolbar.j = insets.right;
                    floatingToolbar.h = insets.left;
                    floatingToolbar.a();
                }
                return windowInsets;
        }
    }

    /**
     * getClip, getFlags, getSource and getWrapped read the platform ContentInfo held by kind 26.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Builds the platform ContentInfo from the kind 25 builder and wraps it in a new TaggedWrapper
     * inside ContentInfoCompat.
     */
    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(new TaggedWrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 19 wraps its ModelConverter in a ConvertingModelLoader; every other kind builds an
        // HttpUrlLoader over target.
        switch (this.kind) {
            case 19:
                return new ConvertingModelLoader(1, (ModelConverter) this.target);
            default:
                return new HttpUrlLoader((TaggedWrapper) this.target);
        }
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    /**
     * The lock is on this wrapper, not on the set, and removing an absent listener leaves the set
     * unchanged.
     */
    public synchronized void unregister(Route listener) {
        ((LinkedHashSet) this.target).remove(listener);
    }

    public void flushLock() {
        synchronized ((DiskCache) this.target) {
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 26 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds
            // use Object.toString.
            case 26:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Object supply() {
        DecodeJobFactory container;
        // Each call builds a new job. Kind 10 makes a DecodeJob from the factory's disk cache
        // provider and pool; other kinds make an EngineJob from the four executors, the listener
        // and the pool.
        switch (this.kind) {
            case 10:
                container = (DecodeJobFactory) this.target;
                return new DecodeJob((DiskCacheProvider) container.diskCacheProvider, (ObjectPool) container.pool);
            default:
                EngineJobFactory container2 = (EngineJobFactory) this.target;
                return new EngineJob((TaskExecutor) container2.diskCacheExecutor, (TaskExecutor) container2.sourceExecutor, (TaskExecutor) container2.sourceUnlimitedExecutor, (TaskExecutor) container2.animationExecutor, (EngineJobListener) container2.listener, (ObjectPool) container2.pool);
        }
    }

    /**
     * The kind is fixed here: 1 builds an HTTP client with a disk cache, 14 a ContextHolder, and
     * any other value a bitmap memory cache sized from the memory class.
     */
    TaggedWrapperLibraryRoles(Context context, int cat) {
        this.kind = cat;
        switch (cat) {
            case 1:
                StringBuilder sb = ImageUtils.sharedBuilder;
                // The cache directory sits under the application's cache dir and is created when
                // it does not yet exist.
                File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // 2% of the volume, kept between 5 MB and 50 MB
                long size = 5242880;
                // If StatFs rejects the path, the 5 MB default stays. Otherwise the volume size
                // over 50 is clamped: 1 GiB gives about 21 million bytes, kept; 64 GiB gives about
                // 1.37 billion, cut to 50 MB; 100 MiB gives 2 MiB, raised to 5 MB.
                try {
                    StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
                    size = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
                } catch (IllegalArgumentException e) {
                }
                long size2 = Math.max(Math.min(size, 52428800L), 5242880L);
                ClientBuilder builder = new ClientBuilder();
                builder.cache = new DiskCache(cacheDir, size2);
                this.target = new HttpClient(builder);
                return;
            case 14:
                this.target = new ContextHolder(context, 1);
                return;
            default:
                StringBuilder sb2 = L_BUILDER();
                ActivityManager am = (ActivityManager) context.getSystemService("activity");
                // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP; the cache gets a seventh of the heap
                boolean largeHeap = (context.getApplicationInfo().flags & 1048576) != 0;
                int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
                // A memory class of 256 gives 256*1048576/7 = 38347922 bytes. The multiply is done
                // in long so that large memory classes cannot overflow int before the division.
                int size3 = (int) (memoryClass * 1048576L / 7L);
                this.target = new BitmapMemoryCache(size3);
                return;
        }
    }

    private static StringBuilder L_BUILDER() {
        return ImageUtils.sharedBuilder;
    }

    /**
     * Kinds 12, 19, 20 and 23 create a listener set, ModelConverter(7), ModelCache(500) and
     * TaggedWrapper(20); any other kind gets a new ConnectionPool.
     */
    TaggedWrapperLibraryRoles(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.target = new LinkedHashSet();
                return;
            case 19:
                this.target = new ModelConverter(7);
                return;
            case 20:
                this.target = new ModelCache(500L);
                return;
            case 23:
                this.target = new TaggedWrapper(20);
                return;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                this.target = new ConnectionPool();
                return;
        }
    }

    TaggedWrapperLibraryRoles(View view) {
        this.kind = 29;
        // From API 30 an ImeVisibilityHandler keeps the view in its view field; earlier releases
        // get a ViewImeVisibilityHandler over the view. Both use kind 29.
        if (Build.VERSION.SDK_INT >= 30) {
            ImeVisibilityHandler handler = new ImeVisibilityHandler(view);
            handler.view = view;
            this.target = handler;
        } else {
            this.target = new ViewImeVisibilityHandler(view);
        }
    }

    /**
     * Uses the same kind 29 as the view constructor, but the handler is made with no view and
     * holds the controller instead.
     */
    TaggedWrapperLibraryRoles(WindowInsetsController controller) {
        this.kind = 29;
        ImeVisibilityHandler handler = new ImeVisibilityHandler(null);
        handler.controller = controller;
        this.target = handler;
    }

    TaggedWrapperLibraryRoles(ContentInfo info) {
        this.kind = 26;
        // getClass() throws NullPointerException on a null info before it is stored, so target is
        // never null for kind 26.
        info.getClass();
        this.target = info;
    }

    /**
     * Kind 25 holds a ContentInfo.Builder made from the clip and source; the setters and build()
     * above work on it.
     */
    TaggedWrapperLibraryRoles(ClipData data, int source) {
        this.kind = 25;
        this.target = ContentInfoHelper.newBuilder(data, source);
    }
}
