package unnamed;

/**
 * Receives track formats and hands out per-track outputs.
 */
public interface TrackOutput {

  /**
   * Implementation whose methods all throw {@link UnsupportedOperationException}.
   */
  TrackOutput NO_OP = new TrackOutput() {

    // Use NO_OP only where none of these methods can be reached, since any call fails at once.
    @Override
    public void format(androidx.media3.common.Format format) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
      throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput2 track(int id, int type) {
      throw new UnsupportedOperationException();
    }
  };

  void format(androidx.media3.common.Format format);

  void endTracks();

  TrackOutput2 track(int id, int type);
}
