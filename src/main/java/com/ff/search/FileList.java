package com.ff.search;

import java.util.Vector;

//a list of FileObj topics
public class FileList extends Vector
{
	//append a topic, when unique is set only if its path is not listed yet
	public void AddFile( String path, String title, boolean unique )
	{
		if (unique && FindFile( path ))
			return;
		addElement( new FileObj( path, title ) );
	}

	//is a topic with this path in the list?
	public boolean FindFile( String path )
	{
		for( int i = 0; i < size(); i++ )
			if (((FileObj)elementAt(i)).filePath.equals( path ))
				return true;
		return false;
	}
}
