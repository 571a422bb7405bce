package weldelor.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import weldelor.fac.StorageEngine;

public class DownloadUtils {

	private static URL url = null;
	
	
	/**
	 * Returns the body with line breaks removed, since readLine drops them. On any failure it
	 * returns what was read so far, possibly an empty string.
	 */
	public static String download(String urlStr){
		StringBuffer sb = new StringBuffer();
		String line = null;
		BufferedReader buffer = null;
		try{
			url = new URL(urlStr);
			HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
			buffer = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
			while((line = buffer.readLine())!=null){
				sb.append(line);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(buffer != null)buffer.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	/**
	 * download file from internet
	 * 
	 * @param urlStr
	 * path -- dir
	 * fileName -- filename
	 */
	public static int downloadFile(String urlStr, String path, String fileName, Context context) {
		/* get InputStream from url */
		/* write data to external storage - sdcard */
		/* Constant define: 
		 * 		0 -- ERROR
		 * 		1 -- OK
		 * 		2 -- File exists
		 * 		3 -- File could not be written
		 */
		
		InputStream is = null;
		try {
			StorageEngine se = new StorageEngine(context);
			// An existing file returns 2 before any connection, so it is never downloaded again or
			// overwritten.
			if (se.fileExists(path, fileName))
				return 2;
			is = getInputStreamFromUrl(urlStr);
			// writeDataToStorage catches its own read and write errors and then gives a null File,
			// which returns 3.
			File file = FileUtils.writeDataToStorage(path, fileName, is, context);
			if (file == null)
				return 3;
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			// Any other exception, such as a malformed URL or a failed connection, maps to 0.
			return 0;
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * get InputStream from url
	 * 
	 * @return
	 */
	private static InputStream getInputStreamFromUrl(String urlStr) throws MalformedURLException, IOException {
		url = new URL(urlStr);
		HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
		return urlConn.getInputStream();
	}
	
}
