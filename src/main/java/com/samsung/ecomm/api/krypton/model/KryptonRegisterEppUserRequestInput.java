/*
 * Builds the register-EPP-user request body. The constructor fixes method to "registerEPPUser" and
 * sets email, and guid and oauth stay null until a caller assigns them.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonEppData;

/**
 * Krypton Register EPP User Request POJO
 */
public class KryptonRegisterEppUserRequestInput extends KryptonEppData {

	public final String method;
	public String guid;
	public String oauth;
	public String email;

	public KryptonRegisterEppUserRequestInput(String email) {
		this.method = "registerEPPUser";
		this.email = email;
	}
}
