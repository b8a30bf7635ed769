// Stand-in for the marketing SDK's hit processor of a persistent hit queue.
package com.adobe.marketing.mobile.services;

public interface HitProcessing {
    int retryInterval(DataEntity entity);

    void processHit(DataEntity entity, HitProcessingResult processingResult);
}
