/*
 * A hook for adjusting the type computed for a class id; the identity implementation ignores the
 * id and leaves the computed type as it is.
 */
package app.metadata.resolve;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface TypeEnhancer {

    /**
     * @param classId 类型对应的 {@link ClassId}
     * @param computedType 默认被转换的类型
     */
    SimpleType enhance(ClassId classId, SimpleType computedType);

    final class IdentityTypeEnhancer implements TypeEnhancer {
        public static final IdentityTypeEnhancer INSTANCE = new IdentityTypeEnhancer();

        @Override
        public SimpleType enhance(ClassId classId, SimpleType computedType) {
            // The same instance goes in and comes out; nothing is copied.
            return computedType;
        }
    }
}
