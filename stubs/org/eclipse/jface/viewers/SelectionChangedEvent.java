// Stand-in of the host's SelectionChangedEvent: a viewer's new selection.
package org.eclipse.jface.viewers;

import java.util.EventObject;

public class SelectionChangedEvent extends EventObject {
	private ISelection selection;

	public SelectionChangedEvent(Viewer source, ISelection selection) {
		super(source);
		this.selection = selection;
	}

	public ISelection getSelection() { return selection; }
}
