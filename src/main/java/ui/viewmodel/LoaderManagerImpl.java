/*
 * A LoaderManager tied to a lifecycle owner. It keeps its loader table in a LoaderViewModel,
 * obtained from the given ViewModelStore with the LoaderViewModel factory. dump writes a Loaders
 * header only when that table has entries. toString describes the manager and its owner by
 * identity hash and short class name.
 */
package ui.viewmodel;

import app.collection.IntSparseArray;
import app.transport.TransportRequest;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.loader.app.LoaderManager;

import java.io.PrintWriter;

public final class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        super();
        this.owner = owner;
        // The factory's one-argument create always returns a new LoaderViewModel, so the cast
        // matches what that factory builds.
        this.viewModel = (LoaderViewModel) (new TransportRequest(store, LoaderViewModel.FACTORY)).get(LoaderViewModel.class);
    }

    public final void dump(String prefix, PrintWriter writer) {
        IntSparseArray loaders = this.viewModel.loaders;
        if (loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.size > 0) {
                if (loaders.values[0] == null) {
                    writer.print(prefix);
                    writer.print("  #");
                    writer.print(loaders.keys[0]);
                    writer.print(": ");
                    throw null;
                } else {
                    throw new ClassCastException();
                }
            }
        }

    }

    @Override
    public final String toString() {
        // A capacity of 128 covers the usual short description without the builder having to grow.
        StringBuilder builder = new StringBuilder(128);
        builder.append("LoaderManager{");
        // The identity hash is used so the text does not depend on any hashCode override the class
        // may have.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" in ");
        LifecycleOwner owner = this.owner;
        StringBuilder result;
        if (owner == null) {
            result = builder;
            builder.append("null");
        } else {
            String simpleName = owner.getClass().getSimpleName();
            // without a simple name, use the part of the full name after the last dot
            if (simpleName.length() <= 0) {
                simpleName = owner.getClass().getName();
                int lastDot = simpleName.lastIndexOf('.');
                // Requiring lastDot > 0 keeps the full name when there is no package prefix. For
                // example, an anonymous class named a.b.Owner$1 becomes Owner$1.
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            result = builder.append(simpleName);
            result.append('{');
            // For an owner of class a.b.Owner the text reads like LoaderManager{1a2b in
            // Owner{3c4d}}.
            result.append(Integer.toHexString(System.identityHashCode(owner)));
        }

        result.append("}}");
        return result.toString();
    }
}
