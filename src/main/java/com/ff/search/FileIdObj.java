package com.ff.search;

//a topic's id: its index in the master FileList
public class FileIdObj
{
	public int file_id;

	public FileIdObj( int id )
	{
		file_id = id;
	}

	public FileIdObj( FileIdObj file )
	{
		file_id = file.file_id;
	}
}
