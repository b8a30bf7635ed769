/*
 * Contract for stored shipping addresses built from identity-address response payloads: add one or
 * a batch, delete one or all, and read them as a Cursor, a list or a single row.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.database.Cursor;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingAddress;

import java.util.List;

public interface IHelperShippingAddressDAO
{

	boolean addShippingAddress( EcomIdentityAddressResponsePayload shipping );

	/**
	 * The batch add takes an extra boolean, clearDecpricated, alongside the payload list.
	 */
	boolean addShippingAddresses( List<EcomIdentityAddressResponsePayload> shipping, boolean clearDecpricated );

	boolean deleteShippingAddress( String shippingId );

	boolean deleteAllShippingAddress();

	Cursor getShippingAddressCursor();

	List<ShippingAddress> getShippingAddresses();

	ShippingAddress getShippingAddress( String shippingId );

	/**
	 * Default and last-used each have an id getter and a row getter, changed through the set and
	 * unset methods below.
	 */
	String getDefaultShippingAddressId();

	ShippingAddress getDefaultShippingAddress();

	String getLastShippingAddressId();

	ShippingAddress getLastUsedShippingAddress();

	boolean setDefaultShippingAddress( String shippingID );

	boolean unsetDefaultShippingAddress( String shippingID );

	boolean setLastUsedShippingAddress( String shippingID );
}
