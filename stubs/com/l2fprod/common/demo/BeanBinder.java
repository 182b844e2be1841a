// Stand-in for l2fprod's bean binder: a label and an editor holding the bean's value for each property.
package com.l2fprod.common.demo;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BeanBinder
{
	public BeanBinder(Object bean, JPanel sheet, BeanInfo info)
	{
		for (PropertyDescriptor property : info.getPropertyDescriptors())
		{
			PropertyEditor editor = property.createPropertyEditor(bean);
			try
			{
				editor.setValue(property.getReadMethod().invoke(bean));
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
			sheet.add(new JLabel(property.getDisplayName()));
			sheet.add(editor.getCustomEditor());
		}
	}
}
