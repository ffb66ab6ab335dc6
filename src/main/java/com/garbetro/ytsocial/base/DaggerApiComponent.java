/*
 * Builds the app's shared network and utility objects and places them into the fields of
 * activities, presenters, adapters and helpers on request. A Builder collects an AppModule and an
 * ApiModule, and the private constructor passes them to initialize. initialize chains module
 * factories into memoizing providers: the Application feeds the HTTP cache, cache helper, general
 * utilities, error handler and security utilities. The cache and cache helper feed two
 * OkHttpClients, and each client plus the shared Gson feeds its own Retrofit. Each public inject
 * overload forwards to a private helper that assigns fields from those providers, so the component
 * must be built before any inject call.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import com.google.gson.Gson;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivity;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivityPresenter;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivityPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivity_MembersInjector;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.beVip.BeVipActivityPresenter;
import com.garbetro.ytsocial.activities.beVip.BeVipActivityPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity_MembersInjector;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivityPresenter;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivityPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity_MembersInjector;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivity;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivityPresenter;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivityPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivity_MembersInjector;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.home.HomeActivityPresenter;
import com.garbetro.ytsocial.activities.home.HomeActivityPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.home.HomeActivity_MembersInjector;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragmentPresenter;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragmentPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragmentPresenter;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragmentPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragmentPresenter;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragmentPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragmentPresenter;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragmentPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.splash.SplashActivity;
import com.garbetro.ytsocial.activities.splash.SplashActivityPresenter;
import com.garbetro.ytsocial.activities.splash.SplashActivityPresenter_MembersInjector;
import com.garbetro.ytsocial.activities.splash.SplashActivity_MembersInjector;
import com.garbetro.ytsocial.activities.win.WinActivityPresenter;
import com.garbetro.ytsocial.activities.win.WinActivityPresenter_MembersInjector;
import com.garbetro.ytsocial.adapters.FqaAdapter;
import com.garbetro.ytsocial.adapters.FqaAdapter_MembersInjector;
import com.garbetro.ytsocial.adapters.RecentVideosAdapter;
import com.garbetro.ytsocial.adapters.RecentVideosAdapter_MembersInjector;
import com.garbetro.ytsocial.adapters.UsersAdapter;
import com.garbetro.ytsocial.adapters.UsersAdapter_MembersInjector;
import com.garbetro.ytsocial.utils.AuthHelper;
import com.garbetro.ytsocial.utils.AuthHelper_MembersInjector;
import com.garbetro.ytsocial.utils.ErrorHandler;
import com.garbetro.ytsocial.utils.GeneralUtils;
import com.garbetro.ytsocial.utils.OverlayHelper;
import com.garbetro.ytsocial.utils.OverlayHelper_MembersInjector;
import com.garbetro.ytsocial.utils.PurchaseHelper;
import com.garbetro.ytsocial.utils.PurchaseHelper_MembersInjector;
import com.garbetro.ytsocial.utils.SecurityUtils;
import com.garbetro.ytsocial.views.DrawerView;
import com.garbetro.ytsocial.views.DrawerView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from builder(). Every object a provider hands out is shared for the life of
 * one component instance, so building a second component gives a second, independent set of
 * clients and utilities.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<Application> provideApplicationProvider;

  /**
   * One Gson instance, passed into both Retrofit factories so both chains use the same object.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * The HTTP cache is built from the Application and passed to both OkHttpClient factories, so the
   * default and Youtube clients share one cache.
   */
  private Provider<Cache> provideHttpCacheProvider;

  private Provider<CacheHelper> provideCacheHelperProvider;

  /**
   * Two providers have the OkHttpClient type: this one feeds provideRetrofitProvider and the
   * Youtube one feeds provideRetrofitYoutubeProvider. Only the separate fields keep the two chains
   * from being swapped.
   */
  private Provider<OkHttpClient> provideOkhttpClientProvider;

  /**
   * Retrofit handed to most presenters and helpers. AddCampaignActivityPresenter is the only
   * target that also receives the Youtube Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<GeneralUtils> provideGeneralUtilsProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<OkHttpClient> provideOkhttpClientYoutubeProvider;

  /**
   * Second Retrofit, built on the Youtube client and the same Gson. Only
   * injectAddCampaignActivityPresenter reads it.
   */
  private Provider<Retrofit> provideRetrofitYoutubeProvider;

  private Provider<SecurityUtils> provideSecurityUtilsProvider;

  /**
   * Private, so the Builder's null and presence checks always run before initialize sees the
   * modules.
   */
  private DaggerApiComponent(AppModule appModuleParam, ApiModule apiModuleParam) {
    initialize(appModuleParam, apiModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers. DoubleCheck defers each module call until the first get(), then caches
   * and returns that same result. Order matters because each factory captures the field value
   * current at its creation. For example, creating provideOkhttpClientProvider before
   * provideHttpCacheProvider would hand its factory a null provider.
   */
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam) {
    // Gson needs nothing else, so it can come first. The Application provider follows because five
    // later providers take it.
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // Both the cache and the cache helper depend on the Application provider assigned on the line
    // above.
    this.provideHttpCacheProvider = DoubleCheck.provider(ApiModule_ProvideHttpCacheFactory.create(apiModuleParam, provideApplicationProvider));
    this.provideCacheHelperProvider = DoubleCheck.provider(ApiModule_ProvideCacheHelperFactory.create(apiModuleParam, provideApplicationProvider));
    // Needs the cache and cache helper already assigned. Its client is then captured by
    // provideRetrofitProvider on the next line.
    this.provideOkhttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClientFactory.create(apiModuleParam, provideHttpCacheProvider, provideCacheHelperProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideGsonProvider, provideOkhttpClientProvider));
    this.provideGeneralUtilsProvider = DoubleCheck.provider(ApiModule_ProvideGeneralUtilsFactory.create(apiModuleParam, provideApplicationProvider));
    this.provideErrorHandlerProvider = DoubleCheck.provider(ApiModule_ProvideErrorHandlerFactory.create(apiModuleParam, provideApplicationProvider));
    // Built from the same cache and cache helper singletons as the default client, but through a
    // separate module method and its own DoubleCheck. It yields a second client instance.
    this.provideOkhttpClientYoutubeProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClientYoutubeFactory.create(apiModuleParam, provideHttpCacheProvider, provideCacheHelperProvider));
    // Must follow the Youtube client line. Passing provideOkhttpClientProvider here instead would
    // route Youtube calls through the default client.
    this.provideRetrofitYoutubeProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitYoutubeFactory.create(apiModuleParam, provideGsonProvider, provideOkhttpClientYoutubeProvider));
    this.provideSecurityUtilsProvider = DoubleCheck.provider(ApiModule_ProvideSecurityUtilsFactory.create(apiModuleParam, provideApplicationProvider));
  }

  /**
   * Nothing is assigned for BaseActivity or BaseFragment. Overloads are chosen by static type, so
   * calling inject(this) where this is typed as BaseActivity selects this no-op even for a
   * HomeActivity. Such a call injects nothing.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
  }

  @Override
  public void inject(BaseFragment baseFragment) {
  }

  /**
   * Each overload delegates to a private helper of matching name. The helper returns the instance
   * for chaining, and that return value is dropped here.
   */
  @Override
  public void inject(AuthHelper authHelper) {
    injectAuthHelper(authHelper);
  }

  @Override
  public void inject(DrawerView drawerView) {
    injectDrawerView(drawerView);
  }

  @Override
  public void inject(OverlayHelper overlayHelper) {
    injectOverlayHelper(overlayHelper);
  }

  @Override
  public void inject(HomeActivityPresenter homeActivityPresenter) {
    injectHomeActivityPresenter(homeActivityPresenter);
  }

  @Override
  public void inject(FqaAdapter fqaAdapter) {
    injectFqaAdapter(fqaAdapter);
  }

  @Override
  public void inject(AddCampaignActivity addCampaignActivity) {
    injectAddCampaignActivity(addCampaignActivity);
  }

  @Override
  public void inject(RecentVideosAdapter recentVideosAdapter) {
    injectRecentVideosAdapter(recentVideosAdapter);
  }

  @Override
  public void inject(AddCampaignActivityPresenter addCampaignActivityPresenter) {
    injectAddCampaignActivityPresenter(addCampaignActivityPresenter);
  }

  @Override
  public void inject(ViewFragmentPresenter viewFragmentPresenter) {
    injectViewFragmentPresenter(viewFragmentPresenter);
  }

  @Override
  public void inject(LikeFragmentPresenter likeFragmentPresenter) {
    injectLikeFragmentPresenter(likeFragmentPresenter);
  }

  @Override
  public void inject(SubscribeFragmentPresenter subscribeFragmentPresenter) {
    injectSubscribeFragmentPresenter(subscribeFragmentPresenter);
  }

  @Override
  public void inject(CampaignFragmentPresenter campaignFragmentPresenter) {
    injectCampaignFragmentPresenter(campaignFragmentPresenter);
  }

  @Override
  public void inject(CampaignDetailActivityPresenter campaignDetailActivityPresenter) {
    injectCampaignDetailActivityPresenter(campaignDetailActivityPresenter);
  }

  @Override
  public void inject(CampaignDetailActivity campaignDetailActivity) {
    injectCampaignDetailActivity(campaignDetailActivity);
  }

  @Override
  public void inject(WinActivityPresenter winActivityPresenter) {
    injectWinActivityPresenter(winActivityPresenter);
  }

  @Override
  public void inject(UsersAdapter usersAdapter) {
    injectUsersAdapter(usersAdapter);
  }

  @Override
  public void inject(PurchaseHelper purchaseHelper) {
    injectPurchaseHelper(purchaseHelper);
  }

  @Override
  public void inject(BuyCoinActivityPresenter buyCoinActivityPresenter) {
    injectBuyCoinActivityPresenter(buyCoinActivityPresenter);
  }

  @Override
  public void inject(BeVipActivityPresenter beVipActivityPresenter) {
    injectBeVipActivityPresenter(beVipActivityPresenter);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(BuyCoinActivity buyCoinActivity) {
    injectBuyCoinActivity(buyCoinActivity);
  }

  @Override
  public void inject(BeVipActivity beVipActivity) {
    injectBeVipActivity(beVipActivity);
  }

  @Override
  public void inject(SplashActivityPresenter splashActivityPresenter) {
    injectSplashActivityPresenter(splashActivityPresenter);
  }

  /**
   * The first provideRetrofitProvider.get() from any helper builds Gson, the Application, cache,
   * cache helper, OkHttpClient and Retrofit in turn. Every later call returns that same Retrofit.
   */
  private AuthHelper injectAuthHelper(AuthHelper instance) {
    AuthHelper_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  /**
   * DrawerView, OverlayHelper, the adapters and the two activities that take GeneralUtils all
   * receive one shared instance.
   */
  private DrawerView injectDrawerView(DrawerView instance) {
    DrawerView_MembersInjector.injectUtils(instance, provideGeneralUtilsProvider.get());
    return instance;
  }

  private OverlayHelper injectOverlayHelper(OverlayHelper instance) {
    OverlayHelper_MembersInjector.injectUtils(instance, provideGeneralUtilsProvider.get());
    return instance;
  }

  /**
   * Both values come from memoizing providers, so two HomeActivityPresenter instances share one
   * Retrofit and one ErrorHandler.
   */
  private HomeActivityPresenter injectHomeActivityPresenter(HomeActivityPresenter instance) {
    HomeActivityPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    HomeActivityPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  private FqaAdapter injectFqaAdapter(FqaAdapter instance) {
    FqaAdapter_MembersInjector.injectUtils(instance, provideGeneralUtilsProvider.get());
    return instance;
  }

  private AddCampaignActivity injectAddCampaignActivity(AddCampaignActivity instance) {
    AddCampaignActivity_MembersInjector.injectUtils(instance, provideGeneralUtilsProvider.get());
    return instance;
  }

  private RecentVideosAdapter injectRecentVideosAdapter(RecentVideosAdapter instance) {
    RecentVideosAdapter_MembersInjector.injectUtils(instance, provideGeneralUtilsProvider.get());
    return instance;
  }

  /**
   * injectRetrofitYt gets the Youtube chain and injectRetrofit gets the default one. Swapping the
   * providers would send each presenter's requests through the other client.
   */
  private AddCampaignActivityPresenter injectAddCampaignActivityPresenter(AddCampaignActivityPresenter instance) {
    AddCampaignActivityPresenter_MembersInjector.injectRetrofitYt(instance, provideRetrofitYoutubeProvider.get());
    AddCampaignActivityPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    AddCampaignActivityPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  private ViewFragmentPresenter injectViewFragmentPresenter(ViewFragmentPresenter instance) {
    ViewFragmentPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    ViewFragmentPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  private LikeFragmentPresenter injectLikeFragmentPresenter(LikeFragmentPresenter instance) {
    LikeFragmentPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    LikeFragmentPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private SubscribeFragmentPresenter injectSubscribeFragmentPresenter(SubscribeFragmentPresenter instance) {
    SubscribeFragmentPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    SubscribeFragmentPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  /**
   * Unlike the view, like and subscribe fragment presenters, CampaignFragmentPresenter receives no
   * ErrorHandler here.
   */
  private CampaignFragmentPresenter injectCampaignFragmentPresenter(CampaignFragmentPresenter instance) {
    CampaignFragmentPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private CampaignDetailActivityPresenter injectCampaignDetailActivityPresenter(CampaignDetailActivityPresenter instance) {
    CampaignDetailActivityPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    CampaignDetailActivityPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private CampaignDetailActivity injectCampaignDetailActivity(CampaignDetailActivity instance) {
    CampaignDetailActivity_MembersInjector.injectUtils(instance, provideGeneralUtilsProvider.get());
    return instance;
  }

  private WinActivityPresenter injectWinActivityPresenter(WinActivityPresenter instance) {
    WinActivityPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    WinActivityPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private UsersAdapter injectUsersAdapter(UsersAdapter instance) {
    UsersAdapter_MembersInjector.injectUtils(instance, provideGeneralUtilsProvider.get());
    return instance;
  }

  /**
   * PurchaseHelper receives the same default Retrofit as the BuyCoin and BeVip presenters.
   */
  private PurchaseHelper injectPurchaseHelper(PurchaseHelper instance) {
    PurchaseHelper_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private BuyCoinActivityPresenter injectBuyCoinActivityPresenter(BuyCoinActivityPresenter instance) {
    BuyCoinActivityPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    BuyCoinActivityPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  private BeVipActivityPresenter injectBeVipActivityPresenter(BeVipActivityPresenter instance) {
    BeVipActivityPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    BeVipActivityPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  /**
   * SplashActivity, HomeActivity, BuyCoinActivity and BeVipActivity each receive one shared
   * SecurityUtils, built from the Application on the first request.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSecurityUtils(instance, provideSecurityUtilsProvider.get());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectSecurityUtils(instance, provideSecurityUtilsProvider.get());
    return instance;
  }

  private BuyCoinActivity injectBuyCoinActivity(BuyCoinActivity instance) {
    BuyCoinActivity_MembersInjector.injectSecurityUtils(instance, provideSecurityUtilsProvider.get());
    return instance;
  }

  private BeVipActivity injectBeVipActivity(BeVipActivity instance) {
    BeVipActivity_MembersInjector.injectSecurityUtils(instance, provideSecurityUtilsProvider.get());
    return instance;
  }

  /**
   * The splash presenter's get() calls may be the first in the app, which makes them the point
   * where the default network chain is actually constructed.
   */
  private SplashActivityPresenter injectSplashActivityPresenter(SplashActivityPresenter instance) {
    SplashActivityPresenter_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    SplashActivityPresenter_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Collects both modules. The setters may be called in any order and repeated, and the last value
   * is kept.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * A null module is rejected at once with a NullPointerException, not later at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null check as appModule, so a null can never reach build().
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * If either setter was never called, this throws IllegalStateException naming that module
     * class. A component therefore always starts with both modules.
     */
    public ApiComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      return new DaggerApiComponent(appModule, apiModule);
    }
  }
}
