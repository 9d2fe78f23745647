package com.ff.tpcfnd;

import com.ff.search.FileIdList;
import com.ff.search.FileIdObj;
import com.ff.search.FileList;
import com.ff.search.FileObj;
import com.ff.search.Sort;
import com.ff.search.WordHash;
import com.ff.search.WordObj;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Rectangle;
import java.net.URL;

//This is my extension of the "Frame" class
// for example: I add a pointer to the results
// and to allow for frame sizing via a separate thread

//This class was extended to also handle the results display and
// key word searching.

public class DialogFrame extends Frame
{
	TopicsFoundDialog dlg = null;
	Applet parent = null;	
	String m_topics;
	String m_target;
	String m_display;
	String m_displayText;
	String m_cancel;	
	public StringList titleList = null;
	public StringList fileList = null;
	public FileList foundURLs = null;
	public resizeThread resizeT = null;
	URL result_url = null;
	
	//generate a URL based on the passed in file_name
	public URL MakeUrl( String the_URL )
	{
		URL dest_url = null;
		try 
		{
			// Relative paths resolve against the page holding the applet. If anything below
			// throws, the method still returns: null if this line failed, otherwise the URL built
			// here.
			dest_url = new URL( parent.getDocumentBase(), the_URL );
			
			//rebuild file URLs whose path starts with a slash
			//followed by two backslashes as "file:/" URLs
			String local_url = dest_url.toString();
			if (local_url.charAt(0) == 'f' && local_url.charAt(1) == 'i' && 
				local_url.charAt(2) == 'l' && local_url.charAt(3) == 'e')
			{
				String file_url = local_url.substring(4);
				if (file_url.charAt(0) == ':')
					file_url = file_url.substring(1);
				
				// Only a slash followed by two backslashes, with no further slash after them,
				// triggers the rebuild. Every other file URL is returned unchanged.
				if (file_url.charAt(0) == '/' && file_url.charAt(1) == '\\' &&
					file_url.charAt(2) == '\\' && file_url.charAt(3) != '/')
				{
										
					String really_good_url = "file:/" + file_url;
					dest_url = new URL(really_good_url);
				}

			}
			
		} catch(Exception e) 
		{
			// Any failure, including a malformed path, is only logged, so callers must expect a
			// null or unrewritten URL.
			System.out.println("Could not make URL: " + e.getMessage());
		} 
		return dest_url;
		
	}	
	//get access to the found URLs
	
	public FileList GetURLs()
	{
		return foundURLs;
	}
	
	public StringList GetFiles()
	{
		return fileList;		
	}
	
	public void ShowDialog( String topics, String target )
	{
		ShowDialog(topics, target, false, null, null);
	}
	
	//setup the dialog and its contents
	public void ShowDialog( String topics, String target, boolean do_key_search,
		WordHash wordHash, 	FileList master )
	{
	
	    
		m_topics = topics;
		m_target = target;
		setBackground(Color.lightGray);
		// This starting size matches the 270 x 215 layout that CreateControls sets up.
		reshape(200, 200, 270, 215);
		show();
		// The frame is shown first so it has its window, and insets() in CreateControls returns
		// real border sizes.
		dlg = new TopicsFoundDialog(this);
		dlg.CreateControls( m_display, m_cancel, m_displayText );
		//create the resize checking thread
		//and make it go
		if (resizeT == null)
		{
			resizeT = new resizeThread(this, dlg);
			resizeT.start();
		}
		Rectangle r = bounds();
		// Widening by one pixel makes bounds() differ from the size resizeThread recorded at
		// construction. The thread then calls dlg.Resize once and the controls get laid out.
		resize(r.width+1, r.height);
		//call the function to parse and process the topics
		//given to us from the main base class
		if (do_key_search)
			LookupKeys( wordHash, master, m_topics );
		else
			ParseTopics( m_topics );
	}
	
	public DialogFrame( String label, Applet parent,
		String display, String cancel, String text )
	{
		super( label );
		this.parent = parent;
		m_display = display;
		m_displayText = text;
		m_cancel = cancel;
			
		  	
	}
	
	/**
	 * Appends copies, not the objects from files, and keeps duplicates. LookupKeys removes
	 * duplicates later by path.
	 */
	public void CombineLists( FileIdList master, FileIdList files )
	{
		FileIdObj file = null;
		
		//add a copy of each file in files to the master list
		for ( int i = 0; i < files.size(); i++ )
		{
			file = (FileIdObj)files.elementAt(i);			
			master.addElement( new FileIdObj( file )  );
						
		}
	}
    
    public String GetTarget()
    {
        return m_target;
    }

	//parse the passed in list of key words and source files
	//this list should be tab delimited
    
	public void ParseTopics( String topics )
	{
		// Input alternates title and URL, for example "A\ta.htm\tB\tb.htm", which gives two
		// entries. A final title with no URL after it is dropped. An empty string or a string with
		// no tab gives an empty list.
		String title = new String();
		String URL = new String();
		
		
		// This replaces any earlier results rather than adding to them.
		foundURLs = new FileList();
		int offset = topics.indexOf( "\t" );
		
		//keep running through until all the tab delimited strings
		// are stuck in their respective StringFiles
		while( offset != -1 )
		{
			//grab the first string
			title = topics.substring( 0, offset );
			//cut it out of topics
			topics = topics.substring( offset + 1 );
		
			//grab the next string
			offset = topics.indexOf( "\t" );
			// This is a title with its URL followed by another tab. The last URL of the string is
			// handled by the else branch.
			if ( offset != -1 )
			{
				URL = topics.substring( 0, offset );
				//cut it out of topics
				topics = topics.substring( offset + 1 );
				//add the title/URL pair
				foundURLs.AddFile( URL, title , false );
				//increment offset to the next tab char
				offset = topics.indexOf( "\t" );				
				
			} else
			{
				//if there is still some left add it
				if ( topics.length() > 0 )
				{
					URL = topics;
					foundURLs.AddFile(URL, title , false);
				}
				//we are done
				break;
			}
		}
	}
	
	
	/**
	 * The list is filled on its own thread so the caller does not wait for it.
	 */
	public void FillResults( )
	{
		new ResultThread(this).start();
	}
	
	public void LoadResults()
	{
		FileObj workFile = null;
		
		System.out.println(foundURLs.size() );
		for( int i = 0;  i < foundURLs.size(); i++)
		{
			workFile = (FileObj)foundURLs.elementAt(i);
			// Titles are added in foundURLs order. handleEvent relies on this, because it maps the
			// list selection index straight back to foundURLs.
			dlg.topicsFoundList.addItem( workFile.fileTitle, -1 );
		}
		System.out.println("Done Adding Titles");
	}
	
	public StringList GetTitles()
	{
		return titleList;
	}

	/**
	 * Closing the window or pressing Cancel disposes the frame. Display, or a double-click in the
	 * list, opens the selected entry.
	 */
	public boolean handleEvent(Event evt)
	{
		switch(evt.id)
		{
		case Event.WINDOW_DESTROY:
			dispose();
			return true;
		case Event.ACTION_EVENT:	
			if (evt.target == dlg.cancel)
			{
				dispose();
				return true;
			} else if ((evt.target == dlg.displayTopic) || (evt.target == dlg.topicsFoundList))
			{
				int selection_idx =	dlg.topicsFoundList.getSelectedIndex();
				if( selection_idx != -1 )
				{
					URL doc_url = null;
					FileObj workFile = null;
                    String target = GetTarget();
                    // An empty target means the document opens in the applet's own frame.
                    if (target.length() == 0)
                        target = "_self";
					workFile = (FileObj)GetURLs().elementAt( selection_idx );
					if (workFile != null)
					{
						// A TopicsFound parent closes its own frame and opens the page itself. Any
						// other applet has this frame disposed here.
						if (parent instanceof TopicsFound)
						{
							((TopicsFound)parent).ShowDocument(workFile.filePath, target);
						} else
						{
							dispose();
							try
							{
								doc_url = MakeUrl(workFile.filePath);
								parent.getAppletContext().showDocument(doc_url, target);
							} catch(Exception e)
							{
								System.out.println("Cannot open: " + workFile.filePath);
							}							
						}
					}
					return true;
				}
				// Nothing is selected: the frame stays open.
				return true;
			}
			//any other action is handled like a key release
		case Event.KEY_RELEASE:			
			// Enter behaves like Display.
			if (evt.key == Event.ENTER)
			{
				int selection_idx =	dlg.topicsFoundList.getSelectedIndex();
				if( selection_idx != -1 )
				{
					URL doc_url = null;
					FileObj workFile = null;
					String target = GetTarget();
					if (target.length() == 0)
						target = "_self";
					workFile = (FileObj)GetURLs().elementAt( selection_idx );
					if (workFile != null)
					{
						if (parent instanceof TopicsFound)
						{
							((TopicsFound)parent).ShowDocument(workFile.filePath, target);
						} else
						{
							dispose();
							try
							{
								doc_url = MakeUrl(workFile.filePath);
								parent.getAppletContext().showDocument(doc_url, target);
							} catch(Exception e)
							{
								System.out.println("Cannot open: " + workFile.filePath);
							}							
						}
					}
					return true;
				}
				return true;
			}
			// Any other key release closes the dialog.
			dispose();
			return true;				
		}
		return false;
	}
	
	//lookup the keys of the passed in topics string
	//we assume here that the search engine passes us a legit keys
	//string (tab deliminated)
	public void LookupKeys( WordHash wordHash, FileList master, String topics )
	{
		// Keys are combined as a union: a file matching any keyword is listed once.
		StringList keyWords = new StringList(); //clear the key list
		FileIdList foundFiles = new FileIdList();//clear the file id list
		FileIdObj    file = null;
		WordObj      wObj = null;
		FileObj      dialogFile = null;
		FileIdList[] lists = null; 
		
		foundURLs = new FileList(); //clear the found URLs
		
		//add our passed in keys to the key list		
		keyWords.AddKeys(topics);
		
		//setup an array of lists in size of our key word count
		lists = new FileIdList[keyWords.size()];
		//run through our key words and build a list of file pointers
		//for each one that is in the master word file list
		for( int i = 0; i < lists.length; i++ )
		{
			// An unknown word keeps an empty list, so it adds nothing instead of leaving a null
			// entry.
			lists[i] = new FileIdList();			
			wObj = wordHash.FindWord((String)keyWords.elementAt(i));
			if (wObj != null)
				lists[i] = wObj.file_ids;
		}
		//combine all the lists into one list in foundFiles
		for( int i = 0; i < lists.length; i++ )
			CombineLists( foundFiles, lists[i] );
        //add each distinct file to the found URLs
		lists = null; //clear our array
		for( int i = 0; i < foundFiles.size(); i++ )
		{
			file = (FileIdObj)foundFiles.elementAt(i);
			// file_id is used as an index into the master file list.
			dialogFile = (FileObj)master.elementAt( file.file_id );                  
			if (dialogFile != null)
				if (foundURLs.FindFile(dialogFile.filePath) == false)
					foundURLs.AddFile(dialogFile.filePath, dialogFile.fileTitle, false );
		}
        //if we have some numbers to sort, sort the topics
		if (foundURLs.size() != 0)
		{
			Sort s = new Sort(foundURLs);            
 			s.QSortFiles(0, foundURLs.size()-1);
		}
	}
	
}
