// Stand-in of the host's CompareConfiguration: nothing to configure headless.
package org.eclipse.compare;

public class CompareConfiguration {
}
