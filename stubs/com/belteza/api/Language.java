// Stand-in for the host application's language files, each a resource bundle.
package com.belteza.api;

import java.util.Locale;
import java.util.ResourceBundle;

public class Language
{
	public static String getTranslatedText(String file, String key, Locale... locale)
	{
		return ResourceBundle.getBundle(file, locale.length > 0 ? locale[0] : Locale.getDefault()).getString(key);
	}
}
