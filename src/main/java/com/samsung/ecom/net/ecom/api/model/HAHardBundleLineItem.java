/*
 * Cart line item that manages its inherited list of sub-line items. One method adds a child SKU
 * only once. Another sets, replaces or removes the brand attribute on the "RECYCLE-HAUL-AWY-HA"
 * child. The rest list distinct child SKUs or remove children by SKU. Only
 * addChildSkuIfUnavailable creates the list when it is null; the other methods treat a null list
 * as empty. Null entries are skipped throughout.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import util.StringUtils2;

public class HAHardBundleLineItem extends EcomCartLineItemPayload {
	public static final String							CUSTOM_ATTRIBUTE_BRAND				= "brand";
    public String			  							whereToBuyUrl;
    public boolean			  							installationAvailable;
    public boolean			  							haulAwayAvailable;
    
    /**
     * Builds a sub-line item holding only a SKU and a quantity, for both plain children and the
     * haul-away child.
     */
    private static EcomCartSubLineItemPayload newChildInstance(String skuId, int qty) {
    	EcomCartSubLineItemPayload childItem = new EcomCartSubLineItemPayload();
    	childItem.skuId = skuId;
    	childItem.quantity = qty;
    	return childItem;
    }
    
    /**
     * Returns true only when a child was added. A null or empty SKU adds nothing.
     */
    public boolean addChildSkuIfUnavailable(String childSkuId, int qty) {
    	if (childSkuId == null || childSkuId.isEmpty()) {
    		return false;
    	}
    	
    	if (lineItems == null) {
    		lineItems = new ArrayList<EcomCartSubLineItemPayload>();
    		lineItems.add(newChildInstance(childSkuId, qty));
    		return true;
    	}
    	
    	for (EcomCartLineItemPayload childItem : lineItems) {
    		if (childItem == null) {
    			continue;
    		}
    		
    		// An existing child keeps its own quantity; qty is not merged into it.
    		if (childSkuId.equals(childItem.skuId)) {
    			return false;
    		}
    	}
    	
    	lineItems.add(newChildInstance(childSkuId, qty));
    	return true;
    }
    
    /**
     * Returns false when there are no sub-line items, or when the first haul-away child already
     * holds this brand; otherwise returns true.
     */
    public boolean addCustomAttribute(String attributeValue) {
		if (lineItems == null) {
    		return false;
    	}

		if ( ! StringUtils2.isBlank(attributeValue)) {
	    	for(EcomCartLineItemPayload childItem : lineItems) {
	    		
	    		if (childItem == null) {
	    			continue;
	    		}
	    		
	    		// Only the first haul-away child found is checked. A different brand replaces that
	    		// child's whole attribute map, so other keys are lost: {brand=A, x=1} with value B
	    		// becomes {brand=B}.
	    		final boolean isValueExists = childItem.customAttr != null && childItem.customAttr.get(CUSTOM_ATTRIBUTE_BRAND) != null && childItem.customAttr.get(CUSTOM_ATTRIBUTE_BRAND).equals(attributeValue);
	    		if (childItem.skuId.equals("RECYCLE-HAUL-AWY-HA")) {
	    			if (isValueExists) {
	    				return false;
	    			}
                    else {
	    				childItem.customAttr = new HashMap<String, String>();
	    				childItem.customAttr.put(CUSTOM_ATTRIBUTE_BRAND, attributeValue);
	    			}
	    			return true;
	    		}
	    	}
		}

    	// Reached only when the value is non-blank and no haul-away child exists, or when the
    	// value is blank.
    	if ( ! StringUtils2.isBlank(attributeValue)) {
			// A haul-away child that is missing is added with quantity 1.
			final EcomCartSubLineItemPayload newChildItem = newChildInstance("RECYCLE-HAUL-AWY-HA", 1);
			newChildItem.customAttr = new HashMap<String, String>();
			newChildItem.customAttr.put(CUSTOM_ATTRIBUTE_BRAND, attributeValue);

			lineItems.add(newChildItem);
		}
		else {
			// A blank value drops every haul-away child by rebuilding the list, which also drops
			// null entries and entries with a null SKU. It returns true even if nothing was
			// removed.
			List<EcomCartSubLineItemPayload> workingLineItems = new ArrayList<EcomCartSubLineItemPayload>();
			for (EcomCartSubLineItemPayload item : lineItems) {
				if (item != null && item.skuId != null && ! item.skuId.equals("RECYCLE-HAUL-AWY-HA")) {
					workingLineItems.add(item);
				}
			}
			lineItems = workingLineItems;
		}
    	
    	return true;
    }
    
    /**
     * Collects distinct, non-blank child SKUs; a null list gives an empty set, never null.
     */
    public HashSet<String> getChildSkus() {
    	final HashSet<String> result = new HashSet<String>();
    	if (lineItems == null) {
    		return result;
    	}
    	
    	for (EcomCartLineItemPayload childItem : lineItems) {
    		if (childItem == null) {
    			continue;
    		}
    		
    		if (StringUtils2.isBlank(childItem.skuId)) {
    			continue;
    		}
    		
    		result.add(childItem.skuId);
    	}
    	
    	return result;
    }
    
    /**
     * Removes every child with this SKU, not just the first. Removal goes through the iterator so
     * the list can change during the walk. Returns true if at least one child was removed.
     */
    public boolean removeChildSku(String childSkuId) {
    	if (lineItems == null || childSkuId == null || childSkuId.isEmpty()) {
    		return false;
    	}
    	
    	boolean result = false;
    	for (Iterator<EcomCartSubLineItemPayload> iter = lineItems.iterator(); iter.hasNext(); ) {
    		final EcomCartLineItemPayload childItem = iter.next();
    		if (childItem == null) {
    			continue;
    		}
    		
    		if (childSkuId.equals(childItem.skuId)) {
    			iter.remove();
    			result = true;
    		}
    	}
    	
    	return result;
    }
}
