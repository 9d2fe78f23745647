package com.ff.tpcfnd;

import com.ff.search.FileList;
import com.ff.search.WordHash;
import com.ff.search.WordListBuilder;

import java.applet.Applet;
import java.awt.Graphics;
import java.net.URL;

//This Applet consists of three main parts. 
// An applet which inherits off of java.applet
// A word list builder thread which is started by
// the start of the applet. This thread reads in the cross
// reference word file and stores the words.
// A dialog frame that is loaded when a search is requested or
// the index is accessed
// the dialog frame is the display list of search results.

//this class provides the methods for initializing, creating and running
// the applet as well as handles reading in applet initialization

public class TopicsFound extends Applet
{
    /**
     * Static, so it tracks the most recently opened results frame, which is disposed before the
     * next one opens.
     */
    public static DialogFrame lastOpen = null;
	//variables which correspond to parameters used in initialization
	private WordListBuilder wlBuilder = null;
	public volatile boolean wordlist_built = false;
	public WordHash wordHash = null;
	public FileList masterFileList;
	public boolean readData = false;
	private String m_display  = "Display";
	private String m_cancel   = "Cancel";
	private String m_displayText = "Click a Topic, then Click Display";
	private String m_title 	  = "Topics Found";
	private String m_datafile = "";
	private String m_mergedata = "";
	//pointer to the dialog frame to be called.
	DialogFrame frame;
	public DialogThread subThread = null;
	

	//parameter keywords
	private final String PARAM_display    = "DisplayButton";
	private final String PARAM_cancel     = "CancelButton";
	private final String PARAM_displayText = "DisplayText";
	private final String PARAM_title 	 = "Title";
	private final String PARAM_datafile  = "DataFile";
	private final String PARAM_mergedata = "MergeDataFile";

    //generate a URL based on the passed in file_name
	public URL MakeUrl( String the_URL )
	{
		URL dest_url = null;
		try 
		{
			dest_url = new URL( getDocumentBase(), the_URL );
			
			//rebuild file URLs whose path starts with a slash
			//followed by two backslashes as "file:/" URLs
			String local_url = dest_url.toString();
			if (local_url.charAt(0) == 'f' && local_url.charAt(1) == 'i' && 
				local_url.charAt(2) == 'l' && local_url.charAt(3) == 'e')
			{
				String file_url = local_url.substring(4);
				if (file_url.charAt(0) == ':')
					file_url = file_url.substring(1);
				
				if (file_url.charAt(0) == '/' && file_url.charAt(1) == '\\' &&
					file_url.charAt(2) == '\\' && file_url.charAt(3) != '/')
				{
										
					String really_good_url = "file:/" + file_url;
					dest_url = new URL(really_good_url);
				}

			}
			
		} catch(Exception e) 
		{
			System.out.println( "Could not make URL: " + e.getMessage() );
		} 
		return dest_url;
		
	}	


	public void paint( Graphics g )
	{
		g.drawString( "Created with Microsoft Visual J++ Version 1.1",10, 20 );
	}

	//no parameter info is published
	public String[][] getParameterInfo()
	{
		return new String[0][];
	}

    //need to lookup topics or key words?
	//make the call to do the right one
	//keyword, topics, target to show doc in
	public void ShowKeyOrTopics( String keyword, String topic, String target )
	{
		// Keyword search is used only once readData is true and a keyword is given. Otherwise the
		// topic list is shown.
		if ( readData == false )
			ShowTopics( topic, target );
		else
		{
			if (keyword.length() == 0)
				ShowTopics( topic, target );
			else
				ShowKeyTopics( keyword, target );
		}
	}


	public void stop()
	{
			
	}
	
	//show the doc pointed to by doc file
	public void ShowDocument( String docFile, String target )
	{
		URL doc_url = null;
		
		// Closes the frame from ShowResults before leaving the page. frame must already be set.
		frame.dispose();
		try
		{
			doc_url = MakeUrl(docFile);
			getAppletContext().showDocument(doc_url, target);
		} catch(Exception e)
		{
			System.out.println("Cannot open: " + docFile);
		}		
	}


	//quit this applet
	public void destroy()
	{
	}



	public void ShowTopics( String topics, String target )
	{			

        System.out.println(topics);
        System.out.println(target);

		//when called close the last dialog, drop the old thread
		//and force a garbage collection
		if( lastOpen != null )
        {
            System.out.println("have a last open");
            // The old dialog is closed before a new thread opens another one.
            lastOpen.dispose();
        }
		// A thread still in its delay is interrupted, so it opens no frame.
		if (subThread != null) subThread.interrupt();
		subThread = null;
		System.gc();		
		
		subThread = new DialogThread(this, topics, target, false);
		subThread.start();
	}
	
	//start the applet
	//create all needed data structure objects
	public void start()
	{
		// Keeps the applet's own area at zero size. Only the separate frame is visible.
		resize(0,0);
		// Every start builds a new hash and master list, replacing any earlier data.
		wordHash = new WordHash();
		masterFileList = new FileList();
	
		// A merge data file, when given, takes priority over DataFile and sets the builder's merge
		// flag.
		if(m_mergedata.length() == 0 )
			wlBuilder = new WordListBuilder(this, m_datafile, 
											wordHash, masterFileList, false);
		else
			wlBuilder = new WordListBuilder(this, m_mergedata, 
											wordHash, masterFileList, true);
		wlBuilder.start();
	}
	
	//return a simple string giving info about this applet
	public String getAppletInfo()
	{
		return "Name: TopicsFound\r\n" +
		       "Author: Sam Example\r\n" +
		       "Created with Microsoft Visual J++ Version 1.1";
	}
	
	//here is where the dialog gets called.
	//Create it, fill it, process results
	public void ShowResults(String topics, String target, boolean do_key_search)
	{		
		// Runs on a DialogThread. The hash and master list are passed only for key searches,
		// because only LookupKeys uses them.
		frame = new DialogFrame( m_title, this, m_display, m_cancel, m_displayText );
		if (do_key_search)
			frame.ShowDialog(topics, target, do_key_search, wordHash, masterFileList);
		else
			frame.ShowDialog(topics, target, do_key_search, null, null);
		System.out.println("Done Showing Dialog");
		// Recorded before the list fills, so a later search can close this frame.
		lastOpen = frame;
		//now fill the results
		new ResultThread(frame).start();
		System.out.println("Really done");
	}


	public void init()
	{
		String param;

		// Each parameter replaces its default only when present and non-empty.
		param = getParameter(PARAM_display);
		if (param != null && param.length() != 0)
		{
			m_display = param;
		}

		param = getParameter(PARAM_cancel);
		if (param != null && param.length() != 0)
		{
			m_cancel = param;
		}

		param = getParameter(PARAM_displayText);
		if (param != null && param.length() != 0)
		{
			m_displayText = param;
		}

		param = getParameter(PARAM_title);
		if (param != null && param.length() != 0)
		{
			m_title = param;
		}


		param = getParameter(PARAM_datafile);
		if (param != null && param.length() != 0)
		{
			m_datafile = param;
		}

		param = getParameter(PARAM_mergedata);
		if (param != null && param.length() != 0)
		{
			m_mergedata = param;
		}


		resize(0,0);
	}

	//take the passed in keywords to be looked up
	public void ShowKeyTopics( String keyword, String target )
	{		

        System.out.println(keyword);
        System.out.println(target);

		//when called close the last dialog, drop the old thread
		//and force a garbage collection
		if(lastOpen != null)
        {
            lastOpen.dispose();
        }
		
		//wait until word list is done, sleeping between checks.
		while(!wordlist_built)
		{
			try { Thread.sleep(10); } catch(InterruptedException e) {}
		}
		
		// A thread still in its delay is interrupted, so it opens no frame.
		if (subThread != null) subThread.interrupt();
		subThread = null;
		System.gc();
		
		//fire up the key lookup thread
		subThread = new DialogThread(this, keyword, target, true);
		subThread.start();
	}

}
