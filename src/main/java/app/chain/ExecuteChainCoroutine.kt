package app.chain

import kotlin.jvm.internal.Ref.ObjectRef
import s1.c_2
import w1.h_2

internal class ExecuteChainCoroutine(
    private val chain: ObjectRef<c_2>,
    private val request: h_2
) {
    suspend operator fun invoke(): Any? {
        // The ref is read at call time, so later reassignments take effect.
        return chain.element.c(request)
    }
}
