/*
 * Exercises the lesson player screen against a simulated lesson1.mp3 of 15 seconds. Setup caches
 * the lyric, selects lesson one and starts ContentShow, then keeps the MediaPlayer that
 * GlobalValues holds, so the tests observe the same player the screen controls. Each test clicks
 * buttons or moves the seek bar, then advances the simulated clock and runs the main looper so the
 * screen's 200 ms update loops run. play() must come before any advance() in a test, because it
 * waits for the buffering dialog of a first play.
 */
package weldelor.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import weldelor.TestPhone;
import weldelor.global.GlobalInfo;
import weldelor.global.GlobalValues;

@RunWith(RobolectricTestRunner.class)
public class ContentShowTest {
	@Rule
	public TestPhone phone = new TestPhone();

	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private ContentShow activity;
	private MediaPlayer player;

	@Before
	public void openLessonOne() throws IOException {
		// Registers media info under both the lesson server address and
		// GlobalInfo.REMOTE_MP3_PATH, so the shadow player can prepare whichever address the
		// screen builds. 15000 is the duration in ms and 0 the preparation delay.
		for (String mp3 : new String[] {"http://www.lessons.example/app/android/nce1/res/lesson1.mp3", GlobalInfo.REMOTE_MP3_PATH + "lesson1.mp3"}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(mp3)),
					new ShadowMediaPlayer.MediaInfo(15000, 0));
		}
		// The lyric is put on the SD card beforehand, so the screen reads it without a download.
		TestPhone.writeToSdCard("weldelor/lrc/lesson1.lrc", TestPhone.stubFile("res/lesson1.lrc"));
		TestPhone.selectLesson("Lesson 1 At the Bus Stop", "lesson1.mp3", "lesson1.lrc");
		// GlobalValues is static, so these play flags are set explicitly before each build instead
		// of carrying over from an earlier test.
		GlobalValues.setPlayStatus("play");
		GlobalValues.setStartOrPause(false);
		GlobalValues.setMpStartStatus(true);
		activity = Robolectric.buildActivity(ContentShow.class).setup().get();
		player = GlobalValues.getMediaPlayer();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	/**
	 * Gives the drawable resource the view's background was created from, which tells the play
	 * icon from the pause icon.
	 */
	private int icon(int id) {
		return shadowOf(view(id).getBackground()).getCreatedFromResId();
	}

	/** The colour of each lyric line: the last span set wins. */
	private String lineColours() {
		LinearLayout lines = (LinearLayout) view(R.id.lrcContent);
		StringBuilder colours = new StringBuilder();
		for (int i = 0; i < lines.getChildCount(); i++) {
			CharSequence text = ((TextView) lines.getChildAt(i)).getText();
			ForegroundColorSpan[] spans = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class) : new ForegroundColorSpan[0];
			// A line with no spans counts by its own text colour. Red marks the lit line, black
			// the others, and any other colour shows as '?'.
			int colour = spans.length == 0 ? ((TextView) lines.getChildAt(i)).getCurrentTextColor() : spans[spans.length - 1].getForegroundColor();
			colours.append(colour == Color.RED ? 'R' : colour == Color.BLACK ? 'B' : '?');
		}
		return colours.toString();
	}

	/** Clicks play on a first play: the buffering dialog shows until the position moves. */
	private void play(int millis) {
		// The dialog may be posted rather than shown at once, so at most 20 queued main-looper
		// tasks run until it shows. It must be gone once the simulated time has moved.
		view(R.id.playAndPauseButton).performClick();
		for (int i = 0; i < 20 && !GlobalValues.getMp3FileLoadingDialog().isShowing(); i++) {
			looper.runOneTask();
		}
		assertTrue(GlobalValues.getMp3FileLoadingDialog().isShowing());
		advance(millis);
		assertFalse(GlobalValues.getMp3FileLoadingDialog().isShowing());
	}

	private void advance(int millis) {
		// Moves the simulated clock, then runs every main-looper task now due.
		ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
		looper.idle();
		// One more tick of the 200 ms loops, so the lyric loop reads the moved seek bar.
		looper.idleFor(Duration.ofMillis(200));
	}

	/** The seek bar is updated every 200 ms. */
	private void assertFollowsThePlayer(SeekBar progress) {
		// Example: with the player at 3012 ms and the bar at 2900 ms, the bar is 112 ms behind and
		// the check passes. A bar ahead of the player, or a full 200 ms tick late, fails.
		int behind = player.getCurrentPosition() - progress.getProgress();
		assertTrue(behind + " ms behind", behind >= 0 && behind < 200);
	}

	@Test
	public void showsTheTitleAndOneLinePerLyricLine() {
		assertEquals("Lesson 1 At the Bus Stop", ((TextView) view(R.id.courseTitle)).getText().toString());
		LinearLayout lines = (LinearLayout) view(R.id.lrcContent);
		assertEquals(5, lines.getChildCount());
		assertEquals("Is this the bus to the station?", ((TextView) lines.getChildAt(1)).getText().toString());
		assertEquals(R.drawable.play, icon(R.id.playAndPauseButton));
	}

	@Test
	public void theButtonsShowWholeAndApartOnTheDefaultScreen() {
		View play = view(R.id.playAndPauseButton), stop = view(R.id.stopButton), back = view(R.id.returnPreActivity);
		for (View button : new View[] {play, stop, back}) {
			assertEquals(button.getBackground().getIntrinsicWidth(), button.getWidth());
		}
		assertTrue(play.getRight() < stop.getLeft() && stop.getRight() < back.getLeft());
		assertTrue(back.getRight() <= ((View) back.getParent()).getWidth());
	}

	@Test
	public void playFollowsThePlayerAndLightsTheLineSpoken() {
		play(3000);
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.pause, icon(R.id.playAndPauseButton));
		SeekBar progress = (SeekBar) view(R.id.progressShow);
		// The seek bar's maximum equals the 15000 ms duration registered in setup.
		assertEquals(15000, progress.getMax());
		assertFollowsThePlayer(progress);
		// 3000 ms plus the extra 200 ms tick puts the position near 3200 ms, and the 3500 ms bound
		// catches a player that ran ahead.
		assertTrue(player.getCurrentPosition() < 3500);
		// Of the five lyric lines, the first is lit early on. Three seconds later the third is
		// lit, so the highlight follows the player's position.
		assertEquals("the line at 00:00.50", "RBBBB", lineColours());
		advance(3000);
		assertFollowsThePlayer(progress);
		assertEquals("BBRBB", lineColours());
	}

	@Test
	public void pauseStopsPlayerAndHighlightingAndPlayResumesThem() {
		play(4000);
		view(R.id.playAndPauseButton).performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.play, icon(R.id.playAndPauseButton));
		// While the screen is paused no broadcast may be sent, so the count taken before 3 s of
		// waiting must equal the count after it.
		int broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents().size();
		advance(3000);
		assertEquals(broadcasts, shadowOf(activity.getApplication()).getBroadcastIntents().size());
		view(R.id.playAndPauseButton).performClick();
		// About 4.2 s before the pause and about 9.2 s after resuming stay inside the 15 s lesson.
		// The player is therefore still running, with the fifth line lit.
		advance(9000);
		assertTrue(player.isPlaying());
		assertEquals("BBBBR", lineColours());
	}

	@Test
	public void stopResetsToTheSameLessonAndTheNextPlayPreparesAgain() {
		play(4000);
		view(R.id.stopButton).performClick();
		// Stop leaves the player INITIALIZED with the lesson1 source still set, not released, so
		// the next play must prepare it again and shows the buffering dialog.
		assertEquals(ShadowMediaPlayer.State.INITIALIZED, shadowOf(player).getState());
		assertTrue(shadowOf(player).getSourceUri().toString().endsWith("/res/lesson1.mp3"));
		assertEquals(R.drawable.play, icon(R.id.playAndPauseButton));
		assertEquals(0, ((SeekBar) view(R.id.progressShow)).getProgress());
		play(2000);
		assertTrue(player.isPlaying());
	}

	@Test
	public void draggingTheSeekBarWhilePlayingSeeks() {
		play(4000);
		SeekBar progress = (SeekBar) view(R.id.progressShow);
		// Calls the change listener as a user drag to 10000 ms would. The player must jump there
		// and keep playing.
		shadowOf(progress).getOnSeekBarChangeListener().onProgressChanged(progress, 10000, true);
		looper.idle();
		assertEquals(10000, player.getCurrentPosition());
		assertTrue(player.isPlaying());
	}

	@Test
	public void theEndRewindsAndShowsPlay() {
		play(4000);
		// About 4.2 s plus 12 s passes the 15 s end, so completion must rewind to 0 and bring back
		// the play icon.
		advance(12000);
		assertFalse(player.isPlaying());
		assertEquals(0, player.getCurrentPosition());
		assertEquals(R.drawable.play, icon(R.id.playAndPauseButton));
	}

	@Test
	public void returnAndBackFinishAndReleaseThePlayer() throws IOException {
		view(R.id.returnPreActivity).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// Setup runs again because the first player was released. This time the screen plays
		// before the back key is pressed.
		openLessonOne();
		play(1000);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// The player is read again from GlobalValues, where the second setup placed a new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(GlobalValues.getMediaPlayer()).getState());
	}
}
