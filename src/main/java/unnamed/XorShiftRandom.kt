/*
 * Produces pseudo-random Ints from a five-word xorshift state whose output is offset by a counter
 * advanced on each call, serving as a serializable kotlin.random.Random. Construction rejects an
 * all-zero state and then discards 64 outputs to mix the seeds; deserialization reruns the same
 * check through readResolve.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.Serializable
import kotlin.random.Random as BaseRandom

public class XorShiftRandom internal constructor(
    private var x: Int,
    private var y: Int,
    private var z: Int,
    private var w: Int,
    private var v: Int,
    private var addend: Int,
) : BaseRandom(), Serializable {
    /**
     * x is seed1 and v is its complement, so one of them is always nonzero and the state check
     * passes.
     */
    public constructor(seed1: Int, seed2: Int) :
            this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2 ushr 4))

    init {
        checkState()
        repeat(64) { nextInt() }
    }

    private fun readResolve(): Any =
        try {
            checkState()
            this
        } catch (e: Throwable) {
            throw InvalidObjectException(e.message).initCause(e)
        }

    override fun nextBits(bitCount: Int): Int =
        nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int {
        val t: Int = (x xor (x ushr 2))
        x = y; y = z; z = w; w = v
        val vv: Int = (v xor (v shl 4)) xor (t xor (t shl 1))
        v = vv
        addend += 362437
        return vv + addend
    }

    private fun checkState() {
        require((x or y or z or w or v) != 0) { "Initial state must have at least one non-zero element." }
    }

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
