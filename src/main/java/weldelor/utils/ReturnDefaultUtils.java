package weldelor.utils;

import android.media.MediaPlayer;

import weldelor.global.GlobalValues;

public class ReturnDefaultUtils {

	public static void returnDefault() {
		
		GlobalValues.setPlayStatus("play");
		GlobalValues.setFirstPlay(true);
		
		/* Remove the thread for moving the text of lrc file or other callbacks */
		if (GlobalValues.getStartOrPause()) {
			GlobalValues.getMPCurrentPositionHandler().removeCallbacks(GlobalValues.getMPCurrentPositionThread());
			GlobalValues.getMPCurrentPositionHandler().removeCallbacks(GlobalValues.getLrcMovingThread());
		}
		
		GlobalValues.setStartOrPause(false);
		
		GlobalValues.setMpStartStatus(true);
		
		// release the mediaplayer resource
		MediaPlayer mp = GlobalValues.getMediaPlayer();
		// A released MediaPlayer cannot be reused; a new one is needed before the next playback.
		mp.release();
	}
}
