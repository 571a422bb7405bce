/*
 * Checks DownloadUtils against the lesson server that TestPhone starts: the result codes of
 * downloadFile, that a write cut off partway leaves no file, and the text form that download
 * returns.
 */
package weldelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weldelor.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {
	@Rule
	public TestPhone phone = new TestPhone();

	private static final String RES = "http://www.lessons.example/app/android/nce1/res/";

	@Test
	public void downloadFileAnswersOkThenExistsAndErrorForAMissingFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The codes, as seen here: 1 for a newly stored file; 2 when the target name already
		// exists, even when the address differs; 0 when the server lacks the file, which leaves
		// nothing stored.
		assertEquals(1, DownloadUtils.downloadFile(RES + "lesson3.lrc", "weldelor/lrc/", "lesson3.lrc", context));
		assertEquals(TestPhone.stubFile("res/lesson3.lrc"), TestPhone.readSdCard("weldelor/lrc/lesson3.lrc"));
		assertEquals(2, DownloadUtils.downloadFile(RES + "lesson4.lrc", "weldelor/lrc/", "lesson3.lrc", context));
		assertEquals(0, DownloadUtils.downloadFile(RES + "lesson9.lrc", "weldelor/lrc/", "lesson9.lrc", context));
		assertFalse(TestPhone.sdCardFile("weldelor/lrc/lesson9.lrc").exists());
	}

	@Test
	public void aWriteCutOffPartwayLeavesNoFileSoTheNextDownloadFetchesIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The stream yields part of a line and then fails, as a dropped connection would.
		// writeDataToStorage must return null and leave no file, so a later downloadFile finds
		// nothing and downloads the file again.
		InputStream cutOff = new SequenceInputStream(new ByteArrayInputStream("[00:00.50]Half a li".getBytes()), new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("connection reset");
			}
		});
		assertNull(FileUtils.writeDataToStorage("weldelor/lrc/", "lesson3.lrc", cutOff, context));
		assertFalse(TestPhone.sdCardFile("weldelor/lrc/lesson3.lrc").exists());
		assertEquals(1, DownloadUtils.downloadFile(RES + "lesson3.lrc", "weldelor/lrc/", "lesson3.lrc", context));
	}

	@Test
	public void downloadGivesTheBodyWithoutLineBreaksOrEmptyOnFailure() throws Exception {
		// download returns the body with its line breaks removed, and an empty string rather than
		// null when the file is missing.
		assertEquals(TestPhone.stubFile("res/lesson4.lrc").replace("\n", ""), DownloadUtils.download(RES + "lesson4.lrc"));
		assertEquals("", DownloadUtils.download(RES + "lesson9.lrc"));
	}
}
