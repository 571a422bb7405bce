/*
 * Checks how TextHandleUtils parses lyrics and filters characters. Timestamped lines become
 * parallel lists of milliseconds and text, and lines without a timestamp are dropped. The filter
 * keeps the leading run of allowed characters, removes "null", and returns null when nothing is
 * left.
 */
package weldelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TextHandleUtilsTest {

	@Test
	public void lyricLinesSplitIntoMillisecondsAndText() {
		String lyric = "[01:02.34]Hello there\n\nshort\n[00:03.50]Bye\n";
		ArrayList<ArrayList<String>> lrc = TextHandleUtils.getArrayListFromFileContent(lyric);
		// [01:02.34] gives 60000 + 2000 + 340 = 62340 milliseconds, and [00:03.50] gives 3500.
		assertEquals(Arrays.asList("62340", "3500"), lrc.get(0));
		assertEquals(Arrays.asList("Hello there", "Bye"), lrc.get(1));
		assertEquals("Hello there\nBye\n", TextHandleUtils.getFileContentWithoutTime(lyric));
	}

	@Test
	public void filterKeepsTheLeadingRunOfAllowedCharactersWithoutNull() {
		assertEquals("2026-12-01 (v2)!\n", TextHandleUtils.filterWrongCharactors("2026-12-01 (v2)!\n"));
		assertEquals("version 2", TextHandleUtils.filterWrongCharactors("version 2<b>"));
		assertEquals("ab", TextHandleUtils.filterWrongCharactors("anullb"));
		assertNull(TextHandleUtils.filterWrongCharactors("<b>"));
	}
}
