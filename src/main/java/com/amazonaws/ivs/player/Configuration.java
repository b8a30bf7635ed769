/*
 * Keeps the player's configuration as one JSON object whose top-level keys are group names, filled
 * with defaults on construction and then patched from experiment assignments and device-config
 * payloads. overrideWith(Experiments) stores the experiments that registerFeature later applies to
 * each new feature, so only features registered after that call get them; features registered
 * earlier still stay in the list for the device-config pass.
 * overrideWith(DeviceConfigPropertyHolder) walks the registered features and writes each enabled
 * feature's payload under the feature's own key, and toString serializes the whole object.
 */
package com.amazonaws.ivs.player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configurations hosted by the player
 */
class Configuration {

    /**
     * Each constant carries the top-level JSON key that getBoolean and getString look up.
     */
    public enum Group {
        ADAPTIVE_BITRATE("adaptiveBitrate"),
        ANALYTICS("analytics"),
        EXPERIMENT("experiments"),
        MEDIA("media");

        final String key;
        Group(String key) {
            this.key = key;
        }
    }

    static final String KEY_CODEC = "codecConfigs";
    static final String KEY_RESOLUTION_FILTER_MODE = "resolutionFilterMode";
    static final String VALUE_ASPECT_RATIO = "aspectRatio";

    private final JSONObject configuration = new JSONObject();
    private final ArrayList<IVSFeature<?>> features = new ArrayList<>();

    /**
     * Null until overrideWith(Experiments) runs; fillExperimentData reads it, and both of its
     * callers only reach it once this is set.
     */
    private Experiments experiments;

    public Configuration() {
        loadDefaults();
    }

    private JSONObject fillExperimentData(Experiments.Experiment experiment) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("id", experiment.id);
        data.put("assignment", experiments.getAssignedGroup(experiment));
        data.put("version", experiments.getVersion(experiment));
        data.put("type", experiments.getType(experiment));

        return data;
    }

    /**
     * Returns false when the group key is absent; for example ADAPTIVE_BITRATE is not among the
     * defaults and only appears once the aspect-ratio treatment group is assigned.
     */
    public boolean getBoolean(Group group, String key) {
        return configuration.has(group.key) ? configuration.optJSONObject(group.key).optBoolean(key) : false;
    }

    /**
     * Returns null both for a missing group and for a missing key, because null is passed to
     * optString as the fallback.
     */
    public String getString(Group group, String key) {
        return configuration.has(group.key) ? configuration.optJSONObject(group.key).optString(key, null) : null;
    }

    /**
     * Media starts with an empty codec list and experiments with an empty object, so later puts
     * into the experiment group have an object to write into; a JSONException is logged and keeps
     * whatever groups were already put.
     */
    public void loadDefaults() {
        try {
            configuration.put(Group.ANALYTICS.key, new JSONObject());

            JSONObject media = new JSONObject();
            media.put(KEY_CODEC, new JSONArray());
            configuration.put(Group.MEDIA.key, media);

            configuration.put(Group.EXPERIMENT.key, new JSONObject());
        } catch (JSONException e) {
            Logging.w("Failed to load default configurations", e);
        }
    }

    /**
     * A single JSONException ends the whole try block, so a failure while writing the aspect-ratio
     * mode also skips the device-config experiment entry.
     */
    public void overrideWith(Experiments experiments) {
        this.experiments = experiments;

        try {
            if ("treatment".equals(experiments.getAssignedGroup(
                    Experiments.Experiment.RESOLUTION_FILTER_ASPECT_RATIO_MODE))) {
                JSONObject adaptiveBitrateValue = new JSONObject();
                adaptiveBitrateValue.put(KEY_RESOLUTION_FILTER_MODE, VALUE_ASPECT_RATIO);

                configuration.put(Group.ADAPTIVE_BITRATE.key, adaptiveBitrateValue);
            }

            Experiments.Experiment experiment = Experiments.Experiment.ANDROID_DEVICE_CONFIG;
            // A null assigned group means the device is not in this experiment, and then nothing
            // is recorded for it.
            if (experiments.getAssignedGroup(experiment) != null) {
                JSONObject experimentData = fillExperimentData(experiment);
                ((JSONObject) configuration.get(Group.EXPERIMENT.key)).put("AndroidDeviceConfig", experimentData);
            }
        } catch (JSONException e) {
            Logging.w ("Failed to update configurations with experiments", e);
        }
    }

    /**
     * Only features that implement Experimental also get an entry in the experiment group, keyed
     * by the experiment's enum name; the feature is added to the list even if applying experiments
     * fails.
     */
    public void registerFeature(IVSFeature<?> feature) {
        if (experiments != null) {
            try {
                feature.overrideWith(experiments);

                if (feature instanceof Experimental) {
                    Experiments.Experiment experiment = ((Experimental)feature).getDescription();
                    JSONObject experimentData = fillExperimentData(experiment);
                    ((JSONObject) configuration.get(Group.EXPERIMENT.key)).put(experiment.name(), experimentData);
                }
            } catch (JSONException e) {
                Logging.w("Failed to update feature with experiments", e);
            }
        }

        features.add(feature);
    }

    @Override
    public String toString() {
        return configuration.toString();
    }

    public void overrideWith(DeviceConfigPropertyHolder deviceConfig) {
        try {
            for (IVSFeature<?> feature : features) {
                JSONObject payload = feature.overrideWithPayload(deviceConfig);
                // The payload is requested for every feature but written only for enabled ones; a
                // JSONException stops the loop, so features after the failing one are not applied.
                if (feature.isEnabled) {
                    configuration.put(feature.key, payload);
                }
            }
        } catch (JSONException e) {
            Logging.w ("Failed to update configurations from device config", e);
        }
    }
}
