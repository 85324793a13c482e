/*
 * Proceeds with the request on whichever interceptor chain the shared reference holds at call
 * time, returning that chain's result.
 */
package app.chain

import kotlin.jvm.internal.Ref.ObjectRef
import coil.intercept.Interceptor
import coil.request.ImageRequest

internal class ExecuteChainCoroutine(
    private val chain: ObjectRef<Interceptor.Chain>,
    private val request: ImageRequest
) {
    suspend operator fun invoke(): Any? {
        return chain.element.proceed(request)
    }
}
