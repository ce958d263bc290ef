// Stand-in of the host's ViewerSorter: orders elements by their label text.
package org.eclipse.jface.viewers;

import java.util.Arrays;
import java.util.Comparator;

public class ViewerSorter {
	public int compare(Viewer viewer, Object e1, Object e2) {
		ILabelProvider labels = ((TableViewer) viewer).getLabelProvider();
		// Plain String order; JFace compares with a Collator.
		return labels.getText(e1).compareTo(labels.getText(e2));
	}

	public void sort(final Viewer viewer, Object[] elements) {
		Arrays.sort(elements, new Comparator() {
			public int compare(Object e1, Object e2) {
				return ViewerSorter.this.compare(viewer, e1, e2);
			}
		});
	}
}
