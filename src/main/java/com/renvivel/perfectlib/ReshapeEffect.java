/*
 * Maps each reshape effect to the BeautyMode the engine uses for it, and checks an intensity value
 * for that mode. Two checkers are used: JAW and CHEEKBONE go through ValueChecker.checkIntensity,
 * and every other effect goes through checkShapeIntensity. getValidIntensity wraps the check so
 * that a rejected value becomes 0 instead of an exception.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.utility.ValueChecker;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

/**
 * The IDs to represent the reshape effects. <br>
 * <br>
 */
@Keep
@KeepPublicClassMembers
public enum ReshapeEffect {

    /**
     * Face Shape adjustment
     */
    FACE_SHAPE_OVERALL(BeautyMode.FACE_RESHAPE),
    FACE_SHAPE_LEFT(BeautyMode.FACE_RESHAPE_LEFT),
    FACE_SHAPE_RIGHT(BeautyMode.FACE_RESHAPE_RIGHT),
    FACE_WIDTH(BeautyMode.FACE_WIDTH),
    /**
     * JAW and CHEEKBONE are the only constants that are checked with checkIntensity rather than
     * checkShapeIntensity.
     */
    JAW(BeautyMode.FACE_JAW),
    CHEEKBONE(BeautyMode.FACE_CHEEKBONE),

    /**
     * Chin adjustment
     */
    CHIN_LENGTH(BeautyMode.CHIN_LENGTH), CHIN_SHAPE_OVERALL(BeautyMode.CHIN_RESHAPE), CHIN_SHAPE_LEFT(BeautyMode.CHIN_RESHAPE_LEFT), CHIN_SHAPE_RIGHT(
            BeautyMode.CHIN_RESHAPE_RIGHT),

    /**
     * Nose adjustment
     */
    NOSE_SIZE(BeautyMode.NOSE_SIZE), NOSE_LIFT(BeautyMode.NOSE_LENGTH), NOSE_BRIDGE(BeautyMode.NOSE_BRIDGE), NOSE_TIP(BeautyMode.NOSE_TIP), NOSE_WING(
            BeautyMode.NOSE_WING), NOSE_WIDTH(BeautyMode.NOSE_WIDTH),

    /**
     * Lip adjustment
     */
    LIP_SIZE(BeautyMode.LIP_SIZE), LIP_WIDTH(BeautyMode.LIP_WIDTH), LIP_HEIGHT_OVERALL(BeautyMode.LIP_HEIGHT), LIP_HEIGHT_UPPER(
            BeautyMode.LIP_HEIGHT_UPPER), LIP_HEIGHT_LOWER(BeautyMode.LIP_HEIGHT_LOWER), LIP_PEAK(BeautyMode.LIP_PEAK),

    /**
     * Eye adjustment
     */
    EYE_SIZE_OVERALL(BeautyMode.EYE_SIZE), EYE_SIZE_LEFT(BeautyMode.EYE_SIZE_LEFT), EYE_SIZE_RIGHT(
            BeautyMode.EYE_SIZE_RIGHT), EYE_WIDTH(BeautyMode.EYE_WIDTH), EYE_HEIGHT(BeautyMode.EYE_HEIGHT), EYE_DISTANCE(BeautyMode.EYE_DISTANCE), EYE_ANGLE(
            BeautyMode.EYE_SLANT);

    /**
     * Set once per constant by the constructor; checkAndGetValidIntensity chooses a checker by
     * this value, not by the constant itself.
     */
    final BeautyMode beautyMode;

    ReshapeEffect(BeautyMode beautyMode) {
        this.beautyMode = beautyMode;
    }

    /**
     * property is passed to the checker along with the value; the checker's return value is what
     * callers receive.
     */
    final int checkAndGetValidIntensity(final int intensity, final String property) {
        return (beautyMode == BeautyMode.FACE_CHEEKBONE
                || beautyMode == BeautyMode.FACE_JAW)
                ? ValueChecker.checkIntensity(intensity, property)
                : ValueChecker.checkShapeIntensity(intensity, property);
    }

    /**
     * Any Throwable from the check is caught, so this never throws. For example, if
     * checkShapeIntensity rejects a value for NOSE_SIZE, the result is 0.
     */
    final int getValidIntensity(final int intensity) {
        try {
            return checkAndGetValidIntensity(intensity, "intensity");
        } catch (Throwable e) {
            return 0;
        }
    }
}
