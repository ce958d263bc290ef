// Stand-in of the host's StructuredSelection: a fixed list of elements.
package org.eclipse.jface.viewers;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class StructuredSelection implements IStructuredSelection {
	private Object[] elements;

	public StructuredSelection() { this(new Object[0]); }
	public StructuredSelection(Object element) { this(new Object[] {element}); }
	public StructuredSelection(Object[] elements) { this.elements = elements.clone(); }
	public boolean isEmpty() { return elements.length == 0; }
	public Object getFirstElement() { return isEmpty() ? null : elements[0]; }
	public Iterator iterator() { return toList().iterator(); }
	public int size() { return elements.length; }
	public Object[] toArray() { return elements.clone(); }
	public List toList() { return Arrays.asList(toArray()); }
}
