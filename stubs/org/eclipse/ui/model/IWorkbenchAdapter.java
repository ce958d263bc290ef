// Stand-in of the host's IWorkbenchAdapter: an element's label and children.
package org.eclipse.ui.model;

import org.eclipse.jface.resource.ImageDescriptor;

public interface IWorkbenchAdapter {
	Object[] getChildren(Object o);
	ImageDescriptor getImageDescriptor(Object object);
	String getLabel(Object o);
	Object getParent(Object o);
}
