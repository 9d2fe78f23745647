package com.ff.search;

import com.ff.tpcfnd.TopicsFound;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

//This thread reads the cross reference word file into the word hash
// and the master file list, then tells the applet the list is built.
//A data file holds topic lines (title<TAB>path, the n-th is id n),
// an empty line, then word lines (word<TAB>id<TAB>id ...).
//With the merge flag the named file lists data files, one a line.
public class WordListBuilder extends Thread
{
	TopicsFound applet;
	String fileName;
	WordHash wordHash;
	FileList master;
	boolean merge;

	public WordListBuilder( TopicsFound applet, String fileName, WordHash wordHash,
		FileList master, boolean merge )
	{
		this.applet = applet;
		this.fileName = fileName;
		this.wordHash = wordHash;
		this.master = master;
		this.merge = merge;
	}

	//open a file named relative to the page
	BufferedReader Open( String name ) throws Exception
	{
		return new BufferedReader( new InputStreamReader( applet.MakeUrl( name ).openStream() ) );
	}

	//read one data file, its ids shifted by the topics already listed
	void ReadFile( String name )
	{
		int shift = master.size();
		try
		{
			BufferedReader in = Open( name );
			String line;
			while ((line = in.readLine()) != null && line.length() != 0)
			{
				int tab = line.indexOf( "\t" );
				master.AddFile( line.substring( tab + 1 ), line.substring( 0, tab ), false );
			}
			while ((line = in.readLine()) != null)
			{
				StringTokenizer st = new StringTokenizer( line, "\t" );
				if (!st.hasMoreTokens())
					continue;
				WordObj wObj = wordHash.AddWord( st.nextToken() );
				while (st.hasMoreTokens())
					wObj.file_ids.addElement( new FileIdObj( shift + Integer.parseInt( st.nextToken() ) ) );
			}
			in.close();
		} catch(Exception e)
		{
			System.out.println( "Cannot read: " + name );
		}
	}

	public void run()
	{
		if (fileName.length() != 0)
		{
			if (merge == false)
				ReadFile( fileName );
			else
			{
				try
				{
					BufferedReader in = Open( fileName );
					String line;
					while ((line = in.readLine()) != null)
						if (line.length() != 0)
							ReadFile( line );
					in.close();
				} catch(Exception e)
				{
					System.out.println( "Cannot read: " + fileName );
				}
			}
		}
		applet.wordlist_built = true;
		applet.readData = master.size() != 0;
	}
}
