/*
 * Hooks that a caller passes through SdkApi to AnalysisController.initialize.
 */
package com.zaltavik.analysis.sdk.api;

public interface InitListener {
    boolean isApkPromotion();

    void doSomethingAfterInit();

    void doBackgroundOnInting(String apkPromotion, String userId);
}
