/*
 * Pairs a description with the list of model codes it applies to.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonProductDetailsSpecial {
	public String desc;
	public List<String> modelCodes;
	
}
