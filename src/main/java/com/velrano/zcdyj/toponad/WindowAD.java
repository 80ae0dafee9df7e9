package com.velrano.zcdyj.toponad;

/**
 * Holds the size, position type, material text and load state of a window ad. Reload, Hide and
 * Unhide are empty here, and the state stays None unless a subclass changes it.
 */
public class WindowAD extends BaseAD {
    /**
     * Width defaults to 600 and height to 0 until the setters are called.
     */
    protected int mADWidth = 600;
    protected int mADHeight = 0;
    protected int mPosType;
    protected ADConstants.ADState mState = ADConstants.ADState.None;

    private String mMaterial = "";
    public  void SetPosType(int posType) {mPosType = posType;}
    public  void SetADWidth(int adWidth)  {mADWidth = adWidth;}
    public  void SetADHeight(int adHeight) {mADHeight = adHeight;}
    public  void SetMaterial(String material) {mMaterial = material;}
    public  String GetMaterial() {return mMaterial;}

    public ADConstants.ADState GetState() {return mState;}

    public void Reload() {};
    public void Hide() {};
    public void Unhide() {};
}
