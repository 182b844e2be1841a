// Stand-in for the host application's layout helper: this host has no main window.
package com.belteza.api.ui.helpers;

import javax.swing.JFrame;

public class LayoutHelper
{
	public static JFrame getMainFrame()
	{
		return null;
	}
}
