/*
 * Joins a non-empty collection of strings into one comma-separated string in iteration order, with
 * no trailing comma.
 */
package com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.utility.MoreCollections;

import java.util.Collection;
import java.util.Iterator;

public final class RequestUrlHelper 
{
	public static String getQueryString(final Collection<String> collection)
	{
		// Input that MoreCollections.isEmpty reports as empty is rejected here. This lets the loop
		// below call next() once before checking hasNext().
		if (MoreCollections.isEmpty(collection))
		{
			throw new IllegalArgumentException("collection is empty!");
		}
		final Iterator<String> iterator = collection.iterator();
		final StringBuilder queryBuilder = new StringBuilder();
		// A comma is added only when another element follows. So ["a","b","c"] gives "a,b,c" and
		// ["a"] gives "a".
		for(;;)
		{
			queryBuilder.append(iterator.next());
			if(iterator.hasNext())
			{
				queryBuilder.append(",");
			}
			else
			{
				break;
			}
		}
		return queryBuilder.toString();
	}
}
