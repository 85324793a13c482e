/*
 * A predicate over a class and one of its members, with two shared instances: one admits every
 * member, and the other drops members that carry the platform-dependent annotation.
 */
package app.metadata.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ClassFilter {
    boolean shouldInclude(ClassDescriptor classDescriptor, MemberDescriptor member);

    final class AllowAllFilter implements ClassFilter {
        public static final AllowAllFilter INSTANCE = new AllowAllFilter();

        @Override
        public boolean shouldInclude(ClassDescriptor classDescriptor, MemberDescriptor member) {
            return true;
        }
    }

    final class NotAnnotatedFilter implements ClassFilter {
        public static final NotAnnotatedFilter INSTANCE = new NotAnnotatedFilter();

        @Override
        public boolean shouldInclude(ClassDescriptor classDescriptor, MemberDescriptor member) {
            // Only the member's annotations are checked and the class argument is ignored, so a
            // member gets the same answer in every class.
            return !member.getAnnotations().hasAnnotation(KotlinClassNames.platformDependentFqName);
        }
    }
}
