package com.ff.search;

//one word of the data file: the topics that hold it
public class WordObj
{
	public FileIdList file_ids = new FileIdList();
}
