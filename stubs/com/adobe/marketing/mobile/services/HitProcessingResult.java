// Stand-in for the marketing SDK's hit result (true: remove the hit, false: keep it for a retry).
package com.adobe.marketing.mobile.services;

public interface HitProcessingResult {
    void complete(boolean processed);
}
