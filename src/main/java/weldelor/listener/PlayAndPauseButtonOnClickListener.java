/*
 * Drives playback from one toggle button and keeps the seek bar and lyric line in step with the
 * shared MediaPlayer. The constructor parses the lyric file into parallel time and text lists and
 * builds a loading dialog. The first play click starts asynchronous preparation and polls until
 * the position moves past zero, which hides the dialog. Once the player is prepared, two runnables
 * repeat on the given handler: one updates the seek bar every 200 ms, and the other maps the bar's
 * position to a lyric line and broadcasts it.
 */
package weldelor.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import java.util.ArrayList;

import weldelor.act.R;
import weldelor.global.GlobalInfo;
import weldelor.global.GlobalValues;
import weldelor.utils.TextHandleUtils;

/**
 * 
 * @ClassName: PlayAndPauseButtonOnClickListener
 * @Description: 音频文件播放和暂停按钮的监听事件的功能类
 */
public class PlayAndPauseButtonOnClickListener implements View.OnClickListener {
	private Handler handler;
	private MediaPlayer mediaPlayer;
	private ArrayList<String> timeArrayList;
	private ArrayList<String> contentArrayList;
	private ProgressDialog mp3FileBuffring;
	private Handler mp3FileLoadingHandler;
	/**
	 * Reports 1 to mp3FileLoadingHandler once the player position is above zero, and 0 otherwise.
	 * On 0, handleMessage shows the dialog and posts this runnable again, so the check repeats,
	 * with a 100 ms sleep on each pass, until playback has begun.
	 */
	private Runnable mp3FileLoadingThread = new Runnable() {
		@Override
		public void run() {
			Message msgComplete = mp3FileLoadingHandler.obtainMessage();
			if (mediaPlayer.getCurrentPosition() > 0) {
				msgComplete.arg1 = 1;
			} else {
				msgComplete.arg1 = 0;
			}
			mp3FileLoadingHandler.sendMessage(msgComplete);
			if (msgComplete.arg1 == 1) {
				mp3FileLoadingHandler.removeCallbacks(mp3FileLoadingThread);
			}

			try {
				Thread.sleep(100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private Runnable MPCurrentPositionThread;
	private Runnable lrcMovingThread;

	public PlayAndPauseButtonOnClickListener() {
		super();
	}

	/**
	 * The parsed result holds times at index 0 and the matching lines at index 1. The shared
	 * MediaPlayer is captured here, so GlobalValues must hold it before this listener is built.
	 */
	public PlayAndPauseButtonOnClickListener(Context context, Handler handler, String contentFile) {
		super();
		this.handler = handler;
		ArrayList<ArrayList<String>> arrayList = TextHandleUtils.getArrayListFromFileContent(contentFile);
		timeArrayList = arrayList.get(0);
		// Adds a "0" time paired with the empty string added to contentArrayList. Positions before
		// the first timestamp then map to a blank line, and each list grows by one so their
		// indices still pair up.
		timeArrayList.add(0, "0");
		contentArrayList = arrayList.get(1);
		contentArrayList.add(0, "");
		mediaPlayer = GlobalValues.getMediaPlayer();

		mp3FileBuffring = new ProgressDialog(context);
		GlobalValues.setMp3FileLoadingDialog(mp3FileBuffring);
		mp3FileBuffring.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mp3FileBuffring.setCancelable(true);
		mp3FileBuffring.setMessage(context.getResources().getText(R.string.mp3FileLoding));
	}

	@Override
	public void onClick(final View playAndPauseButton) {

		// "play" means this click starts or resumes playback and switches the status to "pause";
		// "pause" does the reverse.
		if (GlobalValues.getPlayStatus().equals("play")) {
			playAndPauseButton.setBackgroundResource(R.drawable.pause);
			GlobalValues.setPlayStatus("pause");
			GlobalValues.setStartOrPause(true);
			// Only the first play after construction or after a stop prepares the player.
			// prepareAsync is not allowed on an already prepared player, which is why the stop
			// listener resets the player and sets this flag back to true.
			if (GlobalValues.getFirstPlay()) {
				System.out.println("第一次点击了播放！");
				GlobalValues.setFirstPlay(false);
				try {
					mp3FileLoadingHandler = new Handler() {
						public void handleMessage(Message msg) {
							if (msg.arg1 == 1) {
								mp3FileBuffring.dismiss();
								System.out.println("加载成功！！！！！！！！！！！！！！");
								mp3FileLoadingHandler.removeCallbacks(mp3FileLoadingThread);
							} else if (msg.arg1 == 0) {
								mp3FileBuffring.show();
								System.out.println("还在加载......");
								mp3FileLoadingHandler.post(mp3FileLoadingThread);
							}
						}
					};
					// The poll is posted before prepareAsync, so its first pass sees position 0
					// and shows the dialog while the file loads.
					mp3FileLoadingHandler.post(mp3FileLoadingThread);
					GlobalValues.setMp3FileLoadingHandler(mp3FileLoadingHandler);
					GlobalValues.setMp3FileLoadingThread(mp3FileLoadingThread);
					mediaPlayer.prepareAsync(); // 准备异步加载文件
					// Records the duration and uses it as the seek bar maximum, then starts
					// playback. Only after that does it start the progress and lyric runnables, so
					// both begin once audio is running.
					mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							GlobalValues.setMp3FileDuration(mediaPlayer.getDuration());
							GlobalValues.setTotalProgress(
									(SeekBar) playAndPauseButton.getRootView().findViewById(R.id.progressShow),
									mediaPlayer.getDuration());
							mp.start();
							lookMPCurrentPositionThread(playAndPauseButton);
							lrcMovingThread(playAndPauseButton.getContext());
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// After a pause this flag is false, so this branch resumes the prepared player and
			// restarts the lyric runnable. On a first play it is still true and the branch is
			// skipped.
			if (!GlobalValues.getMpStartStatus()) {
				mediaPlayer.start();
				GlobalValues.setMpStartStatus(true);
				lrcMovingThread(playAndPauseButton.getContext());
			}
		} else if (GlobalValues.getPlayStatus().equals("pause")) {
			playAndPauseButton.setBackgroundResource(R.drawable.play);
			GlobalValues.setPlayStatus("play");
			GlobalValues.setMpStartStatus(false);
			GlobalValues.setStartOrPause(true);
			mediaPlayer.pause();
			// Removes only the lyric runnable, from the stored progress handler, which is the
			// handler both runnables were posted on. The seek-bar runnable keeps reposting itself
			// every 200 ms while playback is paused.
			GlobalValues.getMPCurrentPositionHandler().removeCallbacks(GlobalValues.getLrcMovingThread());
		}
	}

	private void lookMPCurrentPositionThread(final View view) {
		MPCurrentPositionThread = new Runnable() {
			@Override
			public void run() {
				SeekBar sb = (SeekBar) view.getRootView().findViewById(R.id.progressShow);
				// Reposts itself after each update, so the loop runs every 200 ms until
				// removeCallbacks is called with this runnable.
				sb.setProgress(mediaPlayer.getCurrentPosition());
				// 表示滚动的时刻
				handler.postDelayed(MPCurrentPositionThread, 200);
			}
		};
		// Publishes the handler and runnable so that the seek and stop listeners can remove and
		// re-post this loop.
		handler.post(MPCurrentPositionThread);
		GlobalValues.setMPCurrentPositionHandler(handler);
		GlobalValues.setMPCurrentPositionThread(MPCurrentPositionThread);
	}
	
	private void lrcMovingThread(final Context context) {
		lrcMovingThread = new Runnable() {
			@Override
			public void run() {
				
				// 当进度条滚动一次，歌词滚动一次
				// 获得当前进度条的值
				int nowPosition = GlobalValues.getSeekBarProgressShow().getProgress();
				System.out.println("当前位置："+nowPosition);
				// 得到关键字然后得到该关键字的内容
				String lrcPosition = getIndexValue(timeArrayList, nowPosition);
				// indexOf returns the first entry equal to the chosen time string, so when two
				// lines share a timestamp, the first line's text is shown.
				String lrcContent = contentArrayList.get(timeArrayList.indexOf(lrcPosition));
				System.out.println("当前内容：------>" + lrcContent);
				
				// 将滚动的歌词信息发送到广播接收器进行处理
				Intent intent = new Intent();
				intent.putExtra("lrcContent", lrcContent);
				intent.putExtra("lrcTime", timeArrayList.get(timeArrayList.indexOf(lrcPosition)));
				intent.setAction(GlobalInfo.LRC_MOVING);
				// A broadcast is sent on every tick, even when the line has not changed, so
				// receivers for LRC_MOVING get the same text repeatedly.
				context.sendBroadcast(intent);
				
				// 表示滚动的时刻
				handler.postDelayed(lrcMovingThread, 200);
			}
		};
		handler.post(lrcMovingThread);
		GlobalValues.setLrcMovingThread(lrcMovingThread);
	}

	// 返回不大于当前位置的最近一个时间点
	private String getIndexValue(ArrayList<String> listGroup, int position) {
		// Scans adjacent pairs and returns the earlier time of the first pair whose closed range
		// contains position. With times 0, 1500, 4000: position 2000 returns "1500", and position
		// 1500 lies in both (0,1500) and (1500,4000), where the first pair wins and gives "0".
		for (int index = 0; index <= listGroup.size() - 2; index++) {
			if (position >= Integer.parseInt(listGroup.get(index))
					&& position <= Integer.parseInt(listGroup.get(index + 1))) {
				return listGroup.get(index);
			}
		}
		// Reached when position is past the last timestamp, for example 5000 gives "4000", or when
		// the list has one entry. The constructor's inserted "0" ensures the list has at least one
		// entry.
		return listGroup.get(listGroup.size() - 1);
	}

}
