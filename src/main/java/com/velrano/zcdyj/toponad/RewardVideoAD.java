/*
 * Wraps a TopOn rewarded video ad for the Unity side of the game. Init builds the ad object and
 * attaches the inner listener, Load and LoadEx request an ad tagged with the user id and a random
 * id, and Show plays it for an order number. Caller methods and SDK callbacks share mState,
 * mOrderNum and mShowAdEnd, and the reward and close callbacks report to Unity through UnityMsg,
 * keyed by that order number. Init must run before the other methods, since they use
 * mRewardVideoAd. A play start begins loading the next ad under a fresh id.
 */
package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.velrano.zcdyj.UnityMsg;
import com.velrano.zcdyj.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class RewardVideoAD {
    private static String TAG = RewardVideoAD.class.getSimpleName();

    private String mCodeID; // 广告位 ID
    private String mUserID;
    /**
     * Sent as user_custom_data with each load and returned by BindOrder when an ad is ready;
     * Reload and LoadNext replace it.
     */
    private String mUUID;   // 广告随机ID
    /**
     * Set by Show(String), echoed in the ShowAdEnd and ShowAdReward messages, and compared by
     * GetAdPrepared.
     */
    private String mOrderNum;

    /**
     * Written both by caller methods and by listener callbacks; Load reads it to avoid starting a
     * second request while one is pending.
     */
    private ADConstants.ADState mState;

    private ATRewardVideoAd mRewardVideoAd;

    // topon 激励视频广告回调
    private class RewardVideoListener implements ATRewardVideoExListener {
        @Override
        public void onRewardedVideoAdLoaded() { // 广告加载完成
            Log.d(TAG,"onRewardedVideoAdLoaded1：" + mRewardVideoAd.isAdReady());
            // Finish marks a cached ad; BindOrder still checks isAdReady first and reloads if a
            // Finish ad is no longer ready.
            mState = ADConstants.ADState.Finish;
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {  // 广告加载失败回调

            Log.d(TAG,"onRewardedVideoAdFailed: " + adError.getFullErrorInfo());
            // Error makes the next BindOrder call Reload.
            mState = ADConstants.ADState.Error;

        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {   // 视频播放开始回调
            Log.d(TAG,"onRewardedVideoAdPlayStart:" + entity.getRewardUserCustomData());
            // 预加载下一个广告
            LoadNext();
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) { // 视频播放完毕回调
            Log.d(TAG,"onRewardedVideoAdPlayEnd");
            // Chooses AdCompleteClose over AdNotEndClose when the ad closes; Show(String) clears
            // it before each play.
            mShowAdEnd = true;
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
            Log.d(TAG,"onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            // Unity gets the end message of an ad closed before its end, and the next bind reloads.
            onRewardedVideoAdClosed(entity);
            // Set after the close call, so a Showing state ends as Error rather than Close.
            mState = ADConstants.ADState.Error;
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) { // 广告关闭回调
            Log.d(TAG,"onRewardedVideoAdClosed");

            // After play start the state belongs to the next ad's load, so it is kept.
            if (mState == ADConstants.ADState.Showing) {
                mState = ADConstants.ADState.Close;
            }

            // EndType is the enum ordinal: AdNotEndClose is 2 and AdCompleteClose is 3, so
            // reordering ShowAdResult changes what Unity receives.
            int endType = ShowAdResult.AdNotEndClose.ordinal();
            if (mShowAdEnd) {
                endType =ShowAdResult.AdCompleteClose.ordinal();
            }
            UnityMsg msg = new UnityMsg(UnityMsg.UnityMsgType.ShowAdEnd);
            msg.Add("EndType", endType);
            msg.Add("orderNum", mOrderNum);
            msg.Flush();
        }

        @Override
        public void onReward(ATAdInfo entity) { // 发放奖励回调
            Log.d(TAG,entity.toString());

            // 通知 Unity 发放奖励
            UnityMsg msg = new UnityMsg(UnityMsg.UnityMsgType.ShowAdReward);
            msg.Add("orderNum", mOrderNum);
            // Revenue is passed to Unity as text under the key "enquiry".
            msg.Add("enquiry", entity.getPublisherRevenue().toString());
            msg.Add("firmID", entity.getNetworkFirmId());
            msg.Add("adSourceID", entity.getAdsourceId());
            msg.Add("currency", entity.getCurrency());
            msg.Flush();
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) { // 视频播放期间点击回调
            Log.d(TAG,"onRewardedVideoAdPlayClicked");
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {    // Deeplink 回调
            Log.d(TAG,"onDeeplinkCallback");
        }
    }

    private boolean mShowAdEnd;

    /**
     * Only ordinals leave this class, so the order of constants is part of the message format.
     */
    private enum ShowAdResult {
        CacheError, // 缓存失败
        CacheOk, // 缓存成功
        AdNotEndClose, // 未播放完成关闭
        AdCompleteClose, // 完成播放关闭
        AdLoading,
        AdReward,
        AdPlayEnd,
        Max
    }

    /**
     * Resets state to Init and replaces any previous ad object and listener; the ad is built on
     * UnityPlayerActivity.nAppActivity, not on the passed context.
     */
    public void Init(Context context, String placementId) {
        mState = ADConstants.ADState.Init;
        mCodeID = placementId;
        mRewardVideoAd = new ATRewardVideoAd(UnityPlayerActivity.nAppActivity, mCodeID);
        mRewardVideoAd.setAdListener(new RewardVideoListener());
    }

    public void SetUserID(String userId) {
        mUserID = userId;
    }

    /**
     * Clears the end flag and records the order before the ad is shown, so the callbacks for this
     * play carry this order number.
     */
    public void Show(String orderNum) {
        mShowAdEnd = false;
        mOrderNum = orderNum;
        Show();
    }

    /**
     * A new id is made before Load, which returns early if a request is pending or an ad is
     * already ready.
     */
    public void Reload() { // 重新加载广告
        Log.d(TAG,"Reload");
        GenerateUUID();
        Load();
    }

    public void DeleteAndReload() {
        Log.d(TAG,"DeleteAndReload");
        // Drops the loaded ad with its id, then loads a new one under a new id.
        Init(UnityPlayerActivity.nAppActivity, mCodeID);
        Reload();
    }

    /**
     * Returns 1 only for the order given to the last Show and only when an ad is ready; for
     * example, after Show("A"), asking for "B" gives 0.
     */
    public int GetAdPrepared(String orderNum) {
        if (mRewardVideoAd != null && Objects.equals(orderNum, mOrderNum)) {
            return mRewardVideoAd.isAdReady() ? 1 : 0;
        }
        else {
            return 0;
        }
    }

    /**
     * Returns mUUID when an ad is ready, "1" while loading, "2" after starting a reload from
     * Error, Init or Finish, and "0" for any other state, such as Showing or Close.
     */
    public String BindOrder() {
        if (mRewardVideoAd.isAdReady())
        {
            Log.d(TAG,"BindOrder：isAdReady");
            return mUUID;
        } else {
            if (mState == ADConstants.ADState.Load) { // 正在加载
                Log.d(TAG,"正在加载。。。");
                return "1";
            } else if (mState == ADConstants.ADState.Error ||
                    mState ==ADConstants.ADState.Init ||
                    mState == ADConstants.ADState.Finish) { // 加载失败
                Log.d(TAG,"预加载失败。。。");
                // The state here is never Load, so Load requests a new ad unless one became ready
                // in the meantime.
                Reload();
                return "2";
            } else {
                Log.d(TAG,"BindOrder:" + mState);
                return "0";
            }
        }
    }


    /**
     * After this, Load returns early and GetAdPrepared returns 0; Init must be called again before
     * the other methods.
     */
    public void Destroy() {
        mRewardVideoAd = null;
    }

    /**
     * Calls LoadEx directly, without Load's checks, so the request starts whatever the current
     * state is.
     */
    private void LoadNext() {  // 准备加载下个广告
        mState = ADConstants.ADState.Load;
        GenerateUUID();
        LoadEx();
    }

    private void Load() {  // 加载广告
        if (mRewardVideoAd == null) {
            Log.d(TAG,"mRewardVideoAd = null.");
            return;
        }
        // Prevents a duplicate request while one is pending.
        if (mState == ADConstants.ADState.Load) {
            Log.d(TAG,"正在加载。。。");
            return;
        }
        if (mRewardVideoAd.isAdReady()) {
            Log.d(TAG,"有加载好的广告...");
            // A ready ad is marked Finish without making a request.
            mState = ADConstants.ADState.Finish;
            return;
        } else {
            Log.d(TAG,"加载广告->user:" + mUserID + ",uuid:" + mUUID);
            mState = ADConstants.ADState.Load;
            LoadEx();
        }
    }

    /**
     * Extras are rebuilt before every load, so SetUserID must be called before a load for that
     * load to carry the user id.
     */
    private void LoadEx() {
        // 透传参数
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("user_id", mUserID);
        localExtra.put("user_custom_data", mUUID);
        mRewardVideoAd.setLocalExtra(localExtra);
        mRewardVideoAd.load();
    }


    private void Show() {  // 显示广告
        Log.d(TAG,"显示广告");
        // Marks Showing before the SDK call; a play failure sets Error.
        mState = ADConstants.ADState.Showing;
        mRewardVideoAd.show(UnityPlayerActivity.nAppActivity);
    }

    private void GenerateUUID() {// 产生广告随机ID
        mUUID = UUID.randomUUID().toString();
        Log.d(TAG,"GenerateUUID：" + mUUID);
    }

}
