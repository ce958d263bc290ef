package org.eclipse.vcm.internal.ui;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Base provider that supplies no elements. Subclasses override getElements; isDeleted always
 * answers false.
 */
public class SimpleContentProvider implements IStructuredContentProvider {
	public Object[] getElements(Object inputElement) {
		return new Object[0];
	}
	/**
	 * Disposes any resources allocated by the content provider.
	 */
	public void dispose() {
	}
	/**
	 * Answers <code>true</code> if the element is deleted.
	 */
	public boolean isDeleted(Object element) {
		return false;
	}
	/**
	 * Notifies this content provider that the given viewer's input has been
	 * switched to a different element.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
