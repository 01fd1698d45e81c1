// Stand-in for the decoder-mode enum (library internal), written from its callers.
package unnamed;

public enum DecoderMode { BIT_TABLE, D, TRELLIS }
