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
     * Only completion releases the job; failure, cancel and retry do not call finishJob.
     */
    @Override
    public void onComplete() {
        service.finishJob(parameters);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRetry() {
    }
}
