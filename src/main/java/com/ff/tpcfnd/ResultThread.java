package com.ff.tpcfnd;

/**
 * Fills a frame's topic list off the thread that created the frame.
 */
public class ResultThread extends Thread
{
	DialogFrame frame=null;
	
	//classes constructor
	ResultThread( DialogFrame frame )
	{
		this.frame = frame;
	}
	
	//loads the results into the frame
	public void run()
	{
		frame.LoadResults();
		stop();
	}
}
