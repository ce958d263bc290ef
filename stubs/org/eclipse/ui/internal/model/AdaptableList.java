// Stand-in of the host's AdaptableList: a list whose children are the added objects.
package org.eclipse.ui.internal.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class AdaptableList implements IWorkbenchAdapter {
	private List children = new ArrayList();

	public void add(Object object) { children.add(object); }
	public int size() { return children.size(); }
	public Object[] getChildren(Object o) { return children.toArray(); }
	public ImageDescriptor getImageDescriptor(Object object) { return null; }
	public String getLabel(Object o) { return ""; }
	public Object getParent(Object o) { return null; }
}
