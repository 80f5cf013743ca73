// Stand-in for Borland's com.borland.jb.util.BasicBeanInfo (not served anywhere): a BeanInfo made
// from the bean class and rows of {name, description, getter, setter[, editor class]}.
package com.borland.jb.util;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BasicBeanInfo extends SimpleBeanInfo {
	protected Class beanClass;
	protected String[][] propertyDescriptors;

	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(beanClass);
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor[] pds = new PropertyDescriptor[propertyDescriptors.length];
			for (int i = 0; i < pds.length; i++) {
				String[] row = propertyDescriptors[i];
				String getter = row.length > 2 && row[2].length() > 0 ? row[2] : null;
				String setter = row.length > 3 && row[3].length() > 0 ? row[3] : null;
				pds[i] = getter == null && setter == null ? new PropertyDescriptor(row[0], beanClass)
						: new PropertyDescriptor(row[0], beanClass, getter, setter);
				pds[i].setShortDescription(row[1]);
				if (row.length > 4 && row[4].length() > 0) pds[i].setPropertyEditorClass(Class.forName(row[4]));
			}
			return pds;
		} catch (IntrospectionException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
