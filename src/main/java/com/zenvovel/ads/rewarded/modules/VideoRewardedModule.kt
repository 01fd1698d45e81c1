/*
 * Plays mediaUrl in a media3 player without controls that fills the ad screen's container, and
 * turns playback into module events. show builds a fresh player and view, then adds a listener
 * that reports the first play as the impression, the first ended state as the completion and any
 * player error as a render error, and then starts playback. Subclasses set mediaUrl in load,
 * before show is called, and may override the three open hooks. release frees the player.
 */
package com.zenvovel.ads.rewarded.modules

import android.content.Context
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdResponse

/**
 * A rewarded module that plays a video (mediaUrl, set by load) with media3, without controls: the
 * impression is its first play, the reward its end, a tap on it a click.
 */
abstract class VideoRewardedModule(
    context: Context,
    response: AdResponse,
    listener: Listener
) : BaseRewardedModule(context, response, listener) {

    protected var mediaUrl: String? = null
    private var player: ExoPlayer? = null
    /**
     * started and completed make the impression and the completion fire once each, even when
     * playing toggles on a pause or buffering or the ended state comes again.
     */
    private var started = false
    private var completed = false

    override fun show(container: ViewGroup) {
        // Without a media URL, show reports a render error and adds nothing to the container.
        val url = mediaUrl ?: return listener.onModuleError(AdError.RENDER_ERROR)
        val player = ExoPlayer.Builder(context).build().also { player = it }
        val view = PlayerView(container.context).apply {
            useController = false
            this.player = player
            setOnClickListener { onClicked() }
        }
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying && !started) {
                    started = true
                    onStarted()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED && !completed) {
                    completed = true
                    onCompleted()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                listener.onModuleError(AdError.RENDER_ERROR)
            }
        })
        player.setMediaItem(MediaItem.fromUri(url))
        player.playWhenReady = true
        player.prepare()
    }

    protected open fun onStarted() = listener.onModuleImpression()

    protected open fun onCompleted() = listener.onModuleCompleted()

    protected open fun onClicked() = listener.onModuleClicked()

    override fun release() {
        player?.release()
        player = null
    }
}
