package com.ff.search;

import java.util.Hashtable;

//the words of the data files, found without regard to case
public class WordHash extends Hashtable
{
	//the entry of a word, or null when it is not in the hash
	public WordObj FindWord( String word )
	{
		return (WordObj)get( word.toLowerCase() );
	}

	//the entry of a word, made when the word is new
	public WordObj AddWord( String word )
	{
		WordObj wObj = FindWord( word );
		if (wObj == null)
		{
			wObj = new WordObj();
			put( word.toLowerCase(), wObj );
		}
		return wObj;
	}
}
