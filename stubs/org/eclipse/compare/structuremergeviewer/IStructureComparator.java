// Stand-in of the host's IStructureComparator: a compared element's children (null for a leaf).
package org.eclipse.compare.structuremergeviewer;

public interface IStructureComparator {
	Object[] getChildren();
}
