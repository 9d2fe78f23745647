package com.ff.tpcfnd;

import java.util.StringTokenizer;
import java.util.Vector;

//a list of strings
public class StringList extends Vector
{
	//append each key of a tab delimited string, skipping empty ones
	public void AddKeys( String keys )
	{
		StringTokenizer st = new StringTokenizer( keys, "\t" );
		while (st.hasMoreTokens())
			addElement( st.nextToken() );
	}
}
