// Stand-in of the host's IStructuredSelection: a selection of elements.
package org.eclipse.jface.viewers;

import java.util.Iterator;
import java.util.List;

public interface IStructuredSelection extends ISelection {
	Object getFirstElement();
	Iterator iterator();
	int size();
	Object[] toArray();
	List toList();
}
