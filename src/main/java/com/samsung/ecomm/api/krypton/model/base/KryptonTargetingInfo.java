/*
 * Holds the targeting context as plain public fields: app, device, language, site, user, segments,
 * programs and a finance flag. It has no behavior, so callers fill and read the fields directly,
 * and unset lists stay null.
 */
package com.samsung.ecomm.api.krypton.model.base;

import java.util.List;

public class KryptonTargetingInfo {

    public String appName;
    public String appVersion;
    public String carrier;
    public String osVersion;
    public String deviceBrand;
    public String deviceCategory;
    public String language;
    public String siteId;
    public String user;
    public String deviceModel;
    public String galaxySkinState;
    public List<String> segments;
    public String email;
    public String candidate_programId;
    public String invite_code;
    public List<String> user_programs;
    public List<String> exclude;
    public boolean isFinanceUser;
}
