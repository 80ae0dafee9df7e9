// Stand-in for the TopOn ad SDK's Toutiao request info; the stand-in requests no ad network, so it
// keeps nothing of it.
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

public class TTATRequestInfo extends ATMediationRequestInfo {
    public TTATRequestInfo(String appId, String slotId, boolean option) {
    }
}
