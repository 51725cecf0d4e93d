/*
 * Runs image-loading work on the looper it is given, with behaviour fixed by kind. Kind 0 handles
 * three message codes: 3 cancels the request bound to an action's target, 8 delivers a list of
 * finished fetch jobs to their waiting actions, and 13 re-serves a list of resumed actions from
 * the memory cache or submits them again. Any other code throws AssertionError. Kind 1 re-posts a
 * message to itself every second, and every other kind falls back to the plain Handler, where the
 * constructor's callback, if one was given, handles messages.
 */
package app.imageloading;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class DispatcherHandler extends Handler {
    public final int kind;

    public DispatcherHandler(Looper looper, int i) {
        super(looper);
        this.kind = i;
        switch (i) {
            case 4:
                Looper.getMainLooper();
                return;
            default:
                Looper.getMainLooper();
                return;
        }
    }

    /**
     * Uses kind 2, so messages go to the callback through the default Handler path.
     */
    public DispatcherHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.kind = 2;
        Looper.getMainLooper();
    }

    public DispatcherHandler(Looper looper, Handler.Callback callback, int i) {
        super(looper, callback);
        this.kind = i;
    }

    public DispatcherHandler(Looper looper, int i, boolean z) {
        super(looper);
        this.kind = i;
    }

    @Override
    public void handleMessage(Message msg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                int what = msg.what;
                if (what != 3) {
                    if (what != 8) {
                        if (what == 13) {
                            // Actions resumed after a pause: serve them from memory or submit them again.
                            List<LoadAction> list = (List) msg.obj;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                LoadAction action = list.get(i);
                                ImageLoader loader = action.loader;
                                String key = action.key;
                                ObserverListener observerListener = loader.stats;
                                // The action's key looks up a cached bitmap, and the stats handler
                                // gets message 0 on a hit and 1 on a miss before delivery.
                                CachedBitmap cached = (CachedBitmap) ((BitmapMemoryCache) loader.cache.target).get(key);
                                Bitmap bitmap = cached != null ? cached.bitmap : null;
                                if (bitmap != null) {
                                    observerListener.handler.sendEmptyMessage(0);
                                } else {
                                    observerListener.handler.sendEmptyMessage(1);
                                }

                                if (bitmap != null) {
                                    // A hit is delivered at once with no exception; a miss goes
                                    // back into the loader's queue.
                                    loader.deliverAction(bitmap, 1, action, null);
                                } else {
                                    loader.enqueueAndSubmit(action);
                                }
                            }
                        } else {
                            throw new AssertionError("Unknown handler message received: " + msg.what);
                        }
                    } else {
                        // A batch of finished jobs: deliver each result to all of its actions.
                        List<BitmapFetchJob> list2 = (List) msg.obj;
                        int size2 = list2.size();
                        for (int i = 0; i < size2; i++) {
                            BitmapFetchJob job = list2.get(i);
                            ImageLoader loader = job.loader;
                            loader.getClass();
                            LoadAction single = job.action;
                            List<LoadAction> joined = job.actions;
                            // A job can carry one action, a list of joined actions, or both. A
                            // null or empty list counts as none, and a job with neither is
                            // skipped.
                            boolean hasJoined = joined != null && !joined.isEmpty();
                            if (single != null || hasJoined) {
                                Uri uri = job.request.uri;
                                Exception exception = job.exception;
                                Bitmap bitmap = job.result;
                                int loadedFrom = job.loadedFrom;
                                if (single != null) {
                                    // Every action of the job gets the same bitmap, origin and
                                    // exception, so a failed job fails all of them together.
                                    loader.deliverAction(bitmap, loadedFrom, single, exception);
                                }
                                if (hasJoined) {
                                    int size3 = joined.size();
                                    for (int j = 0; j < size3; j++) {
                                        loader.deliverAction(bitmap, loadedFrom, joined.get(j), exception);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Cancels through the action's target, not through the action itself.
                    LoadAction action = (LoadAction) msg.obj;
                    action.loader.cancelExistingRequest(action.getTarget());
                }
                return;
            case 1:
                // obtainMessage() gives a message with what 0. Re-sending it after 1000 ms keeps
                // this handler waking once a second after its first message arrives.
                sendMessageDelayed(obtainMessage(), 1000L);
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
