package browser;

import com.ff.tpcfnd.DialogThread;
import com.ff.tpcfnd.TopicsFound;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

//Stand-in for the browser that embeds the applet, not a browser: it
// gives the applet its document base and <param> values, calls init()
// and start(), then makes the page script's calls read from standard
// input, one a line: the method name and its arguments split by "|".
// showDocument prints the URL and target a browser would open.
//Usage: AppletPage DOCBASE [NAME=VALUE ...]
public class AppletPage implements AppletStub, AppletContext
{
	URL documentBase;
	Hashtable params = new Hashtable();

	public AppletPage( String[] args ) throws Exception
	{
		if (args[0].indexOf( ":/" ) > 0)
			documentBase = new URL( args[0] );
		else
			documentBase = new File( args[0] ).toURI().toURL();
		for( int i = 1; i < args.length; i++ )
		{
			int eq = args[i].indexOf( "=" );
			params.put( args[i].substring( 0, eq ), args[i].substring( eq + 1 ) );
		}
	}

	public static void main( String[] args ) throws Exception
	{
		AppletPage page = new AppletPage( args );
		TopicsFound applet = new TopicsFound();
		applet.setStub( page );
		applet.init();
		applet.start();
		//another applet of the page, for DialogThread's public constructor
		Applet other = new Applet();
		other.setStub( page );
		BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
		String line;
		while ((line = in.readLine()) != null)
		{
			String[] a = line.split( "\\|", -1 );
			if (a[0].equals( "ShowTopics" ) && a.length == 3)
				applet.ShowTopics( a[1], a[2] );
			else if (a[0].equals( "ShowKeyTopics" ) && a.length == 3)
				applet.ShowKeyTopics( a[1], a[2] );
			else if (a[0].equals( "ShowKeyOrTopics" ) && a.length == 4)
				applet.ShowKeyOrTopics( a[1], a[2], a[3] );
			else if (a[0].equals( "DialogThread" ) && a.length == 7)
				new DialogThread( a[1], other, a[2], a[3], a[4], a[5], a[6] ).start();
			else if (line.length() != 0)
				System.out.println( "Unknown call: " + line );
		}
		//the page is left
		applet.stop();
		applet.destroy();
		System.exit( 0 );
	}

	public boolean isActive()
	{
		return true;
	}

	public URL getDocumentBase()
	{
		return documentBase;
	}

	public URL getCodeBase()
	{
		return documentBase;
	}

	public String getParameter( String name )
	{
		return (String)params.get( name );
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	public void appletResize( int width, int height )
	{
	}

	public void showDocument( URL url, String target )
	{
		System.out.println( "showDocument " + url + " " + target );
	}

	public void showDocument( URL url )
	{
	}

	public void showStatus( String status )
	{
	}

	public AudioClip getAudioClip( URL url )
	{
		return null;
	}

	public Image getImage( URL url )
	{
		return null;
	}

	public Applet getApplet( String name )
	{
		return null;
	}

	public Enumeration getApplets()
	{
		return null;
	}

	public void setStream( String key, InputStream stream )
	{
	}

	public InputStream getStream( String key )
	{
		return null;
	}

	public Iterator getStreamKeys()
	{
		return null;
	}
}
