/*
 * Declares start, pause and stop controls, plus a setter for the VideoPlaybackListener.
 */
package unnamed;

public interface PlaybackController {
  void start();

  void setVideoListener(VideoPlaybackListener listener);

  void pause();

  void stop();
}
