/*
 * Plays one lesson's audio and scrolls its lyric text. The selected course map is fetched from
 * GlobalValues by the shared position. Its lrc file is read from storage and handed to a broadcast
 * receiver that moves the lyric layout, and its mp3 name is appended to a remote base address as
 * the MediaPlayer source. The player, seek bar and play flags are put into GlobalValues so the
 * play, stop and seek listeners work on the same player. The receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package weldelor.act;

import android.app.Activity;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

import weldelor.br.LrcChangeBroadCastReceiver;
import weldelor.fac.StorageEngine;
import weldelor.global.GlobalValues;
import weldelor.listener.ContetnViewLogoutOnClickListener;
import weldelor.listener.PlayAndPauseButtonOnClickListener;
import weldelor.listener.ProgressButtonOnChangeListener;
import weldelor.listener.StopButtonOnClickListener;
import weldelor.utils.WindowStatusUtils;

public class ContentShow extends Activity {
	
	private ImageButton playAndPauseButton;
	private ImageButton stopButton;
	private SeekBar progressShow;
	private ImageButton returnPreActivityButton;
	private MediaPlayer mediaPlayer;
	private Handler handler = new Handler();
	private LrcChangeBroadCastReceiver lrcChangeReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowStatusUtils.setFullScreen(this);
		setContentView(R.layout.content_show);
		
		TextView courseTItle = (TextView) findViewById(R.id.courseTitle);
		// GlobalValues must already hold the course list and a valid position before this activity
		// starts, since the title, lyric name and mp3 name are all fetched from that map.
		courseTItle.setText(GlobalValues.getCourseInfo().get(GlobalValues.getCourseHashMapPosition()).get("name"));
		
		
		//歌词控件区域布局
		LinearLayout contentShow = (LinearLayout) findViewById(R.id.lrcContent);
		
		//获得歌词内容
		String lrcText = new StorageEngine(this).getFileContent("weldelor/lrc/", GlobalValues.getCourseInfo().get(GlobalValues.getCourseHashMapPosition()).get("lrc"));
		//注册广播接受歌词发生移动的Action
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("lrc.moving.yes.action");
		lrcChangeReceiver = new LrcChangeBroadCastReceiver(lrcText,contentShow,this);
		// The receiver reacts only to the "lrc.moving.yes.action" broadcast. It gets the lyric
		// text and the lyric layout directly, so it can redraw that area itself.
		registerReceiver(lrcChangeReceiver, intentFilter);
		
		
		//获取MP3文件对象的Uri
		String mp3Name = GlobalValues.getCourseInfo().get(GlobalValues.getCourseHashMapPosition()).get("mp3");
		Uri mp3Uri = Uri.parse("http://www.lessons.example/app/android/nce1/res/"+mp3Name);
		mediaPlayer = new MediaPlayer();
		try {
			// If setting the source throws, the exception is only printed, and setup continues
			// with a player that has no data source.
			mediaPlayer.setDataSource(this, mp3Uri);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// Stored globally because the listeners below are not given the player. Each of them
		// reaches it, and the first-play flag, through GlobalValues.
		GlobalValues.setMediaPlayer(mediaPlayer);
		GlobalValues.setFirstPlay(true);
		
		playAndPauseButton = (ImageButton) findViewById(R.id.playAndPauseButton);
		playAndPauseButton.setOnClickListener(new PlayAndPauseButtonOnClickListener(this, handler,lrcText));
		
		stopButton = (ImageButton) findViewById(R.id.stopButton);
		stopButton.setOnClickListener(new StopButtonOnClickListener());
		progressShow = (SeekBar) findViewById(R.id.progressShow);
		progressShow.setOnSeekBarChangeListener(new ProgressButtonOnChangeListener());
		GlobalValues.setSeekBarProgressShow(progressShow);
		
		returnPreActivityButton  = (ImageButton) findViewById(R.id.returnPreActivity);
		returnPreActivityButton.setOnClickListener(new ContetnViewLogoutOnClickListener(this));
		
		// When the track ends, the player rewinds to 0 and the shared flags return to the idle
		// state, so the next tap on play starts again from the beginning. Removing the lyric
		// runnable from its handler stops the lyric scrolling.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer.seekTo(0);
				GlobalValues.setPlayStatus("play");
				GlobalValues.setFirstPlay(false);
				GlobalValues.setMpStartStatus(false);
				playAndPauseButton.setBackgroundResource(R.drawable.play);
				
				GlobalValues.getMPCurrentPositionHandler().removeCallbacks(GlobalValues.getLrcMovingThread());
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(lrcChangeReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through the return button's listener, so both ways out of this screen take the
		// same path.
		new ContetnViewLogoutOnClickListener(this).onClick(returnPreActivityButton);
	}
	
}
