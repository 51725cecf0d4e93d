/*
 * Contract for a client of a remote service. Callers connect and disconnect it, poll isConnected
 * and isConnecting, and query its features, endpoint package, scopes, minimum APK version and
 * sign-in need. They get the remote service or a broker through callbacks. Connection listeners
 * are added through addConnectionListener, and dump writes state to a PrintWriter.
 */
package gms;

import com.google.android.gms.common.Feature;

import connection.ConnectionListener;

import gms.internal.BrokerCallbacks;
import gms.internal.IAccountAccessor;

import java.io.PrintWriter;
import java.util.Set;

public interface GoogleApiClient {
    public void addConnectionListener(ConnectionListener connectionListener);

    public void connect();

    public void disconnect();

    public void dump(String str, PrintWriter printWriter);

    public Feature[] getAvailableFeatures();

    public String getEndpointPackageName();

    public void getRemoteService(IAccountAccessor iAccountAccessor);

    public void getServiceBrokerFromSet(BrokerCallbacks brokerCallbacks, Set set);

    public Set getScopes();

    public boolean isConnected();

    public boolean isConnecting();

    public void clearAccountName(String str);

    public int getMinApkVersion();

    public boolean requiresSignIn();
}
