/*
 * Posts a request body as gzipped JSON over HTTP and turns the reply into a result built from the
 * status code, a redirect location or a value read from the reply body. Two small methods pass a
 * view check and a canvas draw on to the object held in target. postRequest takes its settings
 * from target and from the given request: the URL, the read timeout, an optional API key and the
 * body to encode. Connection and encoding failures become results with codes 500 and 400 instead
 * of exceptions.
 */
package app.nearby;

/**
 * The library roles that R8 had merged into CallbackAdapter (datatransport's CCT upload, material's
 * drag-handle accessibility action and MaskableFrameLayout canvas operation). They use unserved or
 * private library internals, so they are kept here, outside the build, as they were.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.synera.api.Pin;

import R.n_2;

import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;

import app.event.MainActionHandler;
import app.event.MarkerPinFactory;
import app.event.ModelLookupFunction;
import app.event.PinConfigurer;
import app.functional.ResponseMapper;
import app.functional.TripLambda;
import app.home.HomeLoader;
import app.login.UserConfigCallback;

final class CallbackAdapterLibraryRoles {
    /**
     * Must be set before a method is called; each method casts it to its own type, so the wrong
     * kind of object here throws ClassCastException.
     */
    Object target;

    E1.b_2 postRequest(A5.K_2 transportRequestCompat) throws IOException {
        final String TAG = "CctTransportBackend";

        E1.c requestCompat = (E1.c) this.target;

        URL endpoint = (URL) transportRequestCompat.a;
        String requestTag = f2.a_2.I(TAG);
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", endpoint));
        }

        HttpURLConnection urlConnection = (HttpURLConnection) endpoint.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the object
        // in target.
        urlConnection.setConnectTimeout(30_000);
        urlConnection.setReadTimeout(requestCompat.g_2);
        urlConnection.setDoOutput(true);
        // Redirects are not followed, so 301, 302 and 307 reach the status check below and are
        // returned with their Location header.
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.setRequestMethod("POST");

        urlConnection.setRequestProperty("User-Agent", "datatransport/3.1.7 android/");
        // The body is gzipped below, so the encoding is declared; Accept-Encoding lets the server
        // gzip its reply, which is checked before reading.
        urlConnection.setRequestProperty("Content-Encoding", "gzip");
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) transportRequestCompat.c_2;
        // The key header is sent only when the request carries a key.
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Leaving this block closes the gzip stream, which writes its trailer, before the response
        // code is asked for.
        try (OutputStream outputStream = urlConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            u5.d_2 callbackRegistry = requestCompat.a;
            F1.i_2 requestBody = (F1.i_2) transportRequestCompat.b;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            y3.d_2 config = (y3.d_2) callbackRegistry.b;
            y3.e jsonWriter = new y3.e(bufferedWriter, config.a, config.b, config.c, config.d);
            jsonWriter.f(requestBody);
            jsonWriter.h();
            jsonWriter.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            f2.a_2.w(TAG, "Couldn't open connection, returning with 500", e);
            return new E1.b_2(500, null, 0L);
        } catch (w3.b_2 | IOException e) {
            f2.a_2.w(TAG, "Couldn't encode request, returning with 400", e);
            return new E1.b_2(400, null, 0L);
        }

        // From here on an IOException is not caught and reaches the caller.
        int responseCode = urlConnection.getResponseCode();
        String statusTag = f2.a_2.I(TAG);
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        f2.a_2.v(TAG, "Content-Type: %s", urlConnection.getHeaderField("Content-Type"));
        f2.a_2.v(TAG, "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"));

        // Example: a 307 reply returns 307 with its Location URL, and the body is not read; a
        // missing Location header makes new URL throw MalformedURLException.
        if (responseCode == 302 ||
            responseCode == 301 ||
            responseCode == 307) {
            String redirectedUrl = urlConnection.getHeaderField("Location");
            return new E1.b_2(responseCode, new URL(redirectedUrl), 0L);
        }

        // Any other code, such as 404 or 503, is returned as it is, with the body unread.
        if (responseCode != 200) {
            return new E1.b_2(responseCode, null, 0L);
        }

        InputStream inputStream = urlConnection.getInputStream();
        E1.b_2 response;
        try {
            InputStream gzipInputStream = inputStream;
            // Only a reply marked gzip is decompressed; any other reply is parsed as raw text.
            if ("gzip".equals(urlConnection.getHeaderField("Content-Encoding"))) {
                gzipInputStream = new GZIPInputStream(inputStream);
            }
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(gzipInputStream));
                long nextRequestWaitMillis = F1.m_2.a(reader).a;
                response = new E1.b_2(responseCode, null, nextRequestWaitMillis);

            } catch (Throwable th) {
                if (gzipInputStream != null) {
                    try {
                        gzipInputStream.close();
                    } catch (Throwable ex) {
                        th.addSuppressed(ex);
                    }
                }
                throw th;

            }
            if (gzipInputStream != null) {
                gzipInputStream.close();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ex) {
                    th.addSuppressed(ex);
                }
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }


    /**
     * Delegates to the drag handle held in target; the view argument is not used.
     */
    public boolean b(View view) {
        return ((BottomSheetDragHandleView) this.target).c();
    }

    /**
     * Hands the canvas and the layout held in target to a static method of MaskableFrameLayout.
     */
    public void run(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
    }


}
