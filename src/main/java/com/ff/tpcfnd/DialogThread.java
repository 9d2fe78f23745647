/*
 * Opens the results frame on its own thread after a half-second delay, either by building a
 * DialogFrame itself or by asking the applet to show results.
 */
package com.ff.tpcfnd;

import java.applet.Applet;

public class DialogThread extends Thread
{
	TopicsFound dlg = null;
	String topics;
    String target;
	boolean doKeyLookup;
	boolean fromIndex = false;
	String dlgTitle;
	String dispBtnStr;
	String cancelBtnStr;
	String dispStr;
	Applet app;
	DialogFrame dlgFrame = null;

	DialogThread( TopicsFound dlg, String t, String trg, boolean key )
	{
		this.dlg = dlg;
		topics = t;
        target = trg;
		doKeyLookup = key;
		fromIndex = false;
	}
	
	/**
	 * With this constructor, run builds its own frame from the given labels instead of calling
	 * back into the applet.
	 */
	public DialogThread( String dlgTitle, Applet app, String dispBtnStr, String cancelBtnStr, String dispStr,
							String t, String trg )
	{
		
		fromIndex = true;
		this.app = app;
		this.dlgTitle = dlgTitle;
		this.dispBtnStr = dispBtnStr;
		this.cancelBtnStr = cancelBtnStr;
		this.dispStr = dispStr;
		topics = t;
        target = trg;
	}
	
	public void KillFrame()
	{
		if (dlgFrame != null)
			dlgFrame.dispose();
	}

	public void run()
	{
		try
		{
			// An interrupt during this delay ends the thread before any frame opens, which is how
			// a newer request from the applet cancels this one.
			sleep(500);
		} catch(Exception e)
		{
			System.out.println("sleep failure");
			return;
		}
		if (fromIndex)
		{
			dlgFrame = new DialogFrame( dlgTitle, app, dispBtnStr, cancelBtnStr, dispStr);
			dlgFrame.ShowDialog( topics, target );
			dlgFrame.FillResults();
			TopicsFound.lastOpen = dlgFrame;			
		} else
		{
			dlg.ShowResults( topics, target, doKeyLookup ); 
		}
		stop();
	}
}
