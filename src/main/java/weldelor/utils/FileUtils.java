package weldelor.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import weldelor.fac.StorageEngine;

public class FileUtils {

	private static String SDPATH = null;
	
	static {
		// Set once when the class loads. If no card is mounted then, SDPATH stays null even after
		// one is mounted.
		if (checkSDCardIsAvailable())
			SDPATH = Environment.getExternalStorageDirectory() + "/";
	}
	
	/* Check SD card is Available */
	public static boolean checkSDCardIsAvailable() {
		String sdStatus = Environment.getExternalStorageState();
		if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return false;
		}
		return true;
	}
	
	public static String getSDCardPath() {
		return SDPATH;
	}
	
	/* Check this file is exist */
	public static boolean fileExists(String path, String fileName) {
		// Joined without a separator, so path must end with "/", e.g. "dir/" + "a.lrc".
		String absPath = path + fileName;
		File file = new File(absPath);
		return file.exists();
	}
	
	/**
	 * write data stream to local storage
	 * 
	 * @param dir
	 * fileName
	 * source -- InputStream from url
	 */
	
	public static File writeDataToStorage(String dir, String fileName, InputStream source, Context context) {

		BufferedReader bfReader = null;
		BufferedWriter bfWriter = null;
		File file = null;
		StorageEngine se = new StorageEngine(context);
		try {
			se.createDirInStorage(dir);
			file = se.createFileInStorage(dir, fileName); 
			// Copies text line by line in the platform charset. Every line is written with "\n",
			// so CRLF becomes LF and a final newline is added.
			bfReader = new BufferedReader(new InputStreamReader(source));
			bfWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			String line = null;
			while((line = bfReader.readLine()) != null) {
				bfWriter.write(line + "\n");
			}
			bfWriter.flush(); 
		} catch (IOException e) {
			e.printStackTrace();
			// A partly written file is removed, so a later download fetches it again.
			file.delete();
			file = null;
		} finally {
			try {
				if (bfReader != null)
					bfReader.close();
				if (bfWriter != null)
					bfWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The result is null when the file could not be written whole.
		return file;
	}
	
	
}
