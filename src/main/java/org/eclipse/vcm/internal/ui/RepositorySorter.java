package org.eclipse.vcm.internal.ui;

import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts the repositories, team streams and editions of a viewer by their labels.
 */
public class RepositorySorter extends ViewerSorter {
}
