// Stand-in for the TopOn ad SDK's ATMediationRequestInfo: a fallback ad source for a splash. The
// stand-in loads from no ad source, so it keeps none.
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {
    public void setAdSourceId(String adSourceId) {
    }
}
