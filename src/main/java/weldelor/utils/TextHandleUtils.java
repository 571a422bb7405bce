/*
 * Turns lyric file text into display forms: one keeps only a leading run of allowed characters,
 * one drops each line's time tag, and one splits lines into parallel lists of millisecond times
 * and text. Lines are read from a string, and each tag is taken to fill the first ten characters.
 */
package weldelor.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHandleUtils {

	public static String filterWrongCharactors(String content) {
		String key = null;
		// Anchored at the start, so only the leading run of word characters, hyphens, ! ? . [ ] (
		// ) and whitespace is kept; content starting with anything else gives null.
		String regex = "^[\\w\\-!?\\.\\[\\]\\(\\)\\n\\s]+";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(content);
		if (m.find()) {
			key = m.group();
			// Every literal "null" is removed, inside words too.
			key = key.replace("null", ""); // remove null
		}
		return key;
	}
	
	public static String getFileContentWithoutTime(String fileContent) {

		String str = "";
		BufferedReader buffer = new BufferedReader(new StringReader(fileContent));
		String line = null;
		try {
			while ((line = buffer.readLine()) != null) {

				// A line starts with a 10-character tag like "[01:02.34]". A shorter line, a blank
				// one included, holds no tag and is skipped.
				if (line.length() < 10) {
					continue;
				}
				str += line.substring(10, line.length()) + "\n";
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	public static ArrayList<ArrayList<String>> getArrayListFromFileContent(String fileContent) {

		ArrayList<String> timeArrayForLrc = new ArrayList<String>();
		ArrayList<String> strArrayForLrc = new ArrayList<String>();

		// Index 0 holds the times and index 1 the text, matched by position.
		ArrayList<ArrayList<String>> totalLrcArray = new ArrayList<ArrayList<String>>();

		BufferedReader buffer = new BufferedReader(new StringReader(fileContent));
		String line = null;
		try {
			while ((line = buffer.readLine()) != null) {
				System.out.println("@@@@@@@@@  line  ---------------> " + line);
				// A line shorter than its 10-character time tag, a blank one included, is skipped.
				if (line.length() < 10) {
					continue;
				}
				// For "[01:02.34]" this takes "01:02.34", which time2Long turns into 62340.
				timeArrayForLrc.add(time2Long(line.substring(1, 9)).toString());
				strArrayForLrc.add(line.substring(10, line.length()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		totalLrcArray.add(timeArrayForLrc);
		totalLrcArray.add(strArrayForLrc);

		return totalLrcArray;
	}
	
	/* time transform to milisecond */
	private static Long time2Long(String time) {

		String[] s1 = time.split(":");
		int min = Integer.parseInt(s1[0]);

		String[] s2 = s1[1].split("\\.");
		int sec = Integer.parseInt(s2[0]);

		int mill = Integer.parseInt(s2[1]);
		
		// The digits after the dot are hundredths, so they are multiplied by ten: 1 min, 2 s and
		// 34 give 60000 + 2000 + 340.
		return min*60*1000 + sec*1000 + mill*10L;
	}
	
}
