/*
 * Stateless static helpers covering array creation and clearing, byte-range comparison and hex
 * output, bounds and coercion checks, Kotlin range builders and an executor adapter. The rest call
 * P0() on an ak.e0_2 and branch on whether the result is an ak.y_2 or an l0_2. The replace*
 * methods all lead into replaceArgumentsAndAnnotations, and the *Defaults variants first fill
 * omitted arguments from a bit mask.
 */
package app.dialogs;

import ak.h1_2;
import ak.l0_2;
import ak.v0_2;
import ak.w0_2;
import ak.x0_2;

import bh.k1_2;
import bh.l2_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import li.t0_2;

import lk.s0_2;

public class TypeUtilsKt {

    /**
     * A count of 0 gives an empty array and a negative count throws. The array is really an
     * Object[], so storing it in a concrete array type such as String[] throws ClassCastException.
     */
    public static final <E> E[] createArray(int count) {
        if (!(count >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return (E[]) new Object[count];
    }

    /**
     * Returns false at the first mismatch and true for a byteCount of 0 or less, and the offsets
     * are not bounds-checked. Example: a = {1,2,3}, aOffset 1, b = {2,3}, bOffset 0, byteCount 2
     * gives true.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        for (int i10 = 0; i10 < byteCount; i10++) {
            if (a[i10 + aOffset] != b[i10 + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Plain cast: a P0() result that is not an ak.y_2 throws ClassCastException, so check
     * isFlexible first.
     */
    public static final ak.y_2 asFlexibleType(ak.e0_2 type) {
        return (ak.y_2) type.P0();
    }

    public static final l0_2 asSimpleType(ak.e0_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        h1_2 unwrap = type.P0();
        l0_2 simpleType = unwrap instanceof l0_2 ? (l0_2) unwrap : null;
        if (simpleType != null) {
            return simpleType;
        }
        throw new IllegalStateException(Intrinsics.stringPlus("This is should be simple type: ", type).toString());
    }

    /**
     * OR-ing offset and count is negative if either one is, and testing size - offset < byteCount
     * avoids the overflow of offset + byteCount. Example: size 10 with offset 4 allows 6 bytes but
     * throws for 7.
     */
    public static final void checkOffsetAndCount(long j10, long j11, long j12) {
        if ((j11 | j12) < 0L || j11 > j10 || j10 - j11 < j12) {
            throw new ArrayIndexOutOfBoundsException("size=" + j10 + " offset=" + j11 + " byteCount=" + j12);
        }
    }

    /**
     * A NaN in either argument makes the comparison false, so f10 is returned.
     */
    public static final float coerceAtMostFloat(float f10, float f11) {
        return f10 > f11 ? f11 : f10;
    }

    public static final long coerceAtMostLong(long j10, long j11) {
        return j10 > j11 ? j11 : j10;
    }

    /**
     * Min above max throws even if the value fits. Example: (15, 0, 10) gives 10 and (-3, 0, 10)
     * gives 0.
     */
    public static final int coerceInInt(int i10, int i11, int i12) {
        if (i11 > i12) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i12 + " is less than minimum " + i11 + '.');
        } else if (i10 < i11) {
            return i11;
        } else {
            return i10 > i12 ? i12 : i10;
        }
    }

    /**
     * A null static l2_2.f yields a new l2_2; otherwise the result is an nc.d_2 built with 18.
     */
    public static k1_2 createPlatformHelper() {
        boolean z10;
        if (l2_2.f == null) {
            z10 = true;
        } else {
            z10 = false;
        }
        return z10 ? new l2_2() : new nc.d_2(18);
    }

    /**
     * Pairs, by position, j() of each parameter of from with ek.c_2.a of r() of each parameter of
     * to, and wraps the map in a v0_2. zip stops at the shorter list, so three parameters against
     * two give two entries.
     */
    public static final w0_2 createTypeSubstitutor(li.e_2 from, li.e_2 to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        from.v().size();
        to.v().size();
        Iterable declaredTypeParameters = from.v();
        Intrinsics.checkNotNullExpressionValue(declaredTypeParameters, "from.declaredTypeParameters");
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(declaredTypeParameters, 10));
        for (t0_2 typeParameter : (Iterable<t0_2>) declaredTypeParameters) {
            arrayList.add(typeParameter.j());
        }
        Iterable declaredTypeParameters2 = to.v();
        Intrinsics.checkNotNullExpressionValue(declaredTypeParameters2, "to.declaredTypeParameters");
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(declaredTypeParameters2, 10));
        for (t0_2 typeParameter2 : (Iterable<t0_2>) declaredTypeParameters2) {
            l0_2 defaultType = typeParameter2.r();
            Intrinsics.checkNotNullExpressionValue(defaultType, "it.defaultType");
            arrayList2.add(ek.c_2.a(defaultType));
        }
        Map map = MapsKt.toMap(CollectionsKt.zip(arrayList, arrayList2));
        Intrinsics.checkNotNullParameter(map, "map");
        return new v0_2(map, false);
    }

    /**
     * Step -1 from i10 down to i11: (5, 2) yields 5, 4, 3, 2, and any i10 below i11 gives an empty
     * progression.
     */
    public static final IntProgression intProgressionFrom(int i10, int i11) {
        return new IntProgression(i10, i11, -1);
    }

    public static final cj.l_2 findDescriptor(cj.k_2 memberScopeProvider, jj.a_2 name) {
        Intrinsics.checkNotNullParameter(memberScopeProvider, "<this>");
        cj.k_2.a_2 result = memberScopeProvider.a(name);
        return result == null ? null : result.a();
    }

    /**
     * An lk.i0_2 is returned as is; any other executor is wrapped in a new s0_2.
     */
    public static final lk.y_2 asCoroutineDispatcher(Executor executor) {
        boolean z10;
        if (executor instanceof lk.i0_2) {
            z10 = true;
        } else {
            z10 = false;
        }
        lk.i0_2 executorCoroutineDispatcher = null;
        if (z10) {
            executorCoroutineDispatcher = (lk.i0_2) executor;
        }
        return executorCoroutineDispatcher == null ? new s0_2(executor) : executorCoroutineDispatcher;
    }

    public static final boolean isFlexible(ak.e0_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return type.P0() instanceof ak.y_2;
    }

    public static final boolean isWithoutGetter(li.h0_2 propertyDescriptor) {
        Intrinsics.checkNotNullParameter(propertyDescriptor, "<this>");
        return propertyDescriptor.getGetter() == null;
    }

    /**
     * An ak.y_2 gives its c field and an l0_2 gives itself; getUpperIfFlexible does the same with
     * d_4.
     */
    public static final l0_2 getLowerIfFlexible(ak.e0_2 type) {
        l0_2 simpleType;
        Intrinsics.checkNotNullParameter(type, "<this>");
        h1_2 unwrap = type.P0();
        if (unwrap instanceof ak.y_2) {
            simpleType = ((ak.y_2) unwrap).c;
        } else if (unwrap instanceof l0_2) {
            simpleType = (l0_2) unwrap;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return simpleType;
    }

    /**
     * Annotations are compared by reference. Empty arguments with the same annotations return the
     * input, and empty arguments with other annotations go through U0_2. Any non-empty list
     * rebuilds through ak.f0_2.g, even if the arguments are unchanged.
     */
    public static final l0_2 replaceArgumentsAndAnnotations(l0_2 simpleType, List<? extends x0_2> list, mi.h_2 annotations) {
        Intrinsics.checkNotNullParameter(simpleType, "<this>");
        Intrinsics.checkNotNullParameter(list, "newArguments");
        Intrinsics.checkNotNullParameter(annotations, "newAnnotations");
        if (list.isEmpty() && annotations == simpleType.getAnnotations()) {
            return simpleType;
        }
        if (list.isEmpty()) {
            return simpleType.U0_2(annotations);
        }
        ak.f0_2 typeFactory = ak.f0_2.a_5;
        return ak.f0_2.g(annotations, simpleType.M0(), list, simpleType.N0(), null, 16);
    }

    /**
     * Bit 1 of i10 takes the arguments from L0(), bit 2 takes the annotations, and bit 4 reuses
     * the arguments for list2. A rebuild happens only for non-empty arguments that are not the
     * L0() list object, or for other annotations, so i10 = 7 returns type itself. For an ak.y_2, c
     * is rebuilt with list and d_4 with list2.
     */
    public static ak.e0_2 replaceTypeArgumentsWithDefaults(ak.e0_2 type, List list, mi.h_2 annotations, List list2, int i10) {
        ak.e0_2 result;
        if ((i10 & 1) != 0) {
            list = type.L0();
        }
        if ((i10 & 2) != 0) {
            annotations = type.getAnnotations();
        }
        if ((i10 & 4) != 0) {
            list2 = list;
        }
        Intrinsics.checkNotNullParameter(list, "newArguments");
        Intrinsics.checkNotNullParameter(annotations, "newAnnotations");
        Intrinsics.checkNotNullParameter(list2, "newArgumentsForUpperBound");
        if ((!list.isEmpty() && list != type.L0()) || annotations != type.getAnnotations()) {
            h1_2 unwrap = type.P0();
            if (unwrap instanceof ak.y_2) {
                ak.f0_2 typeFactory = ak.f0_2.a_5;
                ak.y_2 flexibleType = (ak.y_2) unwrap;
                result = ak.f0_2.c(replaceArgumentsAndAnnotations(flexibleType.c, list, annotations), replaceArgumentsAndAnnotations(flexibleType.d_4, list2, annotations));
            } else if (unwrap instanceof l0_2) {
                result = replaceArgumentsAndAnnotations((l0_2) unwrap, list, annotations);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            result = type;
        }
        return result;
    }

    /**
     * With both bits set, a type with no arguments comes back unchanged, while one with arguments
     * is rebuilt through ak.f0_2.g.
     */
    public static l0_2 replaceArgumentsDefaults(l0_2 simpleType, List list, mi.h_2 annotations, int i10) {
        if ((i10 & 1) != 0) {
            list = simpleType.L0();
        }
        if ((i10 & 2) != 0) {
            annotations = simpleType.getAnnotations();
        }
        return replaceArgumentsAndAnnotations(simpleType, list, annotations);
    }

    public static final <E> void resetAt(E[] eArr, int i10) {
        Intrinsics.checkNotNullParameter(eArr, "$this$resetAt");
        eArr[i10] = null;
    }

    /**
     * Half-open: clears from i10 up to but not including i11, and i10 >= i11 does nothing.
     */
    public static final <E> void resetRange(E[] eArr, int i10, int i11) {
        Intrinsics.checkNotNullParameter(eArr, "$this$resetRange");
        while (i10 < i11) {
            resetAt(eArr, i10);
            i10++;
        }
    }

    /**
     * Only positive steps are accepted, and the sign follows the existing step so the direction is
     * kept. Example: 10 down to 1 with step 3 becomes (10, 1, -3), giving 10, 7, 4, 1.
     */
    public static final IntProgression withStep(IntProgression intProgression, int i10) {
        int i11;
        Intrinsics.checkNotNullParameter(intProgression, "$this$step");
        boolean z10 = true;
        if (i10 <= 0) {
            z10 = false;
        }
        Integer valueOf = Integer.valueOf(i10);
        Intrinsics.checkNotNullParameter(valueOf, "step");
        if (z10) {
            int i12 = intProgression.getFirst();
            int i13 = intProgression.getLast();
            if (intProgression.getStep() > 0) {
                i11 = i10;
            } else {
                i11 = -i10;
            }
            return new IntProgression(i12, i13, i11);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + valueOf + ".");
    }

    /**
     * The right shift sign-extends, so masking with 15 keeps both indices in 0..15; byte -1 gives
     * 15 and 15, with the high nibble first.
     */
    public static final String byteToHex(byte b) {
        char[] cArr = new char[2];
        char[] cArr2 = tk.b_2.a;
        cArr[0] = cArr2[(b >> 4) & 15];
        cArr[1] = cArr2[b & 15];
        return new String(cArr);
    }

    /**
     * Exclusive end: (0, 3) gives 0..2. An end of Integer.MIN_VALUE returns the empty range, since
     * i11 - 1 would overflow.
     */
    public static final IntRange intRangeUntil(int i10, int i11) {
        if (i11 <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(i10, i11 - 1);
    }

    public static final l0_2 getUpperIfFlexible(ak.e0_2 type) {
        l0_2 simpleType;
        Intrinsics.checkNotNullParameter(type, "<this>");
        h1_2 unwrap = type.P0();
        if (unwrap instanceof ak.y_2) {
            simpleType = ((ak.y_2) unwrap).d_4;
        } else if (unwrap instanceof l0_2) {
            simpleType = (l0_2) unwrap;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return simpleType;
    }
}
