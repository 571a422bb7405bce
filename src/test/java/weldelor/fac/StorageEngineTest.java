/*
 * Runs one cycle of store, read, overwrite and delete through StorageEngine, twice: once on a
 * mounted SD card, and once with the card removed, where the files go under the app's files
 * folder. Each cycle builds a new engine and starts with the file absent.
 */
package weldelor.fac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import weldelor.TestPhone;
import weldelor.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class StorageEngineTest {
	@Rule
	public TestPhone phone = new TestPhone();

	/** Stores a two-line file under weldelor/store/ and reads it back through the engine. */
	private static void assertStores(String root) throws Exception {
		StorageEngine engine = new StorageEngine(RuntimeEnvironment.getApplication());
		assertFalse(engine.fileExists("weldelor/store/", "a.txt"));
		engine.createDirInStorage("weldelor/store/");
		File file = engine.createFileInStorage("weldelor/store/", "a.txt");
		try (FileWriter writer = new FileWriter(file)) {
			writer.write("one\ntwo");
		}
		assertEquals(new File(root + "weldelor/store/a.txt").getAbsolutePath(), engine.getFileAllPathFromStorage("weldelor/store/", "a.txt"));
		assertEquals(file, engine.getFileObjectFromStorage("weldelor/store/", "a.txt"));
		assertTrue(engine.fileExists("weldelor/store/", "a.txt"));
		// getFileContent ends every line with a line break, so the two-line file reads back with a
		// trailing one.
		assertEquals("one\ntwo\n", engine.getFileContent("weldelor/store/", "a.txt"));
		// The stream from writeToStorage replaces the old content, so afterwards the file holds
		// only the new text.
		try (FileOutputStream out = engine.writeToStorage("weldelor/store/", "a.txt")) {
			out.write("three".getBytes());
		}
		try (FileInputStream in = engine.getFileFromStorage("weldelor/store/", "a.txt")) {
			assertEquals("three", new String(in.readAllBytes()));
		}
		assertTrue(engine.deleteFileFromStorage("weldelor/store/", "a.txt"));
		assertFalse(engine.fileExists("weldelor/store/", "a.txt"));
	}

	@Test
	public void storesOnTheMountedSdCard() throws Exception {
		assertStores(FileUtils.getSDCardPath());
	}

	@Test
	public void storesInPhoneMemoryWithoutAnSdCard() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// This is the folder the files are expected under when no card is mounted.
		String root = "/data/data/weldelor.act/files/";
		File created = new File(root + "weldelor");
		// Climbs to the highest folder on the path that does not exist yet, so cleanup removes all
		// the test created and nothing that was there before. Example: if only /data/data exists,
		// created ends as /data/data/weldelor.act.
		while (!created.getParentFile().exists()) {
			created = created.getParentFile();
		}
		try {
			assertStores(root);
		} finally {
			TestPhone.delete(created);
		}
	}
}
