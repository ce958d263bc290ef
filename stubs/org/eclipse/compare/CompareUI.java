// Stand-in of the host's CompareUI: prints the difference tree instead of opening an editor.
package org.eclipse.compare;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;

public class CompareUI {
	public static void openCompareEditor(CompareEditorInput input) {
		Display display = Display.getCurrent();
		try {
			input.run(new NullProgressMonitor());
		} catch (InvocationTargetException e) {
			display.println(e.getTargetException().getMessage());
			return;
		} catch (InterruptedException e) {
			display.println(e.getMessage());
			return;
		}
		display.println("== " + input.getTitle() + " ==");
		if (input.getCompareResult() instanceof DiffNode)
			print(display, (DiffNode) input.getCompareResult(), "");
		else
			display.println("no differences");
	}

	private static void print(Display display, DiffNode node, String indent) {
		String kind = node.getKind() == Differencer.ADDITION ? "only on the left " : node.getKind() == Differencer.DELETION ? "only on the right " : "changed ";
		display.println(indent + kind + node.getName());
		DiffNode[] children = node.getChildren();
		for (int i = 0; i < children.length; i++)
			print(display, children[i], indent + "  ");
	}
}
