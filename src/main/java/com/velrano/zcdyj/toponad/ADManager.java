/*
 * Static front end over the TopOn SDK that keeps pools of preloaded ads and shows them on request.
 * Init must run first: it stores the context, creates the window-ad stack and starts the SDK, and
 * the per-type Init methods then create the pools and the splash, interaction and reward objects.
 * Banner and info flow pools are keyed by "codeId-width-height" and interaction pools by code ID
 * alone. A shown banner or info flow ad is pushed on a stack where each new one hides the previous
 * top. Hiding an ad pops it, reloads it and returns it to its pool. Reward videos go through a
 * bind step that picks the ad used by the later show call.
 */
package com.velrano.zcdyj.toponad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.velrano.zcdyj.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ADManager
{
    /**
     * Context handed to every ad object's Init, so it must be set before any ad is created.
     */
    private static Context mContext;
    private static Activity mActivity;
    private static String LOG_TAG = "ADManager";

    /**
     * Container for banner and info flow views, shared by both types; whichever of InitBannerAD or
     * InitInfoFlowAD ran last decides it.
     */
    private static FrameLayout m_ADLayout;
    /**
     * Must run before every other method here, since the others read mContext and mWindowAd;
     * calling it again starts an empty window stack.
     */
    public static void Init(Context context)
    {
        mContext = context;
        mActivity = UnityPlayerActivity.nAppActivity;
        mWindowAd = new ArrayList<WindowAD>();
        mOrderBinding = false;
        if (ADConstants.DEBUG) {
            ATSDK.setNetworkLogDebug(true);
            Log.d(LOG_TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        }

        ATSDK.init(mContext, ADConstants.TOPON_APPID, ADConstants.TOPON_APPKEY);
    }

    /**
     * All five keys must be present. A missing key throws JSONException, which is caught, so
     * nothing is preloaded. Any ADType outside 1 to 4 is ignored. For reward video, the code ID,
     * size and count are read but not used.
     */
    public static void PreLoadAD(JSONObject jsonData)
    {
        try {
            int adType = jsonData.getInt("ADType");
            int w = jsonData.getInt("Width");
            int h = jsonData.getInt("Height");
            String codeId = jsonData.getString("CodeID");
            int preloadCount = jsonData.getInt("PreloadCount");
            if (ADConstants.ADType.BANNER.ordinal() == adType)
            {
                PreLoadBannerAD(codeId, w, h, preloadCount);
            }
            else if (ADConstants.ADType.INFOFLOW.ordinal() == adType)
            {
                PreInfoFlowAD(codeId, w, h, preloadCount);
            }
            else if (ADConstants.ADType.INTERACTION.ordinal() == adType)
            {
                PreInteractionAD(codeId, w, h, preloadCount);
            }
            else if (ADConstants.ADType.REWARDVIDEO.ordinal() == adType)
            {
                PreRewardVideoAD(codeId, w, h, preloadCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created by InitSplashAD and cleared by HideSplashAD, so after a hide ShowSplashAD does
     * nothing until InitSplashAD runs again.
     */
    private static SplashAD mSplashAD;
    public static void InitSplashAD(FrameLayout ADLayout)
    {
        mSplashAD = new SplashAD();
        mSplashAD.Init(mContext, ADLayout);

    }

    public static void InitBannerAD(FrameLayout ADLayout)
    {
        m_ADLayout = ADLayout;
        // Replaces any earlier banner pool map, so pools built before this call are no longer
        // reachable from here.
        mBannerViewMap = new HashMap< String, ArrayList<BannerAD>>();
    }

    private static Map<String, ArrayList<BannerAD>> mBannerViewMap;
    public static void InitInteractionAD()
    {
        // A single instance that is destroyed only in Destory, separate from the pooled
        // interaction ads that are actually shown.
        mInteractionAD = new InteractionAD();
        mInteractionAD.Init(mContext);
        mInteractionViewMap = new HashMap< String, ArrayList<InteractionAD>>();
    }

    private static ArrayList<RewardVideoAD> mRewardVideoADList;
    public static void InitRewardVideoAD()
    {
        // The list holds exactly one ad, for TOPON_REWARD_VIDEO_1_ID, and SetUserID,
        // BindRewardVideoOrder, PreRewardVideoAD and GetAdPrepared all loop over it.
        mRewardVideoADList = new ArrayList<RewardVideoAD>();

        RewardVideoAD topOnRewardVideoAD = new RewardVideoAD();

        topOnRewardVideoAD.Init(mContext, ADConstants.TOPON_REWARD_VIDEO_1_ID);
        mRewardVideoADList.add(topOnRewardVideoAD);
    }

    public static void InitInfoFlowAD(FrameLayout ADLayout)
    {
        m_ADLayout = ADLayout;
        mInfoFlowViewMap = new HashMap< String, ArrayList<InfoFlowAD>>();
    }

    private static Map<String, ArrayList<InfoFlowAD>> mInfoFlowViewMap;
    private static ArrayList<WindowAD> mWindowAd;

    public static void ShowSplashAD(String codeId, int w, int h)
    {
        if (mSplashAD == null)
            return;
        // Size and code ID are set before Show so the splash loads with them.
        mSplashAD.SetADWidth(w);
        mSplashAD.SetADHeight(h);
        mSplashAD.SetCodeID(codeId);
        mSplashAD.Show();
    }

    public static void HideSplashAD()
    {
        if (mSplashAD == null)
            return;
        mSplashAD.Destroy();
        mSplashAD = null;
    }

    public static void ShowBannerAD(JSONObject jsonData)
    {
        try {
            int w = jsonData.getInt("Width");
            int h = jsonData.getInt("Height");
            // ID and CodeID are cast from get, and Pos must be stored as an Integer for its cast
            // to succeed. Width and Height go through getInt.
            ShowBannerAD((String) jsonData.get("ID"), (String) (jsonData.get("CodeID")), (int) (jsonData.get("Pos")), w, h);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the stack by ID and does nothing if no ad matches. The material is the pool key
     * "codeId-w-h". If that pool exists, the ad is reloaded and put back in it; otherwise it is
     * destroyed.
     */
    public static void HideBannerAD(String adId)
    {
        for (int i = 0; i < mWindowAd.size(); i++) {
            WindowAD adItem = mWindowAd.get(i);
            if (adItem.GetID().equals(adId)) {
                // When the top is removed, the entry just below it becomes visible again, since
                // showing a new window ad hides the previous top.
                if (i > 0 && i == mWindowAd.size()-1) {
                    // The index test must come before the removal. For a stack [A, B, C], hiding C
                    // unhides B, but hiding B leaves A hidden because C is still on top.
                    mWindowAd.get(i-1).Unhide();
                }
                mWindowAd.remove(adItem);

                ArrayList<BannerAD> itemList = mBannerViewMap.get(adItem.GetMaterial());
                if (itemList != null) {
                    adItem.Reload();
                    itemList.add((BannerAD)adItem);
                }
                else {
                    adItem.Destroy();
                }
                break;
            }
        }
    }

    public static void ShowInfoFlowAD(JSONObject jsonData)
    {
        try
        {
            int w = jsonData.getInt("Width");
            int h = jsonData.getInt("Height");
            ShowInfoFlowAD((String) jsonData.get("ID"), (String)(jsonData.get("CodeID")), (int)(jsonData.get("Pos")), w, h);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as HideBannerAD, but the ad is returned to the info flow pool.
     */
    public static void HideInfoFlowAD(String adId)
    {
        for (int i = 0; i < mWindowAd.size(); i++) {
            WindowAD adItem = mWindowAd.get(i);
            if (adItem.GetID().equals(adId)) {
                if (i > 0 && i == mWindowAd.size()-1) {
                    mWindowAd.get(i-1).Unhide();
                }
                mWindowAd.remove(adItem);

                ArrayList<InfoFlowAD> itemList = mInfoFlowViewMap.get(adItem.GetMaterial());
                if (itemList != null) {
                    adItem.Reload();
                    itemList.add((InfoFlowAD) adItem);
                }
                else {
                    adItem.Destroy();
                }
                break;
            }
        }
    }
    /**
     * Takes a pooled interaction ad for this code ID. It prefers the first one in Finish; if none
     * is, index 0 is used. With no pooled ad, it creates, loads and shows a new one, which goes to
     * the pool when it closes.
     */
    public static void ShowInteractionAD(String codeId)
    {
        // Reads mInteractionViewMap without a null check, so InitInteractionAD or an interaction
        // preload must have run first.
        ArrayList<InteractionAD> viewList = mInteractionViewMap.get(codeId);
        if (viewList != null && viewList.size() > 0) {
            int index = 0;
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i).GetState() == ADConstants.ADState.Finish) {
                    index = i;
                    break;
                }
            }

            InteractionAD adView = viewList.remove(index);

            // An ad in Finish is shown at once and one in Load is left to finish loading. Any
            // other state, such as the one taken from index 0 when nothing is in Finish, is loaded
            // again before Show.
            if (adView.GetState() != ADConstants.ADState.Finish && adView.GetState() != ADConstants.ADState.Load) {
                adView.Load(codeId);
            }

            adView.Show();
            return;
        }

        // The empty list is registered now so that OnCloseInteractionAD finds a pool under this
        // code ID. The constructor argument is only an initial capacity, not a limit.
        if (viewList == null) {
            viewList = new ArrayList<InteractionAD>(ADConstants.PRE_INTERACTION_MAX_COUNT);
            mInteractionViewMap.put(codeId, viewList);
        }

        InteractionAD adView = new InteractionAD();
        adView.Init(mContext);
        adView.SetCodeID(codeId);
        // The code ID doubles as the material, which is the key OnCloseInteractionAD uses to
        // return the ad.
        adView.SetMaterial(codeId);
        adView.Load(codeId);
        adView.Show();
    }

    private static boolean mOrderBinding;
    public static void ShowRewardVideoAD(String orderNum)
    {
            // Uses the ad chosen by BindRewardVideoOrder, so a bind must come first;
            // mCurRewardVideoAD is null before that and after Destory.
            mOrderBinding = false;
            mCurRewardVideoAD.Show(orderNum);
    }
    public static void DeleteAndReloadRewardVideoAD()
    {
        mOrderBinding = false;
        mCurRewardVideoAD.DeleteAndReload();
    }
    private static RewardVideoAD mCurRewardVideoAD;
    /**
     * Asks each reward ad in list order to bind. The first result longer than one character is
     * returned, and that ad becomes the one later used by ShowRewardVideoAD and
     * DeleteAndReloadRewardVideoAD. Otherwise the last ad's result is returned, or "0" when the
     * list is empty, and the current ad is left unchanged.
     */
    public static String BindRewardVideoOrder()
    {
        String orderId = "0";
        for (int i = 0; i < mRewardVideoADList.size(); i++) {
            RewardVideoAD item = mRewardVideoADList.get(i);
            orderId = item.BindOrder();
            if (orderId.length() > 1) {
                mOrderBinding = true;
                mCurRewardVideoAD = item;
                break;
            }
        }
        return orderId;
    }

    private static InteractionAD mInteractionAD;
    private static Map<String, ArrayList<InteractionAD>> mInteractionViewMap;
    /**
     * The material is the code ID given at creation. An ad whose pool still exists is reloaded and
     * put back for the next ShowInteractionAD; otherwise it is destroyed.
     */
    public static void OnCloseInteractionAD(InteractionAD interactionAD)
    {
        ArrayList<InteractionAD> itemList = mInteractionViewMap.get(interactionAD.GetMaterial());
        if (itemList != null) {
            interactionAD.Reload();
            itemList.add(interactionAD);
        }
        else {
            interactionAD.Destroy();
        }
    }

    public static void SetUserID(String userid)
    {
        // Applies the ID to every reward ad, so it should follow InitRewardVideoAD; ads added
        // later would not get it.
        for (int i = 0; i < mRewardVideoADList.size(); i++) {
            RewardVideoAD item = mRewardVideoADList.get(i);
            item.SetUserID(userid);
        }
    }

    /**
     * Only the top of the stack is hidden or shown; ads lower down keep the state they already
     * have.
     */
    public static void HideLastWindowAD()
    {
        if (mWindowAd.size() > 0) {
            mWindowAd.get(mWindowAd.size()-1).Hide();
        }
    }

    public static void ShowLastWindowAD()
    {
        if (mWindowAd.size() > 0) {
            mWindowAd.get(mWindowAd.size()-1).Unhide();
        }
    }

    /**
     * Destroys the stacked window ads, the single interaction ad and all reward ads, then clears
     * the references. InitRewardVideoAD must have run before this, since the reward list is read
     * without a null check. Afterwards Init and InitRewardVideoAD must run again before window or
     * reward calls can be used.
     */
    public static void Destory()
    {
        if (mWindowAd != null) {
            for (int i = 0; i < mWindowAd.size(); i++) {
                WindowAD adItem = mWindowAd.get(i);
                if (adItem != null) {
                    adItem.Destroy();
                }
            }
            mWindowAd.clear();
        }
        if (mInteractionAD != null) {
            mInteractionAD.Destroy();
        }
        for (int i = 0; i < mRewardVideoADList.size(); i++) {
            RewardVideoAD item = mRewardVideoADList.get(i);
            item.Destroy();
        }
        mRewardVideoADList.clear();
        mRewardVideoADList = null;
        mWindowAd = null;
        mInteractionAD = null;
        mCurRewardVideoAD = null;
    }

    /**
     * A preCount of -1 means PRE_BANNER_COUNT and 0 means nothing is loaded. For code "x", 640 and
     * 100, the key is "x-640-100", which matches the key ShowBannerAD builds from the same values.
     */
    private static void PreLoadBannerAD(String codeId, int w, int h, int preCount)
    {
        if (mBannerViewMap == null) {
            mBannerViewMap = new HashMap< String, ArrayList<BannerAD>>();
        }

        if (preCount == -1) {
            preCount = ADConstants.PRE_BANNER_COUNT;
        }

        if (preCount == 0) {
            return;
        }

        String mapKey = codeId + "-" + w + "-" + h;
        ArrayList<BannerAD> viewList = mBannerViewMap.get(mapKey);
        if (viewList == null) {
            viewList = new ArrayList<BannerAD>();
        }

        if (viewList.size() >= ADConstants.PRE_BANNER_MAX_COUNT) {
            return;
        }

        // Each new ad gets the pool key as its material so HideBannerAD can return it to this
        // list. Init uses m_ADLayout, so InitBannerAD should have run first.
        for (int i = 0; i < preCount; i++) {
            BannerAD adView = new BannerAD();
            viewList.add(adView);
            adView.Init(mContext, m_ADLayout);
            adView.SetCodeID(codeId);
            adView.SetADWidth(w);
            adView.SetADHeight(h);
            adView.SetMaterial(mapKey);
            adView.Load();
        }

        // Stores the list under its key, which covers a list created above.
        mBannerViewMap.put(mapKey, viewList);
    }

    /**
     * Same rules as the banner preload, using the info flow defaults and max.
     */
    private static void PreInfoFlowAD(String codeId,  int w, int h, int preCount)
    {
        if (mInfoFlowViewMap == null) {
            mInfoFlowViewMap = new HashMap< String, ArrayList<InfoFlowAD>>();
        }

        if (preCount == -1) {
            preCount = ADConstants.PRE_INFOFLOW_COUNT;
        }

        if (preCount == 0) {
            return;
        }

        String mapKey = codeId + "-" + w + "-" + h;
        ArrayList<InfoFlowAD> viewList = mInfoFlowViewMap.get(mapKey);
        if (viewList == null) {
            viewList = new ArrayList<InfoFlowAD>(preCount);
        }

        if (viewList.size() >= ADConstants.PRE_INFOFLOW_MAX_COUNT) {
            return;
        }

        for (int i = 0; i < preCount; i++) {
            InfoFlowAD adView = new InfoFlowAD();
            viewList.add(adView);
            adView.Init(mContext, m_ADLayout);
            adView.SetCodeID(codeId);
            adView.SetADWidth(w);
            adView.SetADHeight(h);
            adView.SetMaterial(mapKey);
            adView.Load();
        }

        mInfoFlowViewMap.put(mapKey, viewList);
    }

    /**
     * Keyed by code ID only; width and height are ignored. Each ad's material is the code ID,
     * which links it to OnCloseInteractionAD.
     */
    private static void PreInteractionAD(String codeId,  int w, int h, int preCount)
    {
        if (mInteractionViewMap == null) {
            mInteractionViewMap = new HashMap< String, ArrayList<InteractionAD>>();
        }

        if (preCount == -1) {
            preCount = ADConstants.PRE_INTERACTION_COUNT;
        }

        if (preCount == 0) {
            return;
        }

        ArrayList<InteractionAD> viewList = mInteractionViewMap.get(codeId);
        if (viewList == null) {
            viewList = new ArrayList<InteractionAD>(preCount);
        }

        if (viewList.size() >= ADConstants.PRE_INTERACTION_MAX_COUNT) {
            return;
        }

        for (int i = 0; i < preCount; i++) {
            InteractionAD adView = new InteractionAD();
            viewList.add(adView);
            adView.Init(mContext);
            adView.SetCodeID(codeId);
            adView.SetMaterial(codeId);
            adView.Load(codeId);
        }

        mInteractionViewMap.put(codeId, viewList);
    }

    /**
     * Ignores its arguments and reloads every reward ad. It only logs and returns if
     * InitRewardVideoAD has not run.
     */
    private static void PreRewardVideoAD(String codeId,  int w, int h, int preCount)
    {
        if (mRewardVideoADList == null) {
            Log.d("RewardVideoAD", "mRewardVideoADList == null");
            return;
        }
        Log.d("RewardVideoAD", "PreRewardVideoAD");


        for (int i = 0; i < mRewardVideoADList.size(); i++) {
            RewardVideoAD item = mRewardVideoADList.get(i);
            item.Reload();
        }
    }

    /**
     * Reads mBannerViewMap without a null check, so InitBannerAD or a banner preload must have
     * run. Pool choice order: the first ad that can show, else the first still loading, else index
     * 0. For a pool [loading, ready], index 1 is taken. The ad is removed from the pool so it
     * cannot be handed out twice while on screen.
     */
    private static void ShowBannerAD(String id, String codeId,  int pos, int w, int h)
    {
        String mapKey = codeId + "-" + w + "-" + h;

        ArrayList<BannerAD> viewList = mBannerViewMap.get(mapKey);
        if (viewList != null && viewList.size() > 0) {
            int index = -1;
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i).IsCanShow()) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).IsLoading()) {
                        index = i;
                        break;
                    }
                }
            }
            if (index == -1) {
                index = 0;
            }

            BannerAD view = viewList.remove(index);
            ShowBannerAD(view, id, pos);
            return;
        }

        // With no pooled ad for this key, a new one is created, loaded and shown at once.
        BannerAD adView = new BannerAD();
        adView.Init(mContext, m_ADLayout);
        adView.SetCodeID(codeId);
        adView.SetADWidth(w);
        adView.SetADHeight(h);
        adView.Load();

        ShowBannerAD(adView, id, pos);
    }

    private static void ShowBannerAD(BannerAD bannerAD, String id, int pos)
    {
        // The previous top is hidden before the new ad is pushed. HideBannerAD and HideInfoFlowAD
        // rely on this when they unhide the entry below the one removed.
        HideLastWindowAD();
        bannerAD.SetID(id);
        bannerAD.SetPosType(pos);
        bannerAD.Show();
        mWindowAd.add(bannerAD);
    }

    /**
     * Same selection as the banner path: ready first, then loading, then index 0, falling back to
     * a new ad when the pool is missing or empty.
     */
    private static void ShowInfoFlowAD(String id, String codeId,  int pos, int w, int h)
    {
        String mapKey = codeId + "-" + w + "-" + h;

        ArrayList<InfoFlowAD> viewList = mInfoFlowViewMap.get(mapKey);
        if (viewList != null && viewList.size() > 0) {
            int index = -1;
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i).IsCanShow()) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).IsLoading()) {
                        index = i;
                        break;
                    }
                }
            }
            if (index == -1) {
                index = 0;
            }

            InfoFlowAD view = viewList.remove(index);
            ShowInfoFlowAD(view, id, pos);
            return;
        }

        InfoFlowAD adView = new InfoFlowAD();
        adView.Init(mContext, m_ADLayout);
        adView.SetCodeID(codeId);
        adView.SetADWidth(w);
        adView.SetADHeight(h);
        adView.Load();

        ShowInfoFlowAD(adView, id, pos);
    }

    private static void ShowInfoFlowAD(InfoFlowAD infoFlowAD, String id, int pos)
    {
        // The previous top is hidden before the push, which keeps the stack order that the hide
        // methods undo.
        HideLastWindowAD();
        infoFlowAD.SetID(id);
        infoFlowAD.SetPosType(pos);
        infoFlowAD.Show();
        mWindowAd.add(infoFlowAD);
    }

    /**
     * Returns 1 if any reward ad reports a nonzero prepared value for this order, otherwise 0.
     */
    public static int GetAdPrepared(String orderNum) {
        // Stops at the first reward ad that reports a nonzero value. The list must exist, so
        // InitRewardVideoAD must have run.
        for (int i = 0; i < mRewardVideoADList.size(); i++) {
            if (mRewardVideoADList.get(i).GetAdPrepared(orderNum) != 0)
                return 1; //广告准备完成
        }
        return 0;//广告不存在
    }
}
