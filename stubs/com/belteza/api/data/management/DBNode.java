// Stand-in for the host application's storage node: a tag and string properties.
package com.belteza.api.data.management;

import java.util.Properties;

public class DBNode extends Properties
{
	private String tagID;

	public String getTagID()
	{
		return tagID;
	}

	public void setTagID(String tagID)
	{
		this.tagID = tagID;
	}
}
