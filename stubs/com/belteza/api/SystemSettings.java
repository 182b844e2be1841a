// Stand-in for the host application's system settings.
package com.belteza.api;

public class SystemSettings
{
	// The licence check: this host is no professional install.
	public static boolean isProfessional()
	{
		return false;
	}
}
