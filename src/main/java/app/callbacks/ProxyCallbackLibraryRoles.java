/*
 * Hands a finished Facebook image request back to its profile picture view: onCompleted casts the
 * stored target to ProfilePictureView and passes it, with the ImageResponse, to
 * ProfilePictureView.a.
 */
package app.callbacks;

// Outside the build: ProxyCallback's Facebook profile-picture role (ProfilePictureView internals).

import A6.ResponseMapper;

import B7.TripResultHandler;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.widget.ProfilePictureView;

import m5.NullChecks;

final class ProxyCallbackLibraryRoles {
    public final Object target = null;

    @Override // com.facebook.internal.ImageRequest.Callback
    public final void onCompleted(ImageResponse imageResponse) {
        ProfilePictureView.a((ProfilePictureView) this.target, imageResponse);
    }

}
