/*
 * Supplies a class's members by category as Collections: variables matching a name, constructors,
 * nested classes and functions.
 */
package app.scope;

import descriptors.ClassDescriptor;

import names.Name;

import java.util.Collection;

public interface MemberProvider {

  Collection getVariables(Name name, ClassDescriptor classDescriptor);

  Collection getConstructors(ClassDescriptor classDescriptor);

  Collection getNestedClasses(ClassDescriptor classDescriptor);

  Collection getFunctions(ClassDescriptor classDescriptor);
}
