/*
 * Listener with one success callback and one failure callback that carries the Throwable.
 */
package com.quavitro.conversation.sdk.model.visitorcustomdata;

public interface VisitorCustomDataListener {
	void onVisitorCustomDataSuccess();
	void onAddVisitorCustomDataFailure(Throwable throwable);
}
