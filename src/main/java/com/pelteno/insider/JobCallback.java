package com.pelteno.insider;

import android.app.job.JobParameters;

class JobCallback implements ServiceCallback {

    final SessionPayloadJobService service;
    final JobParameters parameters;

    JobCallback(SessionPayloadJobService service, JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    /**
     * Every final outcome (completion, failure and cancel) releases the job via finishJob; a retry
     * is followed by another attempt, which ends in one of them.
     */
    @Override
    public void onComplete() {
        service.finishJob(parameters);
    }

    @Override
    public void onFailure() {
        service.finishJob(parameters);
    }

    @Override
    public void onCancel() {
        service.finishJob(parameters);
    }

    @Override
    public void onRetry() {
    }
}
