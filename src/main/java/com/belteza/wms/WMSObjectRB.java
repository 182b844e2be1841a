/*
 * Resource bundle contents that copy every key/value row of the parent bundle and append one row
 * mapping wmsDetails to the translated "server" text.
 */
package com.belteza.wms;

import com.belteza.api.Language;
import com.belteza.api.data.DataObjectRB;

public class WMSObjectRB extends DataObjectRB
{
	private static Object[][] results = null;
	
	protected Object[][] getContents()
	{
		// The array is built once and cached in a static field, so the translated text is fixed at
		// the first call.
		if (results == null)
		{
			Object[][] dataArray = super.getContents();			
			results = new Object[dataArray.length + 1][2];
			for(int i = 0; i < dataArray.length; i++)
				for(int t = 0; t < dataArray[i].length; t++)
					results[i][t] = dataArray[i][t];		
			results[dataArray.length][0] = "wmsDetails";
			results[dataArray.length][1] = Language.getTranslatedText(Activator.LANGUAGE_FILE_NAME, "server");
		}
		
		return results;
	}
}
