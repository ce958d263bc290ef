// Stand-in of the host's ISelectionChangedListener.
package org.eclipse.jface.viewers;

public interface ISelectionChangedListener {
	void selectionChanged(SelectionChangedEvent event);
}
