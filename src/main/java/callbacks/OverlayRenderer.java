package callbacks;

import android.content.Context;

import com.synera.api.key.Checker;
import com.synera.api.logging.LDLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A Runnable whose kind picks its job; kind 27 is the map SDK's API-key check, with the Checker
 * as target and the Runnable to call afterwards as argument.
 */
public final class OverlayRenderer implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OverlayRenderer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                checkApiKey((Checker) target, (Runnable) argument);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the checker URL about the app's key and referer. The key counts as valid only when the
     * checker answers "true"; any other answer, an HTTP error or no answer at all leaves it
     * invalid. The callback runs afterwards in every case.
     */
    public static void checkApiKey(Checker checker, Runnable callback) {
        Context context = checker.context;
        String key = Checker.getApiKey(context);
        String referer = Checker.getReferer(context);
        String checkerUrl = Checker.getApiKeyCheckerUrl(context);
        boolean valid = false;
        HttpURLConnection connection = null;
        try {
            String request = checkerUrl + (checkerUrl.contains("?") ? "&" : "?")
                    + "key=" + URLEncoder.encode(key == null ? "" : key, "UTF-8")
                    + "&referer=" + URLEncoder.encode(referer, "UTF-8");
            connection = (HttpURLConnection) new URL(request).openConnection();
            connection.setRequestProperty("Referer", "synera://" + referer);
            connection.setDoInput(true);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                }
                valid = "true".equalsIgnoreCase(body.toString().trim());
            } else {
                LDLog.e("API key checker answered HTTP " + connection.getResponseCode());
            }
        } catch (Exception e) {
            LDLog.e("Can not check API key: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Checker.apiKeyIsValid = valid;
        Checker.didCheckApiKey = true;
        if (!valid) {
            LDLog.e("The API key is not valid; key-checked layers get no tiles.");
        }
        if (callback != null) {
            callback.run();
        }
    }
}
