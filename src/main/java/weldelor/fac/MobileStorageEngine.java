/*
 * Stores files under /data/data/<package>/files/. Each method builds its path by plain
 * concatenation of that root, filePath and fileName, so filePath must end with a separator, as in
 * "lrc/" + "a.txt". Stream, create and read failures are printed and swallowed, giving null
 * streams, empty content or a File that may not exist, instead of exceptions.
 */
package weldelor.fac;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import weldelor.utils.FileUtils;
import weldelor.utils.PackageUtils;

public class MobileStorageEngine implements AbstractStorageEngine{

	/**
	 * Used only to look up the package name for the root path.
	 */
	private Context context;
	
	public MobileStorageEngine(Context context){
		this.context = context;
	}
	@Override
	public FileInputStream getFileFromStorage(String filePath, String fileName) {
		FileInputStream fis = null;
		try {
			// Opened under the same app files root as the other methods here, since openFileInput
			// rejects names that contain a path separator. A failure is caught, and null is returned.
			fis = new FileInputStream(getFileAllPathFromStorage(filePath, fileName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fis;
	}

	@Override
	public FileOutputStream writeToStorage(String filePath, String fileName) {
		FileOutputStream fos = null;
		try {
			// An existing file is truncated. This returns null on failure, so callers must check
			// for it.
			fos = new FileOutputStream(getFileAllPathFromStorage(filePath, fileName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fos;
	}
	@Override
	public boolean fileExistsInStorage(String filePath, String fileName) {
		// FileUtils.fileExists takes the directory and the name separately, unlike the other
		// methods, which join them here.
		String dirPath = "/data/data/" + PackageUtils.getPackageName(context) +"/files/" + filePath;
		return FileUtils.fileExists(dirPath, fileName);
	}
	@Override
	public File createFileInStorage(String filePath, String fileName) {
		String file3gPath = "/data/data/" + PackageUtils.getPackageName(context) +"/files/"+filePath+fileName;
		File file = new File(file3gPath);
		try {
			// Returns false without error when the file exists, and throws IOException, caught
			// here, when the parent directory is missing; the File is returned in every case.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}
	@Override
	public File createDirInStorage(String dirPath) {
		String dir3gPath = "/data/data/" + PackageUtils.getPackageName(context) +"/files/"+dirPath;
		File dirFile = new File(dir3gPath);
		// Creates any missing parent directories; the boolean result is ignored, so callers get
		// the File whether or not it was made.
		dirFile.mkdirs();
		return dirFile;
	}
	@Override
	public String getFileAllPathFromStorage(String filePath, String fileName) {
		String allStorageFilePath = "/data/data/" + PackageUtils.getPackageName(context) +"/files/"+filePath+fileName;
		// The path is already absolute, so getAbsoluteFile leaves it as is.
		return new File(allStorageFilePath).getAbsoluteFile().toString();
	}
	@Override
	public String getFileContent(String filePath, String fileName) {
		String fileContent = "";
		FileReader fr = null;
		BufferedReader br = null;
		try
		{
			// A missing or unreadable file is caught below and leaves fileContent as "".
			fr = new FileReader("/data/data/" + PackageUtils.getPackageName(context) +"/files/"+filePath+fileName);
			br = new BufferedReader(fr);
			String lineTxt = null;
			while((lineTxt = br.readLine())!=null){
				// Every line gains "\n", so "\r\n" endings become "\n" and non-empty content
				// always ends with a newline.
				fileContent = fileContent + lineTxt + "\n";
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (fr != null)
			{
				try {
					fr.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (br != null)
			{
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return fileContent;
	}
	@Override
	public File getFileObjectFromStorage(String filePath, String fileName) {
		String allStoragePath = "/data/data/" + PackageUtils.getPackageName(context) +"/files/"+filePath+fileName;
		return new File(allStoragePath);
	}
	@Override
	public boolean deleteFileFromStorage(String filePath, String fileName) {
		String allStoragePath = "/data/data/" + PackageUtils.getPackageName(context) +"/files/"+filePath+fileName;
		File file = new File(allStoragePath);
		// Returns false when nothing is there or the path is a non-empty directory.
		return file.delete();
	}

}
