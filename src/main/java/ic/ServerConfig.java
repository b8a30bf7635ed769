package ic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.response.DomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;

/**
 * Where the sign-in SDK's requests go. The first address, where the domains are asked for, is the
 * manifest meta-data com.sybebex.app.signin.sasdk.server when set; the servers that answer names
 * (auth and login) and the pages and key of the entry point come from the server's answers that
 * MetaManager keeps.
 */
public final class ServerConfig {
    private static final String SERVER_META_DATA = "com.sybebex.app.signin.sasdk.server";
    private static final ServerConfig INSTANCE = new ServerConfig();

    private String mDomainBaseUrl = "https://auth2.samsungosp.com";

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the address of the domain request from the app's manifest meta-data, if it is set. */
    public void load(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String server = metaData == null ? null : metaData.getString(SERVER_META_DATA);
            if (server != null && !server.isEmpty()) {
                mDomainBaseUrl = server;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the address it has
        }
    }

    public String getDomainBaseUrl() {
        return mDomainBaseUrl;
    }

    public String getAuthBaseUrl() {
        DomainResponseData domain = MetaManager.InstanceHolder.INSTANCE.mDomainResponseData;
        return domain == null ? null : domain.getAuthServerUrl();
    }

    public String getLoginBaseUrl() {
        DomainResponseData domain = MetaManager.InstanceHolder.INSTANCE.mDomainResponseData;
        return domain == null ? null : domain.getIdmServerUrl();
    }

    /** The PBE iteration count that Encryption derives the svcParam key with. */
    public String getEncryptionKey() {
        return entryPoint().getPbeKySpcIters();
    }

    public String getSignUpPath() {
        return entryPoint().getSignUpURI();
    }

    public String getSignInPath() {
        return entryPoint().getSignInURI();
    }

    public String getSignOutPath() {
        return entryPoint().getSignOutURI();
    }

    public String getConfirmPasswordPath() {
        return entryPoint().getConfirmPasswordURI();
    }

    public String getChangePasswordPath() {
        return entryPoint().getChangePasswordURI();
    }

    private static EntryPointResponseData entryPoint() {
        return MetaManager.InstanceHolder.INSTANCE.mEntryPointResponseData;
    }
}
