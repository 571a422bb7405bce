/*
 * A facade that chooses a storage backend once, in the constructor, and forwards each call to it
 * unchanged. If FileUtils reports the SD card available, SDCardStorageEngine is used, otherwise
 * MobileStorageEngine with the given context. The choice is not made again, so every later call
 * uses the root chosen at construction. Null results and empty content from the backend pass
 * straight through to the caller.
 */
package weldelor.fac;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import weldelor.utils.FileUtils;

public class StorageEngine
{

	/**
	 * Set only by getStorageEngine, which the constructor calls before any forwarding method can
	 * run.
	 */
	private AbstractStorageEngine abs = null;
	private Context context;

	public StorageEngine(Context context)
	{
		this.context = context;
		getStorageEngine();
	}

	private void getStorageEngine()
	{
		if(FileUtils.checkSDCardIsAvailable()){
			abs = new SDCardStorageEngine();
		}else{
			abs = new MobileStorageEngine(this.context);
		}
	}

	public FileInputStream getFileFromStorage(String path, String fileName)
	{
		return abs.getFileFromStorage(path, fileName);
	}

	public FileOutputStream writeToStorage(String path, String fileName)
	{
		return abs.writeToStorage(path, fileName);
	}

	/**
	 * Forwards to fileExistsInStorage under a shorter name.
	 */
	public boolean fileExists(String path, String fileName)
	{
		return abs.fileExistsInStorage(path, fileName);
	}

	public File createDirInStorage(String dirPath){
		return abs.createDirInStorage(dirPath);
	}
	
	public File createFileInStorage(String path, String fileName)
	{

		return abs.createFileInStorage(path, fileName);
	}

	public String getFileAllPathFromStorage(String path, String fileName){
		
		return abs.getFileAllPathFromStorage(path, fileName);
	}
	
	public String getFileContent(String path,String fileName){
		return abs.getFileContent(path, fileName);
	}
	
	public File getFileObjectFromStorage(String path,String fileName){
		return abs.getFileObjectFromStorage(path, fileName);
	}
	
	
	public boolean deleteFileFromStorage(String path,String fileName){
		return abs.deleteFileFromStorage(path, fileName);
	}
}
