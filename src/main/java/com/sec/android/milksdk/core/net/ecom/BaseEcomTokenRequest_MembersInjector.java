/*
 * Members injector for BaseEcomTokenRequest: it keeps a provider of EcomAuthMediator, and each
 * injectMembers call takes one value from it and writes it into the public mEcomAuth field.
 */
package com.sec.android.milksdk.core.net.ecom;

import com.sec.android.milksdk.core.Mediators.EcomAuthMediator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseEcomTokenRequest_MembersInjector implements MembersInjector<BaseEcomTokenRequest> {
    private final Provider<EcomAuthMediator> mEcomAuthProvider;

    public BaseEcomTokenRequest_MembersInjector(Provider<EcomAuthMediator> provider) {
        this.mEcomAuthProvider = provider;
    }

    public static MembersInjector<BaseEcomTokenRequest> create(Provider<EcomAuthMediator> provider) {
        return new BaseEcomTokenRequest_MembersInjector(provider);
    }

    public void injectMembers(BaseEcomTokenRequest baseEcomTokenRequest) {
        injectMEcomAuth(baseEcomTokenRequest, this.mEcomAuthProvider.get());
    }

    /**
     * Static, so a component can assign the field with an already obtained mediator without going
     * through a provider.
     */
    public static void injectMEcomAuth(BaseEcomTokenRequest baseEcomTokenRequest, EcomAuthMediator ecomAuthMediator) {
        baseEcomTokenRequest.mEcomAuth = ecomAuthMediator;
    }
}
