/*
 * Stores files under the path that FileUtils.getSDCardPath returns, with no Context needed. Each
 * path is that root, filePath and fileName joined by plain concatenation, so the root and filePath
 * must end with a separator for the pieces to form a path. Errors are printed and swallowed, so
 * stream methods return null, getFileContent returns "" and the create methods return a File
 * whether or not it exists on disk.
 */
package weldelor.fac;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import weldelor.utils.FileUtils;

public class SDCardStorageEngine implements AbstractStorageEngine{

	@Override
	public FileInputStream getFileFromStorage(String filePath, String fileName) {
		FileInputStream is = null;
		try {
			is = new FileInputStream(FileUtils.getSDCardPath()+filePath+fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}

	@Override
	public FileOutputStream writeToStorage(String filePath, String fileName) {
		FileOutputStream fos = null;
		try {
			// An existing file is truncated; null is returned on failure, so callers must check
			// for it.
			fos = new FileOutputStream(FileUtils.getSDCardPath()+filePath+fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fos;
	}

	@Override
	public boolean fileExistsInStorage(String filePath, String fileName) {
		// The directory and the name go to FileUtils.fileExists separately rather than as one
		// joined path.
		String sdCardPath = FileUtils.getSDCardPath() + filePath;
		return FileUtils.fileExists(sdCardPath, fileName);
	}

	@Override
	public File createFileInStorage(String filePath, String fileName) {
		String fileCompletePath = FileUtils.getSDCardPath() + filePath+fileName;
		File file = new File(fileCompletePath);
		try {
			// Fails with an IOException, caught here, when the parent directory is missing; a file
			// that already exists is left untouched.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	@Override
	public File createDirInStorage(String dirPath) {
		String fileCompletePath = FileUtils.getSDCardPath() + dirPath;
		File dirFile = new File(fileCompletePath);
		// Makes any missing parent directories; the result is ignored.
		dirFile.mkdirs();
		return dirFile;
	}

	@Override
	public String getFileAllPathFromStorage(String filePath, String fileName) {
		String sdCardPath = FileUtils.getSDCardPath() + filePath + fileName;
		return new File(sdCardPath).getAbsoluteFile().toString();
	}

	@Override
	public String getFileContent(String filePath, String fileName) {
		String fileContent = "";
		FileReader fr = null;
		BufferedReader br = null;
		try
		{
			fr = new FileReader(FileUtils.getSDCardPath() + filePath + fileName);
			br = new BufferedReader(fr);
			String lineTxt = null;
			while((lineTxt = br.readLine())!=null){
				// Each line read gets "\n" appended, so "a\r\nb" is returned as "a\nb\n".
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
		String allStoragePath = FileUtils.getSDCardPath() + filePath + fileName;
		return new File(allStoragePath);
	}

	@Override
	public boolean deleteFileFromStorage(String filePath, String fileName) {
		String allStoragePath = FileUtils.getSDCardPath() + filePath + fileName;
		File file = new File(allStoragePath);
		// Returns false when no such file exists or the path names a non-empty directory.
		return file.delete();
	}

}
