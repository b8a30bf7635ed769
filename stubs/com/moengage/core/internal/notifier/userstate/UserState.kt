// Stand-in for the published marketing SDK's user states. The order matters: observers of the copy
// branch on ordinals (0, 2 clear identifiers; 6 clears data; 9 identity updated).
package com.moengage.core.internal.notifier.userstate

public enum class UserState {
    LOGOUT_STARTED,
    LOGGED_OUT,
    LOGOUT_COMPLETED,
    ACCOUNT_UNLINKED,
    LOGOUT,
    USER_IDENTITY_SET,
    USER_DATA_CLEAR,
    SESSION_CHANGED,
    UNIQUE_ID_SET,
    USER_IDENTITY_UPDATED,
}
