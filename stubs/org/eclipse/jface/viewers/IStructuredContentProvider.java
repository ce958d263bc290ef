// Stand-in of the host's IStructuredContentProvider: gives a viewer its elements.
package org.eclipse.jface.viewers;

public interface IStructuredContentProvider {
	Object[] getElements(Object inputElement);
	void dispose();
	void inputChanged(Viewer viewer, Object oldInput, Object newInput);
}
