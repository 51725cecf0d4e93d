package app.lifecycle;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.provider.DescriptorProvider;
import injection.Injectable;

/**
 * Injects each Injectable fragment, before it attaches, with the injector of the activity that
 * shows it.
 */
public final class FragmentLifecycleHandler extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
        if (fragment instanceof Injectable && fragment.getActivity() instanceof DescriptorProvider) {
            ((DescriptorProvider) fragment.getActivity()).provideInjector().injectMembers(fragment);
        }
    }
}
