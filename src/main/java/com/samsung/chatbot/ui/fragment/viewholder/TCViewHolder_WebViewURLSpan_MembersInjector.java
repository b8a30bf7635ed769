/*
 * Fills the mAnalytics field of TCViewHolder.WebViewURLSpan from a Provider. The span's
 * constructors trigger this through the SDK injector, so every span has an Analytics instance
 * before it is clicked.
 */
package com.samsung.chatbot.ui.fragment.viewholder;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.Analytics;

public final class TCViewHolder_WebViewURLSpan_MembersInjector implements MembersInjector<TCViewHolder.WebViewURLSpan> {
    private final Provider<Analytics> mAnalyticsProvider;


    public TCViewHolder_WebViewURLSpan_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
        this.mAnalyticsProvider = mAnalyticsProvider;

    }

    public static MembersInjector<TCViewHolder.WebViewURLSpan> create(Provider<Analytics> mAnalyticsProvider) {
        return new TCViewHolder_WebViewURLSpan_MembersInjector(mAnalyticsProvider);
    }

    @Override
    public void injectMembers(TCViewHolder.WebViewURLSpan instance) {
        // A value is fetched from the provider on every injection; whether spans share one
        // instance depends on the provider's scope.
        injectMAnalytics(instance, mAnalyticsProvider.get());
    }

    public static void injectMAnalytics(TCViewHolder.WebViewURLSpan instance, Analytics mAnalytics) {
        instance.mAnalytics = mAnalytics;
    }


}
