/*
 * Signed parameter base for user-profile calls; it binds SignedParams' type parameter to Long,
 * matching the requests' Long getTime.
 */
package com.samsung.ecom.net.userprofile.api.base;

import com.samsung.ecom.net.util.retro.jsonrpc.request.SignedParams;

public class UserProfileSignedParams extends SignedParams<Long> {

}
