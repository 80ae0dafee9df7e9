package com.velrano.zcdyj.toponad;

import android.content.Context;
import android.view.View;

/**
 * 广告基类
 */
public abstract class BaseAD {
    protected Context mContext;
    protected String mCodeID; // 广告标识
    /**
     * Set by the caller; ADManager finds window ads by it through GetID.
     */
    protected String mID; // 序列号标识

    public void Init(Context context)
    {
        this.mContext = context;
    }

    public void SetID(String id)
    {
        this.mID = id;
    }

    public String GetID()
    {
        return this.mID;
    }

    public void SetCodeID(String id)
    {
        this.mCodeID = id;
    }

    public void Destroy() {

    }

    public void LoadSuccess() {

    }

    public void LoadFail() {

    }

    public void RenderSuccess(View view, float width, float height) {

    }

}
