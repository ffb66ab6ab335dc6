/*
 * Declares the singleton-scoped dependency graph built from AppModule and ApiModule, and lists
 * every class it can fill in. Each inject overload takes one concrete type and sets that type's
 * @Inject fields. Callers such as WinActivityPresenter get the component from the application and
 * call inject on themselves. Overloads are chosen by static type, so an object passed as its base
 * type has only the base type's fields filled.
 */
package com.garbetro.ytsocial.base;

import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivity;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivityPresenter;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.beVip.BeVipActivityPresenter;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivityPresenter;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivity;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivityPresenter;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.home.HomeActivityPresenter;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragmentPresenter;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragmentPresenter;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragmentPresenter;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragmentPresenter;
import com.garbetro.ytsocial.activities.splash.SplashActivity;
import com.garbetro.ytsocial.activities.splash.SplashActivityPresenter;
import com.garbetro.ytsocial.activities.win.WinActivityPresenter;
import com.garbetro.ytsocial.adapters.FqaAdapter;
import com.garbetro.ytsocial.adapters.RecentVideosAdapter;
import com.garbetro.ytsocial.adapters.UsersAdapter;
import com.garbetro.ytsocial.utils.AuthHelper;
import com.garbetro.ytsocial.utils.OverlayHelper;
import com.garbetro.ytsocial.utils.PurchaseHelper;
import com.garbetro.ytsocial.views.DrawerView;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, ApiModule.class})
@Singleton
public interface ApiComponent {
   void inject(AddCampaignActivity activity) ;

   void inject(AddCampaignActivityPresenter presenter) ;

   void inject(BeVipActivity activity) ;

   void inject(BeVipActivityPresenter presenter) ;

   void inject(BuyCoinActivity activity) ;

   void inject(BuyCoinActivityPresenter presenter) ;

   void inject(CampaignDetailActivity activity) ;

   void inject(CampaignDetailActivityPresenter presenter) ;

   void inject(HomeActivity activity) ;

   void inject(HomeActivityPresenter presenter) ;

   void inject(CampaignFragmentPresenter presenter) ;

   void inject(LikeFragmentPresenter presenter) ;

   void inject(SubscribeFragmentPresenter presenter) ;

   void inject(ViewFragmentPresenter presenter) ;

   void inject(SplashActivity activity) ;

   void inject(SplashActivityPresenter presenter) ;

   // Called from WinActivityPresenter's constructor to fill its Retrofit and ErrorHandler fields.
   void inject(WinActivityPresenter presenter) ;

   void inject(FqaAdapter adapter) ;

   void inject(RecentVideosAdapter adapter) ;

   void inject(UsersAdapter adapter) ;

   // Fills only fields declared on BaseActivity itself; subclasses with their own @Inject fields
   // need a dedicated overload, as HomeActivity has above.
   void inject(BaseActivity baseActivity) ;

   // Like the BaseActivity overload, this covers only fields declared on BaseFragment.
   void inject(BaseFragment baseFragment) ;

   void inject(AuthHelper authHelper) ;

   void inject(OverlayHelper overlayHelper) ;

   void inject(PurchaseHelper purchaseHelper) ;

   // Fills the drawer view's injected fields; the view must call this itself because views are not
   // created through the graph.
   void inject(DrawerView drawerView);


}
