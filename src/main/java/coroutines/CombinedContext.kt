/*
 * A coroutine context held as a left-leaning list, with older elements in left and the newest in
 * element. Lookups walk from the newest element back to the oldest, while fold builds its result
 * starting from the oldest. minusKey rebuilds the chain only when a key is actually removed, and
 * collapses to a bare element when nothing is left beside it.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true){
            // Checking the newest element first means it shadows any older element with the same
            // key.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext)
                cur = next
            else return next[key]
        }
    }
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Returning left directly relies on each key appearing at most once in the chain.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance when nothing was removed avoids allocating a new chain.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
    override fun plus(context: CoroutineContext): CoroutineContext {
        // An empty context leaves this one unchanged, otherwise combine
        return if (context === EmptyCoroutineContext) this else {
            super.plus(context)
        }
    }
    fun size(): Int {
        var cur = left
        // Counts this element plus the leftmost element; for CombinedContext(CombinedContext(a,
        // b), c) it starts at 2, meets one nested link and returns 3.
        var size = 2
        while (true) {
            if (cur is CombinedContext) {
                size++
                cur = cur.left
            } else return size
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Once the sizes match, finding each of this chain's elements in other is enough to show
        // the two contexts are equal.
        if (other.size() != size()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else return other[(next as CoroutineContext.Element).key] == next
        }
    }
    override fun hashCode() = left.hashCode() + element.hashCode()
    /**
     * Because fold starts from the oldest element, the text lists elements in insertion order,
     * such as "[a, b]".
     */
    override fun toString() = "[" + fold(""){ acc, element->
        if (acc.isEmpty()) element.toString()
        else "$acc, $element"
    } + "]"
}
