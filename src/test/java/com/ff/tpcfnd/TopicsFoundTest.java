/*
 * Drives TopicsFound through an AppletPage whose document base is the example folder, with
 * showDocument overridden so the URL and target land in shown instead of being printed. Start
 * builds the page and runs init and start, then waits for wordlist_built. Each test calls a Show
 * method and then Opened, which takes the frame recorded in TopicsFound.lastOpen once its list is
 * filled, and checks the listed titles or what Display and Cancel do. The frames are real AWT
 * windows, so a display is needed.
 */
package com.ff.tpcfnd;

import browser.AppletPage;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import org.junit.Test;

import static org.junit.Assert.*;

//runs the applet on the example folder through the browser stand-in;
//the frames need a display
public class TopicsFoundTest
{
	String shown;
	AppletPage page;

	/**
	 * Each param is NAME=VALUE, which AppletPage splits at the first "=" into an applet parameter;
	 * "example" has no ":/", so it becomes a file URL.
	 */
	TopicsFound Start( String... params ) throws Exception
	{
		String[] args = new String[params.length + 1];
		args[0] = "example";
		System.arraycopy( params, 0, args, 1, params.length );
		page = new AppletPage( args )
		{
			public void showDocument( URL url, String target )
			{
				shown = url + " " + target;
			}
		};
		TopicsFound applet = new TopicsFound();
		applet.setStub( page );
		applet.init();
		applet.start();
		// At most 100 polls of 50 ms, about 5 seconds; the loop ends either way, and readData
		// asserts show what was read.
		for( int i = 0; i < 100 && !applet.wordlist_built; i++ )
			Thread.sleep( 50 );
		// Clears any earlier frame so Opened sees only the one opened by the test's own call.
		TopicsFound.lastOpen = null;
		return applet;
	}

	//the next frame opened, once its list is filled
	static DialogFrame Opened() throws Exception
	{
		for( int i = 0; i < 100; i++ )
		{
			DialogFrame f = TopicsFound.lastOpen;
			// The frame may be recorded before its list is filled, so it waits until the item
			// count matches foundURLs.
			if (f != null && f.dlg.topicsFoundList.countItems() == f.foundURLs.size())
			{
				TopicsFound.lastOpen = null;
				return f;
			}
			Thread.sleep( 50 );
		}
		fail( "no frame opened" );
		return null;
	}

	static String Items( DialogFrame f )
	{
		return String.join( "|", f.dlg.topicsFoundList.getItems() );
	}

	//a click on the button, as AWT hands it on
	static void Press( Button b )
	{
		// Sends the event straight to the button, with no mouse or event queue.
		b.dispatchEvent( new ActionEvent( b, ActionEvent.ACTION_PERFORMED, "" ) );
	}

	String Base()
	{
		return page.getDocumentBase().toString();
	}

	@Test
	public void ParseTopicsKeepsPairsInOrder() throws Exception
	{
		DialogFrame f = new DialogFrame( "t", null, "d", "c", "x" );
		// Items pair as title then path, so the trailing "C" with no path is dropped; a string
		// with no tab leaves the list empty.
		f.ParseTopics( "B\tb.htm\tA\ta.htm\tC" );
		assertEquals( 2, f.foundURLs.size() );
		assertEquals( "b.htm", ((com.ff.search.FileObj)f.foundURLs.elementAt(0)).filePath );
		assertEquals( "A", ((com.ff.search.FileObj)f.foundURLs.elementAt(1)).fileTitle );
		f.ParseTopics( "no tab" );
		assertEquals( 0, f.foundURLs.size() );
	}

	@Test
	public void KeywordsOfDataFileListTheUnionSortedByTitle() throws Exception
	{
		TopicsFound applet = Start( "DataFile=words.txt" );
		assertTrue( applet.readData );
		// The keywords are found without regard to case and "nothing" is absent; the union is
		// sorted by title, and the topics argument is not listed.
		applet.ShowKeyOrTopics( "print\tINSTALL\tnothing", "Intro\tintro.htm", "main" );
		assertEquals( "Printing|Setup|Troubleshooting", Items( Opened() ) );
	}

	@Test
	public void MergeDataFileShiftsTheIdsOfEachFile() throws Exception
	{
		TopicsFound applet = Start( "DataFile=words.txt", "MergeDataFile=merge.txt" );
		// WordListBuilder shifts each file's ids by the topics already listed: with 3 listed, id 0
		// of the next file becomes topic 3.
		applet.ShowKeyTopics( "print\tnetwork", "main" );
		assertEquals( "Networking|Printing|Sharing printers|Troubleshooting", Items( Opened() ) );
	}

	@Test
	public void TopicsAreShownWithoutDataOrKeyword() throws Exception
	{
		TopicsFound applet = Start();
		assertFalse( applet.readData );
		applet.ShowKeyOrTopics( "print", "Intro\tintro.htm", "" );
		assertEquals( "Intro", Items( Opened() ) );
		// A missing data file still leaves readData false.
		applet = Start( "DataFile=missing.txt" );
		assertFalse( applet.readData );
		applet = Start( "DataFile=words.txt" );
		applet.ShowKeyOrTopics( "", "Setup\tsetup.htm", "" );
		assertEquals( "Setup", Items( Opened() ) );
	}

	@Test
	public void KeySearchWaitsForTheWordList() throws Exception
	{
		final TopicsFound applet = Start( "DataFile=words.txt" );
		// With wordlist_built false, ShowKeyTopics is expected to block on another thread until it
		// is set true.
		applet.wordlist_built = false;
		Thread page = new Thread()
		{
			public void run()
			{
				applet.ShowKeyTopics( "paper", "" );
			}
		};
		page.start();
		Thread.sleep( 1000 );
		applet.wordlist_built = true;
		page.join( 5000 );
		assertFalse( page.isAlive() );
		assertEquals( "Printing", Items( Opened() ) );
	}

	@Test
	public void DisplayOpensTheSelectedTopic() throws Exception
	{
		TopicsFound applet = Start();
		applet.ShowTopics( "Intro\tintro.htm\tSetup\tsetup.htm", "" );
		DialogFrame f = Opened();
		f.dlg.topicsFoundList.select( 1 );
		Press( f.dlg.displayTopic );
		// Index 1 is setup.htm, resolved against the document base; an empty target is expected to
		// become _self.
		assertEquals( Base() + "setup.htm _self", shown );
		assertFalse( f.isDisplayable() );
	}

	@Test
	public void OtherAppletOpensTheFrameThroughDialogThread() throws Exception
	{
		Start();
		Applet other = new Applet();
		other.setStub( page );
		new DialogThread( "Index", other, "Show", "Close", "Pick", "Alpha\ta.htm", "top" ).start();
		DialogFrame f = Opened();
		f.dlg.topicsFoundList.select( 0 );
		Press( f.dlg.displayTopic );
		assertEquals( Base() + "a.htm top", shown );
		assertFalse( f.isDisplayable() );
	}

	@Test
	public void CancelCloseBoxAndNextCallCloseTheFrame() throws Exception
	{
		TopicsFound applet = Start();
		applet.ShowTopics( "Intro\tintro.htm", "" );
		DialogFrame f = Opened();
		f.dispatchEvent( new WindowEvent( f, WindowEvent.WINDOW_CLOSING ) );
		assertFalse( f.isDisplayable() );
		applet.ShowTopics( "Intro\tintro.htm", "" );
		f = Opened();
		// Putting the old frame back in lastOpen checks that the next call closes it.
		TopicsFound.lastOpen = f;
		applet.ShowTopics( "Setup\tsetup.htm", "" );
		assertFalse( f.isDisplayable() );
		TopicsFound.lastOpen = null;
		f = Opened();
		Press( f.dlg.cancel );
		assertFalse( f.isDisplayable() );
	}

	@Test
	public void ControlsFollowTheFrameSize() throws Exception
	{
		TopicsFound applet = Start();
		applet.ShowTopics( "Intro\tintro.htm", "" );
		DialogFrame f = Opened();
		Thread.sleep( 300 );
		Rectangle r = f.bounds();
		Point cancel = f.dlg.cancel.location();
		int listHeight = f.dlg.topicsFoundList.size().height;
		// Grows the frame by 100 by 80 pixels; the asserts expect Cancel to move and the list to
		// stretch by most of that.
		f.resize( r.width + 100, r.height + 80 );
		Thread.sleep( 500 );
		assertTrue( f.dlg.cancel.location().x > cancel.x + 80 );
		assertTrue( f.dlg.cancel.location().y > cancel.y + 60 );
		assertTrue( f.dlg.topicsFoundList.size().height > listHeight + 60 );
		Rectangle list = f.dlg.topicsFoundList.bounds();
		assertTrue( f.dlg.displayTopic.location().y > list.y + list.height );
		assertTrue( f.dlg.displayTopic.location().x + f.dlg.displayTopic.size().width < f.dlg.cancel.location().x );
		f.dispose();
	}
}
