package com.sec.android.milksdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.models.AccountDetails;

/**
 * The Samsung account the app is signed in with, and the system's screen to add one.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /** the signed-in account when its email is the given one, else null */
    public static AccountDetails getAccountDetails(Context context, String email) {
        AccountDetails account = MediatorAccess.getInstance().getAccountDetails();
        if (account == null || email == null || !email.equalsIgnoreCase(account.getEmail())) {
            return null;
        }
        return account;
    }

    /** Opens the system's screen to add an account. */
    public static void addAccount(Context context) {
        Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
