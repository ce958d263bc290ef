// Stand-in of the host's DiffNode: one difference and the differences under it.
package org.eclipse.compare.structuremergeviewer;

import java.util.ArrayList;
import java.util.List;

public class DiffNode {
	private int kind;
	private String name;
	private List children = new ArrayList();

	public DiffNode(int kind, String name) {
		this.kind = kind;
		this.name = name;
	}

	public int getKind() { return kind; }
	public String getName() { return name; }
	public void add(DiffNode child) { children.add(child); }
	public DiffNode[] getChildren() { return (DiffNode[]) children.toArray(new DiffNode[children.size()]); }
}
