/*
 * Builds one application-wide object graph from an ApplicationModule and a NetworkModule, then
 * hands its shared objects to the screens, adapters and helpers that ask for them.
 * ComponentBuilder collects both modules and, once both are set, creates AppInjectorImpl, whose
 * constructor wires a set of memoizing providers in dependency order. Three Retrofit providers sit
 * on three separate OkHttpClient providers, and all three clients draw on one Cache provider and
 * one CacheHelper provider, which in turn share the Application provider. Each inject overload
 * routes its argument to a typed helper that pulls instances from those providers and passes them
 * to the target's injector class, so repeated injections receive the same instances.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivity;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivityInjector;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignFragment;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignFragmentInjector;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.beVip.BeVipActivityInjector;
import com.garbetro.ytsocial.activities.beVip.BeVipFragment;
import com.garbetro.ytsocial.activities.beVip.BeVipFragmentInjector;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivityInjector;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinFragment;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinFragmentInjector;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivity;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivityInjector;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailFragment;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailFragmentInjector;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.home.HomeActivityInjector;
import com.garbetro.ytsocial.activities.home.HomeFragment;
import com.garbetro.ytsocial.activities.home.HomeFragmentInjector;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragment;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragmentInjector;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragment;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragmentInjector;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragment;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragmentInjector;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragment;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragmentInjector;
import com.garbetro.ytsocial.activities.intro.IntroFragment;
import com.garbetro.ytsocial.activities.intro.IntroFragmentInjector;
import com.garbetro.ytsocial.activities.recentBuy.RecentBuyFragment;
import com.garbetro.ytsocial.activities.recentBuy.RecentBuyFragmentInjector;
import com.garbetro.ytsocial.activities.splash.SplashActivity;
import com.garbetro.ytsocial.activities.splash.SplashFragment;
import com.garbetro.ytsocial.activities.tools.ToolsFragment;
import com.garbetro.ytsocial.activities.tools.ToolsFragmentInjector;
import com.garbetro.ytsocial.activities.tools.analysis.AnalysisActivity;
import com.garbetro.ytsocial.activities.tools.analysis.AnalysisActivityInjector;
import com.garbetro.ytsocial.activities.tools.analysis.AnalysisFragment;
import com.garbetro.ytsocial.activities.tools.analysis.AnalysisFragmentInjector;
import com.garbetro.ytsocial.activities.tools.channel.ChannelDownloadActivity;
import com.garbetro.ytsocial.activities.tools.channel.ChannelDownloadActivityInjector;
import com.garbetro.ytsocial.activities.tools.channel.ChannelDownloadFragment;
import com.garbetro.ytsocial.activities.tools.channel.ChannelDownloadFragmentInjector;
import com.garbetro.ytsocial.activities.tools.description.DescriptionFragment;
import com.garbetro.ytsocial.activities.tools.description.DescriptionFragmentInjector;
import com.garbetro.ytsocial.activities.tools.hashtag.HashTagActivity;
import com.garbetro.ytsocial.activities.tools.hashtag.HashTagActivityInjector;
import com.garbetro.ytsocial.activities.tools.hashtag.HashTagFragment;
import com.garbetro.ytsocial.activities.tools.hashtag.HashTagFragmentInjector;
import com.garbetro.ytsocial.activities.tools.hashtagCreate.HashTagCreateFragment;
import com.garbetro.ytsocial.activities.tools.hashtagCreate.HashTagCreateFragmentInjector;
import com.garbetro.ytsocial.activities.tools.profile.ProfileDownloadActivity;
import com.garbetro.ytsocial.activities.tools.profile.ProfileDownloadActivityInjector;
import com.garbetro.ytsocial.activities.tools.profile.ProfileDownloadFragment;
import com.garbetro.ytsocial.activities.tools.profile.ProfileDownloadFragmentInjector;
import com.garbetro.ytsocial.activities.tools.title.TitleFragment;
import com.garbetro.ytsocial.activities.tools.title.TitleFragmentInjector;
import com.garbetro.ytsocial.activities.tools.video.VideoDownloadActivity;
import com.garbetro.ytsocial.activities.tools.video.VideoDownloadActivityInjector;
import com.garbetro.ytsocial.activities.tools.video.VideoDownloadFragment;
import com.garbetro.ytsocial.activities.tools.video.VideoDownloadFragmentInjector;
import com.garbetro.ytsocial.activities.win.WinActivity;
import com.garbetro.ytsocial.activities.win.WinActivityInjector;
import com.garbetro.ytsocial.adapters.FqaAdapter;
import com.garbetro.ytsocial.adapters.FqaAdapterInjector;
import com.garbetro.ytsocial.adapters.RecentVideosAdapter;
import com.garbetro.ytsocial.adapters.RecentVideosAdapterInjector;
import com.garbetro.ytsocial.adapters.UsersAdapter;
import com.garbetro.ytsocial.adapters.UsersAdapterInjector;
import com.garbetro.ytsocial.utils.AnalyticsTracker;
import com.garbetro.ytsocial.utils.ApiHelper;
import com.garbetro.ytsocial.utils.AuthHelper;
import com.garbetro.ytsocial.utils.AuthHelperInjector;
import com.garbetro.ytsocial.utils.DialogHelper;
import com.garbetro.ytsocial.utils.OverlayHelper;
import com.garbetro.ytsocial.utils.OverlayHelperInjector;
import com.garbetro.ytsocial.utils.WebHelper;
import com.garbetro.ytsocial.utils.WebHelperInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import di.SplashActivityInjector;
import di.SplashFragmentInjector;

import app.core.AnalyticsModule;
import app.core.ApiServiceModule;
import app.core.AppComponent;
import app.core.ApplicationModule;
import app.core.ApplicationProviderModule;
import app.core.BaseFragment;
import app.core.CacheHelper;
import app.core.CacheModule;
import app.core.DefaultListener;
import app.core.DialogProvider;
import app.core.HttpClientModule;
import app.core.NetworkModule;
import app.core.OkHttpModule;
import app.core.ProfileHelper;
import app.core.RetrofitModule;
import app.core.TokenRepositoryModule;
import app.core.UserRepositoryModule;
import app.core.VideoRepositoryModule;
import app.core.WinActivityComponent;

import retrofit2.Retrofit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holds no state of its own; builder() is the only entry point, and the whole graph lives in the
 * AppInjectorImpl that the builder returns.
 */
@DaggerGenerated
public final class AppInjectorComponent {

    /**
     * Returns a fresh builder on every call, so two calls can yield two independent graphs, each
     * with its own set of single instances.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Instances are scoped to one AppInjectorImpl object, not to the process. Screens share one
     * Retrofit, one ApiHelper and one DialogHelper only if they are all injected through the same
     * component.
     */
    public static final class AppInjectorImpl implements AppComponent {
        public final AppInjectorImpl injector = this;

        /**
         * Root of the graph: the Cache, CacheHelper, ApiHelper, DialogHelper and AnalyticsTracker
         * factories are all given this provider, so they all see the same Application.
         */
        public Provider<Application> applicationProvider;

        /**
         * Yields the Gson instance that is handed to all three Retrofit factories, so the user,
         * token and video repositories share one Gson object.
         */
        public Provider<Gson> apiServiceProvider;

        /**
         * Yields an okhttp3 Cache built from the network module and the Application; it feeds
         * OkHttpModule, CacheModule and HttpClientModule, so all three clients are built against
         * the one Cache object.
         */
        public Provider<Cache> retrofitProvider;

        /**
         * Yields the CacheHelper from WinActivityComponent.create; the same provider object
         * reaches all three OkHttpClient factories, once through the local alias in initialize and
         * twice through this field.
         */
        public Provider<CacheHelper> sharedPreferencesProvider;

        /**
         * okHttpProvider, cacheProvider and httpClientProvider share the type OkHttpClient but are
         * separate providers from different modules, each with its own cached instance. Passing
         * the wrong one compiles without error.
         */
        public Provider<OkHttpClient> okHttpProvider;

        /**
         * userRepositoryProvider, tokenRepositoryProvider and videoRepositoryProvider likewise
         * share Retrofit. Each injector call has to use the provider that matches its injector method.
         */
        public Provider<Retrofit> userRepositoryProvider;

        /**
         * ApiHelper from ProfileHelper.create; AuthHelper, WinActivity and every fragment
         * injection except CampaignFragment's receive this one object.
         */
        public Provider<ApiHelper> helperProvider;

        /**
         * DialogHelper shared by the Home, CampaignDetail, Analysis, ChannelDownload,
         * ProfileDownload, VideoDownload, HashTag and AddCampaign activities, the three adapters
         * and OverlayHelper.
         */
        public Provider<DialogHelper> dialogProvider;

        /**
         * AnalyticsTracker requested only by SplashActivity, BeVipActivity, BuyCoinActivity and
         * HomeActivity.
         */
        public Provider<AnalyticsTracker> analyticsProvider;

        /**
         * OkHttpClient from CacheModule; within this class its only consumer is the
         * token-repository Retrofit, which receives it through the local variable rather than
         * through this field.
         */
        public Provider<OkHttpClient> cacheProvider;

        /**
         * Retrofit built on the CacheModule client; SplashFragment is the only injection target
         * that receives it.
         */
        public Provider<Retrofit> tokenRepositoryProvider;

        /**
         * OkHttpClient from HttpClientModule, consumed within this class only by the
         * video-repository Retrofit.
         */
        public Provider<OkHttpClient> httpClientProvider;

        /**
         * Retrofit built on the HttpClientModule client; only DescriptionFragment, TitleFragment
         * and HashTagCreateFragment receive it.
         */
        public Provider<Retrofit> videoRepositoryProvider;

        /**
         * Both modules arrive non-null from ComponentBuilder.build. The constructor only wires
         * providers, and DoubleCheck calls a wrapped factory on its first get(), so the
         * component's provided objects are built on demand.
         */
        public AppInjectorImpl(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam) {

            initialize(applicationModuleParam, networkModuleParam);

        }


        /**
         * Assignment order matters: each factory is handed provider objects, not values, so a
         * provider must be assigned before any later factory that takes it, or that factory would
         * capture null. For example, applicationProvider comes first because five factories take
         * it, and each OkHttpClient provider is set before the Retrofit provider that consumes it.
         */
        public final void initialize(final ApplicationModule applicationModuleParam,
                                     final NetworkModule networkModuleParam) {
            // DoubleCheck.provider makes the first get() create the object under a lock and every
            // later get() return that same object, which is what makes each field a single shared
            // instance.
            this.applicationProvider = DoubleCheck.provider(ApplicationProviderModule.create(applicationModuleParam));
            this.apiServiceProvider = DoubleCheck.provider(ApiServiceModule.create(networkModuleParam));
            this.retrofitProvider = DoubleCheck.provider(RetrofitModule.create(networkModuleParam, applicationProvider));
            // Kept in a local and then stored; OkHttpModule receives the local while CacheModule
            // and HttpClientModule read the field, and both names refer to the same wrapped
            // provider.
            final Provider<CacheHelper> preferencesProvider =
                    DoubleCheck.provider(WinActivityComponent.create(networkModuleParam, applicationProvider));
            this.sharedPreferencesProvider = preferencesProvider;
            // First of three OkHttpClient chains; all three take the same Cache and CacheHelper
            // providers, so they differ only in which module method builds the client.
            this.okHttpProvider = DoubleCheck.provider(
                    OkHttpModule.create(networkModuleParam, retrofitProvider, preferencesProvider));
            // User-repository Retrofit, combining the shared Gson with the OkHttpModule client; it
            // is the provider requested by the most injection helpers in this class.
            this.userRepositoryProvider = DoubleCheck.provider(
                    UserRepositoryModule.create(networkModuleParam, apiServiceProvider, okHttpProvider));
            // The ApiHelper, DialogHelper and AnalyticsTracker factories depend only on the
            // network module and the Application, so their relative order does not matter as long
            // as applicationProvider is already set.
            this.helperProvider = DoubleCheck.provider(ProfileHelper.create(networkModuleParam, applicationProvider));
            this.dialogProvider = DoubleCheck.provider(DialogProvider.create(networkModuleParam, applicationProvider));
            this.analyticsProvider = DoubleCheck.provider(AnalyticsModule.create(networkModuleParam, applicationProvider));
            // Second client chain, from CacheModule; the local is passed straight to the
            // token-repository factory below.
            final Provider<OkHttpClient> provider = DoubleCheck.provider(
                    CacheModule.create(networkModuleParam, retrofitProvider, sharedPreferencesProvider));
            this.cacheProvider = provider;
            // Token-repository Retrofit: the same Gson as the other two, paired with the
            // CacheModule client.
            this.tokenRepositoryProvider = DoubleCheck.provider(
                    TokenRepositoryModule.create(networkModuleParam, apiServiceProvider, provider));
            // Third client chain, from HttpClientModule, assigned before videoRepositoryProvider
            // because that factory captures this provider object.
            this.httpClientProvider = DoubleCheck.provider(
                    HttpClientModule.create(networkModuleParam, retrofitProvider, sharedPreferencesProvider));
            // Video-repository Retrofit: the same Gson, paired with the HttpClientModule client.
            this.videoRepositoryProvider = DoubleCheck.provider(
                    VideoRepositoryModule.create(networkModuleParam, apiServiceProvider, httpClientProvider));
        }

        /**
         * Java picks an overload by the argument's static type, so a subclass passed as a
         * supertype gets only the supertype's injections. HomeActivity receives both the
         * AnalyticsTracker and the DialogHelper.
         */
        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        /**
         * A fragment whose static type is BaseFragment resolves to this overload and receives
         * nothing, even if its runtime class has its own overload above or below.
         */
        @Override
        public void inject(BaseFragment baseFragment) {
            // No members to inject.
        }

        /**
         * Routes to the only helper that requests the token-repository Retrofit.
         */
        @Override
        public void inject(SplashFragment splashFragment) {
            injectSplashFragment(splashFragment);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        @Override
        public void inject(CampaignDetailFragment campaignDetailFragment) {
            injectCampaignDetailFragment(campaignDetailFragment);
        }

        /**
         * A screen's activity and fragment receive different sets: the fragment gets ApiHelper and
         * the user repository, while the activity gets only the DialogHelper.
         */
        @Override
        public void inject(CampaignDetailActivity campaignDetailActivity) {
            injectCampaignDetailActivity(campaignDetailActivity);
        }

        @Override
        public void inject(AnalysisFragment analysisFragment) {
            injectAnalysisFragment(analysisFragment);
        }

        @Override
        public void inject(AnalysisActivity analysisActivity) {
            injectAnalysisActivity(analysisActivity);
        }

        @Override
        public void inject(BeVipFragment beVipFragment) {
            injectBeVipFragment(beVipFragment);
        }

        @Override
        public void inject(BeVipActivity beVipActivity) {
            injectBeVipActivity(beVipActivity);
        }

        @Override
        public void inject(BuyCoinFragment buyCoinFragment) {
            injectBuyCoinFragment(buyCoinFragment);
        }

        @Override
        public void inject(BuyCoinActivity buyCoinActivity) {
            injectBuyCoinActivity(buyCoinActivity);
        }

        /**
         * The helper for this and the other download screens drops the word Download from its
         * name, so match helpers by parameter type rather than by name.
         */
        @Override
        public void inject(ChannelDownloadActivity channelActivity) {
            injectChannelActivity(channelActivity);
        }

        /**
         * CampaignFragment is the one fragment overload whose helper sets only the user repository
         * and no ApiHelper.
         */
        @Override
        public void inject(CampaignFragment campaignFragment) {
            injectCampaignFragment(campaignFragment);
        }

        @Override
        public void inject(SubscribeFragment subscribeFragment) {
            injectSubscribeFragment(subscribeFragment);
        }

        @Override
        public void inject(LikeFragment likeFragment) {
            injectLikeFragment(likeFragment);
        }

        @Override
        public void inject(ViewFragment viewFragment) {
            injectViewFragment(viewFragment);
        }

        @Override
        public void inject(RecentBuyFragment recentBuyFragment) {
            injectRecentBuyFragment(recentBuyFragment);
        }

        @Override
        public void inject(ToolsFragment toolsFragment) {
            injectToolsFragment(toolsFragment);
        }

        @Override
        public void inject(ProfileDownloadActivity profileDownloadActivity) {
            injectProfileDownloadActivity(profileDownloadActivity);
        }

        /**
         * Routes to injectChannelFragment, which takes a ChannelDownloadFragment.
         */
        @Override
        public void inject(ChannelDownloadFragment channelDownloadFragment) {
            injectChannelFragment(channelDownloadFragment);
        }

        /**
         * Routes to injectProfileFragment, which takes a ProfileDownloadFragment.
         */
        @Override
        public void inject(ProfileDownloadFragment profileDownloadFragment) {
            injectProfileFragment(profileDownloadFragment);
        }

        @Override
        public void inject(VideoDownloadActivity videoDownloadActivity) {
            injectVideoDownloadActivity(videoDownloadActivity);
        }

        /**
         * Routes to injectVideoFragment, which takes a VideoDownloadFragment.
         */
        @Override
        public void inject(VideoDownloadFragment videoDownloadFragment) {
            injectVideoFragment(videoDownloadFragment);
        }

        /**
         * DescriptionFragment is one of three targets that also receive the video-repository
         * Retrofit.
         */
        @Override
        public void inject(DescriptionFragment descriptionFragment) {
            injectDescriptionFragment(descriptionFragment);
        }

        @Override
        public void inject(TitleFragment titleFragment) {
            injectTitleFragment(titleFragment);
        }

        @Override
        public void inject(HashTagFragment hashTagFragment) {
            injectHashTagFragment(hashTagFragment);
        }

        @Override
        public void inject(HashTagActivity hashTagActivity) {
            injectHashTagActivity(hashTagActivity);
        }

        @Override
        public void inject(IntroFragment introFragment) {
            injectIntroFragment(introFragment);
        }

        @Override
        public void inject(HashTagCreateFragment hashTagCreateFragment) {
            injectHashTagCreateFragment(hashTagCreateFragment);
        }

        @Override
        public void inject(AddCampaignActivity addCampaignActivity) {
            injectAddCampaignActivity(addCampaignActivity);
        }

        @Override
        public void inject(AddCampaignFragment addCampaignFragment) {
            injectAddCampaignFragment(addCampaignFragment);
        }

        /**
         * Each of the three adapter overloads routes to a helper that sets only the DialogHelper.
         */
        @Override
        public void inject(FqaAdapter fqaAdapter) {
            injectFqaAdapterBase(fqaAdapter);
        }

        @Override
        public void inject(UsersAdapter usersAdapter) {
            injectUsersAdapter(usersAdapter);
        }

        @Override
        public void inject(RecentVideosAdapter recentVideosAdapter) {
            injectRecentVideosAdapterBase(recentVideosAdapter);
        }

        @Override
        public void inject(AuthHelper authHelper) {
            injectAuthHelper(authHelper);
        }

        @Override
        public void inject(WinActivity winActivity) {
            injectWinActivity(winActivity);
        }

        /**
         * Routes to injectSplashActivityBase, whose only dependency is the AnalyticsTracker.
         */
        @Override
        public void inject(SplashActivity splashActivityBase) {
            injectSplashActivityBase(splashActivityBase);
        }

        @Override
        public void inject(WebHelper webHelperBase) {
            injectWebHelperBase(webHelperBase);
        }

        @Override
        public void inject(OverlayHelper overlayHelperBase) {
            injectOverlayHelperBase(overlayHelperBase);
        }

        /**
         * Like the BaseFragment overload, this returns without touching any provider.
         */
        @Override
        public void inject(DefaultListener defaultListener) {
            // No members to inject.
        }

        /**
         * Writes the user-repository Retrofit and the ApiHelper into the target, then returns the
         * same object so calls can be chained or the result ignored. For example, if AuthHelper is
         * injected first, its get() creates the Retrofit, and a later HomeFragment injection
         * receives that identical instance.
         */
        @CanIgnoreReturnValue
        public final AuthHelper injectAuthHelper(AuthHelper object) {
            AuthHelperInjector.injectUserRepository(object, userRepositoryProvider.get());
            AuthHelperInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Same two dependencies as AuthHelper but requested in the opposite order; the order only
         * decides which object is built first when neither exists yet.
         */
        @CanIgnoreReturnValue
        public final WinActivity injectWinActivity(WinActivity object) {
            WinActivityInjector.injectApiHelper(object, helperProvider.get());
            WinActivityInjector.injectUserRepository(object, userRepositoryProvider.get());
            return object;
        }

        /**
         * Sets only the AnalyticsTracker; this helper calls no Retrofit or client provider.
         */
        @CanIgnoreReturnValue
        public final SplashActivity injectSplashActivityBase(SplashActivity object) {
            SplashActivityInjector.injectAnalyticsTracker(object, analyticsProvider.get());
            return object;
        }

        /**
         * Receives only the user-repository Retrofit, the same instance given to AuthHelper and
         * the fragments.
         */
        @CanIgnoreReturnValue
        public final WebHelper injectWebHelperBase(WebHelper object) {
            WebHelperInjector.injectUserRepository(object, userRepositoryProvider.get());
            return object;
        }

        /**
         * Sets the shared DialogHelper, so overlay dialogs and activity dialogs use one helper
         * object.
         */
        @CanIgnoreReturnValue
        public final OverlayHelper injectOverlayHelperBase(OverlayHelper object) {
            OverlayHelperInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * The only place in this class that calls tokenRepositoryProvider.get(); the fragment ends
         * up holding Retrofit objects from two client chains, the CacheModule one and the
         * OkHttpModule one.
         */
        @CanIgnoreReturnValue
        public final SplashFragment injectSplashFragment(SplashFragment object) {
            SplashFragmentInjector.injectTokenRepository(object, tokenRepositoryProvider.get());
            SplashFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            SplashFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets the user repository and then the ApiHelper; if either is already built, the
         * existing instance is reused.
         */
        @CanIgnoreReturnValue
        public final HomeFragment injectHomeFragment(HomeFragment object) {
            HomeFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            HomeFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Same pair as HomeFragment, with ApiHelper requested first.
         */
        @CanIgnoreReturnValue
        public final CampaignDetailFragment injectCampaignDetailFragment(CampaignDetailFragment object) {
            CampaignDetailFragmentInjector.injectApiHelper(object, helperProvider.get());
            CampaignDetailFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            return object;
        }

        /**
         * Only the DialogHelper is set; network access for this screen comes through its
         * fragment's injection.
         */
        @CanIgnoreReturnValue
        public final CampaignDetailActivity injectCampaignDetailActivity(CampaignDetailActivity object) {
            CampaignDetailActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Same dependencies as CampaignDetailFragment, requested in the reverse order.
         */
        @CanIgnoreReturnValue
        public final AnalysisFragment injectAnalysisFragment(AnalysisFragment object) {
            AnalysisFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            AnalysisFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets only the DialogHelper, matching the other tool activities.
         */
        @CanIgnoreReturnValue
        public final AnalysisActivity injectAnalysisActivity(AnalysisActivity object) {
            AnalysisActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets the user repository and the ApiHelper; the activity for this screen instead
         * receives the AnalyticsTracker.
         */
        @CanIgnoreReturnValue
        public final BeVipFragment injectBeVipFragment(BeVipFragment object) {
            BeVipFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            BeVipFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * One of the four targets that receive the AnalyticsTracker.
         */
        @CanIgnoreReturnValue
        public final BeVipActivity injectBeVipActivity(BeVipActivity object) {
            BeVipActivityInjector.injectAnalyticsTracker(object, analyticsProvider.get());
            return object;
        }

        /**
         * Same pair as BeVipFragment; paired with BuyCoinActivity, which gets only analytics.
         */
        @CanIgnoreReturnValue
        public final BuyCoinFragment injectBuyCoinFragment(BuyCoinFragment object) {
            BuyCoinFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            BuyCoinFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets only the AnalyticsTracker, so this activity holds no Retrofit of its own.
         */
        @CanIgnoreReturnValue
        public final BuyCoinActivity injectBuyCoinActivity(BuyCoinActivity object) {
            BuyCoinActivityInjector.injectAnalyticsTracker(object, analyticsProvider.get());
            return object;
        }

        /**
         * Sets only the DialogHelper for the channel download activity.
         */
        @CanIgnoreReturnValue
        public final ChannelDownloadActivity injectChannelActivity(ChannelDownloadActivity object) {
            ChannelDownloadActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets only the user-repository Retrofit; this fragment gets no ApiHelper.
         */
        @CanIgnoreReturnValue
        public final CampaignFragment injectCampaignFragment(CampaignFragment object) {
            CampaignFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            return object;
        }

        /**
         * Sets the ApiHelper, then the user repository, the order shared with LikeFragment.
         */
        @CanIgnoreReturnValue
        public final SubscribeFragment injectSubscribeFragment(SubscribeFragment object) {
            SubscribeFragmentInjector.injectApiHelper(object, helperProvider.get());
            SubscribeFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            return object;
        }

        /**
         * Same order and dependencies as SubscribeFragment.
         */
        @CanIgnoreReturnValue
        public final LikeFragment injectLikeFragment(LikeFragment object) {
            LikeFragmentInjector.injectApiHelper(object, helperProvider.get());
            LikeFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            return object;
        }

        /**
         * Sets the user repository first, then the ApiHelper.
         */
        @CanIgnoreReturnValue
        public final ViewFragment injectViewFragment(ViewFragment object) {
            ViewFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            ViewFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets the user repository, then the ApiHelper.
         */
        @CanIgnoreReturnValue
        public final RecentBuyFragment injectRecentBuyFragment(RecentBuyFragment object) {
            RecentBuyFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            RecentBuyFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets the user repository, then the ApiHelper; the individual tool screens below are
         * injected separately.
         */
        @CanIgnoreReturnValue
        public final ToolsFragment injectToolsFragment(ToolsFragment object) {
            ToolsFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            ToolsFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets only the DialogHelper.
         */
        @CanIgnoreReturnValue
        public final ProfileDownloadActivity injectProfileDownloadActivity(ProfileDownloadActivity object) {
            ProfileDownloadActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets the user repository and the ApiHelper for the channel download fragment.
         */
        @CanIgnoreReturnValue
        public final ChannelDownloadFragment injectChannelFragment(ChannelDownloadFragment object) {
            ChannelDownloadFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            ChannelDownloadFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Same pair as the channel download fragment.
         */
        @CanIgnoreReturnValue
        public final ProfileDownloadFragment injectProfileFragment(ProfileDownloadFragment object) {
            ProfileDownloadFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            ProfileDownloadFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets only the DialogHelper.
         */
        @CanIgnoreReturnValue
        public final VideoDownloadActivity injectVideoDownloadActivity(VideoDownloadActivity object) {
            VideoDownloadActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Same pair as the other download fragments.
         */
        @CanIgnoreReturnValue
        public final VideoDownloadFragment injectVideoFragment(VideoDownloadFragment object) {
            VideoDownloadFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            VideoDownloadFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets three dependencies: the video-repository Retrofit, the user-repository Retrofit and
         * the ApiHelper. The two Retrofit objects come from different client chains but share one
         * Gson, one Cache and one CacheHelper.
         */
        @CanIgnoreReturnValue
        public final DescriptionFragment injectDescriptionFragment(DescriptionFragment object) {
            DescriptionFragmentInjector.injectVideoRepository(object, videoRepositoryProvider.get());
            DescriptionFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            DescriptionFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Identical set and order to DescriptionFragment.
         */
        @CanIgnoreReturnValue
        public final TitleFragment injectTitleFragment(TitleFragment object) {
            TitleFragmentInjector.injectVideoRepository(object, videoRepositoryProvider.get());
            TitleFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            TitleFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets the user repository and the ApiHelper; unlike HashTagCreateFragment, it receives no
         * video repository.
         */
        @CanIgnoreReturnValue
        public final HashTagFragment injectHashTagFragment(HashTagFragment object) {
            HashTagFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            HashTagFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets only the DialogHelper.
         */
        @CanIgnoreReturnValue
        public final HashTagActivity injectHashTagActivity(HashTagActivity object) {
            HashTagActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets the ApiHelper, then the user repository.
         */
        @CanIgnoreReturnValue
        public final IntroFragment injectIntroFragment(IntroFragment object) {
            IntroFragmentInjector.injectApiHelper(object, helperProvider.get());
            IntroFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            return object;
        }

        /**
         * Same three dependencies and order as DescriptionFragment and TitleFragment.
         */
        @CanIgnoreReturnValue
        public final HashTagCreateFragment injectHashTagCreateFragment(HashTagCreateFragment object) {
            HashTagCreateFragmentInjector.injectVideoRepository(object, videoRepositoryProvider.get());
            HashTagCreateFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            HashTagCreateFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * Sets only the DialogHelper.
         */
        @CanIgnoreReturnValue
        public final AddCampaignActivity injectAddCampaignActivity(AddCampaignActivity object) {
            AddCampaignActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets the user repository and the ApiHelper.
         */
        @CanIgnoreReturnValue
        public final AddCampaignFragment injectAddCampaignFragment(AddCampaignFragment object) {
            AddCampaignFragmentInjector.injectUserRepository(object, userRepositoryProvider.get());
            AddCampaignFragmentInjector.injectApiHelper(object, helperProvider.get());
            return object;
        }

        /**
         * The only helper that sets both the AnalyticsTracker and the DialogHelper.
         */
        @CanIgnoreReturnValue
        public final HomeActivity injectHomeActivity(HomeActivity object) {
            HomeActivityInjector.injectAnalyticsTracker(object, analyticsProvider.get());
            HomeActivityInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets the shared DialogHelper; the helper's name ends in Base although it takes an
         * FqaAdapter.
         */
        @CanIgnoreReturnValue
        public final FqaAdapter injectFqaAdapterBase(FqaAdapter object) {
            FqaAdapterInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets the shared DialogHelper.
         */
        @CanIgnoreReturnValue
        public final UsersAdapter injectUsersAdapter(UsersAdapter object) {
            UsersAdapterInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }

        /**
         * Sets the shared DialogHelper; like FqaAdapter's helper, its name ends in Base.
         */
        @CanIgnoreReturnValue
        public final RecentVideosAdapter injectRecentVideosAdapterBase(RecentVideosAdapter object) {
            RecentVideosAdapterInjector.injectDialogHelper(object, dialogProvider.get());
            return object;
        }
    }

    /**
     * Collects the two required modules, with setters returning this for chaining. The same
     * builder can be built more than once, and each build creates a new graph over the same module
     * objects.
     */
    public static final class ComponentBuilder {
        public ApplicationModule applicationModule;

        public NetworkModule networkModule;

        public ComponentBuilder() {
        }

        public ComponentBuilder setNetworkModule(NetworkModule networkModule) {
            // checkNotNull throws NullPointerException immediately for a null module, so a null
            // never reaches build.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public ComponentBuilder setApplicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class if its
            // setter was never called; for example, calling only setNetworkModule and then build
            // fails on this ApplicationModule check.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            // Returned as AppComponent, so callers see only the inject overloads; the typed
            // helpers and provider fields are reachable only by casting to AppInjectorImpl.
            return new AppInjectorImpl(applicationModule, networkModule);
        }
    }
}
