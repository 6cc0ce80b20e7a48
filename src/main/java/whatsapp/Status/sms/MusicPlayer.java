/*
 * Keeps a single static MediaPlayer for the looping background track, so every activity shares the
 * same playback state. start always throws away any existing player and creates a new one, while
 * pause and resume keep the same instance.
 */
package whatsapp.Status.sms;

import android.content.Context;
import android.media.MediaPlayer;

public final class MusicPlayer {
	
	/** The player. */
	private static MediaPlayer player = null;
	
	/**
	 * Pause.
	 */
	public static void pause()
	{
		if(player != null)
			player.pause();
	}
	
	/**
	 * Start.
	 *
	 * @param context the context
	 */
	public static void start(Context context)
	{
		// Stops and releases an earlier player first, so two calls to start never leave two
		// players running.
		if(player != null){
			if(player.isPlaying()) player.stop();
			player.release();
			player = null;
		}
		// If create returns null, nothing plays and a later resume tries to create the player
		// again.
		player = MediaPlayer.create(context, R.raw.music);
		if(null != player){
			player.setLooping(true);
			player.start();
		}
	}
	
	/**
	 * Resume.
	 *
	 * @param context the context
	 */
	public static void resume(Context context)
	{
		if(player != null)
			player.start();
		else start(context);
	}
	
	/**
	 * Stop.
	 */
	public static void stop()
	{
		if(player != null){
			player.stop();
			player.release();
			player = null;
		}
	}
}
