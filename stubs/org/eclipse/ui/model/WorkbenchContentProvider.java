// Stand-in of the host's WorkbenchContentProvider: children from the input's IWorkbenchAdapter.
package org.eclipse.ui.model;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class WorkbenchContentProvider implements IStructuredContentProvider {
	public Object[] getElements(Object input) {
		IWorkbenchAdapter adapter = (IWorkbenchAdapter) Platform.getAdapterManager().getAdapter(input, IWorkbenchAdapter.class);
		return adapter == null ? new Object[0] : adapter.getChildren(input);
	}

	public void dispose() { }
	/**
	 * Empty, so unlike the real provider, no resource listener refreshes the viewer.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
}
