package weldelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import weldelor.global.GlobalValues;
import weldelor.utils.FileUtils;

/**
 * Test helper: before each test the phone's SD card is mounted and holds none of the app's files,
 * and the stub lesson server (stubs/lesson_server.py) runs with the JVM's proxy pointed at it.
 */
public class TestPhone extends ExternalResource {
	private Process server;

	@Override
	protected void before() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		delete(sdCardFile("weldelor"));
		serve(new File("stubs/lessons"));
	}

	@Override
	protected void after() {
		server.destroy();
	}

	/** Restarts the stub lesson server on the files under root. */
	public void serve(File root) throws IOException {
		if (server != null) {
			server.destroy();
		}
		server = new ProcessBuilder("python3", "stubs/lesson_server.py", "--port", "0", "--root", root.getPath())
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}

	public static File sdCardFile(String path) {
		return new File(FileUtils.getSDCardPath() + path);
	}

	public static void writeToSdCard(String path, String text) throws IOException {
		File file = sdCardFile(path);
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(text);
		}
	}

	public static String readSdCard(String path) throws IOException {
		return new String(Files.readAllBytes(sdCardFile(path).toPath()));
	}

	/** Stores the stub server's course.xml on the SD card, as a first launch does. */
	public static void installCourse() throws IOException {
		writeToSdCard("weldelor/course/course.xml", stubFile("course.xml"));
	}

	public static String stubFile(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get("stubs/lessons/app/android/nce1/" + path)));
	}

	/** Makes the given lesson the only course entry and selects it, as a click in CourseList does. */
	public static void selectLesson(String name, String mp3, String lrc) {
		HashMap<String, String> lesson = new HashMap<String, String>();
		lesson.put("name", name);
		lesson.put("mp3", mp3);
		lesson.put("lrc", lrc);
		GlobalValues.setCourseInfo(new ArrayList<HashMap<String, String>>(Collections.singletonList(lesson)));
		GlobalValues.setCourseHashMapPosition(0);
	}

	/** Runs the main looper until the condition holds: downloads run on their own threads. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	public static void assertStarted(Activity from, Class<?> screen) {
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	/** Waits until a download thread finishes the screen, then checks the screen it started. */
	public static void assertFinishesAndStarts(Activity from, Class<?> screen) throws InterruptedException {
		waitFor(from::isFinishing);
		assertStarted(from, screen);
	}

	/** Waits for the dialog that a download thread shows on the UI thread. */
	public static AlertDialog awaitDialog() throws InterruptedException {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	public static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
