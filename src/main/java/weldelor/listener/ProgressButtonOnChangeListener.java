/*
 * Seeks the shared MediaPlayer when the user drags the bar. While playing, it stops the
 * position-polling runnable, pauses, seeks to the dragged value in milliseconds, resumes and
 * re-posts the runnable.
 */
package weldelor.listener;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import weldelor.global.GlobalValues;

/**
 * 
 * @ClassName: ProgressButtonOnChangeListener
 * @Description: 拖动进度条事件的功能类
 */
public class ProgressButtonOnChangeListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayer mediaPlayer;
	public ProgressButtonOnChangeListener() {
		// The player is read once here, so this listener must be created after GlobalValues holds
		// it.
		mediaPlayer = GlobalValues.getMediaPlayer();
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes made by code, such as the polling runnable's setProgress, arrive with fromUser
		// false and are ignored, so a seek does not trigger another seek.
		if (fromUser && GlobalValues.getStartOrPause() && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			GlobalValues.getMPCurrentPositionHandler().removeCallbacks(GlobalValues.getMPCurrentPositionThread());
			mediaPlayer.seekTo(progress);
			mediaPlayer.start();
			GlobalValues.getMPCurrentPositionHandler().post(GlobalValues.getMPCurrentPositionThread());
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
