/*
 * Single-method interface that hands out a TaggedWrapper through provideInjector.
 */
package app.provider;

import app.imageloading.TaggedWrapper;

public interface DescriptorProvider {

    TaggedWrapper provideInjector();

}
