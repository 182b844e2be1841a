// Stand-in for the host application's data object property names.
package com.belteza.api.data;

import java.util.ListResourceBundle;

public class DataObjectRB extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return new Object[0][];
	}
}
