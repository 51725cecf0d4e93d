/*
 * Immutable holder that passes a client key, a ParcelReader of scopes and a ServiceBroker listener
 * together.
 */
package gms;

import gms.parcel.ParcelReader;

public final class ClientSettings {
    public final String clientKey;
    public final ParcelReader scopes;
    public final ServiceBroker listener;

    public ClientSettings(String clientKey, ParcelReader scopes, ServiceBroker listener) {
        this.clientKey = clientKey;
        this.scopes = scopes;
        this.listener = listener;
    }
}
