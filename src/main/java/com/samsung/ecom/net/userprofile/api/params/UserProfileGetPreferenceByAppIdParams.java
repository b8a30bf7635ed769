/*
 * Declares no fields or methods of its own; all of its content comes from UserProfileSignedParams.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

public class UserProfileGetPreferenceByAppIdParams extends UserProfileSignedParams {
}
