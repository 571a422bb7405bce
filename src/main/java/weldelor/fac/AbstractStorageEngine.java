package weldelor.fac;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Storage operations addressed by a directory path and a file name, which each implementation
 * joins under its own root: the SD card path or the app's files directory. StorageEngine picks one
 * at construction and forwards to it.
 */
public interface AbstractStorageEngine {

	public FileInputStream getFileFromStorage(String path,String fileName);
	public FileOutputStream writeToStorage(String path,String fileName);
	public boolean fileExistsInStorage(String path,String fileName);
	public File createDirInStorage(String dirPath);
	public File createFileInStorage(String path,String fileName);
	public String getFileAllPathFromStorage(String path,String fileName);
	public String getFileContent(String path,String fileName);
	public File getFileObjectFromStorage(String path,String fileName);
	public boolean deleteFileFromStorage(String path,String fileName);
}
