/*
 * Holds an error's type, integer status and title in final fields. toString wraps type and title
 * in single quotes, so a null value prints as 'null'.
 */
package com.adobe.marketing.mobile;

import androidx.annotation.NonNull;

public final class EdgeEventError {
    public final String type;
    public final int status;
    public final String title;

    public EdgeEventError(String type, int status, String title) {
        this.type = type;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public String toString() {
        return "EdgeEventError{" + "type='" + type + '\'' + ", status=" + status + ", title='" + title + '\'' + '}';
    }
}
