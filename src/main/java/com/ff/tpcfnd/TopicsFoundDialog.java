/*
 * Builds and lays out the results frame's controls, placed in dialog units through DialogLayout: a
 * label, a topic list, and Display and Cancel buttons. CreateControls must run first and only
 * once. Later Resize calls fit the layout to the frame's new size and move each control relative
 * to the new bottom-right corner.
 */
package com.ff.tpcfnd;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;

//This class is used whenever any indexes are being returned to the
// user.

public class TopicsFoundDialog
{

	public boolean CreateControls( String displayButton, String cancelButton, String displayText)
	{
		// Returns false without adding anything if the controls already exist or there is no
		// parent, so a repeated call cannot add a second set.
		if( m_fInitialized || m_Parent == null )
			return false;
		if( !( m_Parent instanceof Container ) )
			return false;
		Font font = m_Parent.getFont();
		if( font != null )
		{
			System.out.println("Parent has font");
			// Update font size to 12 pt
			font = new Font( font.getName(), font.getStyle(), 12 );
			m_Parent.setFont( font );
		}
		m_Layout = new DialogLayout( m_Parent, 270, 215 );
		m_Parent.setLayout( m_Layout );
		Dimension DefaultSizeInUnits = m_Layout.getDialogSize();
		Insets insets = m_Parent.insets();
		// Insets are added so that the layout's size fills the frame's area inside its border.
		m_Parent.resize( insets.left + DefaultSizeInUnits.width + insets.right,
				   insets.top + DefaultSizeInUnits.height + insets.bottom );
		Dimension d = m_Layout.GetDialogSizeInUnits();
		displayTopic = new Button( displayButton );
		m_Parent.add( displayTopic );
		// Positions are counted back from the size in units, so for a 270 by 215 size Display sits
		// at 155,197 and Cancel at 210,197.
		m_Layout.setShape( displayTopic, d.width - 115, d.height - 18, 50, 14 );
		cancel = new Button( cancelButton );
		m_Parent.add( cancel );
		m_Layout.setShape( cancel, d.width - 60, d.height - 18, 50, 14 );
		topicsFoundList = new List();
		m_Parent.add( topicsFoundList );
		m_Layout.setShape( topicsFoundList, 10, 23, d.width - 20, d.height - 45 );
		IDC_STATIC1 = new Label( displayText, Label.LEFT );
		m_Parent.add( IDC_STATIC1 );
		m_Layout.setShape( IDC_STATIC1, 12, 9, d.width - 24, 8 );
		m_fInitialized = true;
		return true;
	}
	Container m_Parent = null;
	boolean m_fInitialized = false;
	DialogLayout m_Layout;
 
	Button displayTopic;
	Button cancel;
	List topicsFoundList;
	Label IDC_STATIC1;
	
	public TopicsFoundDialog( Container target )
	{
		m_Parent = target;
	}

	//resize processor
	public void Resize( int newWidth, int newHeight )
	{
		m_Layout.Resize( m_Parent, newWidth, newHeight );
		Dimension d = m_Layout.GetDialogSizeInUnits();
		
		m_Layout.setShape( displayTopic, d.width - 115, d.height - 44, 50, 14 );
		m_Layout.setShape( cancel, d.width - 60, d.height - 44, 50, 14 );
		m_Layout.setShape( topicsFoundList, 10, 23, d.width - 20, d.height - 71 );
		m_Layout.setShape( IDC_STATIC1, 12, 9, d.width - 24, 8 );
		// Lays out again so that the new shapes take effect at once.
		m_Layout.layoutContainer( m_Parent );
	}
}
