package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends, then resumes the intercepted continuation with the exception from the default dispatcher.
suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn {
    // The exception is delivered from a dispatched task, so it always reaches the caller after a
    // real suspension.
    Dispatchers.Default.dispatch(it.context) {
        it.intercepted().resumeWithException(exception)
    }
    // This marker reports the coroutine as suspended; the dispatched block resumes it later.
    COROUTINE_SUSPENDED
}
