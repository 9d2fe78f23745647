package com.ff.search;

//sorts a FileList in place by title
public class Sort
{
	FileList files;

	public Sort( FileList files )
	{
		this.files = files;
	}

	String Title( int i )
	{
		return ((FileObj)files.elementAt(i)).fileTitle;
	}

	//quicksort the files between the first and last index
	public void QSortFiles( int first, int last )
	{
		if (first >= last)
			return;
		String pivot = Title( (first + last) / 2 );
		int i = first;
		int j = last;
		while (i <= j)
		{
			while (Title(i).compareTo( pivot ) < 0)
				i++;
			while (Title(j).compareTo( pivot ) > 0)
				j--;
			if (i <= j)
			{
				Object swap = files.elementAt(i);
				files.setElementAt( files.elementAt(j), i );
				files.setElementAt( swap, j );
				i++;
				j--;
			}
		}
		QSortFiles( first, j );
		QSortFiles( i, last );
	}
}
