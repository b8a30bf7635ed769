/*
 * Static bridge methods that turn plain int, String and boolean arguments from a hybrid layer into
 * calls on the Insider singleton. Each content getter maps an int to a ContentOptimizerDataType by
 * enum ordinal and checks the identifier. Only when Insider.Instance.shouldProceed() is true does
 * it call into the d0.e().b() chain; otherwise, or on any exception, it returns the caller's
 * default. Exceptions from the inner block go to insiderCore.a, and outer ones go to
 * Insider.Instance.putException. The message-center and gender methods use the same two-level
 * guard but return nothing.
 */
package com.pelteno.insiderhybrid;

import com.pelteno.insider.ContentOptimizerDataType;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderGender;
import com.pelteno.insider.InsiderUser;
import com.pelteno.insider.d0;
import com.pelteno.insider.flutter_insider.FlutterInsiderPlugin$7;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class InsiderHybrid {
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * This variant calls a(...) on the chain, while getContentBoolWithoutCache calls b(...) with
     * the same arguments; otherwise the bodies match. A null identifier, an invalid data type
     * index or a false shouldProceed() each yields defaultValue.
     */
    public static boolean getContentBoolWithName(int dataTypeIndex, String contentIdentifier, boolean defaultValue) {
        try {
            // An index outside the enum's range comes back as null instead of throwing, so the
            // lookup is skipped.
            ContentOptimizerDataType dataType = getDataType(dataTypeIndex);
            if (dataType != null) {
                Insider insider = Insider.Instance;
                if (contentIdentifier != null) {
                    try {
                        // An exception thrown here is handed to insiderCore.a rather than
                        // putException, and the method still falls through to defaultValue.
                        if (insider.shouldProceed()) {
                            return d0.e().b().a(contentIdentifier, defaultValue, dataType);
                        }
                    } catch (Exception e) {
                        insider.insiderCore.a(e);
                    }
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return defaultValue;
        }
    }

    public static boolean getContentBoolWithoutCache(int dataTypeIndex, String contentIdentifier, boolean defaultValue) {
        try {
            ContentOptimizerDataType dataType = getDataType(dataTypeIndex);
            if (dataType != null) {
                Insider insider = Insider.Instance;
                if (contentIdentifier != null) {
                    try {
                        if (insider.shouldProceed()) {
                            return d0.e().b().b(contentIdentifier, defaultValue, dataType);
                        }
                    } catch (Exception e) {
                        insider.insiderCore.a(e);
                    }
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return defaultValue;
        }
    }

    /**
     * Unlike the boolean and String getters, defaultValue comes first in the argument order. The
     * routing is the same as in getContentBoolWithName, calling a(...).
     */
    public static int getContentIntWithName(int defaultValue, int dataTypeIndex, String contentIdentifier) {
        try {
            ContentOptimizerDataType dataType = getDataType(dataTypeIndex);
            if (dataType != null) {
                Insider insider = Insider.Instance;
                if (contentIdentifier != null) {
                    try {
                        if (insider.shouldProceed()) {
                            return d0.e().b().a(contentIdentifier, defaultValue, dataType);
                        }
                    } catch (Exception e) {
                        insider.insiderCore.a(e);
                    }
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return defaultValue;
        }
    }

    /**
     * This matches getContentIntWithName except that it calls b(...) on the chain.
     */
    public static int getContentIntWithoutCache(int defaultValue, int dataTypeIndex, String contentIdentifier) {
        try {
            ContentOptimizerDataType dataType = getDataType(dataTypeIndex);
            if (dataType != null) {
                Insider insider = Insider.Instance;
                if (contentIdentifier != null) {
                    try {
                        if (insider.shouldProceed()) {
                            return d0.e().b().b(contentIdentifier, defaultValue, dataType);
                        }
                    } catch (Exception e) {
                        insider.insiderCore.a(e);
                    }
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return defaultValue;
        }
    }

    /**
     * A null identifier short-circuits before shouldProceed() is consulted. With a non-null
     * fallback it returns that fallback, and when both are null it returns "". As a result, the
     * SDK is never queried with a null identifier. If the data type index is invalid, defaultValue
     * is returned unchanged, even when it is null.
     */
    public static String getContentStringWithName(int dataTypeIndex, String contentIdentifier, String defaultValue) {
        try {
            ContentOptimizerDataType dataType = getDataType(dataTypeIndex);
            if (dataType != null) {
                Insider insider = Insider.Instance;
                if (contentIdentifier == null && defaultValue != null) {
                    return defaultValue;
                }
                try {
                    // Neither an identifier nor a fallback: answer with an empty string
                    if (contentIdentifier == null && defaultValue == null) {
                        return "";
                    }
                    if (insider.shouldProceed()) {
                        return d0.e().b().a(contentIdentifier, defaultValue, dataType);
                    }
                } catch (Exception e) {
                    insider.insiderCore.a(e);
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return defaultValue;
        }
    }

    /**
     * This mirrors getContentStringWithName, differing only in calling b(...) instead of a(...).
     */
    public static String getContentStringWithoutCache(int dataTypeIndex, String contentIdentifier, String defaultValue) {
        try {
            ContentOptimizerDataType dataType = getDataType(dataTypeIndex);
            if (dataType != null) {
                Insider insider = Insider.Instance;
                if (contentIdentifier == null && defaultValue != null) {
                    return defaultValue;
                }
                try {
                    // Neither an identifier nor a fallback: answer with an empty string
                    if (contentIdentifier == null && defaultValue == null) {
                        return "";
                    }
                    if (insider.shouldProceed()) {
                        return d0.e().b().b(contentIdentifier, defaultValue, dataType);
                    }
                } catch (Exception e) {
                    insider.insiderCore.a(e);
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return defaultValue;
        }
    }

    /**
     * The lookup goes by ordinal in declaration order, so index 0 is the first constant. A
     * negative or too-large index throws ArrayIndexOutOfBoundsException, which is reported and
     * turned into null; callers take null as the signal to return their default.
     */
    public static ContentOptimizerDataType getDataType(int index) {
        try {
            return ContentOptimizerDataType.values()[index];
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return null;
        }
    }

    /**
     * Both long arguments are read as milliseconds since the epoch. pageIndex becomes bDate and
     * beforeDate becomes aDate, and they are passed in that order after limit, a null and the
     * listener. When shouldProceed() is false no call is made, so the listener is not handed on.
     */
    public static void getMessageCenterData(int limit, long pageIndex, long beforeDate, final FlutterInsiderPlugin$7 retrieveMessageListener) {
        try {
            Date bDate = new Date(pageIndex);
            Date aDate = new Date(beforeDate);
            Insider insider = Insider.Instance;
            try {
                if (insider.shouldProceed()) {
                    insider.insiderCore.a(limit, null, retrieveMessageListener, bDate, aDate);
                }
            } catch (Exception e) {
                insider.insiderCore.a(e);
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * The mapping is 0 to MALE, 1 to FEMALE, and any other int, such as 2 or -1, to OTHER. For
     * example, gender 1 is stored as "female". Any exception, such as a NullPointerException from
     * a null current user, is reported through putException.
     */
    public static void setGender(int gender) {
        try {
            InsiderUser currentUser = Insider.Instance.getCurrentUser();
            InsiderGender insiderGender;
            switch (gender) {
                case 0:
                    insiderGender = InsiderGender.MALE;
                    break;
                case 1:
                    insiderGender = InsiderGender.FEMALE;
                    break;
                default:
                    insiderGender = InsiderGender.OTHER;
                    break;
            }
            // Stored as the lower-cased enum name under the "ge" attribute key
            currentUser.setUserAttribute(insiderGender.name().toLowerCase(), "ge", "string");
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
