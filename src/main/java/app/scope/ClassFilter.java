/*
 * Predicate deciding whether a member of a given class is accepted; NoContributions implements it.
 */
package app.scope;

import descriptors.ClassDescriptor;

import members.AnnotatedMember;

public interface ClassFilter {

  boolean accepts(ClassDescriptor classDescriptor, AnnotatedMember descriptor);
}
