package com.renvivel.perfectlib.ph.template.idc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemEntry;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemParser;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdcFileInfo;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ph.template.TemplateEntry;
import com.renvivel.perfectlib.ph.template.TemplateItemGroup;
import com.renvivel.perfectlib.ph.template.TemplateUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A pattern component of the ID system, as bound from JSON by Gson. INSTANCE stands for "no
 * pattern": a payload whose pattern is still INSTANCE had none.
 */
@Gsonlizable
public final class TemplatePattern {
    public static final TemplatePattern INSTANCE = new TemplatePattern();

    public final String attr_guid;
    /** The pattern an item of a SKU uses. */
    public final String attr_patternGuid;
    /** The address of the thumbnail file. */
    public final String attr_thumbnail;
    /** The address of the item zip that carries the pattern's template; "" when it has none. */
    public final String attr_itemZIP;
    /** The pattern's category (a SKU feature type). */
    public final String attr_type;
    /** The texture modes it supports ("2d", "3d", comma-separated). */
    public final String attr_texture_supported_mode;
    /** A nail pattern's texture mode and colour, a lip liner pattern's enlargements; "" when not set. */
    public final String attr_texture_mode;
    public final String attr_color;
    public final String attr_width_enlarge;
    public final String attr_upper_enlarge;
    public final String attr_lower_enlarge;
    /** A nail pattern's finish and its tip ratio on each finger; "" when not set. */
    public final String attr_transparency;
    public final String attr_roughness;
    public final String attr_reflection;
    public final String attr_contrast;
    public final String attr_shimmer_opacity;
    public final String attr_textured_granularity;
    public final String attr_shimmer_granularity;
    public final String attr_finish_type;
    public final String attr_tip_ratio_thumb;
    public final String attr_tip_ratio_fore;
    public final String attr_tip_ratio_middle;
    public final String attr_tip_ratio_ring;
    public final String attr_tip_ratio_little;
    public final List<PatternMask> pattern_mask;
    public final List<CubeMaskList> pattern_mask_cube_eyewear;

    private TemplatePattern() {
        attr_guid = "";
        attr_patternGuid = "";
        attr_thumbnail = "";
        attr_itemZIP = "";
        attr_type = "";
        attr_texture_supported_mode = "";
        attr_texture_mode = "";
        attr_color = "";
        attr_width_enlarge = "";
        attr_upper_enlarge = "";
        attr_lower_enlarge = "";
        attr_transparency = "";
        attr_roughness = "";
        attr_reflection = "";
        attr_contrast = "";
        attr_shimmer_opacity = "";
        attr_textured_granularity = "";
        attr_shimmer_granularity = "";
        attr_finish_type = "";
        attr_tip_ratio_thumb = "";
        attr_tip_ratio_fore = "";
        attr_tip_ratio_middle = "";
        attr_tip_ratio_ring = "";
        attr_tip_ratio_little = "";
        pattern_mask = Collections.emptyList();
        pattern_mask_cube_eyewear = Collections.emptyList();
    }

    /**
     * A group of masks with the placement values they share.
     */
    @Gsonlizable
    public static final class PatternMask {
        public final String attr_object_distance_ratio;
        public final String attr_object_distance_ratio_back;
        public final String attr_object_distance_ratio_palm;
        public final String attr_position;
        public final List<Mask> mask = Collections.emptyList();

        private PatternMask() {
            attr_object_distance_ratio = "";
            attr_object_distance_ratio_back = "";
            attr_object_distance_ratio_palm = "";
            attr_position = "";
        }
    }

    /**
     * A mask's files: its image, its second image and its 3D model (obb).
     */
    @Gsonlizable
    public static final class Mask {
        public final String attr_src;
        public final String attr_imagesrc;
        public final String attr_obb_path;

        private Mask() {
            attr_src = "";
            attr_imagesrc = "";
            attr_obb_path = "";
        }
    }

    /**
     * The cube masks of an eyewear pattern (the frame's views and its environment maps).
     */
    @Gsonlizable
    public static final class CubeMaskList {
        public final List<JsonObject> mask = Collections.emptyList();

        private CubeMaskList() {
        }

        public CubeMask getMask(int index) {
            return new CubeMask(mask.get(index));
        }
    }

    /**
     * One cube mask: its attributes by name ("front_src", "env_map_src"...).
     */
    public static final class CubeMask {
        private final JsonObject attributes;

        CubeMask(JsonObject attributes) {
            this.attributes = attributes;
        }

        /** The attribute's text; "" when the mask has none. */
        public String getAttribute(String name) {
            final JsonElement value = attributes.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /**
     * The pattern's rows in the given builder (a new one when null), its files resolved by the
     * parser.
     */
    public final TemplateUtils.TemplateBuilder toTemplateBuilderWithParser(TemplateUtils.TemplateBuilder builder,
            YMKPrimitiveData.SourceType source, String category, float version, IdSystemParser idSystemParser) {
        final TemplateUtils.TemplateBuilder target = builder == null ? new TemplateUtils.TemplateBuilder() : builder;
        toProcessData(target, source, category, version, idSystemParser);
        return target;
    }

    public final TemplateUtils.TemplateBuilder toTemplateBuilder(TemplateUtils.TemplateBuilder builder,
            YMKPrimitiveData.SourceType source, String category, float version) {
        return toTemplateBuilderWithParser(builder, source, category, version, IdSystemParser.DEFAULT);
    }

    /**
     * The pattern of a makeup template's category: its row is added as downloaded content of the
     * given version, its thumbnail as the ID-system parser knows it.
     */
    public final void toProcessData(TemplateUtils.TemplateBuilder builder, YMKPrimitiveData.SourceType source, String category,
                                    float version, IdSystemParser idSystemParser) {
        applyTo(builder, source, category, -1, version, idSystemParser);
    }

    public final void toProcessData(TemplateUtils.TemplateBuilder builder, YMKPrimitiveData.SourceType source, String category,
                                    float version) {
        toProcessData(builder, source, category, version, IdSystemParser.DEFAULT);
    }

    /**
     * Adds the pattern's row to the builder: its category, its downloaded thumbnail and where it
     * came from; an intensity of 0 or more is kept in its extra data. Its masks become
     * entries (MaskInfo rows) in order, of one item group, their files resolved to the local files
     * the parser knows (as given when it knows none), their group's placement values as options.
     */
    public final void applyTo(TemplateUtils.TemplateBuilder builder, YMKPrimitiveData.SourceType source, String category,
                              float intensity, IdSystemParser idSystemParser) {
        applyTo(builder, source, category, intensity, TemplateUtils.MAKEUP_VERSION, idSystemParser);
    }

    private void applyTo(TemplateUtils.TemplateBuilder builder, YMKPrimitiveData.SourceType source, String category,
                         float intensity, float version, IdSystemParser idSystemParser) {
        final String thumbnail = IdSystemEntry.getThumbnail(attr_guid, idSystemParser.entries.get(attr_thumbnail));
        final JsonObject extraJson = new JsonObject();
        if (intensity >= 0) {
            extraJson.addProperty("intensity", intensity);
        }
        final String[][] extras = {{"texture_mode", attr_texture_mode}, {"color", attr_color}, {"width_enlarge", attr_width_enlarge},
                {"upper_enlarge", attr_upper_enlarge}, {"lower_enlarge", attr_lower_enlarge},
                {"transparency", attr_transparency}, {"roughness", attr_roughness}, {"reflection", attr_reflection},
                {"contrast", attr_contrast}, {"shimmer_opacity", attr_shimmer_opacity},
                {"textured_granularity", attr_textured_granularity}, {"shimmer_granularity", attr_shimmer_granularity},
                {"finish_type", attr_finish_type}, {"tip_ratio_thumb", attr_tip_ratio_thumb},
                {"tip_ratio_fore", attr_tip_ratio_fore}, {"tip_ratio_middle", attr_tip_ratio_middle},
                {"tip_ratio_ring", attr_tip_ratio_ring}, {"tip_ratio_little", attr_tip_ratio_little}};
        for (String[] value : extras) {
            if (value[1] != null && !value[1].isEmpty()) {
                extraJson.addProperty(value[0], value[1]);
            }
        }
        final String extra = extraJson.size() == 0 ? "" : extraJson.toString();
        // the places its masks go (a face contour's highlight and contour)
        int positions = 0;
        for (PatternMask group : pattern_mask) {
            positions |= TemplateConsts.PatternPosition.of(group.attr_position);
        }
        builder.patternItems.add(new PatternItem(attr_guid, category, "", Collections.singletonList(thumbnail), source.name(), "",
                version, source == YMKPrimitiveData.SourceType.DOWNLOAD, "", PatternItem.parseExtra(extra),
                "", "", attr_texture_supported_mode, YMKPrimitiveData.HiddenInRoom.NO.getName(), positions));
        // the pattern's masks form one item group
        final List<String> itemIds = Collections.singletonList(attr_guid);
        builder.itemGroups.add(new TemplateItemGroup(attr_guid, itemIds));
        int order = 0;
        for (PatternMask group : pattern_mask) {
            final JsonObject maskExtra = new JsonObject();
            maskExtra.addProperty("position", group.attr_position);
            maskExtra.addProperty("object_distance_ratio", group.attr_object_distance_ratio);
            maskExtra.addProperty("object_distance_ratio_back", group.attr_object_distance_ratio_back);
            maskExtra.addProperty("object_distance_ratio_palm", group.attr_object_distance_ratio_palm);
            for (Mask mask : group.mask) {
                final Map<String, String> files = new LinkedHashMap<>();
                files.put("MaskOrder", String.valueOf(order++));
                files.put("MaskPath", localPath(mask.attr_src, idSystemParser));
                files.put("Ext_1", localPath(mask.attr_imagesrc, idSystemParser));
                builder.entries.add(new TemplateEntry.Builder().setIds(Collections.singletonList(attr_guid))
                        .setAttributes(files)
                        .setModelPaths(Collections.singletonList(localPath(mask.attr_obb_path, idSystemParser)))
                        .setOptions(maskExtra.toString())
                        .setItemIds(itemIds)
                        .build());
            }
        }
    }

    private String localPath(String file, IdSystemParser idSystemParser) {
        final IdcFileInfo info = idSystemParser.entries.get(file);
        return info == null ? file : IdcFileInfo.getLocalPath(attr_guid, info);
    }
}
