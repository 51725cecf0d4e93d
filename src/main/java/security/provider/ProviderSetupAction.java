/*
 * A privileged action that runs setup on the provider it was given. The type picks which Bouncy
 * Castle class the provider is cast to, so a provider that does not match its type fails with
 * ClassCastException. The action always returns null.
 */
package security.provider;

import java.security.PrivilegedAction;
import java.security.Provider;

import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.pqc.jcajce.provider.BouncyCastlePQCProvider;

public final class ProviderSetupAction implements PrivilegedAction {
   public final int type;
   public final Provider provider;

   public ProviderSetupAction(Provider provider, int type) {
      this.type = type;
      this.provider = provider;
   }

   // type 0 sets up the post-quantum provider, any other type the standard one
   @Override
   public final Object run() {
      switch (this.type) {
         case 0:
            ((BouncyCastlePQCProvider)this.provider).setup();
            break;
         default:
            ((BouncyCastleProvider)this.provider).setup();
      }

      return null;
   }
}
