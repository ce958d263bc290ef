// Stand-in of the host's Differencer: a two-way difference of two trees.
package org.eclipse.compare.structuremergeviewer;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.IProgressMonitor;

public class Differencer {
	public static final int NO_CHANGE = 0;
	public static final int ADDITION = 1;
	public static final int DELETION = 2;
	public static final int CHANGE = 3;

	/**
	 * Always two-way: every argument but left and right is ignored, unlike Eclipse, which compares
	 * against the ancestor when threeWay is set.
	 */
	public Object findDifferences(boolean threeWay, IProgressMonitor pm, Object data, Object ancestor, Object left, Object right) {
		return diff(left, right);
	}

	private DiffNode diff(Object left, Object right) {
		if (left == null)
			return right == null ? null : new DiffNode(DELETION, name(right));
		if (right == null)
			return new DiffNode(ADDITION, name(left));
		Object[] leftChildren = children(left);
		Object[] rightChildren = children(right);
		if (leftChildren == null && rightChildren == null)
			return Arrays.equals(contents(left), contents(right)) ? null : new DiffNode(CHANGE, name(left));
		DiffNode node = new DiffNode(CHANGE, name(left));
		// Children are paired by name here, where Eclipse pairs them with equals.
		Map unmatched = new LinkedHashMap();
		for (int i = 0; rightChildren != null && i < rightChildren.length; i++)
			unmatched.put(name(rightChildren[i]), rightChildren[i]);
		for (int i = 0; leftChildren != null && i < leftChildren.length; i++)
			add(node, diff(leftChildren[i], unmatched.remove(name(leftChildren[i]))));
		for (Iterator it = unmatched.values().iterator(); it.hasNext();)
			add(node, diff(null, it.next()));
		return node.getChildren().length == 0 ? null : node;
	}

	private static void add(DiffNode parent, DiffNode child) {
		if (child != null)
			parent.add(child);
	}

	private static Object[] children(Object node) { return node instanceof IStructureComparator ? ((IStructureComparator) node).getChildren() : null; }
	private static String name(Object node) { return node instanceof ITypedElement ? ((ITypedElement) node).getName() : String.valueOf(node); }

	private static byte[] contents(Object node) {
		try {
			InputStream in = node instanceof IStreamContentAccessor ? ((IStreamContentAccessor) node).getContents() : null;
			if (in == null)
				return null;
			try {
				return in.readAllBytes();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
