// Stand-in for TopOn's ATNetworkConfirmInfo (an ad service, not rebuilt here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
