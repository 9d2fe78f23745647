package com.ff.search;

//one topic: the title shown in the list and the path of its page
public class FileObj
{
	public String filePath;
	public String fileTitle;

	public FileObj( String path, String title )
	{
		filePath = path;
		fileTitle = title;
	}
}
