/*
 * Base holder for an ad callback's log tag and the ad it reports to; the no-argument form uses a
 * fixed tag and no ad.
 */
package com.velrano.zcdyj.toponad;

public class ADListener
{
    protected String TAG;
    protected BaseAD adDelegate;
    public ADListener(String tag, BaseAD delegate)
    {
        TAG = tag;
        adDelegate = delegate;
    }

    public ADListener()
    {
        TAG = "ADListener";
        adDelegate = null;
    }
}
