/*
 * Property-sheet editor for a WMSDetails value. A text field holds the URL, and a mini button
 * opens a window showing the details' layer panel. setValue must supply a WMSDetails before the
 * user types or presses the button, because both handlers dereference it. getValue returns the
 * same object the edits were applied to.
 */
package com.belteza.wms;

import com.l2fprod.common.beans.editor.AbstractPropertyEditor;
import com.l2fprod.common.swing.ComponentFactory;
import com.l2fprod.common.swing.LookAndFeelTweaks;
import com.l2fprod.common.swing.PercentLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class URLEditor extends AbstractPropertyEditor
{
	private JButton button;
	
	private JTextField textfield;
	
	private WMSDetails wmsDetails;
	
	public URLEditor()
	{
		// Overriding setEnabled keeps both child controls in step with the panel, because
		// disabling a JPanel alone leaves its children enabled.
		editor = new JPanel(new PercentLayout(PercentLayout.HORIZONTAL, 0))
		{
			public void setEnabled(boolean enabled)
			{
				super.setEnabled(enabled);
				button.setEnabled(enabled);
				textfield.setEnabled(enabled);
			}
		};
		((JPanel) editor).add("*", textfield = new JTextField());
		((JPanel) editor).add(button = ComponentFactory.Helper.getFactory().createMiniButton());
		textfield.setBorder(LookAndFeelTweaks.EMPTY_BORDER);
		textfield.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent event)
			{
				// Copies the text, as typed, into the current details on each key release; wmsDetails
				// is null until setValue receives a value.
				wmsDetails.setURL(textfield.getText());
			}
		});
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				setURL();
			}
		});
	}
	
	/**
	 * Each press builds a new frame that is disposed on close. pack() runs after setSize, so the
	 * panel's preferred size, not 400 by 400, sets the final size.
	 */
	protected void setURL()
	{
		JFrame d = new JFrame("WMS Layers");
		d.setResizable(false);
	    d.setSize(400, 400);
	    d.getContentPane().add(wmsDetails.getWmsPanel());
		d.pack();
		d.setLocationRelativeTo(editor);
		d.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		d.setAlwaysOnTop(true);
		d.setVisible(true);
	}

	@Override
	public Object getValue()
	{
		return wmsDetails;
	}

	@Override
	public void setValue(Object value)
	{
		// A null value is ignored, which leaves the previous details and text in place.
		if ( value != null)
		{
			wmsDetails = (WMSDetails)value;
			textfield.setText(wmsDetails.getURL());
		}
	}
}
