// Stand-in for the host application's handler service.
package com.belteza.api.data;

import com.belteza.api.data.management.DBNode;

public interface DataObjectHandlerInterface
{
	DataObject createObjectDBNode(DBNode d);

	void unload(DataObject data);

	boolean supports(DataObject data);
}
