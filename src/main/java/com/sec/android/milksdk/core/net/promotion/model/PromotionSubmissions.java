/*
 * Mutable holder for a list of PromotionSubmission; the constructor and setter keep the caller's
 * list reference as given, so later changes to that list show through getSubmissions.
 */
package com.sec.android.milksdk.core.net.promotion.model;

import java.util.List;

@SuppressWarnings("unused")
public class PromotionSubmissions
{
    private List<PromotionSubmission> submissions;
    public PromotionSubmissions(List<PromotionSubmission> submissions)
    {
        this.submissions = submissions;
    }

    public List<PromotionSubmission> getSubmissions()
    {
        return this.submissions;
    }
    public void setSubmissions(List<PromotionSubmission> submissions)
    {
        this.submissions = submissions;
    }
}
