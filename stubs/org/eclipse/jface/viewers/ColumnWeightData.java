// Stand-in of the host's ColumnWeightData: a column's weight.
package org.eclipse.jface.viewers;

public class ColumnWeightData {
	public int weight;
	public boolean resizable;

	public ColumnWeightData(int weight, boolean resizable) {
		this.weight = weight;
		this.resizable = resizable;
	}
}
