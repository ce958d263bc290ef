// Stand-in of the host's WorkbenchLabelProvider: text from the element's IWorkbenchAdapter.
package org.eclipse.ui.model;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ILabelProvider;

public class WorkbenchLabelProvider implements ILabelProvider {
	public String getText(Object element) {
		IWorkbenchAdapter adapter = (IWorkbenchAdapter) Platform.getAdapterManager().getAdapter(element, IWorkbenchAdapter.class);
		return adapter == null ? "" : adapter.getLabel(element);
	}
}
