package com.ff.tpcfnd;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Hashtable;

//This layout places components by dialog units taken from the
// parent's font: x pixels = units * average character width / 4,
// y pixels = units * character height / 8.
public class DialogLayout implements LayoutManager
{
	Hashtable shapes = new Hashtable();
	int m_width;
	int m_height;
	int m_charWidth;
	int m_charHeight;

	//width and height are the dialog's size in units
	public DialogLayout( Container parent, int width, int height )
	{
		FontMetrics fm = parent.getFontMetrics( parent.getFont() );
		m_charWidth = fm.stringWidth( "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" ) / 52;
		m_charHeight = fm.getHeight();
		m_width = width;
		m_height = height;
	}

	int XPixels( int units )
	{
		return units * m_charWidth / 4;
	}

	int YPixels( int units )
	{
		return units * m_charHeight / 8;
	}

	//the dialog's size in pixels
	public Dimension getDialogSize()
	{
		return new Dimension( XPixels( m_width ), YPixels( m_height ) );
	}

	public Dimension GetDialogSizeInUnits()
	{
		return new Dimension( m_width, m_height );
	}

	//place a component, in units
	public void setShape( Component comp, int x, int y, int width, int height )
	{
		shapes.put( comp, new Rectangle( x, y, width, height ) );
	}

	//the dialog's new size, in pixels
	public void Resize( Container parent, int width, int height )
	{
		m_width = width * 4 / m_charWidth;
		m_height = height * 8 / m_charHeight;
	}

	public void layoutContainer( Container parent )
	{
		Insets insets = parent.insets();
		for( int i = 0; i < parent.countComponents(); i++ )
		{
			Component comp = parent.getComponent( i );
			Rectangle r = (Rectangle)shapes.get( comp );
			if (r != null)
				comp.reshape( insets.left + XPixels( r.x ), insets.top + YPixels( r.y ),
					XPixels( r.width ), YPixels( r.height ) );
		}
	}

	public void addLayoutComponent( String name, Component comp )
	{
	}

	public void removeLayoutComponent( Component comp )
	{
		shapes.remove( comp );
	}

	public Dimension preferredLayoutSize( Container parent )
	{
		return getDialogSize();
	}

	public Dimension minimumLayoutSize( Container parent )
	{
		return getDialogSize();
	}
}
