/*
 * A contract for supplying extra supertypes, constructors, functions by name, and nested class
 * names for a class descriptor, along with a no-op implementation. Each query receives the class
 * it concerns, so one provider can serve many classes. The function query also receives the name
 * to match.
 */
package app.metadata.resolve;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Collection;

import kotlin.collections.EmptyList;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

/**
 * Supplies additional members of a class.
 */
public interface ClassMembersProvider {

    /**
     * Provides the supertypes of {@code classDescriptor}.
     */
    Collection<KotlinType> getSupertypes(ClassDescriptor classDescriptor);

    /**
     * Provides the constructors of {@code classDescriptor}.
     */
    Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

    /**
     * Provides the functions named {@code name}.
     */
    Collection<MemberDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor);

    /**
     * Provides the names of nested classes.
     */
    Collection<Name> getNestedClassNames(ClassDescriptor classDescriptor);

    /**
     * A stateless default that contributes nothing: every query returns Kotlin's empty-list
     * singleton, whatever class or name it receives, so its results are never null.
     */
    final class EmptyClassMembersProvider implements ClassMembersProvider {
        public static final EmptyClassMembersProvider INSTANCE = new EmptyClassMembersProvider();

        @Override
        public Collection<KotlinType> getSupertypes(ClassDescriptor classDescriptor) {
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<MemberDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor) {
            // The name is ignored as well, so no function name ever yields a result.
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<Name> getNestedClassNames(ClassDescriptor classDescriptor) {
            return EmptyList.INSTANCE;
        }
    }

}
