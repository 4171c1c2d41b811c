/*
 * Handles a Throwable in q by deriving a value u from n.s and r(). When n.y() holds, it tries to
 * store u in the state of the e_2 held in n.m. Only if no value is left in that state does it pass
 * u to n.o.
 */
package s8

import com.google.android.gms.internal.ads.hk0
import x8.e_2

class i_2(@JvmField val n: g_2<*>) : z0_2() {
    override fun j(o: Any?): Any? {
        // Casting to Throwable means any other argument throws ClassCastException.
        q(o as Throwable)
        return c8.j_2.a
    }

    override fun q(cause: Throwable) {
        val token = r()
        val u = n.s(token)
        // True once u or an earlier Throwable sits in the state, which skips n.o below.
        var postponed = false

        if (n.y()) {
            val dispatched = n.m as e_2
            // hand the cause over to the dispatched continuation's state when it takes it,
            // otherwise clear that state and cancel right away
            while (true) {
                // Any failed compareAndSet loops back here to read the state again.
                val state = e_2.q.get(dispatched)
                if (state == hk0.p) {
                    if (e_2.q.compareAndSet(dispatched, hk0.p, u)) {
                        postponed = true
                        break
                    }
                } else if (state is Throwable) {
                    postponed = true
                    break
                } else if (e_2.q.compareAndSet(dispatched, state, null)) {
                    break
                }
            }
        }

        if (!postponed) {
            n.o(u)

            // n.y() is called again here rather than reusing the earlier result.
            if (!n.y()) {
                n.p()
            }
        }
    }
}
