package com.ff.tpcfnd;

import java.awt.Rectangle;

//This class was created so that when the dialog box is resized
//the screen will be redrawn. This class always compares the current frame
//size and the last known size. If the sizes are different it resizes
//the childs and then reupdates the last known size.
public class resizeThread extends Thread
{
	DialogFrame checkSize=null;
	TopicsFoundDialog dlg;
	Rectangle newArea = null;
	Rectangle lastArea = null;
	
	//constructor for this class.
	resizeThread(DialogFrame d, TopicsFoundDialog dlg)
	{
		checkSize = d;
		this.dlg = dlg;
		// Starts from the frame's current bounds. The first change seen after this triggers a
		// relayout.
		lastArea = checkSize.bounds();
	}
	
	//the method to run when the thread is started.
	// checks to see if last area and new area is different
	// if so then adjust the childs and update the last area
	// then goes to sleep for 100 ms and repeats the process
	public void run()
	{
		// Polls the frame every 100 ms for its whole life. It ends only when a sleep is
		// interrupted.
		while( true )
		{
			newArea = checkSize.bounds();
			if ( newArea.equals( lastArea ) == false )
			{
				// Updated before the relayout, so one size change causes one Resize call.
				lastArea = newArea;			
				dlg.Resize( newArea.width, newArea.height);
			}
			
			try
			{
				sleep( 100 );
			} catch(Exception e)
			{
				System.out.println("sleep failure");
				return;
			}
		}
	}
}
