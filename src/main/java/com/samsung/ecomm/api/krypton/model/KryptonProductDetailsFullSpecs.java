/*
 * Groups a named list of spec entries; it is Serializable together with its entry type.
 */
package com.samsung.ecomm.api.krypton.model;

import java.io.Serializable;
import java.util.List;

public class KryptonProductDetailsFullSpecs implements Serializable {
	public String groupName;
	public List<KryptonProductDetailsSpecList> specList;
}
