/*
 * Loads http and https images with the HTTP client held in clientWrapper's target. load turns the
 * networkPolicy bits into a Cache-Control header and runs the request, waiting for the response.
 * It rejects unsuccessful responses and empty cached bodies, reports the size of bodies downloaded
 * from the network to the dispatcher's handler, and returns the body's source with its origin.
 */
package app.imageloading;

import android.net.NetworkInfo;

import app.event.MultiRoleHelper;
import O.FloatRangeCalculator;
import http.CacheControl;
import http.CacheControlBuilder;
import http.HeadersBuilder;
import http.HttpCall;
import http.HttpClient;
import http.HttpResponse;
import http.ResponseBody;

public final class NetworkRequestHandler extends ClickListener {
    public final TaggedWrapper clientWrapper;
    public final ObserverListener dispatcher;

    @Override
    public final boolean canHandleRequest(ImageRequest request) {
        String scheme = request.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public final int getRetryCount() {
        return 2;
    }

    @Override
    public final TouchListener load(ImageRequest request, int networkPolicy) {
        try {
            CacheControl cacheControl;
            // Policy 0 sends no header, and bit 4 forces the cache and overrides bits 1 and 2.
            // Otherwise bit 1 adds no-cache and bit 2 adds no-store, so policy 3 sets both and
            // policy 5 means force-cache.
            if (networkPolicy == 0) {
                cacheControl = null;
            } else if ((networkPolicy & 4) != 0) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControlBuilder builder = new CacheControlBuilder();
                if ((networkPolicy & 1) != 0) {
                    builder.noCache = true;
                }
                if ((networkPolicy & 2) != 0) {
                    builder.noStore = true;
                }
                cacheControl = new CacheControl(builder);
            }
            MultiRoleHelper multiRoleHelper = new MultiRoleHelper();
            multiRoleHelper.setBaseUrl(request.uri.toString());
            if (cacheControl != null) {
                String headerValue = cacheControl.toString();
                // An empty rendered header removes any Cache-Control header instead of sending an
                // empty one.
                if (headerValue.isEmpty()) {
                    ((HeadersBuilder) multiRoleHelper.second).removeAll("Cache-Control");
                } else {
                    ((HeadersBuilder) multiRoleHelper.second).set("Cache-Control", headerValue);
                }
            }
            HttpResponse response = HttpCall.create((HttpClient) this.clientWrapper.target, multiRoleHelper.newRequest()).execute();
            ResponseBody body = response.body;
            if (!response.isSuccessful()) {
                // The body is closed before throwing, so the unread response does not hold on to
                // its resources.
                body.close();
                throw new HttpResponseException(FloatRangeCalculator.join(response.code, "HTTP "));
            }
            // 3 when the response came from the network, 2 when it came from the disk cache
            int loadedFrom = 2;
            if (response.cacheResponse == null) {
                loadedFrom = 3;
            }
            // Only cache responses are checked for zero length; a network response of length 0
            // passes on.
            if (loadedFrom == 2 && body.contentLength() == 0) {
                body.close();
                throw new ContentLengthException("Received response with 0 content-length header.");
            }
            // Only a positive length is reported, as message 4 with the byte count boxed as a
            // Long.
            if (loadedFrom == 3 && body.contentLength() > 0) {
                long contentLength = body.contentLength();
                ObserverListener observerListener = this.dispatcher;
                observerListener.handler.sendMessage(observerListener.handler.obtainMessage(4, Long.valueOf(contentLength)));
            }
            return new TouchListener(body.source(), loadedFrom);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean shouldRetry(NetworkInfo networkInfo) {
        // A retry is allowed when there is no network information or the network is connected.
        return networkInfo == null || networkInfo.isConnected();
    }

    public NetworkRequestHandler(TaggedWrapper taggedWrapper, ObserverListener observerListener) {
        this.clientWrapper = taggedWrapper;
        this.dispatcher = observerListener;
    }

    // Passes checked exceptions such as IOException on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
