/*
 * Returns playback to its starting state. If playback had been started, it resets the shared
 * MediaPlayer, removes both repeating runnables and sets the current course's MP3 URL as the data
 * source again, so the next play click can prepare it. It then restores the play icon, the play
 * status, the first-play and start flags, and sets the seek bar back to zero.
 */
package weldelor.listener;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import java.io.IOException;

import weldelor.act.R;
import weldelor.global.GlobalInfo;
import weldelor.global.GlobalValues;

/**
 * 
 * @ClassName: StopButtonOnClickListener
 * @Description: 音频文件停止按钮的监听事件的功能类
 */
public class StopButtonOnClickListener implements View.OnClickListener {
	private MediaPlayer mediaPlayer;
	public StopButtonOnClickListener() {
		super();
	}
	@Override
	public void onClick(View stopButton) {
		mediaPlayer = GlobalValues.getMediaPlayer();
		if(GlobalValues.getStartOrPause()){
			// reset returns the player to its idle state, which is why setDataSource must run
			// again before the play listener's prepareAsync.
			mediaPlayer.reset();
			GlobalValues.setStartOrPause(false);
			GlobalValues.getMPCurrentPositionHandler().removeCallbacks(GlobalValues.getMPCurrentPositionThread());
			String mp3File = GlobalInfo.REMOTE_MP3_PATH+GlobalValues.getCourseInfo().get(GlobalValues.getCourseHashMapPosition()).get("mp3");
			GlobalValues.getMPCurrentPositionHandler().removeCallbacks(GlobalValues.getLrcMovingThread());
			try {
				mediaPlayer.setDataSource(stopButton.getContext(), Uri.parse(mp3File));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (GlobalValues.getPlayStatus().equals("pause")) {
			stopButton.getRootView().findViewById(R.id.playAndPauseButton).setBackgroundResource(R.drawable.play);
		}
		GlobalValues.setPlayStatus("play");
		GlobalValues.setFirstPlay(true);
		SeekBar sb = (SeekBar) stopButton.getRootView().findViewById(R.id.progressShow);
		sb.setProgress(0);
		GlobalValues.setMpStartStatus(true);
	}
}
