/*
 * Discards everything written to it. write skips the bytes so the source buffer still drains, and
 * it never times out.
 */
package com.zenvovel.ads

import okio.Buffer
import okio.Sink
import okio.Timeout

class DiscardSink : Sink {

    override fun timeout() = Timeout.NONE

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun close() {
        // Do nothing
    }

    override fun flush() {
        // Do nothing
    }

}
