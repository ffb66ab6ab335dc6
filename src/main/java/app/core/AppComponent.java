/*
 * Declares the Dagger graph, scoped @Singleton and built from ApplicationModule and NetworkModule.
 * Its methods are members-injection methods: each fills the @Inject fields of the activity,
 * fragment, adapter or helper passed in. A receiver gets the component and passes itself in, as
 * BaseFragment does through MyApplication.getInstance().getAppComponent(). Java chooses the
 * overload from the argument's static type when the call is compiled, not from the runtime class.
 * @Singleton bindings from the modules are created once per component instance and shared by every
 * receiver injected through it.
 */
package app.core;

import javax.inject.Singleton;

import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivity;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignFragment;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.beVip.BeVipFragment;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinFragment;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivity;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailFragment;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.home.HomeFragment;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragment;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragment;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragment;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragment;
import com.garbetro.ytsocial.activities.intro.IntroActivity;
import com.garbetro.ytsocial.activities.recentBuy.RecentBuyActivity;
import com.garbetro.ytsocial.activities.splash.SplashActivity;
import com.garbetro.ytsocial.activities.splash.SplashFragment;
import com.garbetro.ytsocial.activities.tools.ToolsFragment;
import com.garbetro.ytsocial.activities.tools.analysis.AnalysisActivity;
import com.garbetro.ytsocial.activities.tools.analysis.AnalysisFragment;
import com.garbetro.ytsocial.activities.tools.channel.ChannelDownloadActivity;
import com.garbetro.ytsocial.activities.tools.channel.ChannelFragment;
import com.garbetro.ytsocial.activities.tools.description.DescriptionFragment;
import com.garbetro.ytsocial.activities.tools.hashtag.HashTagActivity;
import com.garbetro.ytsocial.activities.tools.hashtag.HashTagFragment;
import com.garbetro.ytsocial.activities.tools.hashtagCreate.HashTagCreateFragment;
import com.garbetro.ytsocial.activities.tools.profile.ProfileDownloadActivity;
import com.garbetro.ytsocial.activities.tools.profile.ProfileFragment;
import com.garbetro.ytsocial.activities.tools.title.TitleFragment;
import com.garbetro.ytsocial.activities.tools.video.VideoDownloadActivity;
import com.garbetro.ytsocial.activities.tools.video.VideoFragment;
import com.garbetro.ytsocial.activities.win.WinActivity;
import com.garbetro.ytsocial.adapters.FqaAdapter;
import com.garbetro.ytsocial.adapters.RecentVideosAdapter;
import com.garbetro.ytsocial.adapters.UsersAdapter;
import com.garbetro.ytsocial.utils.AppHelper;
import com.garbetro.ytsocial.utils.AuthHelper;
import com.garbetro.ytsocial.utils.OverlayHelper;

import dagger.Component;

@Singleton
@Component(modules = {ApplicationModule.class, NetworkModule.class})
public interface AppComponent {

    // Members injection sets the @Inject fields and methods of the declared class and of its
    // superclasses. @Inject members declared only in a subclass stay unset when just a superclass
    // overload is called.
    void inject(BeVipFragment fragment);

    void inject(BeVipActivity activity);

    void inject(ToolsFragment fragment);

    void inject(VideoFragment fragment);

    void inject(TitleFragment fragment);

    void inject(DescriptionFragment fragment);

    void inject(HashTagFragment fragment);

    void inject(ChannelFragment fragment);

    // Activity and fragment pairs each get their own overload, because injecting an activity does
    // not reach the fragments it hosts.
    void inject(VideoDownloadActivity activity);

    void inject(ChannelDownloadActivity activity);

    void inject(HashTagActivity activity);

    void inject(ProfileFragment fragment);

    void inject(ProfileDownloadActivity activity);

    void inject(CampaignFragment fragment);

    void inject(AddCampaignFragment fragment);

    void inject(HomeFragment fragment);

    void inject(ViewFragment fragment);

    void inject(SubscribeFragment fragment);

    void inject(SplashFragment fragment);

    void inject(LikeFragment fragment);

    void inject(BuyCoinFragment fragment);

    void inject(BuyCoinActivity activity);

    void inject(AddCampaignActivity activity);

    void inject(CampaignDetailActivity activity);

    void inject(CampaignDetailFragment fragment);

    void inject(IntroActivity activity);

    void inject(SplashActivity activity);

    void inject(HomeActivity activity);

    // Adapters and helpers are not created by the framework, so they must make this call
    // themselves. Their injected fields hold null until they do.
    void inject(UsersAdapter usersAdapter);

    void inject(OverlayHelper helper);

    void inject(AppHelper helper);

    void inject(HashTagCreateFragment fragment);

    void inject(RecentVideosAdapter recentVideosAdapter);

    // Dagger binds this overload by its FqaAdapter parameter type; the parameter's name has no
    // effect.
    void inject(FqaAdapter recentVideosAdapter);

    void inject(AnalysisFragment analysisFragment);

    void inject(AnalysisActivity analysisActivity);

    // BaseFragment calls this with this from onCreate, so every fragment subclass passes through this
    // overload there. A subclass whose own overload must also run has to make that call itself.
    void inject(BaseFragment baseFragment);

    // Like the adapters, AuthHelper, OverlayHelper and AppHelper are only injected when they call
    // their overload explicitly.
    void inject(AuthHelper authHelper);

    void inject(WinActivity winActivity);

    void inject(RecentBuyActivity recentBuyActivity);

    // Each overload returns void, so callers get nothing back and Dagger generates the
    // implementation of every method listed here.
    void inject(DefaultListener defaultListener);
}
