/*
 * Static store that lets activities and listeners share playback state without passing references.
 * It holds the course list and the selected index, the one MediaPlayer, the play/pause flags, the
 * Handler and Runnables that drive progress and lyric polling, the loading dialog and the seek
 * bar. Each accessor is a plain static get or set with no synchronization, so a getter returns
 * only what the last setter stored. The play listener must set the player, handler and runnables
 * before the seek and stop listeners read them.
 */
package weldelor.global;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalValues {
	// 课程名
	private static String courseName;
	// 课程的信息数据(现在指的是目录中每个子文件夹本身的信息)
	private static ArrayList<HashMap<String, String>> courseInfo;
	// 当前选择的课程HashMap的ID(该方法的元素就是ArrayList中的ID)
	private static int courseHashMapPosition;
	// 当前播放多媒体对象
	private static MediaPlayer mediaPlayer;
	/**
	 * Names the action the play button performs next: "play" starts or resumes, and "pause"
	 * pauses. The listeners test it with equals, so only these two spellings take effect.
	 */
	private static String playStatus = "play";
	/**
	 * While true, the next play click calls prepareAsync. The stop listener sets it back to true
	 * after resetting the player.
	 */
	private static boolean firstPlay = true; // 是否是第一次播放
	/**
	 * Set to false by a pause, so that the next play click resumes with start instead of preparing
	 * again.
	 */
	private static boolean mpStartStatus = true; // 多媒体开始状态
	/**
	 * True once playback has been started or paused. The seek listener and the stop listener act
	 * only while it is true.
	 */
	private static boolean startOrPause = false;// 开始和暂停的状态
	private static Handler MPCurrentPositionThreadHandler; // 获取当前音频进度线程的Handler
	private static Runnable MPCurrentPositionThread; // 当前音频进度线程
	private static Handler mp3FileLoadingHandler; // 音频文件加载线程的Handler
	private static Runnable mp3FileLoadingThread; // 音频文件加载线程
	private static Runnable lrcMovingThread; // 当前歌词滚动线程
	private static ProgressDialog mp3FileLoadingDialog; // 音频文件加载状态提示对话框
	/**
	 * In milliseconds, as MediaPlayer.getDuration returns once the player is prepared.
	 */
	private static int mp3FileDuration; // 获得播放的MP3文件的长度
	private static SeekBar progressShow; // 当前进度条

	public static void setCourseNameFromAttribute(String courseName) {
		GlobalValues.courseName = courseName;
	}

	public static String getCourseNameFromAttribute() {
		return courseName;
	}

	public static void setCourseInfo(ArrayList<HashMap<String, String>> courseInfo) {
		GlobalValues.courseInfo = courseInfo;
	}

	public static ArrayList<HashMap<String, String>> getCourseInfo() {
		return courseInfo;
	}

	public static void setCourseHashMapPosition(int courseHashMapPosition) {
		GlobalValues.courseHashMapPosition = courseHashMapPosition;
	}

	public static int getCourseHashMapPosition() {
		return courseHashMapPosition;
	}

	public static void setMediaPlayer(MediaPlayer mediaPlayer) {
		GlobalValues.mediaPlayer = mediaPlayer;
	}

	public static MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public static void setPlayStatus(String playStatus) {
		GlobalValues.playStatus = playStatus;
	}

	public static String getPlayStatus() {
		return playStatus;
	}

	public static void setFirstPlay(boolean firstPlay) {
		GlobalValues.firstPlay = firstPlay;
	}

	public static boolean getFirstPlay() {
		return firstPlay;
	}

	public static void setMp3FileDuration(int timelong) {
		mp3FileDuration = timelong;
	}

	public static int getMp3FileDuration() {
		return mp3FileDuration;
	}

	/**
	 * Stores nothing. It only sets the bar's maximum, so that progress values taken from
	 * getCurrentPosition line up with the track length.
	 */
	public static void setTotalProgress(SeekBar progress, int timelong) {
		progress.setMax(timelong);
	}

	public static void setMPCurrentPositionHandler(Handler MPCurrentPositionThreadHandler) {
		GlobalValues.MPCurrentPositionThreadHandler = MPCurrentPositionThreadHandler;
	}

	public static Handler getMPCurrentPositionHandler() {
		return MPCurrentPositionThreadHandler;
	}

	public static void setMpStartStatus(boolean mpStartStatus) {
		GlobalValues.mpStartStatus = mpStartStatus;
	}

	public static boolean getMpStartStatus() {
		return mpStartStatus;
	}

	public static void setMPCurrentPositionThread(Runnable MPCurrentPositionThread) {
		GlobalValues.MPCurrentPositionThread = MPCurrentPositionThread;
	}

	public static Runnable getMPCurrentPositionThread() {
		return MPCurrentPositionThread;
	}

	public static void setStartOrPause(boolean startOrPause) {
		GlobalValues.startOrPause = startOrPause;
	}

	public static boolean getStartOrPause() {
		return startOrPause;
	}

	public static void setMp3FileLoadingHandler(Handler mp3FileLoadingHandler) {
		GlobalValues.mp3FileLoadingHandler = mp3FileLoadingHandler;
	}

	public static Handler getMp3FileLoadingHandler() {
		return mp3FileLoadingHandler;
	}

	public static void setMp3FileLoadingThread(Runnable mp3FileLoadingThread) {
		GlobalValues.mp3FileLoadingThread = mp3FileLoadingThread;
	}

	public static Runnable getMp3FileLoadingThread() {
		return mp3FileLoadingThread;
	}

	public static void setMp3FileLoadingDialog(ProgressDialog mp3FileLoadingDialog) {
		GlobalValues.mp3FileLoadingDialog = mp3FileLoadingDialog;
	}

	public static ProgressDialog getMp3FileLoadingDialog() {
		return mp3FileLoadingDialog;
	}

	public static void setLrcMovingThread(Runnable lrcMovingThread) {
		GlobalValues.lrcMovingThread = lrcMovingThread;
	}

	public static Runnable getLrcMovingThread() {
		return lrcMovingThread;
	}
	
	/**
	 * Must be set before the lyric runnable first runs, because that runnable reads this bar's
	 * progress on every tick.
	 */
	public static void setSeekBarProgressShow(SeekBar progress){
		progressShow = progress;
	}
	public static SeekBar getSeekBarProgressShow(){
		return progressShow;
	}
}
