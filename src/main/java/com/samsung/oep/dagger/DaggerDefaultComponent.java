/*
 * Wires dependencies for the text-chat code. A builder collects four modules; the component keeps
 * two of them and turns all four into providers, and each inject method fills the fields of an
 * object that already exists. The session manager, beacons and analytics come from DoubleCheck
 * providers, so each is created on first use and the same instance is then returned for the life
 * of the component. The EnvironmentConfig and IdMapper are instead built anew on each request, and
 * the config is filled from PropertiesModule before the module turns it into an IdMapper.
 */
package com.samsung.oep.dagger;

import com.samsung.chatbot.ui.fragment.viewholder.TCViewHolder;
import com.samsung.chatbot.ui.fragment.viewholder.TCViewHolder_WebViewURLSpan_MembersInjector;
import com.samsung.oep.managers.EnvironmentConfig;
import com.samsung.oep.managers.EnvironmentConfig_Factory;
import com.samsung.oep.managers.EnvironmentConfig_MembersInjector;
import com.samsung.oep.managers.OHEnvironmentConfig;
import com.samsung.oep.managers.OHSessionManager;
import com.samsung.oep.services.TCService;
import com.samsung.oep.services.TCService_MembersInjector;
import com.samsung.sdkcontentservices.dagger.SDKComponentModule;
import com.sec.android.milksdk.core.platform.BaseAnalyticsHelperModule;
import com.sec.android.milksdk.core.platform.BaseAnalyticsHelperModule_ProvideHelperFactory;
import com.sec.android.milksdk.core.platform.BeaconsMediatorModule;
import com.sec.android.milksdk.core.platform.BeaconsMediatorModule_ProvideMediatorFactory;

import javax.inject.Provider;

import logging.Beacons;

import idmapper.IdMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import analytics.Analytics;

public final class DaggerDefaultComponent implements DefaultComponent {
    /**
     * Cached providers set by initialize; the session manager provider reads the cached OH config
     * provider, so every session manager it hands out shares one config instance.
     */
    private Provider<OHEnvironmentConfig> getOhEnvironmentConfigProvider;

    private Provider<OHSessionManager> getOHSessionManagerProvider;

    private Provider<Beacons> provideMediatorProvider;

    private Provider<Analytics> provideHelperProvider;

    private final DefaultModule defaultModule;
    private final PropertiesModule propertiesModule;

    /**
     * Keeps the properties and default modules for the per-request builders below, then creates
     * the cached providers from all four modules.
     */
    private DaggerDefaultComponent(DefaultModule defaultModuleParam, PropertiesModule
            propertiesModuleParam, BeaconsMediatorModule beaconsMediatorModuleParam,
                                   BaseAnalyticsHelperModule baseAnalyticsHelperModuleParam) {

        this.propertiesModule = propertiesModuleParam;
        this.defaultModule = defaultModuleParam;
        initialize(defaultModuleParam, propertiesModuleParam, beaconsMediatorModuleParam,
                baseAnalyticsHelperModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new config and fills it with the account number and consumer key from
     * PropertiesModule; nothing is cached, so every IdMapper request builds a fresh config.
     */
    private EnvironmentConfig getEnvironmentConfig() {
        return injectEnvironmentConfig((EnvironmentConfig_Factory.newInstance()));
    }

    /**
     * Each call builds a new IdMapper from a new config, and a null result from the module throws
     * NullPointerException.
     */
    private IdMapper getIdMapper() {
        return DefaultModule_GetIdMapperFactory.getIdMapper(defaultModule,
                getEnvironmentConfig());
    }

    private void initialize(final DefaultModule defaultModuleParam, final PropertiesModule
            propertiesModuleParam, final BeaconsMediatorModule beaconsMediatorModuleParam,
                            final BaseAnalyticsHelperModule baseAnalyticsHelperModuleParam) {
        // The OH config provider is created first because the session manager provider below takes
        // it as input.
        this.getOhEnvironmentConfigProvider = DoubleCheck.provider(DefaultModule_GetOhEnvironmentConfigFactory.create
                (defaultModuleParam));
        this.getOHSessionManagerProvider = DoubleCheck.provider(DefaultModule_GetOHSessionManagerFactory.create
                (defaultModuleParam, getOhEnvironmentConfigProvider));
        this.provideMediatorProvider = DoubleCheck.provider(BeaconsMediatorModule_ProvideMediatorFactory.create
                (beaconsMediatorModuleParam));
        this.provideHelperProvider = DoubleCheck.provider(BaseAnalyticsHelperModule_ProvideHelperFactory.create
                (baseAnalyticsHelperModuleParam));
    }

    /**
     * Sets the two PropertiesModule values on the instance passed in and returns that same
     * instance.
     */
    private EnvironmentConfig injectEnvironmentConfig(EnvironmentConfig instance) {
        EnvironmentConfig_MembersInjector.injectLiveEngageAccountNumber(instance,
                propertiesModule.provideLiveEngageAccountNumber
                        ());
        EnvironmentConfig_MembersInjector.injectOepConsumerKey(instance, propertiesModule
                .provideServiceConsumerKey());
        return instance;
    }

    /**
     * Fills an OH config with the same two property values that an ordinary config receives.
     */
    private OHEnvironmentConfig injectOHEnvironmentConfig(OHEnvironmentConfig instance) {
        EnvironmentConfig_MembersInjector.injectLiveEngageAccountNumber(instance,
                propertiesModule.provideLiveEngageAccountNumber
                        ());
        EnvironmentConfig_MembersInjector.injectOepConsumerKey(instance, propertiesModule
                .provideServiceConsumerKey());
        return instance;
    }

    /**
     * The first three values are cached for this component, while the IdMapper is new on each
     * call; getting the session manager also creates the shared OH config on first use.
     */
    private TCService injectTCService(TCService instance) {
        TCService_MembersInjector.injectMSessionManager(instance, getOHSessionManagerProvider.get());
        TCService_MembersInjector.injectMBeacons(instance, provideMediatorProvider.get());
        TCService_MembersInjector.injectMAnalytics(instance, provideHelperProvider.get());
        TCService_MembersInjector.injectMIdMapper(instance, getIdMapper());
        return instance;
    }

    /**
     * Only the analytics helper is injected, and it is the same cached instance that TCService
     * receives.
     */
    private TCViewHolder.WebViewURLSpan injectWebViewURLSpan(TCViewHolder.WebViewURLSpan
                                                                     instance) {
        TCViewHolder_WebViewURLSpan_MembersInjector.injectMAnalytics(instance,
                provideHelperProvider.get());
        return instance;
    }

    @Override
    public void inject(EnvironmentConfig environmentConfig) {
        injectEnvironmentConfig(environmentConfig);
    }

    @Override
    public void inject(OHEnvironmentConfig environmentConfig) {
        injectOHEnvironmentConfig(environmentConfig);
    }

    /**
     * Leaves the IdMapper as it is; no fields are set on it.
     */
    @Override
    public void inject(IdMapper idMapper) {
    }

    @Override
    public void inject(TCService tcService) {
        injectTCService(tcService);
    }

    @Override
    public void inject(TCViewHolder.WebViewURLSpan webViewURLSpan) {
        injectWebViewURLSpan(webViewURLSpan);
    }

    public static final class Builder {
        private DefaultModule defaultModule;
        private PropertiesModule propertiesModule;
        private BeaconsMediatorModule beaconsMediatorModule;
        private BaseAnalyticsHelperModule baseAnalyticsHelperModule;

        private Builder() {
        }

        /**
         * Checks only that the module is non-null; it is not stored and build never uses it.
         */
        @Deprecated
        public Builder sDKComponentModule(SDKComponentModule sdkComponentModule) {
            Preconditions.checkNotNull(sdkComponentModule);
            return this;
        }

        /**
         * defaultModule and propertiesModule are required, and checkBuilderRequirement throws
         * IllegalStateException if either was not set. The beacon and analytics modules fall back
         * to new default instances.
         */
        public DefaultComponent build() {
            Preconditions.checkBuilderRequirement(defaultModule, DefaultModule.class);
            Preconditions.checkBuilderRequirement(propertiesModule, PropertiesModule.class);
            if (beaconsMediatorModule == null) {
                this.beaconsMediatorModule = new BeaconsMediatorModule();
            }
            if (baseAnalyticsHelperModule == null) {
                this.baseAnalyticsHelperModule = new BaseAnalyticsHelperModule();
            }
            return new DaggerDefaultComponent(defaultModule, propertiesModule,
                    beaconsMediatorModule, baseAnalyticsHelperModule);
        }

        /**
         * Each setter rejects null with NullPointerException at call time and returns the builder
         * for chaining.
         */
        public Builder defaultModule(DefaultModule defaultModule) {
            this.defaultModule = Preconditions.checkNotNull(defaultModule);
            return this;
        }

        public Builder propertiesModule(PropertiesModule propertiesModule) {
            this.propertiesModule = Preconditions.checkNotNull(propertiesModule);
            return this;
        }

        public Builder beaconsMediatorModule(BeaconsMediatorModule beaconsMediatorModule) {
            this.beaconsMediatorModule = Preconditions.checkNotNull(beaconsMediatorModule);
            return this;
        }

        public Builder baseAnalyticsHelperModule(BaseAnalyticsHelperModule
                                                         baseAnalyticsHelperModule) {
            this.baseAnalyticsHelperModule = Preconditions.checkNotNull(baseAnalyticsHelperModule);
            return this;
        }
    }
}
